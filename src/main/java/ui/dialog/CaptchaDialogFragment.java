/*
 * Shows a non-cancelable dialog asking for the sum of two random digits. The expected sum goes to
 * CaptchaShowListener, which wires the verify button once the dialog is shown, while the exit
 * button finishes the host activity through ExitClickListener. The host field must hold that
 * activity's context holder before exit is pressed.
 */
package ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import executors.AppContextHolder;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Random;
import com.zendaria.nature.wallpaper.R;

public class CaptchaDialogFragment extends DialogFragment {
    
    public TextView questionView;
    public AppContextHolder host;
    public EditText answerInput;

    public CaptchaDialogFragment() {}

    public CaptchaDialogFragment(int i) {}

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final View layout = requireActivity().getLayoutInflater().inflate(R.layout.dialog_captcha, null);
        answerInput = layout.findViewById(R.id.edt_answer);
        questionView = layout.findViewById(R.id.tv_question);
        // Each digit is 0 to 9, so the answer is 0 to 18; 4 and 7 show "4 + 7 = ?" and pass 11 on.
        final int num1 = new Random().nextInt(10);
        final int num2 = new Random().nextInt(10);
        questionView.setText(num1 + " + " + num2 + " = ?");
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());
        builder.setView(layout);
        // The null listener is replaced in onShow, because the button only exists once the dialog
        // is shown.
        builder.setPositiveButton(R.string.captcha_verify, null);
        final ExitClickListener exitListener = new ExitClickListener(this);
        builder.setNegativeButton(R.string.captcha_exit, exitListener);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setOnShowListener(new CaptchaShowListener(this, alertDialog, num1 + num2));
        return alertDialog;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps cannot close it, leaving only verify or exit.
        setCancelable(false);
    }

    @Override
    public final void onDestroyView() {
        final Dialog dialog = getDialog();
        if (dialog != null && getRetainInstance()) dialog.setDismissMessage(null);
        super.onDestroyView();
    }
}
