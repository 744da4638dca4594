// Stand-in for the Unity SCAR adapter's version-2 signal store (a type only).
package signalsv2;

public class SignalStoreV2 {
}
