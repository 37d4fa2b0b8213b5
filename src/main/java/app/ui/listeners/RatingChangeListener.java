/*
 * Reacts to a rating bar change by making the button visible and labelling it by the bar's current
 * rating: 4 stars or more get the comment label, and anything lower gets the OK label. Kind only
 * picks which activity supplies the strings: 0 is MainGames, 1 is MathDuel, and any other value is
 * MathQuiz.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;

import com.RaltaVan.Quiz.kids.R;
import com.RaltaVan.Quiz.kids.Ui.MainGames;
import com.RaltaVan.Quiz.kids.Ui.MathDuel;
import com.RaltaVan.Quiz.kids.Ui.MathQuiz;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final int kind;
    public final Button button;
    public final AppCompatActivity activity;

    public RatingChangeListener(Button button, AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.button = button;
        this.activity = activity;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
        AppCompatActivity activity = this.activity;
        Button button = this.button;

        switch (kind) {
            case 0:
                int n = MainGames.DEFAULT_CODE;
                // A null bar throws here under the name ratingBar1, before the button changes.
                Intrinsics.checkNotNullParameter(ratingBar, "ratingBar1");
                float rating = ratingBar.getRating();
                MainGames mainGames = (MainGames) activity;
                // Example: 4.0 gives the comment label and 3.5 gives the OK label; half-star
                // values at or above 4 count as high.
                if (rating >= 4.0f) {
                    // Both branches set VISIBLE, so the first rating change reveals the button
                    // whichever label it gets.
                    button.setVisibility(View.VISIBLE);
                    button.setText(mainGames.getString(R.string.dilog_rate_btncomment));
                } else {
                    button.setVisibility(View.VISIBLE);
                    button.setText(mainGames.getString(R.string.dilog_rate_btnok));
                }
                break;
            case 1:
                int n2 = MathDuel.ZERO;
                Intrinsics.checkNotNullParameter(ratingBar, "ratingBar1");
                float rating2 = ratingBar.getRating();
                MathDuel mathDuel = (MathDuel) activity;
                if (rating2 >= 4.0f) {
                    button.setVisibility(View.VISIBLE);
                    button.setText(mathDuel.getString(R.string.dilog_rate_btncomment));
                } else {
                    button.setVisibility(View.VISIBLE);
                    button.setText(mathDuel.getString(R.string.dilog_rate_btnok));
                }
                break;
            // Every kind except 0 and 1 lands here, so activity must be a MathQuiz for those
            // kinds.
            default:
                int n3 = MathQuiz.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(ratingBar, "ratingBar1");
                float rating3 = ratingBar.getRating();
                MathQuiz mathQuiz = (MathQuiz) activity;
                if (rating3 >= 4.0f) {
                    button.setVisibility(View.VISIBLE);
                    button.setText(mathQuiz.getString(R.string.dilog_rate_btncomment));
                } else {
                    button.setVisibility(View.VISIBLE);
                    button.setText(mathQuiz.getString(R.string.dilog_rate_btnok));
                }
                break;
        }
    }
}
