/*
 * Checks MainActivity's rating and exit dialogs. Four stars lead to a thank-you title and the
 * app's store page. Two stars lead to a feedback mail sent through a chooser. Later and Yes finish
 * the home screen, and No only closes the dialog. The exit dialog's ad slot switches between the
 * first bundled app and the network ad as connectivity changes. Dialogs are fetched with
 * ShadowDialog.getLatestDialog, so opening order matters: after btnRateApp the latest dialog is
 * the rating dialog, not the exit one.
 */
package com.VeldeRio.SecretCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.VeldeRio.SecretCode.Activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import resources.ViewIds;

public class RateAndExitTest extends AppTestSupport {
    /**
     * Acts on whichever dialog opened last and asserts it is showing, so callers must open the
     * rating dialog just before; stars are set before Rate is tapped.
     */
    static Dialog rateWithStars(int stars) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((RatingBar) dialog.findViewById(ViewIds.ratingBar)).setRating(stars);
        dialog.findViewById(R.id.rateButton).performClick();
        return dialog;
    }

    @Test
    public void fourStarsFromTheDrawerLeadToTheStorePage() {
        MainActivity activity = HomeTest.startHome();
        // Drawer item 3 is expected to open the rating dialog that rateWithStars then picks up.
        HomeTest.tapDrawerItem(activity, 3);
        Dialog dialog = rateWithStars(4);
        assertEquals("Thank you!", ((TextView) dialog.findViewById(ViewIds.storeRatingTitleTextView)).getText().toString());
        dialog.findViewById(R.id.storeButton).performClick();
        assertEquals("market://details?id=com.VeldeRio.SecretCode", nextStarted(activity).getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void twoStarsFromTheExitDialogLeadToAFeedbackMail() {
        MainActivity activity = HomeTest.startHome();
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRateApp).performClick();
        Dialog dialog = rateWithStars(2);
        ((EditText) dialog.findViewById(ViewIds.customFeedbackEditText)).setText("More codes please");
        dialog.findViewById(R.id.sendButton).performClick();
        // The started intent is a chooser, and the mail intent travels inside it under
        // EXTRA_INTENT.
        Intent mail = nextStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        assertEquals("Secret Codes: Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("More codes please", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void laterFromTheExitDialogClosesTheHomeScreen() {
        MainActivity activity = HomeTest.startHome();
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRateApp).performClick();
        // The rating dialog is the latest one now, so Later is looked up there rather than in the
        // exit dialog.
        Button later = ShadowDialog.getLatestDialog().findViewById(R.id.laterButton);
        assertEquals("Later", later.getText().toString());
        later.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitDialogNoStaysAndYesFinishes() {
        MainActivity activity = HomeTest.startHome();
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.btnNo).performClick();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
        // The dialog from the first back press is tapped again, so the screen is expected to reuse
        // that instance instead of building a new one.
        activity.onBackPressed();
        exit.findViewById(R.id.btnYes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitDialogAdSlotShowsTheFirstBundledAppOfflineAndTheNetworkAdOnline() {
        MainActivity activity = HomeTest.startHome();
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // Before any connectivity broadcast the bundled-app slot stays hidden.
        assertEquals(View.GONE, exit.findViewById(R.id.ad_unit).getVisibility());
        broadcastConnectivity(activity);
        assertEquals(View.VISIBLE, exit.findViewById(R.id.ad_unit).getVisibility());
        assertEquals("Bright Torch", ((TextView) exit.findViewById(R.id.native_ad_title)).getText().toString());
        exit.findViewById(R.id.btnInstall).performClick();
        assertEquals("market://details?id=com.example.brighttorch", nextStarted(activity).getDataString());

        // Once connected, the container must show the network ad with its "Ad" label as second
        // child while the bundled-app slot hides.
        setNetwork(true);
        broadcastConnectivity(activity);
        LinearLayout container = exit.findViewById(R.id.native_ad_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(View.GONE, exit.findViewById(R.id.ad_unit).getVisibility());
        assertEquals("Ad", ((TextView) container.getChildAt(1)).getText().toString());
    }

    @Test
    public void networkAdAskedForAgainWhileLoadingShowsOnceWhenLoaded() {
        setNetwork(true);
        MainActivity activity = HomeTest.startHome();
        // Two requests before the looper runs; NativeAdBase.loadAd posts its callback to the main
        // looper, so both are pending when idle() drains it.
        activity.onConnected();
        activity.onConnected();
        idle();
        // A count that stays at 2 shows the loaded ad was added once, not once per request.
        assertEquals(2, activity.nativeAdContainer.getChildCount());
        assertEquals("Ad", ((TextView) activity.nativeAdContainer.getChildAt(1)).getText().toString());
    }
}
