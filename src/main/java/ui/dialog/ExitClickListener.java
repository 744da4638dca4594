/*
 * Handles the captcha's exit button by finishing the host activity; the owner's host context must
 * be a SplashActivity, or the cast throws ClassCastException.
 */
package ui.dialog;

import android.content.DialogInterface;

import com.zendaria.nature.wallpaper.besliveui.activity.SplashActivity;

public final class ExitClickListener implements DialogInterface.OnClickListener {

    public final CaptchaDialogFragment owner;

    public ExitClickListener(
            final CaptchaDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface,
            final int which) {
        ((SplashActivity) this.owner.host.context).finish();
    }
}
