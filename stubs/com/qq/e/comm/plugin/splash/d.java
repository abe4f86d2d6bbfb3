// Stand-in for one of the GDT ad SDK's splash views: it holds the ad's data in field g.
package com.qq.e.comm.plugin.splash;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.plugin.s.e;

import org.json.JSONObject;

public class d extends FrameLayout {

    private final e g;

    public d(Context context, JSONObject ad) {
        super(context);
        this.g = new e(ad);
    }
}
