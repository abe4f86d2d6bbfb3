/*
 * Copies ad creative fields from an ad's JSON description into an AdContentInfo, from either a raw
 * JSON string or an already parsed JSONObject. The string form only parses the text and hands it
 * to the object form. The object form reads the top-level keys and then the optional keys under
 * ext, and sets every target field in one pass, preferring the ext value where both exist.
 */
package com.zalmelia.probe.gdt;

import android.text.TextUtils;

import com.taurusx.ads.core.api.tracker.contentinfo.AdContentInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdContentParser {

    /**
     * A malformed string is only logged, and adContentInfo is left untouched, so the caller cannot
     * tell that nothing was filled.
     */
    public static void fillFromJsonString(String str, AdContentInfo adContentInfo) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            fillFromJsonObject(jsonObject, adContentInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void fillFromJsonObject(JSONObject jsonObject, AdContentInfo adContentInfo) {
        if (jsonObject == null) {
            return;
        }

        String imgUrl1 = jsonObject.optString("img");
        String imgUrl2 = jsonObject.optString("img2");
        String videoUrl = jsonObject.optString("video");
        String price = jsonObject.optString("price");
        String corporationName = jsonObject.optString("corporation_name");
        String txt = jsonObject.optString("txt");
        String desc = jsonObject.optString("desc");
        String clickUrl = jsonObject.optString("rl");
        String buttonTxt = jsonObject.optString("button_txt");

        // optString returns an empty string for a missing key, so every local is non-null. Without
        // ext the defaults below hold, so the title comes from txt, the click URL from rl, IsApp
        // is NO and store is "0".
        JSONObject extObject = jsonObject.optJSONObject("ext");

        String appName = "";
        String packageName1 = "";
        String packageName2 = "";
        String pkgurl = "";
        String applogo = "";
        int appScore = 0;

        if (extObject != null) {
            appName = extObject.optString("appname");
            packageName1 = extObject.optString("pkg_name");
            packageName2 = extObject.optString("packagename");
            pkgurl = extObject.optString("pkgurl");
            applogo = extObject.optString("applogo");
            appScore = extObject.optInt("appscore");
        }

        // Each fallback takes the second value only when the first is empty: pkg_name "" with
        // packagename "x" yields "x".
        adContentInfo.setPkgName(TextUtils.isEmpty(packageName1) ? packageName2 : packageName1);
        adContentInfo.setPrice(price);
        adContentInfo.setAdvertiser(corporationName);
        adContentInfo.setClickUrl(TextUtils.isEmpty(pkgurl) ? clickUrl : pkgurl);
        adContentInfo.setIconUrl(applogo);
        adContentInfo.setCallToAction(buttonTxt);
        adContentInfo.setBody(desc);
        adContentInfo.setTitle(TextUtils.isEmpty(appName) ? txt : appName);
        adContentInfo.setVideoUrl(videoUrl);
        adContentInfo.setImageUrl(TextUtils.isEmpty(imgUrl1) ? imgUrl2 : imgUrl1);
        // IsApp depends on appname alone, so an ext with a package name but no appname still
        // reports NO; an appscore of 4 is stored as the string "4".
        adContentInfo.setIsApp(
                TextUtils.isEmpty(appName) ? AdContentInfo.IsApp.NO : AdContentInfo.IsApp.YES);
        adContentInfo.setStore(String.valueOf(appScore));
    }

}
