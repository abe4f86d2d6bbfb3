/*
 * Pairs the ad-unit record with its listener, so an updater can fill the record and then notify
 * the host through one object.
 */
package com.zalmelia.probe;

/**
 * The ad-unit record and the listener told when it is filled.
 */
public final class AdUnitHolder {

    public final AdUnitInfo adUnitInfo;
    public final AdUnitListener adUnitListener;

    public AdUnitHolder(AdUnitInfo adUnitInfo, AdUnitListener adUnitListener) {
        this.adUnitInfo = adUnitInfo;
        this.adUnitListener = adUnitListener;
    }
}
