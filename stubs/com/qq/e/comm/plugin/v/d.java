// Stand-in for the GDT ad SDK's reward video delegate: it holds the ad's data in field d.
package com.qq.e.comm.plugin.v;

import com.qq.e.comm.pi.ACTD;

import org.json.JSONObject;

public class d implements ACTD {

    private final e d;

    public d(JSONObject ad) {
        this.d = new e(ad);
    }
}
