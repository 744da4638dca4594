// Stand-in for the rating-prompt library's dialog: an AlertDialog with a RatingBar and two buttons.
package rating;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

public class RatingDialog {

    public interface ButtonListener {
        void onButton();
    }

    public interface ResultListener {
        void onRating(int stars);
    }

    public final Context context;
    public final String title;
    public String positiveText;
    public String negativeText;
    public boolean cancelable;
    public int accentColor;
    public ButtonListener positiveListener;
    public ButtonListener negativeListener;
    public ButtonListener cancelListener;
    public ResultListener resultListener;
    public AlertDialog dialog;
    public RatingBar ratingBar;
    public SharedPreferences prefs;

    public RatingDialog(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    public void build() {
        prefs = context.getSharedPreferences("rating_dialog", Context.MODE_PRIVATE);
        ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        ratingBar.setProgressTintList(ColorStateList.valueOf(accentColor));
        LinearLayout frame = new LinearLayout(context);
        frame.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(frame)
                .setCancelable(cancelable)
                .setPositiveButton(positiveText, (d, which) -> {
                    if (positiveListener != null) positiveListener.onButton();
                    if (resultListener != null && ratingBar.getRating() > 0) resultListener.onRating((int) ratingBar.getRating());
                })
                .setNegativeButton(negativeText, (d, which) -> {
                    if (negativeListener != null) negativeListener.onButton();
                })
                .setOnCancelListener(d -> {
                    if (cancelListener != null) cancelListener.onButton();
                })
                .create();
    }
}
