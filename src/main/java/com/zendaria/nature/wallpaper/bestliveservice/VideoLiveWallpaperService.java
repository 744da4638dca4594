/*
 * Live wallpaper whose engine plays wallpaper.mp4 from the app's files directory on the wallpaper
 * surface. Each engine registers a receiver for the "com.action.live.wallpaper" broadcast that
 * sets the volume. Playback starts when the surface is created and pauses when the wallpaper is
 * hidden. On becoming visible again, the engine rebuilds the player if the file's modification
 * time differs from the one it loaded. The player is released when the surface or the engine goes
 * away.
 */
package com.zendaria.nature.wallpaper.bestliveservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Build;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.File;

import app.prefs.AppPreferences;

/**
 * Live wallpaper that plays the video FileProcessTask copied, looping on the wallpaper surface;
 * the "com.action.live.wallpaper" broadcast ("music" true = muted) sets its volume.
 */
public class VideoLiveWallpaperService extends WallpaperService {
    public static final int INITIAL_STATE = 0;

    /**
     * The same path is shared by the copying task and this service, and the file may not exist
     * yet.
     */
    public static File videoFile(Context context) {
        return new File(context.getFilesDir(), "wallpaper.mp4");
    }

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    public class VideoEngine extends Engine {
        public MediaPlayer player;
        /**
         * Modification time of the file the current player was prepared from; each visibility
         * change compares it to detect a replaced video.
         */
        private long playedStamp;
        private final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                setMuted(intent.getBooleanExtra("music", false));
            }
        };

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            IntentFilter filter = new IntentFilter("com.action.live.wallpaper");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 a receiver registered at runtime must say whether it is exported,
                // and RECEIVER_NOT_EXPORTED keeps it to broadcasts from within the app.
                registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(receiver, filter);
            }
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            play(holder);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (!visible) {
                if (player != null) {
                    // Pausing keeps the prepared player, so when the file is unchanged, returning
                    // to view resumes where playback stopped.
                    player.pause();
                }
            } else if (player == null || playedStamp != videoFile(VideoLiveWallpaperService.this).lastModified()) {
                // A newly chosen video replaces the playing one.
                play(getSurfaceHolder());
            } else {
                player.start();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            // Released before the surface goes, because the player is drawing into it.
            release();
            super.onSurfaceDestroyed(holder);
        }

        @Override
        public void onDestroy() {
            // Pairs with the registration in onCreate.
            unregisterReceiver(receiver);
            release();
            super.onDestroy();
        }

        public void setMuted(boolean muted) {
            float volume = muted ? 0f : 1f;
            if (player != null) {
                player.setVolume(volume, volume);
            }
        }

        /**
         * Any previous player is released first, so an engine holds at most one. A missing file
         * leaves player null, and the next visible event tries again.
         */
        private void play(SurfaceHolder holder) {
            release();
            File file = videoFile(VideoLiveWallpaperService.this);
            if (!file.exists()) {
                return;
            }
            player = new MediaPlayer();
            try {
                player.setSurface(holder.getSurface());
                player.setDataSource(file.getAbsolutePath());
                player.setLooping(true);
                // The stored mute preference sets the starting volume, and the broadcast can
                // change it later.
                setMuted(AppPreferences.getInstance().getBoolean("mute"));
                player.prepare();
                player.start();
                // The stamp is recorded only after a successful start.
                playedStamp = file.lastModified();
            } catch (Exception e) {
                // Any failure during setup leaves player null, so the next visible event retries
                // from scratch.
                release();
            }
        }

        /**
         * Nulling the field after release lets the other methods treat null as having no player.
         */
        private void release() {
            if (player != null) {
                player.release();
                player = null;
            }
        }
    }
}
