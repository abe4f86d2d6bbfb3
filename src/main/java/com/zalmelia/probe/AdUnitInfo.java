/*
 * Holds one AdContentInfo that is created with the record and never replaced, so updaters fill it
 * in place through the getter.
 */
package com.zalmelia.probe;

import com.taurusx.ads.core.api.tracker.contentinfo.AdContentInfo;

/**
 * The ad-unit record: the content of the ad the unit shows.
 */
public final class AdUnitInfo {

    private final AdContentInfo adContentInfo = new AdContentInfo();

    public AdContentInfo getAdContentInfo() {
        return adContentInfo;
    }
}
