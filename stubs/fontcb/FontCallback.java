// Stands in for AndroidX ResourcesCompat's FontCallback.
package fontcb;

import android.graphics.Typeface;

public interface FontCallback {
    void onTypefaceRetrieved(Typeface typeface);
}
