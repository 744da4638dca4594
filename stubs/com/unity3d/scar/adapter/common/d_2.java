// Stand-in for the Unity SCAR adapter's callback executor type handed to every ad.
package com.unity3d.scar.adapter.common;

public interface d_2 {
}
