// Stand-in for Unity Ads' BannerView: load() does nothing.
package com.unity3d.services.banners;

public class BannerView {
    public void load() {
    }
}
