package app.ads.scar;

import adbase.AdLoader;

import adsv1.BannerAdV1;
import adsv1.InterstitialAdV1;
import adsv1.InterstitialListenerV1;
import adsv1.RewardedAdV1;
import adsv1.RewardedListenerV1;

import adsv2.BannerAdV2;
import adsv2.InterstitialAdV2;
import adsv2.InterstitialListenerV2;
import adsv2.RewardedAdV2;
import adsv2.RewardedListenerV2;

import android.content.Context;

import com.bumptech.glide.c_2;
import com.unity3d.scar.adapter.common.d_2;
import com.unity3d.scar.adapter.common.e_2;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.unity3d.services.banners.BannerView;

import scarads.AdMetadata;
import scarads.ScarAd;

import signalsv1.SignalStoreV1;
import signalsv2.SignalStoreV2;

import threading.UiThreadRunner;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Mode 0 builds version-1 ads from a SignalStoreV1 config, and any other mode builds version-2 ads
 * from a SignalStoreV2 config. adConfig must match the mode, or the cast throws
 * ClassCastException.
 */
public final class ScarAdDispatcher implements e_2 {
    public final ConcurrentHashMap handlers;
    public final d_2 callbackExecutor;
    public final int mode;
    public Object adConfig;
    public c_2 cacheManager;

    public ScarAd adRequest;

    /**
     * handlers starts empty. Construction does not set adConfig, so it must be assigned before any
     * load call.
     */
    public ScarAdDispatcher(d_2 callbackExecutor, int mode) {
        this.mode = mode;
        handlers = new ConcurrentHashMap();
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public void c(Context context, BannerView view, AdMetadata request, int width,
                              int height,
                              ScarBannerAdHandler handler) {
        // Only builds the banner here. The load is posted through UiThreadRunner as id 2 or 6.
        switch (mode) {
            case 0: {
                BannerAdV1 bannerAd = new BannerAdV1(context, view, (SignalStoreV1) this.adConfig, request, width, height,
                        this.callbackExecutor);
                UiThreadRunner.post(new DeferredAction(bannerAd, 2));
                break;
            }
            default: {
                BannerAdV2 bannerAdV2 =
                        new BannerAdV2(context, view, (SignalStoreV2) this.adConfig, request, width, height,
                                this.callbackExecutor);
                UiThreadRunner.post(new DeferredAction(bannerAdV2, 6));
                break;
            }
        }

    }

    @Override
    public void a(Context context, AdMetadata request,
                                 ScarInterstitialAdHandler handler) {
        AdLoader loader;
        switch (mode) {
            case 0: {
                loader = new InterstitialAdV1(context, request, (SignalStoreV1) this.adConfig, this.callbackExecutor,
                        1);
                ((InterstitialAdV1) loader).listener = new InterstitialListenerV1(handler);
                // Interstitial loads run as id 0 for mode 0 and id 4 otherwise.
                UiThreadRunner.post(new DeferredAction(loader, 0));
                break;
            }

            default: {
                loader = new InterstitialAdV2(context, request, (SignalStoreV2) this.adConfig, this.callbackExecutor,
                        2);
                ((InterstitialAdV2) loader).listener = new InterstitialListenerV2(handler);
                UiThreadRunner.post(new DeferredAction(loader, 4));
            }
        }
        handlers.put(request, loader);
    }

    @Override
    public void b(Context context, AdMetadata request, ScarRewardedAdHandler handler) {
        AdLoader loader;
        switch (mode) {
            case 0: {
                loader = new RewardedAdV1(context, request, (SignalStoreV1) this.adConfig, this.callbackExecutor, 1);
                ((RewardedAdV1) loader).listener = new RewardedListenerV1(handler);
                // Rewarded loads run as id 1 for mode 0 and id 5 otherwise.
                UiThreadRunner.post(new DeferredAction(loader, 1));
                break;
            }

            default: {
                loader = new RewardedAdV2(context, request, (SignalStoreV2) this.adConfig, this.callbackExecutor, 2);
                ((RewardedAdV2) loader).listener = new RewardedListenerV2(handler);
                UiThreadRunner.post(new DeferredAction((RewardedAdV2) loader, 5));
            }
        }
        handlers.put(request, loader);
    }
}
