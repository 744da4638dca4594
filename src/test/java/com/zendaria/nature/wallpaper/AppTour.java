/*
 * Walks through the app as a user would, printing a text outline of each screen instead of
 * asserting. It resolves the launcher activity from the manifest, prints the splash, and answers
 * the anti-bot sum if that dialog is up. It then waits for the splash to hand over, opens the main
 * screen and prints each pager page in turn. print recurses through the view tree and writes one
 * TOUR line per visible switch, text, image or list.
 */
package com.zendaria.nature.wallpaper;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zendaria.nature.wallpaper.besliveui.activity.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ui.dialog.CaptchaDialogFragment;

/** Starts the app from its manifest launcher and prints what each screen shows (README's start command). */
@RunWith(RobolectricTestRunner.class)
public class AppTour {

    private static void print(View view) {
        // Returning here skips the whole subtree, so children of a hidden group are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view without an id prints with no suffix; any other view gets "#" plus its resource
        // entry name.
        String id = view.getId() == View.NO_ID ? "" : "#" + view.getResources().getResourceEntryName(view.getId());
        // CompoundButton extends TextView, so it must be tested first. In the other order a switch
        // would print its label instead of on or off.
        if (view instanceof CompoundButton) {
            System.out.println("TOUR   " + view.getClass().getSimpleName() + id + ": " + (((CompoundButton) view).isChecked() ? "on" : "off"));
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("TOUR   " + view.getClass().getSimpleName() + id + ": \"" + ((TextView) view).getText() + "\"");
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            System.out.println("TOUR   ImageView" + id + " (image shown)" + (view.isSelected() ? " selected" : ""));
        } else if (view instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) view).getAdapter();
            // A list with no adapter yet prints as 0 items.
            System.out.println("TOUR   RecyclerView" + id + ": " + (adapter == null ? 0 : adapter.getItemCount()) + " items");
        }
        // ViewPager children are skipped here because tour prints each page separately after
        // selecting it.
        for (int i = 0; view instanceof ViewGroup && !(view instanceof ViewPager) && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }

    private static void screen(String title, View root) {
        System.out.println("TOUR == " + title);
        print(root);
    }

    @Test
    public void tour() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("TOUR == Application " + app.getClass().getName() + " started; database " + app.getDatabasePath("data.db"));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first activity that answers the launcher intent is taken as the entry point.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        launcher.setClassName(app, info.activityInfo.name);
        Activity splash = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
        shadowOf(getMainLooper()).idle();
        screen("Splash " + info.activityInfo.name, splash.getWindow().getDecorView());
        CaptchaDialogFragment captcha = (CaptchaDialogFragment) ((FragmentActivity) splash).getSupportFragmentManager().findFragmentByTag("antibot");
        if (captcha != null) {
            AlertDialog dialog = (AlertDialog) captcha.getDialog();
            screen("Captcha dialog", dialog.getWindow().getDecorView());
            // The question is read as space-separated tokens with the numbers at positions 0 and
            // 2, so a question "3 + 4" is answered with 7.
            String[] question = captcha.questionView.getText().toString().split(" ");
            String answer = String.valueOf(Integer.parseInt(question[0]) + Integer.parseInt(question[2]));
            System.out.println("TOUR   (answering " + answer + ")");
            captcha.answerInput.setText(answer);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Three seconds covers the splash's delay before it starts the next activity.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The main screen is built from the intent the splash started, so that intent's extras
        // carry over.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        screen("Main " + main.getClass().getName(), main.getWindow().getDecorView());
        // tabTitles fixes the page count. Each page is selected and idled so its fragment has a
        // view to print.
        for (int page = 0; page < main.tabTitles.length; page++) {
            main.viewPager.setCurrentItem(page);
            shadowOf(getMainLooper()).idle();
            screen("Main, page " + page + ", title \"" + main.titleView.getText() + "\"", ((Fragment) main.fragments.get(page)).requireView());
        }
    }
}
