package com.zendaria.nature.wallpaper.besliveui.activity;

import signature.AppVersionKey;
import signature.UiModeSignature;
import signature.VersionKeyCache;

import download.DownloadManager;

import app.ui.listeners.ThemedActivity;

import ui.dialog.CaptchaDialogFragment;

import key.SignatureKey;

import imagecache.ImageCacheHelper;

import executors.AppContextHolder;

import ads.AdManager;

import adnetwork.AdConfig;
import adnetwork.AdListener;

import loader.LoadTask;

import settings.CacheSizeConfig;

import tasks.DeferredAction;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.bumptech.glide.k_2;
import com.bumptech.glide.m_2;
import com.unity3d.ads.UnityAds;

import common.AppPreferences;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import imageoptions.RequestOptionsBase;

/**
 * Start screen: sets up caches, image loading, ads and preloading, then continues after a check or
 * a delay.
 */
public class SplashActivity extends ThemedActivity {
   public static final int UNSET = 0;
   public ImageView logoView;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(2131492894);
      this.logoView = (ImageView)this.findViewById(2131296525);
      DownloadManager.getInstance().getClass();
      // Creates the shared cache helper only if it does not exist yet.
      if (ImageCacheHelper.instance == null) {
         ImageCacheHelper.instance = new ImageCacheHelper();
      }
      ImageCacheHelper.instance.getClass();
      ImageCacheHelper.setup(this);
      m_2 requestManager = com.bumptech.glide.b_2.a(this).m.c(this);
      Integer logoResource = 2131165379;
      requestManager.getClass();
      k_2 requestBuilder = new k_2(requestManager.i, requestManager, Drawable.class, requestManager.j);
      RequestOptionsBase loadOptions = requestBuilder.z(logoResource);
      Context context = requestBuilder.y;
      RequestOptionsBase themedOptions = (k_2)loadOptions.theme(context.getTheme());
      ConcurrentHashMap versionKeys = VersionKeyCache.keys;
      String packageName = context.getPackageName();
      // One version key is cached per package, so the logo cache is dropped when the version code
      // changes.
      SignatureKey versionKey = (SignatureKey)versionKeys.get(packageName);
      if (versionKey == null) {
         PackageInfo packageInfo;
         try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
         } catch (PackageManager.NameNotFoundException e) {
            Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
            packageInfo = null;
         }

         // When the package info is missing, a random UUID is used, so the logo is not reused from
         // cache.
         String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
         AppVersionKey newKey = new AppVersionKey(version);
         // putIfAbsent keeps the key of whichever thread stored it first.
         versionKey = (SignatureKey)versionKeys.putIfAbsent(packageName, newKey);
         if (versionKey == null) {
            versionKey = newKey;
         }
      }

      // Night mode bits of the current configuration.
      int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
      ((k_2)themedOptions.signature(new UiModeSignature(nightMode, versionKey))).x(this.logoView);
      Animation logoAnimation = AnimationUtils.loadAnimation(this, 2130772001);
      this.logoView.startAnimation(logoAnimation);
      AdManager adManager = AdManager.getInstance();
      adManager.getClass();
      AdConfig adConfig = new AdConfig();
      // The ids are cleared first and then filled from resources before initialising.
      adConfig.gameId = "";
      adConfig.bannerPlacementId = "";
      adConfig.interstitialPlacementId = "";
      adManager.config = adConfig;
      adConfig.context = this;
      adConfig.gameId = this.getString(2131820778);
      adConfig.bannerPlacementId = this.getString(2131820779);
      adConfig.interstitialPlacementId = this.getString(2131820780);
      UnityAds.initialize(adConfig.context, adConfig.gameId, false, new AdListener());
      Context applicationContext = this.getApplicationContext();
      // Preloading runs on the shared thread pool with the application context, so it does not
      // hold on to this activity.
      CacheSizeConfig sizeConfig = new CacheSizeConfig(7);
      LoadTask loadTask = new LoadTask(1);
      loadTask.context = applicationContext;
      loadTask.config = sizeConfig;
      loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
      String contentRating = this.getString(2131820591);
      // The captcha shows only when "anti_bot" is on (the default) and the content rating resource
      // says "sensitive"; otherwise the next step runs after 2 seconds.
      if (((SharedPreferences) AppPreferences.getInstance().preferences).getBoolean("anti_bot", true) && "sensitive".equals(contentRating)) {
         AppContextHolder onVerified = new AppContextHolder(this, 5);
         CaptchaDialogFragment captchaDialog = new CaptchaDialogFragment(0);
         captchaDialog.callback = onVerified;
         captchaDialog.show(this.getSupportFragmentManager(), "antibot");
      } else {
         (new Handler()).postDelayed(new DeferredAction(this, 11), 2000L);
      }

   }
}
