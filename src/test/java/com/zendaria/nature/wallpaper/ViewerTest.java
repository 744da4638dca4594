/*
 * Robolectric tests of LivePhotoViewActivity, each seeding the app's SQLite tables and files,
 * launching the activity with the photo as the "extra_photo" intent extra, then checking its
 * views, preferences, broadcasts and download state. A file already cached under lives/ makes the
 * activity play at once. Without one, the activity downloads from a local HttpServer that sends
 * half of a 64 KiB body and then blocks on the release latch, so a test can inspect the half-done
 * state before letting the rest through. waitFor idles the main looper while polling, so work
 * posted to it from other threads gets run.
 */
package com.zendaria.nature.wallpaper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;
import com.zendaria.nature.wallpaper.besliveui.activity.LivePhotoViewActivity;

import java.io.File;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import app.holder.DatabaseHelper;
import app.holder.TaggedWrapper;
import app.prefs.AppPreferences;
import app.ui.listeners.LoopingCompletionListener;
import download.DownloadManager;
import executors.AppContextHolder;
import executors.ExecutorPool;
import files.FileNameFormatter;
import model.PhotoItem;
import state.WallpaperRegistry;

@RunWith(RobolectricTestRunner.class)
public class ViewerTest {

    /**
     * Body of both the served and the cached video: 65,536 zero bytes. The server sends it in two
     * 32,768-byte halves, which is why a half-done download shows at least 50 percent progress.
     */
    private static final byte[] VIDEO = new byte[64 * 1024];

    /**
     * Set only by serve(); tearDown stops it only when a test started one.
     */
    private HttpServer server;

    /**
     * Holds back the second half of the served body. JUnit makes a new test instance per test, so
     * each test gets a fresh latch with count 1.
     */
    private final CountDownLatch release = new CountDownLatch(1);

    @After
    public void tearDown() {
        // Releases any handler thread still waiting in serve() before the server stops, so that
        // thread does not sit out its 10-second wait.
        release.countDown();
        if (server != null) {
            // A delay of 0 stops the server without waiting for open exchanges to finish.
            server.stop(0);
        }
    }

    /**
     * Reaches the app's database through the delegate of TaggedWrapper's instance, cast to
     * DatabaseHelper; the tests read and write tb_photos and tb_favorite through it directly.
     */
    private static SQLiteDatabase db() {
        return ((DatabaseHelper) TaggedWrapper.getInstance().delegate).getWritableDatabase();
    }

    /**
     * Inserts a tb_photos row with the given URL as opath and returns a matching PhotoItem; the
     * object is built here, not read back, so it carries no row id.
     */
    private static PhotoItem storedPhoto(String url) {
        PhotoItem photo = new PhotoItem();
        photo.created = "2024";
        photo.thumbPath = "file:///none/thumb.jpg";
        photo.originalPath = url;
        photo.duration = "5";
        ContentValues values = new ContentValues();
        values.put("created", photo.created);
        values.put("thumb", photo.thumbPath);
        values.put("opath", photo.originalPath);
        values.put("duration", photo.duration);
        db().insert("tb_photos", null, values);
        return photo;
    }

    private static File cachedFile(PhotoItem photo) throws Exception {
        String url = photo.originalPath;
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(url.getBytes(StandardCharsets.UTF_8));
        // Signum 1 reads the digest as a positive number, so the base-36 text never starts with a
        // minus sign.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "lives/" + new BigInteger(1, digest).toString(36) + url.substring(url.lastIndexOf('.') - 1));
        // Creates lives/ if it is absent, so the write below has a folder to go into.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), VIDEO);
        return file;
    }

