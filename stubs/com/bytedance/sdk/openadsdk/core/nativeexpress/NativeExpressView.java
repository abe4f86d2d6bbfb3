// Stand-in for the Toutiao ad SDK's express ad view: it holds the ad's JSON.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

import android.content.Context;
import android.widget.FrameLayout;

import org.json.JSONObject;

public class NativeExpressView extends FrameLayout {

    private final JSONObject ad;

    public NativeExpressView(Context context, JSONObject ad) {
        super(context);
        this.ad = ad;
    }
}
