/*
 * Callback an updater calls after it has written into the track record.
 */
package com.zalmelia.probe;

/**
 * Implemented by the host app; told each time the track record is filled.
 */
public interface TrackListener {

    void updateTrackInfo(TrackInfo trackInfo);
}
