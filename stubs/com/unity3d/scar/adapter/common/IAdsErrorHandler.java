// Stand-in for the Unity SCAR adapter's IAdsErrorHandler, handed to every ad (a type only).
package com.unity3d.scar.adapter.common;

public interface IAdsErrorHandler {
}
