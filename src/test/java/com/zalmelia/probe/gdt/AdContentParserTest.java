/*
 * Pins AdContentParser's mapping from ad JSON keys to AdContentInfo fields: which keys win when
 * several are present, the fallbacks when some are missing, and that bad input leaves a record as
 * it was.
 */
package com.zalmelia.probe.gdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.taurusx.ads.core.api.tracker.contentinfo.AdContentInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdContentParserTest {

    @Test
    public void fullAdWithExtFillsEveryField() {
        AdContentInfo info = new AdContentInfo();
        // Every key is present, so the precedence shows: ext.appname beats txt for the title,
        // pkg_name beats packagename, pkgurl beats rl for the click URL, img beats img2, and
        // applogo gives the icon.
        AdContentParser.fillFromJsonString("{\"img\":\"i1\",\"img2\":\"i2\",\"video\":\"v\","
                + "\"price\":\"9\",\"corporation_name\":\"Corp\",\"txt\":\"T\",\"desc\":\"D\","
                + "\"rl\":\"r\",\"button_txt\":\"Go\",\"ext\":{\"appname\":\"App\","
                + "\"pkg_name\":\"p.one\",\"packagename\":\"p.two\",\"pkgurl\":\"u\","
                + "\"applogo\":\"logo\",\"appscore\":4}}", info);
        assertEquals("App", info.getTitle());
        // An ext object present marks the ad as an app.
        assertEquals(AdContentInfo.IsApp.YES, info.getIsApp());
        // The number appscore 4 is stored as the string "4".
        assertEquals("4", info.getStore());
        assertEquals("p.one", info.getPkgName());
        assertEquals("u", info.getClickUrl());
        assertEquals("i1", info.getImageUrl());
        assertEquals("v", info.getVideoUrl());
        assertEquals("9", info.getPrice());
        assertEquals("Corp", info.getAdvertiser());
        assertEquals("logo", info.getIconUrl());
        assertEquals("Go", info.getCallToAction());
        assertEquals("D", info.getBody());
    }

    @Test
    public void fallbacks() throws Exception {
        AdContentInfo info = new AdContentInfo();
        AdContentParser.fillFromJsonObject(new JSONObject(
                "{\"img2\":\"i2\",\"rl\":\"r\",\"ext\":{\"packagename\":\"p.two\"}}"), info);
        // Without pkg_name, packagename is used; without pkgurl, rl is used; without img, img2 is
        // used.
        assertEquals("p.two", info.getPkgName());
        assertEquals("r", info.getClickUrl());
        assertEquals("i2", info.getImageUrl());

        // Parsing again into the same record overwrites earlier values rather than keeping them.
        // This JSON has no ext, so pkgName and store are reset, isApp becomes NO, and txt supplies
        // the title.
        AdContentParser.fillFromJsonObject(new JSONObject("{\"txt\":\"T\"}"), info);
        assertEquals("T", info.getTitle());
        assertEquals(AdContentInfo.IsApp.NO, info.getIsApp());
        assertEquals("", info.getPkgName());
        assertEquals("0", info.getStore());
    }

    @Test
    public void malformedJsonAndNullObjectLeaveTheRecord() {
        AdContentInfo info = new AdContentInfo();
        info.setTitle("kept");
        // Malformed text and a null object are both swallowed without an exception. The title set
        // above survives, and body stays null because nothing ever set it.
        AdContentParser.fillFromJsonString("{not json", info);
        AdContentParser.fillFromJsonObject(null, info);
        assertEquals("kept", info.getTitle());
        assertNull(info.getBody());
    }
}
