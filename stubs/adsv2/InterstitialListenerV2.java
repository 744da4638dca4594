// Stand-in for the Unity SCAR adapter's version-2 interstitial ad listener.
package adsv2;

public class InterstitialListenerV2 {
}
