/*
 * When a player is prepared, hands it to the live photo viewer, applies the viewer's volume and
 * scales the video view by the ratio of video to view aspect. Mode 0 takes the viewer directly as
 * target. Any other mode reaches it through a DeferredAction whose target is a TaggedWrapper with
 * the viewer as its delegate.
 */
package app.ui.listeners;

import android.media.MediaPlayer;

import com.zendaria.nature.wallpaper.besliveui.activity.LivePhotoViewActivity;

import app.ads.scar.DeferredAction;
import app.holder.TaggedWrapper;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final Object target;
    public final int mode;

    public VideoPreparedListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (mode) {
            case 0:
                ((LivePhotoViewActivity) target).mediaPlayer = mediaPlayer;
                ((LivePhotoViewActivity) target).updateVolume();
                // Holds the video's width-to-height ratio, not a width, and the next line takes
                // the same ratio for the view.
                float videoWidth = ((float) mediaPlayer.getVideoWidth()) / ((float) mediaPlayer.getVideoHeight());
                float width = ((float) ((LivePhotoViewActivity) target).videoView.getWidth()) / ((float) ((LivePhotoViewActivity) target).videoView.getHeight());
                // Example: a 1920x1080 video (1.78) in a 1080x1920 view (0.5625) gives 3.16, so
                // the view is stretched 3.16 times across. A 720x1280 video (0.5625) in a
                // 1080x1080 view (1.0) gives 0.5625, so it is stretched 1.78 times vertically.
                if (videoWidth / width >= 1.0f) {
                    ((LivePhotoViewActivity) target).videoView.setScaleX(videoWidth / width);
                    return;
                } else {
                    ((LivePhotoViewActivity) target).videoView.setScaleY(1.0f / (videoWidth / width));
                    return;
                }
            default:
                ((LivePhotoViewActivity) ((TaggedWrapper) ((DeferredAction) target).target).delegate).mediaPlayer = mediaPlayer;
                ((LivePhotoViewActivity) ((TaggedWrapper) ((DeferredAction) target).target).delegate).updateVolume();
                float videoAspect = ((float) mediaPlayer.getVideoWidth()) / ((float) mediaPlayer.getVideoHeight());
                float viewAspect = ((float) ((LivePhotoViewActivity) ((TaggedWrapper) ((DeferredAction) target).target).delegate).videoView.getWidth()) / ((float) ((LivePhotoViewActivity) ((TaggedWrapper) ((DeferredAction) target).target).delegate).videoView.getHeight());
                // Same scaling as mode 0, applied to the viewer reached through the wrapper.
                if (videoAspect / viewAspect >= 1.0f) {
                    ((LivePhotoViewActivity) ((TaggedWrapper) ((DeferredAction) target).target).delegate).videoView.setScaleX(videoAspect / viewAspect);
                    return;
                } else {
                    ((LivePhotoViewActivity) ((TaggedWrapper) ((DeferredAction) target).target).delegate).videoView.setScaleY(1.0f / (videoAspect / viewAspect));
                    return;
                }
        }
    }
}
