package app.ui.listeners;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;

import com.zendaria.nature.wallpaper.besliveui.activity.LivePhotoViewActivity;
import com.zendaria.nature.wallpaper.bestliveservice.VideoLiveWallpaperService;

/**
 * Holds the photo view activity as the callback of the file task started in
 * LivePhotoActionListener.
 */
public final class ActivityRef {
    public final LivePhotoViewActivity activity;

    public ActivityRef(LivePhotoViewActivity livePhotoViewActivity) {
        activity = livePhotoViewActivity;
    }

    /** FileProcessTask finished: closes the dialog and, when the copy worked, opens the live-wallpaper chooser. */
    public void onFileProcessed(boolean copied) {
        try {
            activity.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
        if (copied) {
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(activity, VideoLiveWallpaperService.class));
            activity.startActivity(intent);
        }
    }

    /** Download progress of the viewer's video, shown on its chart. */
    public void onProgress(long current, long total) {
        activity.progressChart.setProgress(100f * current / total, true);
    }
}
