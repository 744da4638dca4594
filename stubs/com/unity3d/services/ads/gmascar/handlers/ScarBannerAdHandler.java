// Stand-in for Unity Ads' ScarBannerAdHandler (a type only).
package com.unity3d.services.ads.gmascar.handlers;

public class ScarBannerAdHandler {
}
