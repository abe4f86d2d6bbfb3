/*
 * Runs SplashUpdate on an activity whose content is the splash view of one network, with the track
 * record set to that network's id. Each case checks that the matching view fills both records and
 * notifies each listener once, that a null ad-unit holder fills only the track record, and that a
 * Baidu id only logs. An unknown id, or a view from a different network, must leave everything
 * unchanged.
 */
package com.zalmelia.probe.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.component.splash.TsView;
import com.kwad.sdk.splashscreen.KsSplashScreenView;
import com.qq.e.comm.plugin.splash.b;
import com.qq.e.comm.plugin.splash.d;
import com.taurusx.ads.core.api.model.Network;
import com.zalmelia.probe.AdUnitHolder;
import com.zalmelia.probe.AdUnitInfo;
import com.zalmelia.probe.TrackInfo;
import com.zalmelia.probe.TrackInfoHolder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashUpdateTest {

    /**
     * A new activity is built for each test, because JUnit makes a new instance per test method.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private int trackCalls;
    private int adUnitCalls;

    private static JSONObject ad() throws Exception {
        // The ext object gives pkgName "p.app", and txt and desc give the title and body that
        // assertFilled checks.
        return new JSONObject("{\"txt\":\"Splash\",\"desc\":\"Body\",\"ext\":{\"pkg_name\":\"p.app\"}}");
    }

    private TrackInfoHolder track(Network network) {
        return track(network.getNetworkId());
    }

    /**
     * Takes a raw id, so a test can pass -1, which no Network has.
     */
    private TrackInfoHolder track(int networkId) {
        return new TrackInfoHolder(new TrackInfo(networkId), info -> trackCalls++);
    }

    private AdUnitHolder adUnit() {
        return new AdUnitHolder(new AdUnitInfo(), info -> adUnitCalls++);
    }

    private void assertFilled(TrackInfoHolder track, AdUnitHolder adUnit) {
        assertEquals("Splash", track.trackInfo.getAdContentInfo().getTitle());
        assertEquals("p.app", track.trackInfo.getAdContentInfo().getPkgName());
        assertEquals(1, trackCalls);
        assertEquals("Body", adUnit.adUnitInfo.getAdContentInfo().getBody());
        assertEquals(1, adUnitCalls);
    }

    private void assertUntouched(TrackInfoHolder track, AdUnitHolder adUnit) {
        assertNull(track.trackInfo.getAdContentInfo().getTitle());
        assertNull(adUnit.adUnitInfo.getAdContentInfo().getTitle());
        assertEquals(0, trackCalls + adUnitCalls);
    }

    @Test
    public void gdtFillsFromEitherSplashView() throws Exception {
        // b and d are the two GDT view classes tried; either one alone is enough to fill the
        // records.
        activity.setContentView(new b(activity, ad()));
        TrackInfoHolder track = track(Network.GDT);
        AdUnitHolder adUnit = adUnit();
        new SplashUpdate(activity, track, adUnit).update();
        assertFilled(track, adUnit);

        trackCalls = 0;
        activity.setContentView(new d(activity, ad()));
        TrackInfoHolder trackOnly = track(Network.GDT);
        // A null ad-unit holder: only the track record is filled and notified, so only trackCalls
        // was reset above.
        new SplashUpdate(activity, trackOnly, null).update();
        assertEquals("Splash", trackOnly.trackInfo.getAdContentInfo().getTitle());
        assertEquals(1, trackCalls);
    }

    @Test
    public void toutiaoAndKuaishouFillBothRecords() throws Exception {
        // The JSON sits in a NativeExpressView inside TsView, so the Toutiao branch has to reach
        // the child view to read it.
        activity.setContentView(new TsView(activity, ad()));
        TrackInfoHolder track = track(Network.TOUTIAO);
        AdUnitHolder adUnit = adUnit();
        new SplashUpdate(activity, track, adUnit).update();
        assertFilled(track, adUnit);

        trackCalls = 0;
        adUnitCalls = 0;
        // Found by its class name, and its JSON field is read through reflection.
        activity.setContentView(new KsSplashScreenView(activity, ad()));
        track = track(Network.KUAISHOU);
        adUnit = adUnit();
        new SplashUpdate(activity, track, adUnit).update();
        assertFilled(track, adUnit);
    }

    @Test
    public void baiduLogsEachViewAndFillsNothing() throws Exception {
        // A Kuaishou view under a Baidu id shows that the Baidu branch only logs class names: the
        // view is logged but its ad is not read.
        View splash = new KsSplashScreenView(activity, ad());
        activity.setContentView(splash);
        TrackInfoHolder track = track(Network.BAIDU);
        AdUnitHolder adUnit = adUnit();
        new SplashUpdate(activity, track, adUnit).update();
        // ShadowLog captures Log output under Robolectric. The check looks for the exact line
        // BaiduHelper writes for this view.
        assertTrue(ShadowLog.getLogsForTag("YSplashUpdate").stream().anyMatch(
                log -> log.msg.equals("the view class name " + splash.getClass().getName())));
        assertUntouched(track, adUnit);
    }

    @Test
    public void otherNetworkOrNoMatchingViewChangesNothing() throws Exception {
        activity.setContentView(new b(activity, ad()));
        TrackInfoHolder track = track(-1);
        AdUnitHolder adUnit = adUnit();
        // -1 matches no network branch, so even a readable GDT view is ignored.
        new SplashUpdate(activity, track, adUnit).update();
        assertUntouched(track, adUnit);

        activity.setContentView(new TsView(activity, ad()));
        track = track(Network.GDT);
        // A GDT id with a Toutiao view: the GDT branch finds none of its own views. The same
        // adUnit is reused, and it is still untouched.
        new SplashUpdate(activity, track, adUnit).update();
        assertUntouched(track, adUnit);
    }
}
