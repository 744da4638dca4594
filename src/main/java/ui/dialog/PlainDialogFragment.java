package ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import G2.d_2;

import f.b_2;

/**
 * Empty no button dialog.
 */
public class PlainDialogFragment extends DialogFragment {

    @Override
    public final Dialog H() {
        // The second argument is a theme resource id applied to the dialog.
        final d_2 builder = new d_2(this.c(), 2131886414);
        final View view = this.c().getLayoutInflater().inflate(2131492915, null);
        ((b_2) builder.j).o = view;
        return builder.a();
    }

    @Override
    public final void q(final Bundle savedInstanceState) {
        super.q(savedInstanceState);
        // As in the captcha dialog, the fragment and its current dialog are both made
        // non-cancelable.
        this.i0 = false;
        final Dialog dialog = this.n0;
        if (dialog != null) {
            dialog.setCancelable(false);
        }
    }

    @Override
    public final void s() {
        final Dialog dialog = this.n0;
        // The dismiss message is cleared before the superclass tears the view down.
        if (dialog != null && this.h()) {
            dialog.setDismissMessage(null);
        }
        super.s();
    }
}
