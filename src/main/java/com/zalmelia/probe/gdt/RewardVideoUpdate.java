/*
 * Fills ad content for a full-screen interstitial or rewarded-video activity, choosing the source
 * by the delegate name in the launching intent's extras. Two kinds carry the ad JSON as an adinfo
 * extra, which is parsed through AdContentParser.fillFromJsonString. A third kind reaches a
 * JSONObject by reflection through the activity's fields. If any step throws, a fallback runs five
 * seconds later that reads the visible text views on screen and stores them as title and body.
 */
package com.zalmelia.probe.gdt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalmelia.probe.AdUnitHolder;
import com.zalmelia.probe.BaseUpdate;
import com.zalmelia.probe.GlobalConfig;
import com.zalmelia.probe.TrackInfoHolder;
import com.zalmelia.probe.util.ReflectionUtil;
import com.zalmelia.probe.util.ViewUtil;
import com.taurusx.ads.core.api.utils.LogUtil;

import java.lang.reflect.Field;

import org.json.JSONObject;

public final class RewardVideoUpdate extends BaseUpdate {

    public RewardVideoUpdate(Activity activity, TrackInfoHolder trackInfoHolder,
                             AdUnitHolder adUnitHolder) {
        super(activity, trackInfoHolder, adUnitHolder);
    }

