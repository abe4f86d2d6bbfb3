// Stand-in for Kuaishou's TurboAgent attribution service: accepts the calls and sends nothing.
package com.kwai.monitor.log;

public class TurboAgent {

    /**
     * The config is ignored here, so events sent before or without init change nothing either way.
     */
    public static void init(TurboConfig config) { }
    public static void onAppActive() { }
    public static void onNextDayStay() { }
    public static void onWeekStay() { }
    public static void onRegister() { }
    public static void onFormSubmit() { }
    public static void onAffairFinish() { }
    public static void onCreditGrant() { }
    public static void onPay(double amount) { }
    public static void onGoodsView(double amount) { }
    public static void onAddShoppingCart(double amount) { }
    public static void onOrderSubmit(double amount) { }
    public static void onOrderPayed(double amount) { }
    public static void onGameCreateRole(String roleName) { }
    public static void onGameUpgradeRole(int level) { }
    public static void onGameWatchRewardVideo() { }
    public static void onGameConsumption(double amount) { }
    public static void onPageResume() { }
    public static void onPagePause() { }
}
