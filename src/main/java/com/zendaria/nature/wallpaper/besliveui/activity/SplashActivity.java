/*
 * Startup screen that readies shared singletons, starts the logo animation and initializes Unity
 * Ads with ids from resources. A background load task runs on the thread pool. The screen then
 * either shows a captcha dialog or posts a delayed action after two seconds, depending on a saved
 * flag and the content rating resource.
 */
package com.zendaria.nature.wallpaper.besliveui.activity;

import download.DownloadManager;

import app.ui.listeners.ThemedActivity;

import ui.dialog.CaptchaDialogFragment;

import imagecache.ImageCacheHelper;

import executors.AppContextHolder;

import ads.AdManager;

import adnetwork.AdConfig;
import adnetwork.AdListener;

import app.tasks.LoadTask;

import cache.CacheSizeConfig;

import app.ads.scar.DeferredAction;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zendaria.nature.wallpaper.R;
import com.unity3d.ads.UnityAds;

import app.prefs.AppPreferences;

public class SplashActivity extends ThemedActivity {
   public static final int UNSET = 0;
   public ImageView logoView;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_splash);
      this.logoView = this.findViewById(R.id.img_logo);
      DownloadManager.getInstance();
      // Creates the shared cache helper only when absent, so setup always runs on an instance.
      if (ImageCacheHelper.instance == null) {
         ImageCacheHelper.instance = new ImageCacheHelper();
      }
      ImageCacheHelper.setup(this);
      Glide.with(this).load(R.drawable.logo).into(this.logoView);
      Animation logoAnimation = AnimationUtils.loadAnimation(this, R.anim.logo_fade_in);
      this.logoView.startAnimation(logoAnimation);
      AdManager adManager = AdManager.getInstance();
      AdConfig adConfig = new AdConfig();
      adConfig.gameId = "";
      adConfig.bannerPlacementId = "";
      adConfig.interstitialPlacementId = "";
      // The config is stored on the shared ad manager before its fields are filled, so other
      // screens read the same object.
      adManager.config = adConfig;
      adConfig.context = this;
      adConfig.gameId = this.getString(R.string.unity_game_id);
      adConfig.bannerPlacementId = this.getString(R.string.unity_banner_id);
      adConfig.interstitialPlacementId = this.getString(R.string.unity_interstitial_id);
      // Test mode is off, so Unity serves real ads.
      UnityAds.initialize(adConfig.context, adConfig.gameId, false, new AdListener());
      Context applicationContext = this.getApplicationContext();
      CacheSizeConfig sizeConfig = new CacheSizeConfig(7);
      LoadTask loadTask = new LoadTask(1);
      loadTask.context = applicationContext;
      loadTask.config = sizeConfig;
      // Runs on the thread pool executor rather than the default serial one, so it does not wait
      // behind other AsyncTasks.
      loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
      String contentRating = this.getString(R.string.content_rating);
      // The captcha shows only when "anti_bot" is unset or true and the content rating resource
      // equals "sensitive"; otherwise the delayed action runs after 2000 ms.
      if (AppPreferences.getInstance().preferences.getBoolean("anti_bot", true) && "sensitive".equals(contentRating)) {
         AppContextHolder onVerified = new AppContextHolder(this, 5);
         CaptchaDialogFragment captchaDialog = new CaptchaDialogFragment(0);
         captchaDialog.host = onVerified;
         captchaDialog.show(this.getSupportFragmentManager(), "antibot");
      } else {
         (new Handler()).postDelayed(new DeferredAction(this, 11), 2000L);
      }

   }
}
