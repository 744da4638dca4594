package app.ui.listeners;

import com.zendaria.nature.wallpaper.besliveui.activity.MainActivity;

import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

/**
 * Holds the main activity so that the title and the tab bar follow the pager's page.
 */
public final class MainActivityRef implements OnPageChangeListener {
    public final MainActivity activity;

    public MainActivityRef(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.titleView.setText(activity.tabTitles[position]);
        activity.tabNavigator.select(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
