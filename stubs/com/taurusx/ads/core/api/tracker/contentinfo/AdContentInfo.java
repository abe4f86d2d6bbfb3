// Stand-in for the mediation SDK's ad content record: the fields the probe fills, with their getters.
package com.taurusx.ads.core.api.tracker.contentinfo;

public class AdContentInfo {

    public enum IsApp { YES, NO }

    private String pkgName;
    private String price;
    private String advertiser;
    private String clickUrl;
    private String iconUrl;
    private String callToAction;
    private String body;
    private String title;
    private String videoUrl;
    private String imageUrl;
    private IsApp isApp;
    private String store;

    public String getPkgName() { return pkgName; }
    public void setPkgName(String pkgName) { this.pkgName = pkgName; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getAdvertiser() { return advertiser; }
    public void setAdvertiser(String advertiser) { this.advertiser = advertiser; }
    public String getClickUrl() { return clickUrl; }
    public void setClickUrl(String clickUrl) { this.clickUrl = clickUrl; }
    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public String getCallToAction() { return callToAction; }
    public void setCallToAction(String callToAction) { this.callToAction = callToAction; }
    public String getBody() { return body; }
    public void setBody(String body) { this.body = body; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getVideoUrl() { return videoUrl; }
    public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public IsApp getIsApp() { return isApp; }
    public void setIsApp(IsApp isApp) { this.isApp = isApp; }
    public String getStore() { return store; }
    public void setStore(String store) { this.store = store; }
}
