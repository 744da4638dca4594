/*
 * Routes one click in the live photo viewer to the action fixed at construction: 0 closes the
 * viewer, 1 saves to the gallery, 2 hands the live file to FileProcessTask, 3 runs LoadTask on it,
 * and any other value toggles mute. The activity supplies all the state: its live file, progress
 * dialog, mute icon and volume update. The stored "mute" preference keeps the mute choice.
 */
package app.ui.listeners;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.zendaria.nature.wallpaper.besliveui.activity.LivePhotoViewActivity;

import java.io.File;

import executors.AppContextHolder;
import pub.devrel.easypermissions.EasyPermissions;
import app.prefs.AppPreferences;
import androidx.core.content.ContextCompat;
import app.tasks.FileProcessTask;
import app.tasks.LoadTask;
import com.zendaria.nature.wallpaper.R;

public final class LivePhotoActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value outside 0 to 3 falls to the mute toggle.
     */
    public final int action;
    public final LivePhotoViewActivity activity;

    public LivePhotoActionListener(LivePhotoViewActivity livePhotoViewActivity, int action) {
        this.action = action;
        activity = livePhotoViewActivity;
    }

    @Override
    public final void onClick(View view) {
        LivePhotoViewActivity livePhotoViewActivity = activity;
        switch (action) {
            case 0:
                livePhotoViewActivity.finish();
                return;
            case 1:
                // Below Android 13, saving needs WRITE_EXTERNAL_STORAGE; from 13 on the check is
                // skipped and saving starts at once.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    if (ContextCompat.checkSelfPermission(livePhotoViewActivity, storagePermissions[0]) != PackageManager.PERMISSION_GRANTED) {
                        String string = livePhotoViewActivity.getString(R.string.storage_rationale);
                        // Request code 1 tags this request for the activity's permission result;
                        // this click ends here without saving.
                        EasyPermissions.requestPermissions(livePhotoViewActivity, string, 1, storagePermissions);
                        return;
                    }
                    // Reached when the permission check at the top found it granted, so saving
                    // goes ahead at once.
                    livePhotoViewActivity.saveToGallery();
                    return;
                }
                livePhotoViewActivity.saveToGallery();
                return;
            case 2:
                // A live file not yet on disk stops here with a toast, before any dialog is shown.
                if (!livePhotoViewActivity.liveFile.exists()) {
                    Toast.makeText(livePhotoViewActivity.activity, livePhotoViewActivity.getString(R.string.video_not_ready), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog is shown before the task starts; ActivityRef.onFileProcessed later
                // dismisses it and, when the copy worked, opens the live wallpaper chooser for
                // VideoLiveWallpaperService.
                livePhotoViewActivity.progressDialog.show(livePhotoViewActivity.getSupportFragmentManager(), "progress");
                LivePhotoViewActivity hostActivity = livePhotoViewActivity.activity;
                File file = livePhotoViewActivity.liveFile;
                ActivityRef activityRef = new ActivityRef(livePhotoViewActivity);
                // Activity, callback and file are plain fields on the task, so all three must be
                // set before execute.
                FileProcessTask fileTask = new FileProcessTask();
                fileTask.activity = hostActivity;
                fileTask.callback = activityRef;
                fileTask.file = file;
                fileTask.execute();
                return;
            case 3:
                AppContextHolder holder = new AppContextHolder(livePhotoViewActivity, 4);
                LoadTask loadTask = new LoadTask(0);
                loadTask.activity = livePhotoViewActivity;
                loadTask.callback = holder;
                loadTask.execute(livePhotoViewActivity.liveFile);
                return;
            default:
                // The preference holds the current state, so true means muted now and this branch
                // unmutes; the icon, the preference and the broadcast all flip together.
                if (AppPreferences.getInstance().getBoolean("mute")) {
                    livePhotoViewActivity.muteIcon.setImageResource(R.drawable.ic_sound_on);
                    AppPreferences.getInstance().putBoolean("mute", false);
                    livePhotoViewActivity.updateVolume();
                    // The "music" extra carries the new mute state: false here, true in the branch
                    // below.
                    Intent unmuteIntent = new Intent("com.action.live.wallpaper");
                    unmuteIntent.putExtra("music", false);
                    livePhotoViewActivity.sendBroadcast(unmuteIntent);
                    return;
                }
                livePhotoViewActivity.muteIcon.setImageResource(R.drawable.ic_muted);
                AppPreferences.getInstance().putBoolean("mute", true);
                livePhotoViewActivity.updateVolume();
                Intent muteIntent = new Intent("com.action.live.wallpaper");
                muteIntent.putExtra("music", true);
                livePhotoViewActivity.sendBroadcast(muteIntent);
                return;
        }
    }
}
