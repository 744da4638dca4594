// Stand-in for the Unity SCAR adapter's version-1 signal store (a type only).
package signalsv1;

public class SignalStoreV1 {
}
