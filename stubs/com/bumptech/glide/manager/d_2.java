// Stands in for Glide's first-frame draw listener (an R8 name).
package com.bumptech.glide.manager;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Set;

public class d_2 implements ViewTreeObserver.OnDrawListener {
    public Waiter j;
    public View i;

    @Override
    public void onDraw() {
    }

    public static class Waiter {
        public boolean j;
        public Set i;
    }
}
