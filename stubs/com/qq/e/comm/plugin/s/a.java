// Stand-in for the GDT ad SDK's ad data base class: it declares the two JSONObject fields the probe reads.
package com.qq.e.comm.plugin.s;

import org.json.JSONObject;

public class a {

    protected JSONObject H;
    protected JSONObject I;

    public a(JSONObject ad) {
        this.H = ad;
        this.I = ad;
    }
}
