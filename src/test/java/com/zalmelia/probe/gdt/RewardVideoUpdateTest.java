/*
 * Drives RewardVideoUpdate against GDT activity classes launched with an intent that names a
 * delegate and carries the ad under "adinfo". Two counting listeners check that each record is
 * filled and its listener called exactly once, or not at all. The cases cover the full-screen
 * interstitial with the click switch, reward video info given as an array or a string, the
 * rewardVideo2 path and its delayed text-view fallback, and intents that must change nothing.
 */
package com.zalmelia.probe.gdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.ads.ADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.qq.e.comm.pi.ACTD;
import com.zalmelia.probe.AdUnitHolder;
import com.zalmelia.probe.AdUnitInfo;
import com.zalmelia.probe.GlobalConfig;
import com.zalmelia.probe.TrackInfo;
import com.zalmelia.probe.TrackInfoHolder;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoUpdateTest {

    /**
     * txt gives the title "Reward" and desc the body "Watch", the two values assertFilled checks.
     */
    private static final String AD = "{\"txt\":\"Reward\",\"desc\":\"Watch\"}";

    /**
     * JUnit makes a new instance for each test method, so these counters and the holders below
     * start fresh every test.
     */
    private int trackCalls;
    private int adUnitCalls;
    private final TrackInfoHolder track =
            new TrackInfoHolder(new TrackInfo(0), info -> trackCalls++);
    private final AdUnitHolder adUnit =
            new AdUnitHolder(new AdUnitInfo(), info -> adUnitCalls++);

    /**
     * GlobalConfig is a singleton that outlives each test, so a flag left on would leak into the
     * next one.
     */
    @After
    public void resetConfig() {
        GlobalConfig.getInstance().interstitialClickDisabled = false;
    }

    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        // The theme is set before setup creates the activity and its views, so it applies to them.
        controller.get().setTheme(android.R.style.Theme_Material_NoActionBar);
        return controller.setup().get();
    }

    private static Intent intent(String delegateName) {
        // The updater reads this extra to choose its branch. The tests use interstitialFullScreen,
        // rewardVideo and rewardVideo2, and a missing name or "splash" must leave the records
        // alone.
        return new Intent().putExtra("gdt_activity_delegate_name", delegateName);
    }

    private void update(Activity activity) {
        new RewardVideoUpdate(activity, track, adUnit).update();
    }

    private void assertFilled() {
        assertEquals("Reward", track.trackInfo.getAdContentInfo().getTitle());
        assertEquals("Watch", adUnit.adUnitInfo.getAdContentInfo().getBody());
        // Exactly one call each, so a second notification in the same update fails the test.
        assertEquals(1, trackCalls);
        assertEquals(1, adUnitCalls);
    }

    private void assertUntouched() {
        assertNull(track.trackInfo.getAdContentInfo().getTitle());
        assertNull(adUnit.adUnitInfo.getAdContentInfo().getTitle());
        assertEquals(0, trackCalls + adUnitCalls);
    }

    @Test
    public void interstitialFillsAndDisablesClicksOnlyWhenSet() {
        ADActivity activity = launch(ADActivity.class,
                intent("interstitialFullScreen").putExtra("adinfo", AD));
        FrameLayout root = new FrameLayout(activity);
        // The visible a.b and a.h views are the targets. The hidden a.b and the plain clickable
        // View check which views the switch leaves alone.
        View shownB = new com.qq.e.comm.plugin.intersitial2.fullscreen.a.b(activity);
        View shownH = new com.qq.e.comm.plugin.intersitial2.fullscreen.a.h(activity);
        View hiddenB = new com.qq.e.comm.plugin.intersitial2.fullscreen.a.b(activity);
        hiddenB.setVisibility(View.GONE);
        View other = new View(activity);
        other.setClickable(true);
        root.addView(shownB);
        root.addView(shownH);
        root.addView(hiddenB);
        root.addView(other);
        activity.setContentView(root);

        // With the switch off, the update fills both records and leaves every view clickable.
        update(activity);
        assertFilled();
        assertTrue(shownB.isClickable() && shownH.isClickable());

        GlobalConfig.getInstance().interstitialClickDisabled = true;
        // With the switch on, only the visible a.b and a.h lose their clicks: the GONE a.b and the
        // plain view keep theirs. The call counts after this second update are not checked.
        update(activity);
        assertFalse(shownB.isClickable());
        assertFalse(shownH.isClickable());
        assertTrue(hiddenB.isClickable());
        assertTrue(other.isClickable());
    }

    @Test
    public void rewardVideoReadsArrayOrString() {
        // adinfo given as an array: the title "Reward" rather than "second" shows the first
        // element is read.
        update(launch(ADActivity.class, intent("rewardVideo")
                .putExtra("adinfo", new String[] {AD, "{\"txt\":\"second\"}"})));
        assertFilled();

        trackCalls = 0;
        adUnitCalls = 0;
        // Only the track title is cleared. The ad-unit body stays "Watch", so for that record it
        // is the call count that proves the second fill.
        track.trackInfo.getAdContentInfo().setTitle(null);
        update(launch(ADActivity.class, intent("rewardVideo").putExtra("adinfo", AD)));
        assertFilled();
    }

    @Test
    public void rewardVideo2FollowsTheReflectionChain() {
        update(launch(RewardvideoPortraitADActivity.class,
                intent("rewardVideo2").putExtra("adinfo", AD)));
        assertFilled();
    }

    @Test
    public void failedChainReadsTextViewsFiveSecondsLater() throws Exception {
        RewardvideoPortraitADActivity activity = launch(RewardvideoPortraitADActivity.class,
                intent("rewardVideo2").putExtra("adinfo", AD));
        Field delegate = ADActivity.class.getDeclaredField("delegate");
        delegate.setAccessible(true);
        // An empty ACTD in place of the delegate makes the reflective path fail, which forces the
        // fallback that reads text views.
        delegate.set(activity, new ACTD() { });

        FrameLayout root = new FrameLayout(activity);
        TextView title = new TextView(activity);
        // The shown view with an id supplies the title. The INVISIBLE one with id 8 is skipped, or
        // its text would appear.
        title.setId(7);
        title.setText("Shown title");
        root.addView(title);
        TextView hiddenTitle = new TextView(activity);
        hiddenTitle.setId(8);
        hiddenTitle.setText("Hidden title");
        hiddenTitle.setVisibility(View.INVISIBLE);
        root.addView(hiddenTitle);
        // Id-less views at lefts 40, 20, 30: the first sets the mark, later ones left of it win.
        int[] lefts = {40, 20, 30};
        // Trace for 40, 20, 30: 40 sets the mark; 20 is left of 40 and wins; 30 is also left of 40
        // and replaces it. The mark itself stays at 40, so the body comes out as "left 30".
        for (int left : lefts) {
            TextView text = new TextView(activity);
            text.setText("left " + left);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(10, 10);
            params.leftMargin = left;
            root.addView(text, params);
        }
        activity.setContentView(root);

        // The fallback is only scheduled here, so nothing changes at once.
        update(activity);
        assertUntouched();

        // 4999 ms is one short of the delay. The next 1 ms reaches 5000 ms, so the read runs
        // exactly at five seconds.
        ShadowLooper.idleMainLooper(4999, TimeUnit.MILLISECONDS);
        assertUntouched();
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals("Shown title", track.trackInfo.getAdContentInfo().getTitle());
        assertEquals("left 30", track.trackInfo.getAdContentInfo().getBody());
        assertEquals("Shown title", adUnit.adUnitInfo.getAdContentInfo().getTitle());
        assertEquals("left 30", adUnit.adUnitInfo.getAdContentInfo().getBody());
        assertEquals(1, trackCalls);
        assertEquals(1, adUnitCalls);
    }

    @Test
    public void noUnknownOrEmptyInfoChangesNothing() {
        // In turn: no delegate name, a delegate the updater does not handle, and an empty adinfo
        // string. None of them may fill a record or call a listener.
        update(launch(ADActivity.class, new Intent().putExtra("adinfo", AD)));
        update(launch(ADActivity.class, intent("splash").putExtra("adinfo", AD)));
        update(launch(ADActivity.class, intent("interstitialFullScreen").putExtra("adinfo", "")));
        assertUntouched();
    }
}
