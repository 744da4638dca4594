// Stand-in for the Unity SCAR adapter's version-1 rewarded ad listener: holds the handler that receives the ad's events.
package adsv1;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public class RewardedListenerV1 {
    public final ScarRewardedAdHandler handler;

    public RewardedListenerV1(ScarRewardedAdHandler handler) {
        this.handler = handler;
    }
}
