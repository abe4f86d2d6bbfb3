// Stand-in for ByteDance's AppLog game events: accepts the calls and sends nothing.
package com.bytedance.applog;

public class GameReportHelper {

    public static void onEventRegister(String method, boolean isSuccess) { }

    public static void onEventPurchase(String type, String name, String id, int num,
                                       String channel, String currency, boolean isSuccess,
                                       int amount) { }

    public static void onEventLogin(String method, boolean isSuccess) { }

    public static void onEventUpdateLevel(int level) { }
}
