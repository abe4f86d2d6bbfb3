/*
 * Scans the activity's view tree for the Kuaishou splash view, reads the JSONObject the view holds
 * through reflection, and parses it into the track and ad-unit records with AdContentParser. After
 * a record is filled, its listener is told, so a listener always sees finished content. A view
 * without the field or with a null value is skipped, and the scan moves on to the next view.
 */
package com.zalmelia.probe.network.kuaishou;

import android.app.Activity;
import android.view.View;

import com.zalmelia.probe.AdUnitHolder;
import com.zalmelia.probe.TrackInfoHolder;
import com.zalmelia.probe.gdt.AdContentParser;
import com.zalmelia.probe.util.ReflectionUtil;
import com.zalmelia.probe.util.ViewUtil;

import java.lang.reflect.Field;

import org.json.JSONObject;

/**
 * Reads the ad's JSON out of Kuaishou's splash view and copies it into the track and ad-unit
 * records.
 */
public class KuaishouHelper {

    /**
     * Compared exactly with the runtime class name, so a subclass of this view is not recognised.
     */
    private static final String SPLASH_VIEW = "com.kwad.sdk.splashscreen.KsSplashScreenView";

    private static KuaishouHelper instance;

    private KuaishouHelper() {

    }

    public static KuaishouHelper getInstance() {
        if (instance == null) {
            synchronized (KuaishouHelper.class) {
                if (instance == null) {
                    instance = new KuaishouHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Stops at the first splash view that holds an ad. Any exception is logged and swallowed.
     */
    public static void handleSplash(Activity activity, TrackInfoHolder trackInfoHolder,
                                    AdUnitHolder adUnitHolder) {
        try {
            for (View view : ViewUtil.getAllViews(activity.getWindow().getDecorView())) {
                if (!view.getClass().getName().equals(SPLASH_VIEW)) {
                    continue;
                }
                // Finds the first JSONObject-typed field declared on the splash class itself;
                // inherited fields are not searched. The lookup depends only on the class, so it
                // gives the same answer for every matching view.
                Field field = ReflectionUtil.findFieldOfType(SPLASH_VIEW, "org.json.JSONObject");
                if (field == null) {
                    continue;
                }
                // The field may be private, as it is on the test view, so access has to be granted
                // before get.
                field.setAccessible(true);
                JSONObject jsonObject = (JSONObject) field.get(view);
                if (jsonObject == null) {
                    continue;
                }
                // Each record is filled before its listener is called. A null holder is passed
                // over, so a caller can ask for one record only.
                if (trackInfoHolder != null) {
                    AdContentParser.fillFromJsonObject(jsonObject,
                            trackInfoHolder.trackInfo.getAdContentInfo());
                    trackInfoHolder.trackListener.updateTrackInfo(trackInfoHolder.trackInfo);
                }
                if (adUnitHolder != null) {
                    AdContentParser.fillFromJsonObject(jsonObject,
                            adUnitHolder.adUnitInfo.getAdContentInfo());
                    adUnitHolder.adUnitListener.updateAdUnitInfo(adUnitHolder.adUnitInfo);
                }
                // Returning here means the listeners fire at most once per call, even if the tree
                // holds several splash views.
                return;
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }
}
