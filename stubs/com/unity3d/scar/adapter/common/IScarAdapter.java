// Stand-in for the Unity SCAR adapter's IScarAdapter interface: the three load calls ScarAdDispatcher implements.
package com.unity3d.scar.adapter.common;

import android.content.Context;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.unity3d.services.banners.BannerView;

import scarads.AdMetadata;

public interface IScarAdapter {
    void loadBannerAd(Context context, BannerView view, AdMetadata request, int width, int height, ScarBannerAdHandler handler);

    void loadInterstitialAd(Context context, AdMetadata request, ScarInterstitialAdHandler handler);

    void loadRewardedAd(Context context, AdMetadata request, ScarRewardedAdHandler handler);
}
