/*
 * Tests the splash screen's timed hand-over to the main screen and the anti-bot dialog that can
 * hold it back. When anti_bot is on, the splash shows a sum question. A right answer stores
 * anti_bot as false and starts the countdown. A wrong or empty answer toasts and clears the field,
 * and the negative button closes the splash. assertMainStartsTwoSecondsAfter pins the hand-over
 * inside a window of 1900 to 2100 ms from a given uptime.
 */
package com.zendaria.nature.wallpaper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;

import androidx.appcompat.app.AlertDialog;

import com.zendaria.nature.wallpaper.besliveui.activity.MainActivity;
import com.zendaria.nature.wallpaper.besliveui.activity.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.prefs.AppPreferences;
import ui.dialog.CaptchaDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Kept in a field so the helper can check which activity this splash started.
     */
    private SplashActivity splash;

    private CaptchaDialogFragment showCaptcha() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        CaptchaDialogFragment captcha = (CaptchaDialogFragment) splash.getSupportFragmentManager().findFragmentByTag("antibot");
        // With anti_bot at its default, the dialog must be up after setup.
        assertTrue(captcha.getDialog().isShowing());
        return captcha;
    }

    private static int sum(CaptchaDialogFragment captcha) {
        String[] question = captcha.questionView.getText().toString().split(" ");
        // The numbers at token positions 0 and 2 are added; for example, "3 + 4" gives 7.
        return Integer.parseInt(question[0]) + Integer.parseInt(question[2]);
    }

    private void assertMainStartsTwoSecondsAfter(long from) {
        // Idles until 100 ms before the two-second mark. For example, with from at 1000 and the
        // clock at 1050 it idles 1850 ms, and nothing may have started yet. The next 200 ms take
        // the clock to 2100 ms past from, by which time the main screen must have started.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(from + 1900 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutAntiBotMainOpensAfterTwoSeconds() {
        // Turning anti_bot off skips the dialog, so the countdown starts with the activity.
        AppPreferences.getInstance().putBoolean("anti_bot", false);
        long start = SystemClock.uptimeMillis();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(splash.getSupportFragmentManager().findFragmentByTag("antibot"));
        assertMainStartsTwoSecondsAfter(start);
    }

    @Test
    public void rightSumTurnsAntiBotOffAndOpensMain() {
        CaptchaDialogFragment captcha = showCaptcha();
        captcha.answerInput.setText(String.valueOf(sum(captcha)));
        // The countdown is measured from the click, because the dialog holds the splash until it
        // is answered.
        long click = SystemClock.uptimeMillis();
        ((AlertDialog) captcha.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Reading with a default of true means that false can only come from a stored value.
        assertFalse(AppPreferences.getInstance().preferences.getBoolean("anti_bot", true));
        assertMainStartsTwoSecondsAfter(click);
    }

    @Test
    public void wrongOrEmptyAnswerToastsAndClearsTheField() {
        CaptchaDialogFragment captcha = showCaptcha();
        AlertDialog dialog = (AlertDialog) captcha.getDialog();
        // One off-by-one answer and one empty answer are tried in turn on the same dialog.
        String[] answers = {String.valueOf(sum(captcha) + 1), ""};
        for (int i = 0; i < answers.length; i++) {
            captcha.answerInput.setText(answers[i]);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Each wrong attempt adds exactly one toast, so after attempt i the count is i + 1.
            assertEquals(i + 1, ShadowToast.shownToastCount());
            assertEquals(splash.getString(R.string.captcha_wrong), ShadowToast.getTextOfLatestToast());
            assertEquals("", captcha.answerInput.getText().toString());
            assertTrue(dialog.isShowing());
        }
        // After two failed answers, anti_bot is still not stored as false.
        assertTrue(AppPreferences.getInstance().preferences.getBoolean("anti_bot", true));
    }

    @Test
    public void negativeButtonClosesTheSplash() {
        CaptchaDialogFragment captcha = showCaptcha();
        ((AlertDialog) captcha.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }
}
