// Stand-in for the SCAR adapter's R8-repackaged signals collector (a field type only).
package com.bumptech.glide;

public class c_2 {
}
