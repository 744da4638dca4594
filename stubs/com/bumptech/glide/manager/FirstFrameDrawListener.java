// Stands in for the draw listener of Glide's FirstFrameWaiter and that waiter's state (not public in Glide).
package com.bumptech.glide.manager;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Set;

public class FirstFrameDrawListener implements ViewTreeObserver.OnDrawListener {
    public Waiter waiter;
    public View view;

    @Override
    public void onDraw() {
    }

    public static class Waiter {
        public boolean firstFrameSet;
        public Set pendingViews;
    }
}
