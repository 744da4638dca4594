/*
 * Main screen with three swipeable pages, a bottom tab bar kept in step with the pager, and a
 * banner ad slot. Tab taps move the pager through onTabSelected, and page changes report back
 * through a listener object. Back presses run a rating-prompt flow driven by saved flags: the
 * first press records a flag and exits, later presses show the rating dialog until the user opts
 * out.
 */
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

import androidx.viewpager.widget.ViewPager;

import common.StreamEncoder;

import imagecache.ImageCacheHelper;

import java.util.ArrayList;
import com.zendaria.nature.wallpaper.R;

public class MainActivity extends ThemedActivity implements TabNavigator.Listener {
   public ArrayList fragments = new ArrayList<>();
   public TabNavigator tabNavigator;
   public String[] tabTitles;
   public TextView titleView;
   public ViewPager viewPager;

   @Override
   public final void onBackPressed() {
      // A user who opted out of rating prompts leaves on the first back press.
      if (AppPreferences.getInstance().preferences.getBoolean("never_show_rate_app", false)) {
         this.finish();
      } else if (AppPreferences.getInstance().preferences.getBoolean("first_time", false)) {
         RatingDialog ratingDialog = new RatingDialog(this, this.getResources().getString(R.string.rate_message));
         ratingDialog.positiveText = this.getResources().getString(R.string.rate_positive);
         ratingDialog.negativeText = this.getResources().getString(R.string.rate_negative);
         // The dialog is configured fully before build, with separate listeners for positive,
         // negative, cancel and result.
         ratingDialog.cancelable = true;
         ratingDialog.accentColor = Color.parseColor("#FFD600");
         ratingDialog.positiveListener = new ImageCacheHelper();
         ratingDialog.negativeListener = new StreamEncoder();
         ratingDialog.cancelListener = new DefaultConfig();
         ratingDialog.resultListener = new AdapterCallback(this);
         ratingDialog.build();
         // Count how often the rating prompt was reached.
         SharedPreferences ratingPrefs = ratingDialog.prefs;
         SharedPreferences.Editor editor = ratingPrefs.edit();
         int accessCount = ratingPrefs.getInt("numOfAccess", 0) + 1;
         editor.putInt("numOfAccess", accessCount);
         editor.apply();
         // The counter starts at 0 and is incremented before this check, so it passes on every
         // press; only the "disabled" flag suppresses the dialog, and the activity stays open
         // here.
         if (accessCount >= 0 && !ratingPrefs.getBoolean("disabled", false)) {
            ratingDialog.build();
            ratingDialog.dialog.show();
         }
      } else {
         // Records that a back press happened so the next visit goes down the rating branch.
         AppPreferences.getInstance().putBoolean("first_time", true);
         this.finish();
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_main);
      this.viewPager = this.findViewById(R.id.view_pager);
      this.titleView = this.findViewById(R.id.tv_title);
      AdManager adManager = AdManager.getInstance();
      RelativeLayout bannerLayout = this.findViewById(R.id.rl_banner);
      // Any failure attaching the banner, such as an ad config that is missing or not an AdConfig,
      // is ignored so the screen still loads.
      try {
         ((AdConfig) adManager.config).attach(bannerLayout, new ImageCacheHelper());
      } catch (Exception ignored) {
      }

      TabNavigator navigator = new TabNavigator();
      navigator.activity = this;
      navigator.listener = this;
      navigator.recyclerView = this.findViewById(R.id.bottom_bar).findViewById(R.id.rv_tabs);
      navigator.items = new ArrayList<>();
      this.tabNavigator = navigator;
      this.tabTitles = new String[]{this.getString(R.string.tab_wallpapers), this.getString(R.string.tab_favourites), this.getString(R.string.tab_settings)};
      // Starts on the first title to match the page selected at the end of onCreate.
      this.titleView.setText(this.tabTitles[0]);
      this.fragments = new ArrayList<>();
      this.fragments.add(new WallpaperListFragment());
      this.fragments.add(new FavoritesFragment());
      this.fragments.add(new SettingsFragment());
      this.viewPager.setAdapter(new TabPagerAdapter(this.getSupportFragmentManager(), this.fragments));
      // A limit of 3 keeps all three pages in memory, so switching tabs does not recreate
      // fragments.
      this.viewPager.setOffscreenPageLimit(3);
      this.viewPager.addOnPageChangeListener(new MainActivityRef(this));
      TabIcon homeTab = new TabIcon(0, R.drawable.ic_home, R.drawable.ic_home);
      TabIcon favoritesTab = new TabIcon(1, R.drawable.ic_favorite_tab, R.drawable.ic_favorite_tab);
      TabIcon settingsTab = new TabIcon(2, R.drawable.ic_settings, R.drawable.ic_settings);
      // Each tab is added only while the list is below five entries; starting empty, all three are
      // added.
      if (navigator.items.size() != 5) {
         navigator.items.add(homeTab);
      }

      if (navigator.items.size() != 5) {
         navigator.items.add(favoritesTab);
      }

      if (navigator.items.size() != 5) {
         navigator.items.add(settingsTab);
      }

      // Selecting tab 0 after the pager is set up keeps the tab bar and pager on the same page.
      this.tabNavigator.select(0);
   }

   @Override
   public final void onTabSelected(int index) {
      this.viewPager.setCurrentItem(index);
   }
}
