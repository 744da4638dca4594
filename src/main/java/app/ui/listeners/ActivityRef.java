package app.ui.listeners;

import com.zendaria.nature.wallpaper.besliveui.activity.LivePhotoViewActivity;

/**
 * Holds the photo view activity as the callback of the file task started in
 * LivePhotoActionListener.
 */
public final class ActivityRef {
    public final LivePhotoViewActivity activity;

    public ActivityRef(LivePhotoViewActivity livePhotoViewActivity) {
        activity = livePhotoViewActivity;
    }
}
