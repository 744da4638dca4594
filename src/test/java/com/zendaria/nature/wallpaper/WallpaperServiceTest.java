/*
 * Robolectric test of VideoLiveWallpaperService's engine. It writes a small file at the service's
 * video path, registers that file with ShadowMediaPlayer and calls the engine's onCreate and
 * onSurfaceCreated by hand. It then checks that the player loops that file at full volume and
 * drops to volume 0 after the mute broadcast.
 */
package com.zendaria.nature.wallpaper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zendaria.nature.wallpaper.bestliveservice.VideoLiveWallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class WallpaperServiceTest {

    @Test
    public void enginePlaysSetVideoLoopingAndMutesOnBroadcast() throws Exception {
        VideoLiveWallpaperService service = Robolectric.setupService(VideoLiveWallpaperService.class);
        File video = VideoLiveWallpaperService.videoFile(service);
        try (FileOutputStream out = new FileOutputStream(video)) {
            // The bytes are never decoded; ShadowMediaPlayer plays any source it has media info
            // for.
            out.write(new byte[]{1, 2, 3});
        }
        DataSource source = DataSource.toDataSource(video.getAbsolutePath());
        // Media info with a 1000 ms duration and a 0 ms preparation delay; without an entry,
        // Robolectric's player rejects the data source.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(1000, 0));

        VideoLiveWallpaperService.VideoEngine engine = (VideoLiveWallpaperService.VideoEngine) service.onCreateEngine();
        // The test calls the engine callbacks directly, create before surface.
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        ShadowMediaPlayer player = shadowOf(engine.player);
        assertTrue(engine.player.isPlaying());
        assertTrue(engine.player.isLooping());
        assertEquals(source, player.getDataSource());
        assertEquals(1f, player.getLeftVolume(), 0f);

        // Idling the main looper below delivers this broadcast to the engine, which then sets the
        // left volume to 0.
        service.sendBroadcast(new Intent("com.action.live.wallpaper").putExtra("music", true));
        shadowOf(getMainLooper()).idle();
        assertEquals(0f, player.getLeftVolume(), 0f);
    }
}
