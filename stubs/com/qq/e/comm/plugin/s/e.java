// Stand-in for the GDT ad SDK's ad data that a splash view holds.
package com.qq.e.comm.plugin.s;

import org.json.JSONObject;

public class e extends a {

    public e(JSONObject ad) {
        super(ad);
    }
}
