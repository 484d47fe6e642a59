/*
 * Runs a rating flow inside one Dialog whose content view showStep swaps for each step. Callers
 * set the icon, FeedbackInfo, RatingStars and Later button, then call build(), prepare() and
 * show() in that order, because prepare() and show() use the dialog that build() creates. The star
 * screen leads to the store step or the free-text step, and free text leads to the mail step. Each
 * end point calls finish().
 */
package resources.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.network.ads.AdLauncher;

import com.VeldeRio.SecretCode.R;

import feedback.FeedbackType;
import feedback.FeedbackTypeSwitchMap;
import resources.ViewIds;
import resources.listener.LaterListener;
import resources.model.FeedbackInfo;
import resources.model.RatingStars;

/**
 * Asks for a star rating: a good one leads to the store page, a poor one to a feedback mail.
 * Each finished flow starts again from the stars on the next show().
 */
public class RateDialog {
    private final Activity activity;
    private Drawable icon;
    private FeedbackInfo feedbackInfo;
    private RatingStars ratingStars;
    private int laterTextRes;
    private LaterListener laterListener;
    private Dialog dialog;
    /**
     * Written by the Send button of the free-text step and read by the mail step.
     */
    private String feedbackText;

    public RateDialog(Activity activity) {
        this.activity = activity;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setFeedbackInfo(FeedbackInfo feedbackInfo) {
        this.feedbackInfo = feedbackInfo;
    }

    public void setRatingStars(RatingStars ratingStars) {
        this.ratingStars = ratingStars;
    }

    public void setLaterButton(int textRes, LaterListener laterListener) {
        this.laterTextRes = textRes;
        this.laterListener = laterListener;
    }

    public void build() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void prepare() {
        showStep(FeedbackType.RATING_OVERVIEW);
    }

    public void show() {
        dialog.show();
    }

    private void finish() {
        dialog.dismiss();
        prepare();
    }

    void showStep(FeedbackType type) {
        switch (FeedbackTypeSwitchMap.$SwitchMap$c$rating$dialog$flow$FeedbackType[type.ordinal()]) {
            case 1: {
                // The star screen needs feedbackInfo, ratingStars and the Later button set,
                // because their values are read here and in its click handlers.
                dialog.setContentView(R.layout.rate_overview);
                ((ImageView) dialog.findViewById(ViewIds.imageView)).setImageDrawable(icon);
                ((TextView) dialog.findViewById(ViewIds.titleTextView)).setText(feedbackInfo.title);
                // message must not be null, since isEmpty is called on it.
                if (!feedbackInfo.message.isEmpty()) {
                    ((TextView) dialog.findViewById(ViewIds.messageTextView)).setText(feedbackInfo.message);
                }
                RatingBar ratingBar = dialog.findViewById(ViewIds.ratingBar);
                dialog.findViewById(R.id.rateButton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The float rating is compared with the int threshold. With FOUR, 4.0 or
                        // 4.5 goes to the store step and 3.5 goes to the free-text step.
                        showStep(ratingBar.getRating() >= ratingStars.stars ? FeedbackType.RATING_STORE : FeedbackType.FEEDBACK_CUSTOM);
                    }
                });
                Button later = dialog.findViewById(R.id.laterButton);
                later.setText(laterTextRes);
                later.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // finish() comes first, so the dialog is already closed and back on the
                        // star screen when onLater runs.
                        finish();
                        laterListener.onLater();
                    }
                });
                break;
            }
            case 2:
                dialog.setContentView(R.layout.rate_store);
                dialog.findViewById(R.id.storeButton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the user to this app's own store page, found by its package name.
                        AdLauncher.launch(activity, activity.getPackageName());
                        finish();
                    }
                });
                break;
            case 3: {
                // The mail step sets no content view. It hands the address, subject and typed text
                // to a chooser and ends the flow at once.
                Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + feedbackInfo.email));
                mail.putExtra(Intent.EXTRA_SUBJECT, feedbackInfo.subject);
                mail.putExtra(Intent.EXTRA_TEXT, feedbackText);
                activity.startActivity(Intent.createChooser(mail, "Send feedback"));
                finish();
                break;
            }
            case 4:
                dialog.setContentView(R.layout.rate_feedback);
                EditText editText = dialog.findViewById(ViewIds.customFeedbackEditText);
                dialog.findViewById(R.id.sendButton).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The text is stored in the field because the mail step has no view to
                        // read it from.
                        feedbackText = editText.getText().toString();
                        showStep(FeedbackType.FEEDBACK_MAIL);
                    }
                });
                break;
        }
    }
}
