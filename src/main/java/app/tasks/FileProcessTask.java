/*
 * Copies a chosen video in the background to the path VideoLiveWallpaperService reads, going
 * through a temporary sibling file, and passes the boolean outcome to the callback on the main
 * thread. The activity, callback and file fields must be set before execute.
 */
package app.tasks;

import android.os.AsyncTask;

import com.zendaria.nature.wallpaper.besliveui.activity.LivePhotoViewActivity;
import com.zendaria.nature.wallpaper.bestliveservice.VideoLiveWallpaperService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.ui.listeners.ActivityRef;
import save.SaveTask;

/** Copies the viewer's video to the file VideoLiveWallpaperService plays, then tells the ActivityRef. */
public class FileProcessTask extends AsyncTask<Void, Void, Boolean> {
    public LivePhotoViewActivity activity;
    public ActivityRef callback;
    public File file;

    @Override
    protected Boolean doInBackground(Void... params) {
        File target = VideoLiveWallpaperService.videoFile(activity);
        // The temp file sits next to the target (for example wallpaper.mp4.temp), so the rename
        // stays within one directory.
        File temp = new File(target.getPath() + ".temp");
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(temp)) {
            SaveTask.copy(in, out);
        } catch (IOException e) {
            // A failed copy removes the partial temp file, and false reaches the callback.
            temp.delete();
            return false;
        }
        // Renamed only when complete, so the service never plays a half-written file.
        return temp.renameTo(target);
    }

    @Override
    protected void onPostExecute(Boolean copied) {
        // Runs on the main thread; copied is false when the copy threw or the rename failed.
        callback.onFileProcessed(copied);
    }
}
