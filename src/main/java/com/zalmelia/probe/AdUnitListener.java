/*
 * Callback an updater calls after it has written into the ad-unit record.
 */
package com.zalmelia.probe;

/**
 * Implemented by the host app; told each time the ad-unit record is filled.
 */
public interface AdUnitListener {

    void updateAdUnitInfo(AdUnitInfo adUnitInfo);
}
