// Stand-in for ByteDance's AppLog attribution service: accepts the calls and sends nothing.
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

public class AppLog {

    public static void init(Context context, InitConfig config) { }

    public static void setUserUniqueID(String id) { }

    public static void onEventV3(String event, JSONObject params) { }

    public static void onResume(Activity activity) { }

    public static void onPause(Activity activity) { }
}
