/*
 * Picks the splash-ad content extractor for the ad network recorded in the track info and runs it
 * once against the activity. Toutiao is handled inline by reflection, while GDT, Kuaishou and
 * Baidu are handed to their helpers. Other networks get no update.
 */
package com.zalmelia.probe.splash;

import android.app.Activity;
import android.view.View;

import com.zalmelia.probe.AdUnitHolder;
import com.zalmelia.probe.BaseUpdate;
import com.zalmelia.probe.TrackInfoHolder;
import com.zalmelia.probe.network.baidu.BaiduHelper;
import com.zalmelia.probe.gdt.GdtSplashHelper;
import com.zalmelia.probe.network.kuaishou.KuaishouHelper;
import com.zalmelia.probe.network.toutiao.ToutiaoHelper;
import com.zalmelia.probe.util.ReflectionUtil;
import com.zalmelia.probe.util.ViewUtil;
import com.taurusx.ads.core.api.model.Network;
import com.taurusx.ads.core.api.utils.LogUtil;

import java.lang.reflect.Field;

public final class SplashUpdate extends BaseUpdate {

    public SplashUpdate(Activity activity, TrackInfoHolder trackInfoHolder,
                        AdUnitHolder adUnitHolder) {
        super(activity, trackInfoHolder, adUnitHolder);

    }

    @Override
    public final void update() {
        LogUtil.d("SplashUpdate", "go here splash .... ");
        if (this.activity == null) {
            return;
        }
        // trackInfoHolder is required here, because the network id is read from it before any null
        // check.
        int networkId = this.trackInfoHolder.trackInfo.getNetworkId();
        // toutiao
        if (networkId == Network.TOUTIAO.getNetworkId()) {
            ToutiaoHelper.getInstance();
            // 从开屏视图中取出 NativeExpressView 并填充广告内容
            for (View view : ViewUtil.getAllViews(activity.getWindow().getDecorView())) {
                if (view.getClass().getName().equals(
                        "com.bytedance.sdk.openadsdk.component.splash.TsView")) {
                    try {
                        Field field = ReflectionUtil.findFieldOfType(
                                "com.bytedance.sdk.openadsdk.component.splash.TsView",
                                "com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView");
                        if (field != null) {
                            field.setAccessible(true);
                            Object expressView = field.get(view);
                            if (expressView != null) {
                                if (trackInfoHolder != null) {
                                    ToutiaoHelper.fillAdContentInfo(expressView,
                                            trackInfoHolder.trackInfo.getAdContentInfo());
                                    trackInfoHolder.trackListener.updateTrackInfo(trackInfoHolder.trackInfo);
                                }
                                if (adUnitHolder != null) {
                                    ToutiaoHelper.fillAdContentInfo(expressView,
                                            adUnitHolder.adUnitInfo.getAdContentInfo());
                                    adUnitHolder.adUnitListener.updateAdUnitInfo(adUnitHolder.adUnitInfo);
                                }
                                return;
                            }
                        }
                    } catch (IllegalAccessException e) {
                        // An access failure on one TsView is printed, and the scan goes on with
                        // the next view.
                        e.printStackTrace();
                    }
                }
            }
            // Toutiao never falls through to the other networks, even when no TsView was found.
            return;

        }

        // gdt
        if (networkId == Network.GDT.getNetworkId()) {
            GdtSplashHelper.getInstance();
            // handleGdtSplash is static; getInstance only creates the helper's shared instance.
            GdtSplashHelper.handleGdtSplash(activity, trackInfoHolder, adUnitHolder);
            return;
        }
        // kuaishou
        if (networkId == Network.KUAISHOU.getNetworkId()) {
            KuaishouHelper.getInstance();

            // Kuaishou receives both holders, whereas Baidu below receives only the activity.
            KuaishouHelper.handleSplash(activity, trackInfoHolder, adUnitHolder);
            return;

        }
        // baidu
        if (networkId == Network.BAIDU.getNetworkId()) {
            BaiduHelper.getInstance();
            BaiduHelper.handleSplash(activity);
            return;
        }

    }
}
