/*
 * When playback completes, in any mode, turns looping on and restarts the player, so after the
 * first finish the media repeats with no further completion calls.
 */
package app.ui.listeners;

import android.media.MediaPlayer;

public final class LoopingCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int mode;

    public LoopingCompletionListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (mode) {
            case 0:
                mediaPlayer.setLooping(true);
                mediaPlayer.start();
                return;
            default:
                mediaPlayer.setLooping(true);
                mediaPlayer.start();
                return;
        }
    }
}
