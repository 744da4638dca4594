// Stands in for an R8-merged library utility class (WorkSpec key).
package com.bumptech.glide;

public class d_2 {
    public static Object k(shared.WorkSpec spec) {
        return null;
    }
}
