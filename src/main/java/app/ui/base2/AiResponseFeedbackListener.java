/*
 * Maps a tapped feedback button to a rating word and hands it to the owning AiResponseFragment
 * through onReviewSubmitted. Each button gets its own instance built with an action code, so one
 * class serves the whole rating row.
 */
package app.ui.base2;

import android.view.View;

import com.example.scientific.calculator.ui.fragments.AiResponseFragment;

public final class AiResponseFeedbackListener implements View.OnClickListener {
    public final int action;

    public final AiResponseFragment fragment;

    public AiResponseFeedbackListener(AiResponseFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        AiResponseFragment owner = fragment;
        // Codes 0 to 3 pick very bad, bad, normal and good. Any other code, such as 4 or -1, falls
        // to default and sends very good.
        switch (action) {
            case 0:
                owner.onReviewSubmitted("very bad");
                return;
            case 1:
                owner.onReviewSubmitted("bad");
                return;
            case 2:
                owner.onReviewSubmitted("normal");
                return;
            case 3:
                owner.onReviewSubmitted("good");
                return;
            default:
                owner.onReviewSubmitted("very good");
                return;
        }
    }
}
