// Stand-in for Unity Ads' ScarInterstitialAdHandler (a type only).
package com.unity3d.services.ads.gmascar.handlers;

public class ScarInterstitialAdHandler {
}
