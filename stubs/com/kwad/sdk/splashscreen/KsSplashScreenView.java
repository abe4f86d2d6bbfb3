// Stand-in for the Kuaishou ad SDK's splash view: it holds the ad's JSON.
package com.kwad.sdk.splashscreen;

import android.content.Context;
import android.widget.FrameLayout;

import org.json.JSONObject;

public class KsSplashScreenView extends FrameLayout {

    private final JSONObject ad;

    public KsSplashScreenView(Context context, JSONObject ad) {
        super(context);
        this.ad = ad;
    }
}
