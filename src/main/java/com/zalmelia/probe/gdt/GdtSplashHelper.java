/*
 * Finds the splash ad view in an activity's view tree, pulls the ad's JSONObject out of it through
 * a chain of reflective field reads, and feeds it to AdContentParser for whichever of the track
 * and ad-unit holders is present. Views are visited in the order ViewUtil returns them. A view
 * whose fields cannot be resolved is skipped, while the first view that yields a JSONObject ends
 * the search. An IllegalAccessException or a null JSONObject also stops the search. Any exception
 * or Error along the way is printed and swallowed, so callers never see a failure.
 */
package com.zalmelia.probe.gdt;

import android.app.Activity;
import android.view.View;

import com.zalmelia.probe.AdUnitHolder;
import com.zalmelia.probe.TrackInfoHolder;
import com.zalmelia.probe.util.ReflectionUtil;
import com.zalmelia.probe.util.ViewUtil;
import com.taurusx.ads.core.api.utils.LogUtil;

import java.lang.reflect.Field;

import org.json.JSONObject;

public class GdtSplashHelper {

    /**
     * Created lazily by getInstance; handleGdtSplash is static and never reads it.
     */
    private static GdtSplashHelper instance;

    private GdtSplashHelper() {

    }

    /**
     * Double-checked creation under the class lock, so once an instance exists every call returns
     * that same one.
     */
    public static GdtSplashHelper getInstance() {
        if (instance == null) {
            synchronized (GdtSplashHelper.class) {
                if (instance == null) {
                    instance = new GdtSplashHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Either holder may be null; a matching view is then still read, but nothing is filled for
     * that holder and its listener is not called. The activity must already have a window with a
     * decor view.
     */
    public static void handleGdtSplash(Activity activity, TrackInfoHolder trackInfoHolder, AdUnitHolder adUnitHolder) {
        try {
            // The search stops at the first view that completes a chain below, so if two views
            // match, only the earlier one in this array is used.
            View[] views = ViewUtil.getAllViews(activity.getWindow().getDecorView());
            for (int i = 0; i < views.length; i++) {
                View view = views[i];
                // Every visited class name is logged under YSplashUpdate, which shows the view
                // classes actually present when none of the names below match.
                LogUtil.d("YSplashUpdate", "the view class name " + view.getClass().getName());
                if (view.getClass().getName().equals(
                        "com.qq.e.comm.plugin.splash.b")) {
                    // Three type names are tried in turn for field g: s.e, then p.d, then s.f. The
                    // s.e branch later reads JSON field I, the other two read H, and if none is
                    // found the view is skipped.
                    Field field = ReflectionUtil.findField(
                            "com.qq.e.comm.plugin.splash.b", "com.qq.e.comm.plugin.s.e",
                            "g");
                    if (field == null) {
                        // 兼容不同 SDK 版本的混淆字段
                        field = ReflectionUtil.findField("com.qq.e.comm.plugin.splash.b",
                                "com.qq.e.comm.plugin.p.d", "g");
                        if (field == null) {
                            field = ReflectionUtil.findField("com.qq.e.comm.plugin.splash.b",
                                    "com.qq.e.comm.plugin.s.f", "g");
                            if (field == null) {
                                // With no candidate field this view is given up, and the loop
                                // tries the next one instead of returning.
                                continue;
                            } else {
                                JSONObject jsonObject;
                                Object outObject = null;
                                try {
                                    field.setAccessible(true);
                                    // field.get reads the object this view holds in field g; any
                                    // other reflective failure besides IllegalAccessException
                                    // falls to the outer catch.
                                    outObject = field.get(view);
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                    return;
                                }
                                // A null held object means nothing to read yet, so the next view
                                // is tried. Otherwise the JSONObject field is looked up on the
                                // superclass of the object's runtime class, not on the class
                                // itself.
                                if (outObject == null) {
                                    continue;
                                }
                                // 取父类中的 JSONObject 字段
                                field = ReflectionUtil.findField(outObject.getClass().getSuperclass().getName(),
                                        "org.json.JSONObject", "H");
                                if (field == null) {
                                    continue;
                                }
                                try {
                                    field.setAccessible(true);
                                    outObject = field.get(outObject);
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                    return;
                                }
                                // A null JSON value ends the whole search with no update, whereas
                                // a missing field only skips this view.
                                jsonObject = (JSONObject) outObject;
                                if (jsonObject == null) {
                                    return;
                                }
                                // The same JSONObject is parsed separately into each holder's own
                                // AdContentInfo, and that holder's listener is notified right
                                // after, the track holder first.
                                if (trackInfoHolder != null) {
                                    AdContentParser.fillFromJsonObject(
                                            jsonObject, trackInfoHolder.trackInfo.getAdContentInfo());
                                    trackInfoHolder.trackListener.updateTrackInfo(trackInfoHolder.trackInfo);
                                }
                                if (adUnitHolder != null) {
                                    AdContentParser.fillFromJsonObject(jsonObject,
                                            adUnitHolder.adUnitInfo.getAdContentInfo());
                                    adUnitHolder.adUnitListener.updateAdUnitInfo(adUnitHolder.adUnitInfo);
                                }
                                // Returning here limits each call to at most one update per
                                // holder.
                                return;
                            }
                        } else {
                            // Used when field g was found with type p.d; it follows the same chain
                            // as the s.f branch, reading JSON field H.
                            JSONObject jsonObject;
                            Object outObject = null;
                            try {
                                field.setAccessible(true);
                                outObject = field.get(view);
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                                return;
                            }
                            if (outObject == null) {
                                continue;
                            }
                            // 取父类中的 JSONObject 字段
                            field = ReflectionUtil.findField(outObject.getClass().getSuperclass().getName(),
                                    "org.json.JSONObject", "H");
                            if (field == null) {
                                continue;
                            }
                            try {
                                field.setAccessible(true);
                                outObject = field.get(outObject);
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                                return;
                            }
                            jsonObject = (JSONObject) outObject;
                            if (jsonObject == null) {
                                return;
                            }
                            if (trackInfoHolder != null) {
                                AdContentParser.fillFromJsonObject(
                                        jsonObject, trackInfoHolder.trackInfo.getAdContentInfo());
                                trackInfoHolder.trackListener.updateTrackInfo(trackInfoHolder.trackInfo);
                            }
                            if (adUnitHolder != null) {
                                AdContentParser.fillFromJsonObject(jsonObject,
                                        adUnitHolder.adUnitInfo.getAdContentInfo());
                                adUnitHolder.adUnitListener.updateAdUnitInfo(adUnitHolder.adUnitInfo);
                            }
                            return;
                        }
                    } else {
                        // Branch for type s.e, the first name tried.
                        JSONObject jsonObject;
                        Object outObject = null;
                        try {
                            field.setAccessible(true);
                            outObject = field.get(view);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                            return;
                        }
                        if (outObject == null) {
                            continue;
                        }
                        // 取父类中的 JSONObject 字段
                        field = ReflectionUtil.findField(outObject.getClass().getSuperclass().getName(),
                                "org.json.JSONObject", "I");
                        if (field == null) {
                            continue;
                        }
                        try {
                            field.setAccessible(true);
                            outObject = field.get(outObject);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                            return;
                        }
                        jsonObject = (JSONObject) outObject;
                        if (jsonObject == null) {
                            return;
                        }
                        if (trackInfoHolder != null) {
                            AdContentParser.fillFromJsonObject(
                                    jsonObject, trackInfoHolder.trackInfo.getAdContentInfo());
                            trackInfoHolder.trackListener.updateTrackInfo(trackInfoHolder.trackInfo);
                        }
                        if (adUnitHolder != null) {
                            AdContentParser.fillFromJsonObject(jsonObject,
                                    adUnitHolder.adUnitInfo.getAdContentInfo());
                            adUnitHolder.adUnitListener.updateAdUnitInfo(adUnitHolder.adUnitInfo);
                        }
                        return;
                    }
                } else if (view.getClass().getName().equals(
                        "com.qq.e.comm.plugin.splash.d")) {
                    // The second view class passes the Class object itself rather than its name,
                    // tries only type s.e for field g, and reads JSON field H from the held
                    // object's superclass.
                    Field field = ReflectionUtil.findField(view.getClass(),
                            "com.qq.e.comm.plugin.s.e", "g");
                    if (field == null) {
                        continue;
                    }
                    Object outObject;
                    try {
                        field.setAccessible(true);
                        outObject = field.get(view);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                        return;
                    }
                    if (outObject == null) {
                        continue;
                    }
                    // 取父类中的 JSONObject 字段
                    field = ReflectionUtil.findField(outObject.getClass().getSuperclass(),
                            "org.json.JSONObject", "H");
                    if (field == null) {
                        continue;
                    }
                    try {
                        field.setAccessible(true);
                        outObject = field.get(outObject);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                        return;
                    }
                    // Same failure rules as above: a missing field or null held value skips to the
                    // next view, while IllegalAccessException or a null JSON value returns.
                    JSONObject jsonObject = (JSONObject) outObject;
                    if (jsonObject == null) {
                        return;
                    }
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
                    return;
                }
            }

        } catch (Exception | Error e) {
            // Error is caught as well, so an error raised by the reflective reads, such as a
            // linkage error, is printed instead of propagating.
            e.printStackTrace();
        }
    }
}
