// Stand-in for the GDT ad SDK's reward video ad data.
package com.qq.e.comm.plugin.v;

import org.json.JSONObject;

public class e extends com.qq.e.comm.plugin.s.e {

    public e(JSONObject ad) {
        super(ad);
    }
}
