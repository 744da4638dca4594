/*
 * Draws one line of text at x 0, offset up or down from a baseline that measure derives from the
 * text's bounds.
 */
package ui.text;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;

public final class LabelPainter {

    public final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    
    public String text = "";
    
    public int gravity = -1;
    
    public float size = 0f;
    public float baseline = 0f;
    
    public final void draw(Canvas canvas, float seg, boolean down) {
        // Size 20, seg 5 and baseline 8 give y 23, or -7 with down.
        canvas.drawText(this.text, 0f, (this.size / 2f + seg) * (down ? -1 : 1) + this.baseline, this.paint);
    }
    
    public final void measure() {
        if (this.text == null) this.text = "";
        final Rect r = new Rect();
        this.paint.getTextBounds(this.text, 0, this.text.length(), r);
        // Integer division: a bounds height of 15 gives a baseline of 7.
        this.baseline = r.height() / 2;
    }
}
