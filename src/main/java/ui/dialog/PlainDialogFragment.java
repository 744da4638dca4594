/*
 * Shows the progress layout in a themed dialog with no buttons that the user cannot dismiss, so it
 * stays until code closes it.
 */
package ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zendaria.nature.wallpaper.R;

/**
 * Empty no button dialog.
 */
public class PlainDialogFragment extends DialogFragment {

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.requireActivity(), R.style.ProgressDialogTheme);
        final View view = this.requireActivity().getLayoutInflater().inflate(R.layout.dialog_progress, null);
        builder.setView(view);
        return builder.create();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, back presses and outside taps would close the progress dialog.
        setCancelable(false);
    }

    @Override
    public final void onDestroyView() {
        final Dialog dialog = getDialog();
        // When the instance is retained, the dialog's dismiss message is cleared before the view
        // goes, so tearing it down does not send that message.
        if (dialog != null && this.getRetainInstance()) {
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }
}
