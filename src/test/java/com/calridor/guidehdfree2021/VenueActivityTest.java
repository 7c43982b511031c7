/*
 * Opens venues from the offline home screen's drawer and checks that only the retry panel shows,
 * with no progress dialog left open over it. Tapping retry must then start the venue screen again.
 */
package com.calridor.guidehdfree2021;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VenueActivityTest {

    @Test
    public void offlineVenuesShowTheRetryPanelWithNoDialogOverIt() {
        VenueActivity venues = Screens.offlineFromDrawer(R.id.playquizId, VenueActivity.class);
        assertEquals(View.VISIBLE, venues.findViewById(R.id.venue_offline_relative).getVisibility());
        // Every dialog shown during the test is checked, so a progress dialog that is still
        // showing fails the test.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof ProgressDialog && dialog.isShowing());
        }

        venues.findViewById(R.id.venue_button_offline).performClick();
        // Retry must start VenueActivity again, which next checks by class.
        Screens.next(venues, VenueActivity.class);
    }
}
