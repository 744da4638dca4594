// Stand-in for the Unity SCAR adapter's version-1 interstitial ad listener: holds the handler that receives the ad's events.
package adsv1;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

public class InterstitialListenerV1 {
    public final ScarInterstitialAdHandler handler;

    public InterstitialListenerV1(ScarInterstitialAdHandler handler) {
        this.handler = handler;
    }
}
