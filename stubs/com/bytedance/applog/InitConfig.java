// Stand-in for ByteDance's AppLog settings: accepts them and keeps nothing.
package com.bytedance.applog;

public class InitConfig {

    public InitConfig(String appId, String channel) { }

    public void setUriConfig(int uriConfig) { }

    public void setEnablePlay(boolean enable) { }

    public void setAutoStart(boolean autoStart) { }

    public void setAbEnable(boolean abEnable) { }
}
