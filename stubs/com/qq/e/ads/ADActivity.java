// Stand-in for the GDT ad SDK's ad activity: it keeps a delegate built from the launching intent's "adinfo".
package com.qq.e.ads;

import android.app.Activity;
import android.os.Bundle;

import com.qq.e.comm.pi.ACTD;
import com.qq.e.comm.plugin.v.d;

import org.json.JSONException;
import org.json.JSONObject;

public class ADActivity extends Activity {

    private ACTD delegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String adInfo = getIntent().getStringExtra("adinfo");
        if (adInfo == null) {
            return;
        }
        try {
            delegate = new d(new JSONObject(adInfo));
        } catch (JSONException e) {
            // Not JSON: no delegate.
        }
    }
}
