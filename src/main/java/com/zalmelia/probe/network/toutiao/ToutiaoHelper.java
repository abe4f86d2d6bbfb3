/*
 * Fills an AdContentInfo from the JSONObject held by a Toutiao express ad view. The field is found
 * by its type, not its name, and the ad is parsed by the same AdContentParser that the other
 * networks use.
 */
package com.zalmelia.probe.network.toutiao;

import com.zalmelia.probe.gdt.AdContentParser;
import com.zalmelia.probe.util.ReflectionUtil;
import com.taurusx.ads.core.api.tracker.contentinfo.AdContentInfo;

import java.lang.reflect.Field;

import org.json.JSONObject;

/**
 * Reads the ad's JSON out of Toutiao's splash express view.
 */
public class ToutiaoHelper {

    private static ToutiaoHelper instance;

    private ToutiaoHelper() {

    }

    public static ToutiaoHelper getInstance() {
        if (instance == null) {
            synchronized (ToutiaoHelper.class) {
                if (instance == null) {
                    instance = new ToutiaoHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Fills adContentInfo from the JSONObject field declared on the express view's class. A view
     * without such a field, or with a null one, leaves adContentInfo unchanged.
     */
    public static void fillAdContentInfo(Object expressView, AdContentInfo adContentInfo)
            throws IllegalAccessException {
        // The name comes from the object's runtime class and goes back through Class.forName, so
        // the field must be declared on that exact class. A class that cannot be loaded by name
        // gives null, and nothing is filled.
        Field field = ReflectionUtil.findFieldOfType(expressView.getClass().getName(),
                "org.json.JSONObject");
        if (field == null) {
            return;
        }
        // Access must be granted because the field may be private. A null expressView throws
        // NullPointerException at getClass above, and IllegalAccessException from the read goes to
        // the caller.
        field.setAccessible(true);
        AdContentParser.fillFromJsonObject((JSONObject) field.get(expressView), adContentInfo);
    }
}
