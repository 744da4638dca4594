/*
 * Touch listener for a dialog's window that lets touches inside the content area pass and hands
 * those outside to the dialog's onTouchEvent. The content area is the content view's frame shifted
 * by the left and top of the bounds given at construction.
 */
package ui.touch;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;
    
    public OutsideTouchListener(final Dialog dialog, final Rect dialogBounds) {
        this.dialog = dialog;
        this.left = dialogBounds.left;
        this.top = dialogBounds.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }
    
    @Override
    public final boolean onTouch(final View view, final MotionEvent motion) {
        final View content = view.findViewById(android.R.id.content);
        final int contentLeft = this.left + content.getLeft();
        final int contentRight = contentLeft + content.getWidth();
        final int contentTop = this.top + content.getTop();
        final int contentBottom = contentTop + content.getHeight();
        final RectF contentRect = new RectF(contentLeft, contentTop, contentRight, contentBottom);

        // Returning false leaves touches on the content to normal dispatch.
        if (contentRect.contains(motion.getX(), motion.getY()))
            return false;

        final MotionEvent event = MotionEvent.obtain(motion);
        // On API 28 and above an up outside becomes ACTION_OUTSIDE; below it, the next step
        // overwrites any action.
        if (motion.getAction() == MotionEvent.ACTION_UP)
            event.setAction(MotionEvent.ACTION_OUTSIDE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Below API 28 the outside touch is sent as a down placed just beyond the window touch slop.
            event.setAction(MotionEvent.ACTION_DOWN);
            // With a slop of 16 the event lands at -17, -17, just past the slop.
            event.setLocation(-this.touchSlop - 1, -this.touchSlop - 1);
        }
        view.performClick();

        return this.dialog.onTouchEvent(event);
    }
}
