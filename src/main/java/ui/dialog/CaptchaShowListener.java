package ui.dialog;

import android.content.DialogInterface;

import app.ui.listeners.MultiActionClickListener;

import androidx.appcompat.app.AlertDialog;

/**
 * Once the dialog shows, its button gets a click handler that holds this listener and the expected
 * answer.
 */
public final class CaptchaShowListener implements DialogInterface.OnShowListener {

    public final CaptchaDialogFragment owner;
    public final AlertDialog dialog;
    public final int answer;

    public CaptchaShowListener(
            final CaptchaDialogFragment paramCaptchaDialogFragment,
            final AlertDialog paramAlertDialog, final int paramInt) {
        this.owner = paramCaptchaDialogFragment;
        this.dialog = paramAlertDialog;
        this.answer = paramInt;
    }

    @Override
    public final void onShow(DialogInterface paramDialogInterface) {
        // The handler is attached in onShow because the dialog's button views exist only after the
        // dialog is shown.
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new MultiActionClickListener(this, 1));
    }
}
