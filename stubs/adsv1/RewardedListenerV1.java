// Stand-in for the Unity SCAR adapter's version-1 rewarded ad listener.
package adsv1;

public class RewardedListenerV1 {
}
