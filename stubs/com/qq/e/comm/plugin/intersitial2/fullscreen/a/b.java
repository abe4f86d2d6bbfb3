// Stand-in for one of the GDT ad SDK's full-screen interstitial ad views: a clickable view.
package com.qq.e.comm.plugin.intersitial2.fullscreen.a;

import android.content.Context;
import android.view.View;

public class b extends View {

    public b(Context context) {
        super(context);
        setClickable(true);
    }
}
