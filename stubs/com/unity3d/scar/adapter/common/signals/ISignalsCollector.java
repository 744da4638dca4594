// Stand-in for the Unity SCAR adapter's ISignalsCollector (a field type only).
package com.unity3d.scar.adapter.common.signals;

public interface ISignalsCollector {
}
