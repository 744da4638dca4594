// Stand-in for the Unity SCAR adapter's version-1 interstitial ad listener.
package adsv1;

public class InterstitialListenerV1 {
}
