/*
 * Base for the updaters: a subclass gets the activity whose views it scans and both record
 * holders, and its update() reads the ad and fills and notifies the records. Either holder may be
 * null, as the splash tests pass null for the ad-unit one.
 */
package com.zalmelia.probe;

import android.app.Activity;

/**
 * Reads what the ad on screen shows and hands it to the track and ad-unit records.
 */
public abstract class BaseUpdate {

    protected final Activity activity;
    protected final TrackInfoHolder trackInfoHolder;
    protected final AdUnitHolder adUnitHolder;

    public BaseUpdate(Activity activity, TrackInfoHolder trackInfoHolder,
                      AdUnitHolder adUnitHolder) {
        this.activity = activity;
        this.trackInfoHolder = trackInfoHolder;
        this.adUnitHolder = adUnitHolder;
    }

    public abstract void update();
}
