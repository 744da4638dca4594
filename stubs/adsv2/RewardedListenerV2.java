// Stand-in for the Unity SCAR adapter's version-2 rewarded ad listener.
package adsv2;

public class RewardedListenerV2 {
}
