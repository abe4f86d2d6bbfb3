// Stand-in for the Toutiao ad SDK's splash view: it shows an express ad view and keeps it in a field.
package com.bytedance.sdk.openadsdk.component.splash;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;

import org.json.JSONObject;

public class TsView extends FrameLayout {

    private final NativeExpressView expressView;

    public TsView(Context context, JSONObject ad) {
        super(context);
        this.expressView = new NativeExpressView(context, ad);
        addView(expressView);
    }
}
