/*
 * Screen that shows one live photo as a video, downloading the clip into the app's private "lives"
 * folder first when no local copy exists. onCreate derives the local file name from a hash of the
 * photo's original path and swaps the intent's photo for its stored database row when one matches.
 * It then either plays the file at once or shows the thumbnail and queues a download task in the
 * shared download manager. Saving to the gallery runs through the permission callbacks. onDestroy
 * cancels and removes every task in that shared task map, not only the one this screen queued.
 */
package com.zendaria.nature.wallpaper.besliveui.activity;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.AppSettingsDialog;

import pub.devrel.easypermissions.helper.PermissionHelper;

import app.prefs.AppPreferences;

import app.holder.DatabaseHelper;
import app.holder.TaggedWrapper;

import app.ui.listeners.ActivityRef;
import app.ui.listeners.LivePhotoActionListener;
import app.ui.listeners.LoopingCompletionListener;
import app.ui.listeners.MultiActionClickListener;
import app.ui.listeners.ProgressLevelSelector;
import app.ui.listeners.ThemedActivity;
import app.ui.listeners.VideoPreparedListener;

import handlers.AdapterCallback;

import text.FileNameBuilder;

import app.ads.scar.DeferredAction;

import executors.AppContextHolder;
import executors.DownloadFuture;
import executors.ExecutorPool;

import download.DownloadConfig;
import download.DownloadManager;
import download.DownloadTask;

import request.DownloadCleanupTask;
import request.DownloadRequest;

import save.SaveTask;

import ads.AdManager;

import config.DefaultConfig;

import model.PhotoItem;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.ramijemli.percentagechartview.PercentageChartView;

import common.StreamEncoder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import imagecache.ImageCacheHelper;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.FutureTask;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import files.FileNameFormatter;

import com.bumptech.glide.request.RequestOptions;
import com.zendaria.nature.wallpaper.R;

public class LivePhotoViewActivity extends ThemedActivity implements EasyPermissions.PermissionCallbacks {
   public static final int INITIAL_STATE = 0;
   public LivePhotoViewActivity activity;
   public MaterialCardView controlCard;
   public ImageView favoriteIcon;
   public File liveFile;
   public MediaPlayer mediaPlayer;
   public ImageView muteIcon;
   public PhotoItem photo;
   public PercentageChartView progressChart;
   public ImageView thumbView;
   public VideoView videoView;

   /**
    * Stops at the first permission denied for good and sends the user to the app settings screen;
    * otherwise nothing happens.
    */
   public final void checkPermissions(List permissions) {
      PermissionHelper checker = PermissionHelper.newInstance(this);
      Iterator iterator = permissions.iterator();

      while(iterator.hasNext()) {
         if (checker.permissionPermanentlyDenied((String)iterator.next())) {
            new AppSettingsDialog.Builder(this).build().show();
            break;
         }
      }

   }

   /**
    * Request code 1 is the only code acted on here, and a grant for it goes straight to saving.
    */
   @Override
   public void onPermissionsGranted(int requestCode, List<String> perms) {
      if (requestCode == 1) {
         this.saveToGallery();
      }
   }

   @Override
   public void onPermissionsDenied(int requestCode, List<String> perms) {
      // A denial only leads to the settings dialog when some listed permission is permanently
      // denied.
      this.checkPermissions(perms);
   }

   /**
    * Checked first so no save task starts on a clip that is still downloading or failed.
    */
   public final void saveToGallery() {
      if (!this.liveFile.exists()) {
         Toast.makeText(this.activity, this.getString(R.string.video_not_ready), Toast.LENGTH_SHORT).show();
      } else {
         this.progressDialog.show(this.getSupportFragmentManager(), "progress");
         // The pattern uses underscores only, so the timestamp is usable as a file name without
         // spaces or colons.
         DateFormat format = new SimpleDateFormat("dd_MM_yyyy_HH_mm_ss");
         (new SaveTask(this.activity, this.liveFile, format.format(new Date()), new AdapterCallback(this))).execute();
      }

   }

