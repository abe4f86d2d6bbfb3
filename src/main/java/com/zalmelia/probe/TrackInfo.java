/*
 * Keeps the network id the record was made for, fixed at construction, and one AdContentInfo that
 * updaters fill in place.
 */
package com.zalmelia.probe;

import com.taurusx.ads.core.api.tracker.contentinfo.AdContentInfo;

/**
 * The track record: the network that served the ad and the ad's content.
 */
public final class TrackInfo {

    /**
     * The splash updater compares this with Network ids to choose what to read; the tests use -1
     * for an id no branch handles.
     */
    private final int networkId;
    private final AdContentInfo adContentInfo = new AdContentInfo();

    public TrackInfo(int networkId) {
        this.networkId = networkId;
    }

    public int getNetworkId() {
        return networkId;
    }

    public AdContentInfo getAdContentInfo() {
        return adContentInfo;
    }
}
