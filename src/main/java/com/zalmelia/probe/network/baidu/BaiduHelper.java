/*
 * Walks every view under the activity's decor view and logs each view's class name at debug level
 * under the tag YSplashUpdate; nothing is written into the records.
 */
package com.zalmelia.probe.network.baidu;

import android.app.Activity;
import android.view.View;

import com.taurusx.ads.core.api.utils.LogUtil;
import com.zalmelia.probe.util.ViewUtil;

/**
 * Logs the views of Baidu's splash; it reads no ad content.
 */
public class BaiduHelper {

    private static BaiduHelper instance;

    private BaiduHelper() {

    }

    public static BaiduHelper getInstance() {
        if (instance == null) {
            synchronized (BaiduHelper.class) {
                if (instance == null) {
                    instance = new BaiduHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Static, so callers need not fetch the singleton. ViewUtil returns the views in pre-order, so
     * each parent is logged before its children.
     */
    public static void handleSplash(Activity activity) {
        for (View view : ViewUtil.getAllViews(activity.getWindow().getDecorView())) {
            LogUtil.d("YSplashUpdate", "the view class name " + view.getClass().getName());
        }
    }
}
