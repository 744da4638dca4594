package ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import helpers.AppContextHolder;

import G2.d_2;

import f.b_2;
import f.e_2;

import java.util.Random;

/**
 * Dialog asking for the sum of two random digits; it cannot be cancelled, and its negative button
 * closes the splash activity.
 */
public class CaptchaDialogFragment extends DialogFragment {
    
    public TextView questionView;
    public AppContextHolder host;
    public EditText answerInput;

    public CaptchaDialogFragment() {}

    public CaptchaDialogFragment(int i) {}

    @Override
    public final Dialog H() {
        final View layout = c().getLayoutInflater().inflate(2131492914, null);
        answerInput = (EditText) layout.findViewById(2131296463);
        questionView = (TextView) layout.findViewById(2131296809);
        // Each operand is in 0..9, so the expected answer is in 0..18; for example 3 + 7 gives 10.
        final int num1 = new Random().nextInt(10);
        final int num2 = new Random().nextInt(10);
        questionView.setText(num1 + " + " + num2 + " = ?");
        final d_2 builder = new d_2(c());
        final b_2 params = (b_2) builder.j;
        params.o = layout;
        params.g = params.a.getText(2131820748);
        // Null here leaves the positive button without a listener of its own, so it is wired up in
        // CaptchaShowListener.
        params.h = null;
        final ExitClickListener exitListener = new ExitClickListener(this);
        params.i = params.a.getText(2131820590);
        params.j = exitListener;
        final e_2 alertDialog = builder.a();
        alertDialog.setOnShowListener(new CaptchaShowListener(this, alertDialog, num1 + num2));
        return alertDialog;
    }

    @Override
    public final void q(Bundle savedInstanceState) {
        super.q(savedInstanceState);
        // Cancellation is switched off on the fragment and on any dialog that already exists, so
        // back presses and outside taps do not close it.
        this.i0 = false;
        final Dialog dialog = this.n0;
        if (dialog != null) dialog.setCancelable(false);
    }

    @Override
    public final void s() {
        final Dialog dialog = this.n0;
        // Clearing the dismiss message stops a retained dialog from firing a dismiss callback into
        // a fragment whose view is being torn down.
        if (dialog != null && h()) dialog.setDismissMessage(null);
        super.s();
    }
}
