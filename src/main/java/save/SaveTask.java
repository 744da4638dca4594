/*
 * Saves a copy of a video to the shared Movies collection under a caller-chosen base name plus the
 * source's extension. On API 29 and newer it inserts a pending MediaStore entry, writes through
 * the content resolver, then clears the pending flag. On older versions it writes straight into
 * the public Movies directory and asks the media scanner to index the file. Success posts
 * DeferredAction 13 with this task to the main thread; failure dismisses the activity's progress
 * dialog.
 */
package save;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.zendaria.nature.wallpaper.besliveui.activity.LivePhotoViewActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.ads.scar.DeferredAction;
import handlers.AdapterCallback;

/**
 * Copies the viewer's video into the shared Movies collection under the given name (MediaStore on
 * API 29+, the public directory below), then posts DeferredAction 13, which hands the path on.
 */
public class SaveTask extends AsyncTask<Void, Void, File> {
    public final LivePhotoViewActivity activity;
    public final File sourceFile;
    public final String fileName;
    public final AdapterCallback callback;
    public File outputFile;

    public SaveTask(LivePhotoViewActivity activity, File sourceFile, String fileName, AdapterCallback callback) {
        this.activity = activity;
        this.sourceFile = sourceFile;
        this.fileName = fileName;
        this.callback = callback;
    }

    /**
     * Streams in 8 KB chunks until end of input; neither stream is closed here, because the caller
     * owns both.
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    @Override
    protected File doInBackground(Void... params) {
        String source = sourceFile.getName();
        // Keeps the source extension: fileName "sunset" with source "clip.mp4" gives "sunset.mp4".
        // A source name with no dot makes lastIndexOf return -1, and the resulting substring
        // exception is caught as a RuntimeException, giving a null result.
        String name = fileName + source.substring(source.lastIndexOf('.'));
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        try (InputStream in = new FileInputStream(sourceFile)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = activity.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
                // While IS_PENDING is 1, the entry stays hidden from other apps as it is written.
                values.put(MediaStore.MediaColumns.IS_PENDING, 1);
                Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    copy(in, out);
                }
                values.clear();
                // Clearing the pending flag publishes the finished file.
                values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                resolver.update(uri, values, null, null);
            } else {
                movies.mkdirs();
                try (OutputStream out = new FileOutputStream(new File(movies, name))) {
                    copy(in, out);
                }
                // On these versions the new file is indexed by MediaStore only after a scan.
                MediaScannerConnection.scanFile(activity, new String[]{new File(movies, name).getAbsolutePath()}, null, null);
            }
            // Both branches return the same path under the public Movies directory.
            return new File(movies, name);
        } catch (IOException | RuntimeException e) {
            // A null result tells onPostExecute that the save failed.
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        // Stored on the task, which DeferredAction receives, so the saved location can be read
        // from it.
        outputFile = file;
        if (file != null) {
            new Handler(Looper.getMainLooper()).post(new DeferredAction(this, 13));
        } else {
            activity.progressDialog.dismissAllowingStateLoss();
        }
    }
}
