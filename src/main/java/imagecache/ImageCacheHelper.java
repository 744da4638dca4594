package imagecache;

import android.content.Context;

import com.bumptech.glide.Glide;

import rating.RatingDialog;

/**
 * Sets up Glide's image cache on the application context; an instance also serves as a no-op listener.
 */
public class ImageCacheHelper implements RatingDialog.ButtonListener {

    public static ImageCacheHelper instance;

    private static Context appContext;

    public static void setup(Context context) {
        // The application context is kept, so no activity is held.
        appContext = context.getApplicationContext();
        // Builds Glide's singleton now rather than on the first image load.
        Glide.get(appContext);
    }

    @Override
    public void onButton() {
    }
}
