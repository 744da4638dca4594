/*
 * Empty Fragment subclass that the settings, favorites and wallpaper list screens extend.
 */
package ui.fragment;

import androidx.fragment.app.Fragment;

public class ScreenFragment extends Fragment {
}
