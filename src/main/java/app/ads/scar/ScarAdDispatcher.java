/*
 * Builds version-specific banner, interstitial and rewarded ad loaders and starts each load by
 * posting a DeferredAction to the UI thread. Interstitial and rewarded loaders get a listener that
 * wraps the caller's handler, and they are stored in loadedAds under their request. Banner loaders
 * are not stored. currentAd is read and shown when a DeferredAction built with this dispatcher
 * runs with id 23.
 */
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

import com.unity3d.scar.adapter.common.IAdsErrorHandler;
import com.unity3d.scar.adapter.common.IScarAdapter;
import com.unity3d.scar.adapter.common.signals.ISignalsCollector;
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
 * from a SignalStoreV2 config. signalsStorage must match the mode, or the cast throws
 * ClassCastException.
 */
public final class ScarAdDispatcher implements IScarAdapter {
    /**
     * Keyed by request. A second load with the same request replaces the earlier loader, and a
     * null request makes ConcurrentHashMap throw NullPointerException.
     */
    public final ConcurrentHashMap loadedAds;
    public final IAdsErrorHandler adsErrorHandler;
    /**
     * 0 selects version-1 ads. Every other value selects version 2.
     */
    public final int mode;
    public Object signalsStorage;
    public ISignalsCollector signalCollector;

    /**
     * Shown by DeferredAction id 23, so it must be set before that action runs.
     */
    public ScarAd currentAd;

    /**
     * loadedAds starts empty. Construction does not set signalsStorage, so it must be assigned before any
     * load call.
     */
    public ScarAdDispatcher(IAdsErrorHandler adsErrorHandler, int mode) {
        this.mode = mode;
        loadedAds = new ConcurrentHashMap();
        this.adsErrorHandler = adsErrorHandler;
    }

    @Override
    public void loadBannerAd(Context context, BannerView view, AdMetadata request, int width,
                              int height,
                              ScarBannerAdHandler handler) {
        // The banner handler is passed to neither banner version. The load starts on the UI thread
        // through id 2 or id 6.
        switch (mode) {
            case 0: {
                BannerAdV1 bannerAd = new BannerAdV1(context, view, (SignalStoreV1) this.signalsStorage, request, width, height,
                        this.adsErrorHandler);
                UiThreadRunner.post(new DeferredAction(bannerAd, 2));
                break;
            }
            default: {
                BannerAdV2 bannerAdV2 =
                        new BannerAdV2(context, view, (SignalStoreV2) this.signalsStorage, request, width, height,
                                this.adsErrorHandler);
                UiThreadRunner.post(new DeferredAction(bannerAdV2, 6));
                break;
            }
        }

    }

    @Override
    public void loadInterstitialAd(Context context, AdMetadata request,
                                 ScarInterstitialAdHandler handler) {
        AdLoader loader;
        switch (mode) {
            case 0: {
                loader = new InterstitialAdV1(context, request, (SignalStoreV1) this.signalsStorage, this.adsErrorHandler,
                        1);
                ((InterstitialAdV1) loader).listener = new InterstitialListenerV1(handler);
                UiThreadRunner.post(new DeferredAction(loader, 0));
                break;
            }

            default: {
                loader = new InterstitialAdV2(context, request, (SignalStoreV2) this.signalsStorage, this.adsErrorHandler,
                        2);
                ((InterstitialAdV2) loader).listener = new InterstitialListenerV2(handler);
                UiThreadRunner.post(new DeferredAction(loader, 4));
            }
        }
        // The loader is stored right after the post, possibly before its load has run.
        loadedAds.put(request, loader);
    }

    @Override
    public void loadRewardedAd(Context context, AdMetadata request, ScarRewardedAdHandler handler) {
        AdLoader loader;
        switch (mode) {
            case 0: {
                loader = new RewardedAdV1(context, request, (SignalStoreV1) this.signalsStorage, this.adsErrorHandler, 1);
                ((RewardedAdV1) loader).listener = new RewardedListenerV1(handler);
                UiThreadRunner.post(new DeferredAction(loader, 1));
                break;
            }

            default: {
                loader = new RewardedAdV2(context, request, (SignalStoreV2) this.signalsStorage, this.adsErrorHandler, 2);
                ((RewardedAdV2) loader).listener = new RewardedListenerV2(handler);
                UiThreadRunner.post(new DeferredAction(loader, 5));
            }
        }
        loadedAds.put(request, loader);
    }
}