   public final void updateVolume() {
      // Maps the mute flag to 100 when muted and 0 when not, before the log curve below.
      float volume = 100 - (AppPreferences.getInstance().getBoolean("mute") ? 0 : 1) * 100;
      // Muted gives 1 - log(100)/log(100) = 0; unmuted skips the log because 0 is not positive,
      // giving 1 - 0 = 1, full volume.
      volume = (float) (1.0D - (volume > 0.0F ? Math.log(volume) : 0.0D) / Math.log(100.0D));

      try {
         // mediaPlayer is only set outside onCreate, so calls made before it exists do nothing,
         // and player errors are swallowed.
         if (this.mediaPlayer != null) {
            this.mediaPlayer.setVolume(volume, volume);
         }
      } catch (Exception ignored) {
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_live_photo);
      this.activity = this;
      this.controlCard = this.findViewById(R.id.card_control);
      this.favoriteIcon = this.findViewById(R.id.img_favorite);
      this.muteIcon = this.findViewById(R.id.img_mute);
      this.videoView = this.findViewById(R.id.video_view);
      this.thumbView = this.findViewById(R.id.img_thumb);
      this.progressChart = this.findViewById(R.id.progress_chart);
      // All five controls share one listener class, told apart only by the action codes 0 to 4.
      this.findViewById(R.id.btn_close).setOnClickListener(new LivePhotoActionListener(this, 0));
      this.findViewById(R.id.btn_save).setOnClickListener(new LivePhotoActionListener(this, 1));
      this.findViewById(R.id.img_set_wallpaper).setOnClickListener(new LivePhotoActionListener(this, 2));
      this.findViewById(R.id.btn_share).setOnClickListener(new LivePhotoActionListener(this, 3));
      this.findViewById(R.id.img_mute).setOnClickListener(new LivePhotoActionListener(this, 4));
      AdManager.getInstance().setCallback(new DefaultConfig());
      // The photo must arrive as a parcelable extra; a missing one fails on the next path access.
      this.photo = this.getIntent().getParcelableExtra("extra_photo");
      PhotoItem intentPhoto = this.photo;
      // Keeps the extension plus the one character before the dot, e.g. "clip.mp4" gives "p.mp4";
      // a path with no dot makes the start index -2 and throws.
      String suffix = intentPhoto.originalPath.substring(intentPhoto.originalPath.lastIndexOf(".") - 1);
      StringBuilder nameBuilder = new StringBuilder();

      String pathHash;
      try {
         // SHA-256 of the UTF-8 path, read as an unsigned number and written in base 36, gives the
         // same file name for the same path on every launch.
         byte[] digest = MessageDigest.getInstance("SHA-256").digest(intentPhoto.originalPath.getBytes(Charset.forName("UTF-8")));
         pathHash = (new BigInteger(1, digest)).toString(36);
      } catch (NoSuchAlgorithmException e) {
         e.printStackTrace();
         // With the algorithm missing, the hash is null and the name depends on how
         // FileNameBuilder.join treats null.
         pathHash = null;
      }

      String liveName = FileNameBuilder.join(nameBuilder, pathHash, suffix);
      // The file lives in app-private storage, so later visits find it and skip the download.
      this.liveFile = new File(this.getFilesDir() + "/lives/" + liveName);

      // Reload the stored record for this thumbnail; without one the intent's photo is kept.
      SQLiteOpenHelper databaseHelper = (DatabaseHelper)TaggedWrapper.getInstance().delegate;
      String thumbPath = this.photo.thumbPath;
      PhotoItem storedPhoto;
      Cursor cursor = null;
      try {
         SQLiteDatabase database = databaseHelper.getReadableDatabase();
         // Thumb paths are stored in encoded form, so the lookup value is encoded the same way
         // before matching.
         String[] selectionArgs = new String[]{DownloadManager.getInstance().encodePath(thumbPath)};
         cursor = database.query("tb_photos", null, "thumb=?", selectionArgs, null, null, null, null);
         // Only the first matching row is read; further duplicates are ignored.
         if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            String created = cursor.getString(cursor.getColumnIndex("created"));
            String thumb = cursor.getString(cursor.getColumnIndex("thumb"));
            String originalPath = cursor.getString(cursor.getColumnIndex("opath"));
            String duration = cursor.getString(cursor.getColumnIndex("duration"));
            storedPhoto = new PhotoItem();
            storedPhoto.created = created;
            // Both stored paths go through decodePath so the rebuilt item matches the intent
            // photo's path form.
            storedPhoto.thumbPath = DownloadManager.getInstance().decodePath(thumb);
            storedPhoto.originalPath = DownloadManager.getInstance().decodePath(originalPath);
            storedPhoto.duration = duration;
         } else {
            storedPhoto = null;
         }

         try {
            // A null cursor reaches this close and the resulting exception is swallowed, leaving
            // storedPhoto as already set.
            cursor.close();
         } catch (Exception ignored) {
         }
      } catch (Exception e) {
         // Any query or column error falls back to the intent photo rather than aborting the
         // screen.
         storedPhoto = null;
         if (cursor != null) {
            cursor.close();
         }
      }

      this.photo = storedPhoto != null ? storedPhoto : intentPhoto;
      ProgressLevelSelector colorProvider = new ProgressLevelSelector(Color.parseColor("#F44336"), Color.parseColor("#FFEA00"), Color.parseColor("#03A9F4"), Color.parseColor("#00E676"));
      this.progressChart.setAdaptiveColorProvider(colorProvider);
      // Uses the chosen photo's thumb path, which may be the stored row's decoded path rather than
      // the intent's.
      if (TaggedWrapper.getInstance().isFavorite(this.photo.thumbPath)) {
         this.favoriteIcon.setImageResource(R.drawable.ic_favorite_on);
      } else {
         this.favoriteIcon.setImageResource(R.drawable.ic_favorite_off);
      }

      this.controlCard.setOnClickListener(new MultiActionClickListener(this, 0));
      // Both branches call updateVolume so the player, once present, follows the saved mute flag.
      if (AppPreferences.getInstance().getBoolean("mute")) {
         this.muteIcon.setImageResource(R.drawable.ic_muted);
         this.updateVolume();
      } else {
         this.muteIcon.setImageResource(R.drawable.ic_sound_on);
         this.updateVolume();
      }

