/*
 * Forwards game analytics events (register, login, purchase, level up, custom events and the user
 * id) to the AppLog SDK. init runs once: it stores the activity, picks an app id and hands the SDK
 * the Application. Each report method checks isValid and the stored activity, then posts the SDK
 * call to the UI thread, so reports made before init are dropped silently. onResume and onPause
 * pass lifecycle calls straight through without the activity check. While isValid returns false,
 * every method returns at its first line.
 */
package com.sdk;

import android.app.Activity;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.InitConfig;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplogManager {
    /**
     * Set by the first init that gets past isValid; any later init is ignored, even with a
     * different activity.
     */
    private static boolean _init = false;
    /**
     * Stays null until init runs; the report methods use it only to reach the UI thread and bail
     * out while it is null.
     */
    private static Cocos2dxActivity _activity = null;

    public static void init(Cocos2dxActivity activity) {
        if (!isValid()) return;
        if (_init) return;
        _init = true;

        _activity = activity;

        // The flavor is uppercased before the comparisons, so "com.qiji.ncz" becomes
        // "COM.QIJI.NCZ", matches neither branch, and the else branch picks APPLOG_APP_ID_DEFAULT.
        String flavor = "com.qiji.ncz";
        String appid = "";
        flavor = flavor.toUpperCase();

        if (flavor.equals("COM.DAYLOVE.XIANGQI")) {
            appid = "APPLOG_APP_ID_DEFAULT";
        } else if (flavor.equals("COM.TTDAYLOVE.XIANGQI")) {
            appid = "APPLOG_APP_ID_TT";
        } else {
            appid = "APPLOG_APP_ID_DEFAULT";
        }

        InitConfig config = new InitConfig(appid, "10210001");
        config.setUriConfig(0);
        config.setEnablePlay(true);
        config.setAutoStart(true);
        config.setAbEnable(false);

        // The SDK is given the Application rather than the activity.
        AppLog.init(activity.getApplication(), config);
    }

    public static void reportRegister(String type, String result)
    {
        if (!isValid()) return;
        if (_activity == null) return;

        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only a result of exactly "0" counts as success; any other string, including "",
                // is reported as a failure.
                GameReportHelper.onEventRegister(type, result.equals("0"));
            }
        });
    }

    public static void reportPurchase(String params)
    {
        if (!isValid()) return;
        if (_activity == null) return;

        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Every key must be present with a usable type; a missing key or a non-numeric
                    // num or price throws JSONException, which is printed and the whole purchase
                    // report is skipped. success follows the same "0" rule as the register report,
                    // e.g. "success":"1" reports a failed purchase.
                    JSONObject j = new JSONObject(params);
                    String type = j.getString("type");
                    String name = j.getString("name");
                    String productID = j.getString("id");
                    int quantity = j.getInt("num");
                    String currencyType = j.getString("payType");
                    String currencyAmount = j.getString("currency");
                    boolean success = j.getString("success").equals("0");
                    int pay = j.getInt("price");
                    GameReportHelper.onEventPurchase(type, name, productID, quantity, currencyType, currencyAmount, success, pay);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void reportUserUid(String uid) {
        if (!isValid()) return;
        if (_activity == null) return;

        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 设置用户唯一标识（openid），请在游戏登录后上报
                AppLog.setUserUniqueID(uid);
            }
        });
    }

    public static void reportLogin(String uid, String result)
    {
        if (!isValid()) return;
        if (_activity == null) return;

        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Uses the same "0" success rule as reportRegister.
                GameReportHelper.onEventLogin(uid, result.equals("0"));
            }
        });
    }

    public static void reportUpdateLevel(int level)
    {
        if (!isValid()) return;
        if (_activity == null) return;

        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameReportHelper.onEventUpdateLevel(level);
            }
        });
    }

    public static void reportCustomEvent(String eventName, String params) {
        if (!isValid()) return;
        if (_activity == null) return;

        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject j = new JSONObject(params);
                    // The parsed object is passed as the event's parameters; malformed params JSON
                    // skips the event after printing the error.
                    AppLog.onEventV3(eventName, j);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * No _activity check and no UI-thread post here, so this runs on the caller's thread and does
     * not need init to have run first.
     */
    public static void onResume(Activity activity) {
        if (!isValid()) return;
        AppLog.onResume(activity);
    }

    public static void onPause(Activity activity) {
        if (!isValid()) return;
        AppLog.onPause(activity);
    }

    /**
     * This is the single switch for the class: every public method checks it before doing anything
     * else.
     */
    public static boolean isValid() {
        return false;
    }
}