    /**
     * Returns quietly when the intent, its extras or the delegate name is missing. Any other
     * delegate name leaves originAdInfo empty, so it also returns without an update.
     */
    @Override
    public final void update() {
        try {
            Intent intent = activity.getIntent();
            if (intent == null) {
                return;
            }
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }
            String gdtRvType = bundle.getString("gdt_activity_delegate_name");
            if (TextUtils.isEmpty(gdtRvType)) {
                return;
            }
            String originAdInfo = "";
            if ("interstitialFullScreen".equals(gdtRvType)) {
                originAdInfo = bundle.getString("adinfo");
                // 禁用全屏插屏广告视图的点击
                if (GlobalConfig.getInstance().interstitialClickDisabled) {
                    // Only views visible at this moment are made non-clickable; views of the two
                    // listed classes that are hidden now keep their clickability.
                    View[] views = ViewUtil.getAllViews(activity.getWindow().getDecorView());
                    for (int i = 0; i < views.length; i++) {
                        View view = views[i];
                        String name = view.getClass().getName();
                        if ((name.equals("com.qq.e.comm.plugin.intersitial2.fullscreen.a.b")
                                || name.equals(
                                "com.qq.e.comm.plugin.intersitial2.fullscreen.a.h"))
                                && view.getVisibility() == View.VISIBLE) {
                            view.setClickable(false);
                        }
                    }
                }
            } else if ("rewardVideo".equals(gdtRvType)) {
                try {
                    // If adinfo is a plain String, getStringArray returns null and indexing
                    // throws; an empty array throws too. Both cases fall back to getString.
                    originAdInfo = bundle.getStringArray("adinfo")[0];
                } catch (Exception e) {
                    originAdInfo = bundle.getString("adinfo");
                }
            } else if ("rewardVideo2".equals(gdtRvType)) {
                Field field;
                Object obj;
                // Three reflective reads in a row: a field of type ACTD declared on the activity's
                // superclass, then field d on that object, then JSON field H declared two classes
                // above d's runtime class. Any missing field or null value returns with no update
                // and no fallback.
                obj = activity;
                field = ReflectionUtil.findFieldOfType(obj.getClass().getSuperclass().getName(),
                        "com.qq.e.comm.pi.ACTD");
                if (field == null) {
                    return;
                }
                try {
                    field.setAccessible(true);
                    obj = field.get(obj);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    return;
                }
                if (obj == null) {
                    return;
                }
                field = ReflectionUtil.findField("com.qq.e.comm.plugin.v.d",
                        "com.qq.e.comm.plugin.v.e", "d");
                if (field == null) {
                    return;
                }
                try {
                    field.setAccessible(true);
                    obj = field.get(obj);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    return;
                }
                if (obj == null) {
                    return;
                }
                field = ReflectionUtil.findField(obj.getClass().getSuperclass().getSuperclass()
                        .getName(), "org.json.JSONObject", "H");
                if (field == null) {
                    return;
                }
                try {
                    field.setAccessible(true);
                    obj = field.get(obj);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    return;
                }
                // This branch fills straight from the JSONObject and returns, bypassing the string
                // path below.
                JSONObject jo = (JSONObject) obj;
                if (jo == null) {
                    return;
                }
                if (this.trackInfoHolder != null) {
                    AdContentParser.fillFromJsonObject(jo,
                            this.trackInfoHolder.trackInfo.getAdContentInfo());
                    this.trackInfoHolder.trackListener.updateTrackInfo(this.trackInfoHolder.trackInfo);
                }
                if (this.adUnitHolder != null) {
                    AdContentParser.fillFromJsonObject(jo,
                            this.adUnitHolder.adUnitInfo.getAdContentInfo());
                    this.adUnitHolder.adUnitListener.updateAdUnitInfo(this.adUnitHolder.adUnitInfo);
                }
                return;
            }
            // A null or empty adinfo returns here without scheduling the fallback, since nothing
            // was thrown.
            if (TextUtils.isEmpty(originAdInfo)) {
                return;
            }
            if (this.trackInfoHolder != null) {
                AdContentParser.fillFromJsonString(originAdInfo,
                        this.trackInfoHolder.trackInfo.getAdContentInfo());
                this.trackInfoHolder.trackListener.updateTrackInfo(this.trackInfoHolder.trackInfo);
            }
            if (this.adUnitHolder != null) {
                AdContentParser.fillFromJsonString(originAdInfo,
                        this.adUnitHolder.adUnitInfo.getAdContentInfo());
                this.adUnitHolder.adUnitListener.updateAdUnitInfo(this.adUnitHolder.adUnitInfo);
            }
        } catch (Exception e){ // 解析失败时，延迟从界面上的文本视图读取标题和描述
            // new Handler() binds to the calling thread's Looper, so update must run on a thread
            // that has one, and the runnable later runs on that same thread after 5000 ms.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    String title = "";
                    String desc = "";
                    // -1 marks that no id-less text view has been seen yet.
                    int leftPos = -1;
                    // Title ends as the text of the last visible TextView that has an id. Desc is
                    // first taken from the first id-less one and then replaced by any later
                    // id-less view lying left of that first view. leftPos is never moved on
                    // replacement, so with lefts 40, 10, 20 desc comes from the view at 20.
                    View[] views = ViewUtil.getAllViews(activity.getWindow().getDecorView());
                    for (int i = 0; i < views.length; i++) {
                        View view = views[i];
                        if (view.getVisibility() == View.VISIBLE) {
                            if (view instanceof TextView) {
                                int id = view.getId();
                                String content = ((TextView)view).getText().toString();
                                if (id == View.NO_ID) { // 第一次或者left小于max
                                    if (leftPos == -1) {
                                        leftPos = view.getLeft();
                                        desc = content;
                                    } else if (view.getLeft() < leftPos) {
                                        desc = content;
                                    }
                                } else {
                                    title = content;
                                }

                                LogUtil.d("YRVUpdate", "content is " + content);
                                LogUtil.d("YRVUpdate", "id is " + id);
                                LogUtil.d("YRVUpdate", "leftpos is " + view.getLeft());
                            }
                        }

                    }
                    LogUtil.d("YRVUpdate", "title is " + title);
                    LogUtil.d("YRVUpdate", "desc is " + desc);
                    // Both fields are written even when one is empty, so an empty title replaces
                    // whatever was set before; nothing is written only when both are empty.
                    if (!TextUtils.isEmpty(desc) || !TextUtils.isEmpty(title)) {
                        if (trackInfoHolder != null) {
                            trackInfoHolder.trackInfo.getAdContentInfo().setTitle(title);
                            trackInfoHolder.trackInfo.getAdContentInfo().setBody(desc);
                            trackInfoHolder.trackListener.updateTrackInfo(trackInfoHolder.trackInfo);
                        }
                        if (adUnitHolder != null) {
                            adUnitHolder.adUnitInfo.getAdContentInfo().setTitle(title);
                            adUnitHolder.adUnitInfo.getAdContentInfo().setBody(desc);
                            adUnitHolder.adUnitListener.updateAdUnitInfo(adUnitHolder.adUnitInfo);
                        }
                    }
                }
            }, 5000L);
            return;
        }
    }
}
