/*
 * Shows the host's side of a splash probe. It builds an activity whose content is a GDT splash
 * view holding a sample ad, wires listeners that print, runs SplashUpdate, and then prints the
 * filled track record. Nothing is asserted; the printed lines are the result.
 */
package com.zalmelia.probe;

import android.app.Activity;

import com.qq.e.comm.plugin.splash.b;
import com.taurusx.ads.core.api.model.Network;
import com.taurusx.ads.core.api.tracker.contentinfo.AdContentInfo;
import com.zalmelia.probe.splash.SplashUpdate;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host app's part of a splash probe: run with {@code mvn -q test -Dtest=ProbeExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class ProbeExample {

    @Test
    public void run() throws Exception {
        // setup drives the activity to resumed, so its window and decor view exist before content
        // is set.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The keys are ones the parser reads: txt gives the title, desc the body, rl the click
        // URL, img the image and corporation_name the advertiser. Because there is no ext object,
        // isApp comes out as NO.
        activity.setContentView(new b(activity, new JSONObject("{\"txt\":\"Summer sale\","
                + "\"desc\":\"Half price today\",\"rl\":\"https://example.com/sale\","
                + "\"img\":\"https://example.com/sale.png\",\"corporation_name\":\"Shop\"}")));

        // The id must be GDT's for SplashUpdate to look at GDT views. With another id this view is
        // ignored, as SplashUpdateTest shows.
        TrackInfoHolder track = new TrackInfoHolder(new TrackInfo(Network.GDT.getNetworkId()),
                trackInfo -> print("track listener", trackInfo.getAdContentInfo()));
        AdUnitHolder adUnit = new AdUnitHolder(new AdUnitInfo(),
                adUnitInfo -> print("ad-unit listener", adUnitInfo.getAdContentInfo()));
        new SplashUpdate(activity, track, adUnit).update();
        // Prints the same values the track listener printed during update, because the record was
        // filled in place.
        print("filled track record", track.trackInfo.getAdContentInfo());
    }

    /**
     * A field that the JSON did not set prints as null.
     */
    private static void print(String who, AdContentInfo info) {
        System.out.println(who + ": title=" + info.getTitle() + ", body=" + info.getBody()
                + ", advertiser=" + info.getAdvertiser() + ", clickUrl=" + info.getClickUrl()
                + ", imageUrl=" + info.getImageUrl() + ", isApp=" + info.getIsApp());
    }
}