      // An existing file is played directly and the thumbnail and progress chart are hidden;
      // otherwise both stay visible while the download runs.
      if (this.liveFile.exists()) {
         this.thumbView.setVisibility(View.GONE);
         this.progressChart.setVisibility(View.GONE);
         this.videoView.setVideoPath(this.liveFile.getAbsolutePath());
         this.videoView.requestFocus();
         this.videoView.setOnCompletionListener(new LoopingCompletionListener(0));
         this.videoView.setOnPreparedListener(new VideoPreparedListener(this, 0));
         this.videoView.start();
      } else {
         RequestOptions thumbOptions = new RequestOptions().transform(new CenterCrop()).diskCacheStrategy(DiskCacheStrategy.ALL);
         // The thumbnail is cached on disk with all strategies, so repeat visits load it without
         // the network.
         Glide.with(this).asBitmap().load(this.photo.thumbPath).apply(thumbOptions).into(this.thumbView);
         String url = this.photo.originalPath;
         String livesDir = this.getFilesDir() + "/lives";
         String fileName = this.liveFile.getName();
         DownloadRequest request = new DownloadRequest();
         request.url = url;
         request.dir = livesDir;
         request.fileName = fileName;
         DownloadConfig config = DownloadConfig.instance;
         // Timeouts fall back to 20 seconds when not configured.
         if (config.readTimeout == 0) {
            // The check is repeated under the class lock so two threads racing here write the
            // default only once.
            synchronized (DownloadConfig.class) {
               if (config.readTimeout == 0) {
                  config.readTimeout = 20000;
               }
            }
         }
         request.readTimeout = config.readTimeout;
         if (config.connectTimeout == 0) {
            synchronized (DownloadConfig.class) {
               if (config.connectTimeout == 0) {
                  config.connectTimeout = 20000;
               }
            }
         }
         request.connectTimeout = config.connectTimeout;
         request.userAgent = null;
         request.encoder = new StreamEncoder();
         request.cacheHelper = new ImageCacheHelper();
         request.decoder = new StreamEncoder();
         request.activityRef = new ActivityRef(this);
         request.callback = new TaggedWrapper(this, 4);
         String separator = File.separator;
         // The key ties url, folder and file name together, so the same clip in the same place
         // always yields the same task id.
         String key = request.url + separator + livesDir + separator + fileName;
         byte[] digest;
         try {
            digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
         } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
         } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
         }

         StringBuilder hex = new StringBuilder(digest.length * 2);
         for (int i = 0; i < digest.length; i++) {
            // Masking turns the signed byte into 0 to 255, e.g. -1 becomes 255 and prints as "ff".
            int value = digest[i] & 255;
            // Pads single hex digits, e.g. 10 becomes "0a", so every byte adds exactly two
            // characters.
            if (value < 16) {
               hex.append("0");
            }

            hex.append(Integer.toHexString(value));
         }

         // The 32-character hex string is folded to an int by String.hashCode, so distinct keys
         // can share an id.
         request.taskId = hex.toString().hashCode();
         DownloadManager taskManager = DownloadManager.getTaskManager();
         // The task is registered with status 1 and an order number before submission, so it can
         // be found and cancelled even before it runs.
         taskManager.tasks.put(request.taskId, request);
         request.status = 1;
         request.order = taskManager.counter.incrementAndGet();
         request.future = (DownloadFuture)((ExecutorPool) AppContextHolder.getInstance().pool).downloadExecutor.submit(new DownloadTask(request));
      }

   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // The map is shared across the app and iterated whole, so every pending download is
      // cancelled here; ConcurrentHashMap allows removal during this loop.
      ConcurrentHashMap tasks = DownloadManager.getTaskManager().tasks;
      Iterator iterator = tasks.entrySet().iterator();

      while(iterator.hasNext()) {
         DownloadRequest request = (DownloadRequest)((Map.Entry)iterator.next()).getValue();
         if (request != null) {
            // Status 5 is written before the future is cancelled with interruption, so the running
            // task can see the change.
            request.status = 5;
            FutureTask future = request.future;
            if (future != null) {
               future.cancel(true);
            }

            ((ExecutorPool) AppContextHolder.getInstance().pool).cleanupExecutor.execute(new DownloadCleanupTask(request, 4));
            String path = FileNameFormatter.format(request.dir, request.fileName);
            int taskId = request.taskId;
            ((ExecutorPool) AppContextHolder.getInstance().pool).notifyExecutor.execute(new DeferredAction(taskId, path));
            tasks.remove(request.taskId);
         }
      }

   }

   @Override
   public final void onPause() {
      super.onPause();
      MediaPlayer player = this.mediaPlayer;
      if (player != null) {
         try {
            // Resets only a playing player; isPlaying on a released or broken player throws
            // IllegalStateException, which is logged.
            if (player.isPlaying()) {
               this.mediaPlayer.reset();
            }
         } catch (IllegalStateException e) {
            e.printStackTrace();
         }
      }

   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
      // onPermissionsDenied on this activity.
      EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
   }
}