    /**
     * setup() takes the activity through create, start, postCreate, resume and visible, so it is
     * resumed on return. Tests that must destroy it later keep the controller.
     */
    private static ActivityController<LivePhotoViewActivity> open(PhotoItem photo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivePhotoViewActivity.class).putExtra("extra_photo", photo);
        return Robolectric.buildActivity(LivePhotoViewActivity.class, intent).setup();
    }

    /**
     * Returns the resource id Robolectric recorded when the drawable was created, so icons can be
     * compared by R.drawable id.
     */
    private static int iconOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Binds to loopback on port 0, so the system picks a free port, and serves /clip.mp4 only. The
     * handler declares the full length, sends and flushes the first half, then waits up to 10
     * seconds for release before sending the second half. Returns the clip URL with the chosen
     * port.
     */
    private String serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/clip.mp4", exchange -> {
            exchange.sendResponseHeaders(200, VIDEO.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(VIDEO, 0, VIDEO.length / 2);
                out.flush();
                // If the latch is not released within 10 seconds, await returns false and the
                // second half is still sent.
                release.await(10, TimeUnit.SECONDS);
                out.write(VIDEO, VIDEO.length / 2, VIDEO.length / 2);
            } catch (InterruptedException ignored) {
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/clip.mp4";
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about 5 seconds in all, idling the main looper each
     * round so work posted to it from background threads runs. The final assertion fails the test
     * if the condition never held.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void cachedVideoPlaysLoopingWithStoredIcons() throws Exception {
        PhotoItem photo = storedPhoto("http://127.0.0.1:1/clip.mp4");
        File file = cachedFile(photo);
        ContentValues favourite = new ContentValues();
        favourite.put("thumb", photo.thumbPath);
        // Favourite rows are matched by thumb path, as the query in the favourite test shows, so
        // this row makes the photo start as a favourite.
        db().insert("tb_favorite", null, favourite);
        // Stored before the activity opens, so the initial mute icon reflects it.
        AppPreferences.getInstance().putBoolean("mute", true);

        LivePhotoViewActivity viewer = open(photo).get();
        ShadowVideoView video = shadowOf(viewer.videoView);
        assertEquals(file.getAbsolutePath(), video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // With the file already cached, the thumbnail is hidden straight away.
        assertEquals(View.GONE, viewer.thumbView.getVisibility());
        assertEquals(R.drawable.ic_favorite_on, iconOf(viewer.favoriteIcon));
        assertEquals(R.drawable.ic_muted, iconOf(viewer.muteIcon));
        assertTrue(video.getOnCompletionListener() instanceof LoopingCompletionListener);
    }

    @Test
    public void photoWithoutStoredRowKeepsTheIntentPhoto() throws Exception {
        // No tb_photos row is inserted, so the assertions check that the activity keeps the
        // intent's PhotoItem; created and duration stay unset.
        PhotoItem photo = new PhotoItem();
        photo.thumbPath = "file:///none/other.jpg";
        photo.originalPath = "http://127.0.0.1:1/other.mp4";
        cachedFile(photo);
        LivePhotoViewActivity viewer = open(photo).get();
        assertEquals(photo.originalPath, viewer.photo.originalPath);
        assertEquals(R.drawable.ic_favorite_off, iconOf(viewer.favoriteIcon));
    }

    @Test
    public void missingVideoDownloadsWithProgressThenPlays() throws Exception {
        LivePhotoViewActivity viewer = open(storedPhoto(serve())).get();
        // Progress reaches 50 once the first half arrives; the second half is held back, so
        // progress has to stay under 100.
        waitFor(() -> viewer.progressChart.getProgress() >= 50f);
        assertTrue(viewer.progressChart.getProgress() < 100f);
        assertEquals(View.VISIBLE, viewer.thumbView.getVisibility());
        assertEquals(View.VISIBLE, viewer.progressChart.getVisibility());
        // The final file is not there yet mid-download; the destroy test shows the bytes go to a
        // temp file until then.
        assertFalse(viewer.liveFile.exists());
        release.countDown();
        // A video path being set marks that the download finished and was handed to the video
        // view.
        waitFor(() -> shadowOf(viewer.videoView).getVideoPath() != null);
        assertEquals(100f, viewer.progressChart.getProgress(), 0f);
        // 65,536 bytes, so both halves were written.
        assertTrue(viewer.liveFile.length() == VIDEO.length);
        assertEquals(viewer.liveFile.getAbsolutePath(), shadowOf(viewer.videoView).getVideoPath());
        assertEquals(ShadowVideoView.START, shadowOf(viewer.videoView).getCurrentVideoState());
        assertEquals(View.GONE, viewer.thumbView.getVisibility());
        assertEquals(View.GONE, viewer.progressChart.getVisibility());
    }

    @Test
    public void favouriteCardInsertsThenDeletesTheRow() throws Exception {
        PhotoItem photo = storedPhoto("http://127.0.0.1:1/clip.mp4");
        cachedFile(photo);
        AtomicInteger notified = new AtomicInteger();
        // Counts notifications from the registry; the assertion below expects one per click, 2 in
        // total.
        WallpaperRegistry.getInstance().addObserver((registry, arg) -> notified.incrementAndGet());
        LivePhotoViewActivity viewer = open(photo).get();
        assertEquals(R.drawable.ic_favorite_off, iconOf(viewer.favoriteIcon));

        // The first click inserts a tb_favorite row keyed by thumb path and turns the icon on; the
        // second click deletes it again.
        viewer.controlCard.performClick();
        assertEquals(1, DatabaseUtils.queryNumEntries(db(), "tb_favorite", "thumb = ?", new String[]{photo.thumbPath}));
        assertEquals(R.drawable.ic_favorite_on, iconOf(viewer.favoriteIcon));
        viewer.controlCard.performClick();
        assertEquals(0, DatabaseUtils.queryNumEntries(db(), "tb_favorite"));
        assertEquals(R.drawable.ic_favorite_off, iconOf(viewer.favoriteIcon));
        assertEquals(2, notified.get());
        // Removes the observer from the instance that getInstance returns, so it does not keep
        // counting in later tests.
        WallpaperRegistry.getInstance().deleteObservers();
    }

    @Test
    public void muteIconFlipsPreferenceIconAndBroadcast() throws Exception {
        PhotoItem photo = storedPhoto("http://127.0.0.1:1/clip.mp4");
        cachedFile(photo);
        LivePhotoViewActivity viewer = open(photo).get();
        // With no stored mute preference, the icon starts as sound on.
        assertEquals(R.drawable.ic_sound_on, iconOf(viewer.muteIcon));

        viewer.muteIcon.performClick();
        assertTrue(AppPreferences.getInstance().getBoolean("mute"));
        assertEquals(R.drawable.ic_muted, iconOf(viewer.muteIcon));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        // Same action and "music" extra that WallpaperServiceTest sends to make the wallpaper
        // engine drop its volume to 0.
        assertEquals("com.action.live.wallpaper", last.getAction());
        assertTrue(last.getBooleanExtra("music", false));
    }

    @Test
    public void destroyingMidDownloadCancelsAndLeavesNoTempFile() throws Exception {
        ActivityController<LivePhotoViewActivity> controller = open(storedPhoto(serve()));
        LivePhotoViewActivity viewer = controller.get();
        // Temp download path, which FileNameFormatter derives from the final file's folder and
        // name.
        File temp = new File(FileNameFormatter.format(viewer.liveFile.getParent(), viewer.liveFile.getName()));
        waitFor(() -> viewer.progressChart.getProgress() >= 50f);
        // Half the data has arrived, so the temp file is on disk.
        assertTrue(temp.exists());

        controller.pause().stop().destroy();
        ((ExecutorPool) AppContextHolder.getInstance().pool).notifyExecutor.submit(() -> { }).get();
        // The get() above blocks until a no-op has run on notifyExecutor; if that executor runs
        // tasks in order, work queued there earlier has also run. The task list must then be
        // empty.
        assertTrue(DownloadManager.getTaskManager().tasks.isEmpty());
        assertFalse(temp.exists());
        // Releasing the second half now checks that late bytes recreate neither the temp file nor
        // the final file.
        release.countDown();
        // Gives the connection 300 ms to receive the rest, then runs anything posted to the main
        // thread, before checking that nothing reappeared and playback never started.
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        assertFalse(temp.exists());
        assertFalse(viewer.liveFile.exists());
        assertEquals(null, shadowOf(viewer.videoView).getVideoPath());
    }

    @Test
    public void failedDownloadKeepsTheThumbnailAndLeavesNoFile() throws Exception {
        // Only /clip.mp4 has a context, so /missing.mp4 gets HttpServer's 404 response.
        String url = serve().replace("/clip.mp4", "/missing.mp4");
        LivePhotoViewActivity viewer = open(storedPhoto(url)).get();
        // An empty task list marks the failed download as finished.
        waitFor(() -> DownloadManager.getTaskManager().tasks.isEmpty());
        // Runs failure handling posted to the main thread before the views are checked.
        shadowOf(getMainLooper()).idle();
        assertFalse(viewer.liveFile.exists());
        assertFalse(new File(FileNameFormatter.format(viewer.liveFile.getParent(), viewer.liveFile.getName())).exists());
        assertEquals(View.VISIBLE, viewer.thumbView.getVisibility());
        assertEquals(null, shadowOf(viewer.videoView).getVideoPath());
    }
}
