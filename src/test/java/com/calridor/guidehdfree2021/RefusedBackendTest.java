package com.calridor.guidehdfree2021;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.parse.Parse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The screens against a backend that refuses the app's key, so every query fails: each screen
 * stays up and closes its progress dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = RefusedBackendTest.RefusedApplication.class)
public class RefusedBackendTest {

    /** Connects Parse as the app does, with a client key that the backend does not know. */
    public static class RefusedApplication extends Application {
        @Override
        public void onCreate() {
            super.onCreate();
            Parse.initialize(new Parse.Configuration.Builder(this)
                    .applicationId(getString(R.string.parse_app_id))
                    .clientKey("refused")
                    .server(getString(R.string.parse_server_url))
                    .build());
        }
    }

    @Test
    public void homeTeamsAndVenuesCloseTheirDialog() {
        MainActivity home = Screens.launch();
        Screens.waitForDialogToClose();
        assertEquals(View.VISIBLE, home.findViewById(R.id.online_relative).getVisibility());

        home.findViewById(R.id.cardview_team).performClick();
        TeamActivity teams = Screens.next(home, TeamActivity.class);
        Screens.waitForDialogToClose();
        assertFalse(teams.isFinishing());

        home.findViewById(R.id.cardview_venue).performClick();
        VenueActivity venues = Screens.next(home, VenueActivity.class);
        Screens.waitForDialogToClose();
        assertFalse(venues.isFinishing());
    }

    @Test
    public void scheduleItsFilterAndAVenuesMatchesCloseTheirDialog() {
        ScheduleActivity schedule = Screens.fromHomeCard(R.id.cardview_schedule, ScheduleActivity.class);
        Screens.waitForDialogToClose();

        shadowOf(schedule).clickMenuItem(R.id.menu_filter);
        AlertDialog teams = (AlertDialog) ShadowDialog.getLatestDialog();
        teams.getListView().performItemClick(null, 5, 5);
        Screens.waitForDialogToClose();
        assertFalse(schedule.isFinishing());

        Intent venue = new Intent(RuntimeEnvironment.getApplication(), ScheduleActivity.class).putExtra("venuecode", "DXB");
        Robolectric.buildActivity(ScheduleActivity.class, venue).setup();
        Screens.waitForDialogToClose();
    }

    @Test
    public void playersCloseTheirDialog() {
        Intent team = new Intent(RuntimeEnvironment.getApplication(), TeamPlayerInfo.class).putExtra("name", "MumbaiIndians").putExtra("sortname", "Mumbai Indians");
        TeamPlayerInfo players = Robolectric.buildActivity(TeamPlayerInfo.class, team).setup().get();
        Screens.waitForDialogToClose();
        assertFalse(players.isFinishing());
    }
}
