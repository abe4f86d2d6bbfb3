/*
 * Process-wide mutable settings, reached through a lazily created singleton.
 */
package com.zalmelia.probe;

/**
 * Settings the host app sets for the probe.
 */
public final class GlobalConfig {

    private static GlobalConfig instance;

    /**
     * When true, the full-screen interstitial's ad views stop taking clicks.
     */
    public boolean interstitialClickDisabled;

    private GlobalConfig() {

    }

    public static GlobalConfig getInstance() {
        // Checked outside the lock and again inside it, so two threads racing on first use still
        // create a single instance.
        if (instance == null) {
            synchronized (GlobalConfig.class) {
                if (instance == null) {
                    instance = new GlobalConfig();
                }
            }
        }
        return instance;
    }
}
