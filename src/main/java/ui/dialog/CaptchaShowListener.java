/*
 * Holds the captcha fragment, its dialog and the expected answer, and once the dialog is shown
 * attaches a MultiActionClickListener with action 1 to the verify button, in place of the
 * builder's own button handling.
 */
package ui.dialog;

import android.content.DialogInterface;

import app.ui.listeners.MultiActionClickListener;

import androidx.appcompat.app.AlertDialog;

public final class CaptchaShowListener implements DialogInterface.OnShowListener {

    public final CaptchaDialogFragment owner;
    public final AlertDialog dialog;
    public final int answer;

    public CaptchaShowListener(
            final CaptchaDialogFragment owner,
            final AlertDialog dialog, final int answer) {
        this.owner = owner;
        this.dialog = dialog;
        this.answer = answer;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new MultiActionClickListener(this, 1));
    }
}
