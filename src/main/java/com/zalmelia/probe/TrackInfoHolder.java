/*
 * Pairs the track record with its listener, so an updater can fill the record and notify the host
 * together.
 */
package com.zalmelia.probe;

/**
 * The track record and the listener told when it is filled.
 */
public final class TrackInfoHolder {

    public final TrackInfo trackInfo;
    public final TrackListener trackListener;

    public TrackInfoHolder(TrackInfo trackInfo, TrackListener trackListener) {
        this.trackInfo = trackInfo;
        this.trackListener = trackListener;
    }
}
