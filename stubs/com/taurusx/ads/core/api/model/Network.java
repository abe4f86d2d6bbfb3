// Stand-in for the mediation SDK's network list: the networks the probe routes by, each with its own id.
package com.taurusx.ads.core.api.model;

public enum Network {
    TOUTIAO(1), GDT(2), KUAISHOU(3), BAIDU(4);

    private final int networkId;

    Network(int networkId) {
        this.networkId = networkId;
    }

    public int getNetworkId() {
        return networkId;
    }
}
