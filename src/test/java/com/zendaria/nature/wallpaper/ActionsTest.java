/*
 * Drives the live photo viewer through its save, share and set-as-wallpaper buttons under
 * Robolectric, then checks the files, intents and toasts each button leaves behind. Every test
 * first stores a photo row. It can also write five known bytes where the viewer looks for its
 * cached video, so any copy can be compared byte for byte. Background tasks run inline and the
 * main looper is idled after clicks, so the results are in place by the time the assertions run.
 */
package com.zendaria.nature.wallpaper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.zendaria.nature.wallpaper.besliveui.activity.LivePhotoViewActivity;
import com.zendaria.nature.wallpaper.bestliveservice.VideoLiveWallpaperService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;

import app.holder.DatabaseHelper;
import app.holder.TaggedWrapper;
import model.PhotoItem;
import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

@RunWith(RobolectricTestRunner.class)
public class ActionsTest {
    private static final String VIDEO = "http://127.0.0.1:9/clip.mp4";
    private static final byte[] BYTES = {1, 2, 3, 4, 5};
    /**
     * The storage permission handed to the result callback in the save and denial tests.
     */
    private static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE"};

    @Before
    public void runTasksInline() {
        // Paused-looper AsyncTasks otherwise queue on a background executor. Running them on the
        // calling thread makes each copy finish before the next idle or assertion.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Opens the viewer on a stored photo; with the file, its video is where the viewer caches it. */
    private static LivePhotoViewActivity open(boolean withFile) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContentValues row = new ContentValues();
        row.put("created", "1");
        row.put("thumb", "http://127.0.0.1:9/thumb.jpg");
        row.put("opath", VIDEO);
        row.put("duration", "5");
        ((DatabaseHelper) TaggedWrapper.getInstance().delegate).getWritableDatabase().insert("tb_photos", null, row);
        if (withFile) {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(VIDEO.getBytes(StandardCharsets.UTF_8));
            // The cache name is the SHA-256 of the URL in base 36, followed by the URL's tail
            // starting one character before its last dot; for this URL that tail is "p.mp4". The
            // test depends on the viewer computing the same name under filesDir/lives.
            String name = new BigInteger(1, digest).toString(36) + VIDEO.substring(VIDEO.lastIndexOf('.') - 1);
            File file = new File(app.getFilesDir(), "lives/" + name);
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(BYTES);
            }
        }
        PhotoItem photo = new PhotoItem();
        photo.thumbPath = "http://127.0.0.1:9/thumb.jpg";
        photo.originalPath = VIDEO;
        Intent intent = new Intent(app, LivePhotoViewActivity.class).putExtra("extra_photo", photo);
        LivePhotoViewActivity activity = Robolectric.buildActivity(LivePhotoViewActivity.class, intent).setup().get();
        // Idling runs anything that setup posted to the main looper before the activity is
        // returned.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    @Test
    public void saveBelowApi33AsksThenCopiesUnderDateNameAndToastsFolder() throws Exception {
        LivePhotoViewActivity activity = open(true);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Expects the inserted video row to get id 1. Bytes the app writes to that URI are
        // captured in saved.
        shadowOf(activity.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/1"), saved);
        int sdk = Build.VERSION.SDK_INT;
        // Forcing API 32 takes the branch that needs storage permission. The finally block
        // restores the real value, so later code sees the normal SDK.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            activity.findViewById(R.id.btn_save).performClick();
            // The first click only asks for permission, with request code 1; it does not save yet.
            assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
            shadowOf(activity.getApplication()).grantPermissions(STORAGE);
            // Grant result 0 is PERMISSION_GRANTED. Delivering it with code 1 resumes the save.
            activity.onRequestPermissionsResult(1, STORAGE, new int[]{0});
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        shadowOf(getMainLooper()).idle();

        ContentValues values = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        // The display name is built as six digit groups of two, two, four, two, two and two
        // digits, joined by underscores and ending in .mp4.
        assertTrue(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches("\\d\\d_\\d\\d_\\d{4}_\\d\\d_\\d\\d_\\d\\d\\.mp4"));
        assertEquals(Environment.DIRECTORY_MOVIES, values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // Equal bytes show that what was written is the cached file's content.
        assertArrayEquals(BYTES, saved.toByteArray());
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        assertEquals("Saved to " + movies.getPath(), ShadowToast.getTextOfLatestToast());
        // The progress dialog must be removed once the copy ends.
        assertTrue(!activity.progressDialog.isAdded());
    }

    @Test
    public void saveWithoutFileToasts() throws Exception {
        LivePhotoViewActivity activity = open(false);
        // With no cached video, clicking save only yields the not-ready toast.
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals(activity.getString(R.string.video_not_ready), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void permanentlyDeniedPermissionOpensAppSettingsDialog() throws Exception {
        LivePhotoViewActivity activity = open(true);
        // Result -1 is PERMISSION_DENIED. With no rationale to show, the denial counts as
        // permanent, and the settings prompt activity starts.
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{-1});
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(activity, AppSettingsDialogHolderActivity.class), started.getComponent());
    }

    @Test
    public void setAsWallpaperCopiesFileAndOpensChooserForService() throws Exception {
        LivePhotoViewActivity activity = open(true);
        activity.findViewById(R.id.img_set_wallpaper).performClick();
        shadowOf(getMainLooper()).idle();
        // The wallpaper service reads its video from videoFile, so the cached bytes must already
        // be copied there by the time the chooser opens.
        assertArrayEquals(BYTES, Files.readAllBytes(VideoLiveWallpaperService.videoFile(activity).toPath()));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.getAction());
        // The live wallpaper chooser is preselected to the app's own video service.
        assertEquals(new ComponentName(activity, VideoLiveWallpaperService.class), started.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void shareSendsContentUriInChooser() throws Exception {
        LivePhotoViewActivity activity = open(true);
        activity.findViewById(R.id.btn_share).performClick();
        shadowOf(getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // A content URI under the app's package authority is shared, not a file path.
        assertEquals("com.zendaria.nature.wallpaper", stream.getAuthority());
    }
}
