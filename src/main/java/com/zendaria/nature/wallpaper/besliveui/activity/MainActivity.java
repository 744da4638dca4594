package com.zendaria.nature.wallpaper.besliveui.activity;

import handlers.AdapterCallback;

import app.prefs.AppPreferences;
import common.TabNavigator;

import app.ui.listeners.MainActivityRef;
import app.ui.listeners.ThemedActivity;

import ui.fragment.FavoritesFragment;
import ui.fragment.SettingsFragment;
import ui.fragment.WallpaperListFragment;

import adapter.TabPagerAdapter;

import tabs.TabIcon;

import rating.RatingDialog;

import ads.AdManager;

import adnetwork.AdConfig;

import config.DefaultConfig;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import common.StreamEncoder;

import imagecache.ImageCacheHelper;

import java.util.ArrayList;

/**
 * Main screen with three tabs: wallpapers, favourites and settings.
 */
public class MainActivity extends ThemedActivity implements TabNavigator.Listener {
   public ArrayList fragments = new ArrayList<>();
   public TabNavigator tabNavigator;
   public String[] tabTitles;
   public TextView titleView;
   public ViewPager viewPager;

   @Override
   public final void onBackPressed() {
      // The first back press only sets "first_time" and exits; later presses may show the rating
      // dialog unless the user opted out.
      if (((SharedPreferences) AppPreferences.getInstance().preferences).getBoolean("never_show_rate_app", false)) {
         this.finish();
      } else if (((SharedPreferences) AppPreferences.getInstance().preferences).getBoolean("first_time", false)) {
         RatingDialog ratingDialog = new RatingDialog(this, this.getResources().getString(2131820618));
         ratingDialog.positiveText = this.getResources().getString(2131820762);
         ratingDialog.negativeText = this.getResources().getString(2131820763);
         ratingDialog.cancelable = true;
         ratingDialog.accentColor = Color.parseColor("#FFD600");
         ratingDialog.positiveListener = new ImageCacheHelper();
         ratingDialog.negativeListener = new StreamEncoder();
         ratingDialog.cancelListener = new DefaultConfig();
         ratingDialog.resultListener = new AdapterCallback((Object) this);
         // The dialog is built here and again just before it is shown.
         ratingDialog.build();
         // Count how often the rating prompt was reached.
         SharedPreferences ratingPrefs = ratingDialog.prefs;
         SharedPreferences.Editor editor = ratingPrefs.edit();
         int accessCount = ratingPrefs.getInt("numOfAccess", 0) + 1;
         editor.putInt("numOfAccess", accessCount);
         editor.apply();
         // The count is never below zero after adding one, so only the "disabled" flag can stop
         // the dialog.
         if (accessCount >= 0 && !ratingPrefs.getBoolean("disabled", false)) {
            ratingDialog.build();
            ratingDialog.dialog.show();
         }
      } else {
         AppPreferences.getInstance().putBoolean("first_time", true);
         this.finish();
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(2131492893);
      this.viewPager = (ViewPager)this.findViewById(2131296821);
      this.titleView = (TextView)this.findViewById(2131296810);
      AdManager adManager = AdManager.getInstance();
      RelativeLayout bannerLayout = (RelativeLayout)this.findViewById(2131296674);
      adManager.getClass();
      // Failures while attaching the banner are ignored so the screen still opens.
      try {
         ((AdConfig) adManager.config).attach(bannerLayout, new ImageCacheHelper());
      } catch (Exception ignored) {
      }

      TabNavigator navigator = new TabNavigator();
      navigator.activity = this;
      navigator.listener = this;
      navigator.recyclerView = (RecyclerView)this.findViewById(2131296261).findViewById(2131296680);
      navigator.items = new ArrayList<>();
      this.tabNavigator = navigator;
      // Titles follow the fragment order below; index 0 matches the first tab.
      this.tabTitles = new String[]{this.getString(2131820630), this.getString(2131820627), this.getString(2131820772)};
      this.titleView.setText(this.tabTitles[0]);
      this.fragments = new ArrayList<>();
      this.fragments.add(new WallpaperListFragment());
      this.fragments.add(new FavoritesFragment());
      this.fragments.add(new SettingsFragment());
      this.viewPager.setAdapter(new TabPagerAdapter(this.getSupportFragmentManager(), this.fragments));
      // Three off-screen pages keep all three fragments alive while switching tabs.
      this.viewPager.setOffscreenPageLimit(3);
      this.viewPager.addOnPageChangeListener(new MainActivityRef(this));
      TabIcon homeTab = new TabIcon(0, 2131165358, 2131165358);
      TabIcon favoritesTab = new TabIcon(1, 2131165349, 2131165349);
      TabIcon settingsTab = new TabIcon(2, 2131165376, 2131165376);
      navigator = this.tabNavigator;
      // Each add is skipped once the navigator holds five items, which caps the tab count.
      if (((ArrayList) navigator.items).size() != 5) {
         ((ArrayList) navigator.items).add(homeTab);
      }

      navigator = this.tabNavigator;
      if (((ArrayList) navigator.items).size() != 5) {
         ((ArrayList) navigator.items).add(favoritesTab);
      }

      navigator = this.tabNavigator;
      if (((ArrayList) navigator.items).size() != 5) {
         ((ArrayList) navigator.items).add(settingsTab);
      }

      this.tabNavigator.select(0);
   }

   @Override
   public final void onTabSelected(int index) {
      this.viewPager.setCurrentItem(index);
   }
}
