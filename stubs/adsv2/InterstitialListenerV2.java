// Stand-in for the Unity SCAR adapter's version-2 interstitial ad listener: holds the handler that receives the ad's events.
package adsv2;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

public class InterstitialListenerV2 {
    public final ScarInterstitialAdHandler handler;

    public InterstitialListenerV2(ScarInterstitialAdHandler handler) {
        this.handler = handler;
    }
}
