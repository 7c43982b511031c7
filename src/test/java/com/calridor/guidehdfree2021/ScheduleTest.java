/*
 * Opens the schedule the way a user would, from the home card or from a venue row, or by starting
 * the schedule with a venue code, and checks what the lists show once the backend has answered.
 * The team filter is driven through the options menu and the dialog it opens. A single pick both
 * fills the separate filter list and sets the action bar title.
 */
package com.calridor.guidehdfree2021;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    @Test
    public void filterShowsOneTeamsMatchesInDateOrderAndAllTeamsReloadsAll() {
        ScheduleActivity schedule = Screens.fromHomeCard(R.id.cardview_schedule, ScheduleActivity.class);
        RecyclerView all = schedule.findViewById(R.id.recyclerview_schedule);
        // Rows arrive only after the backend answers, so the test waits on the adapter count
        // before reading any row.
        Screens.waitUntil(() -> Screens.count(all) == 10);
        assertEquals("23 Sep 2021, 07:30 PM", Screens.text(all, 0, R.id.txt_date));
        assertEquals("KKR", Screens.text(all, 0, R.id.txt_team1name));
        for (int i = 0; i < 10; i++) {
            // A playoff row is recognised by "Qualifier-1" in its first team slot. Such a row
            // hides the two team names and shows the qualifier text instead.
            boolean playoff = Screens.text(all, i, R.id.txt_team1name).equals("Qualifier-1");
            View row = all.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(playoff ? View.GONE : View.VISIBLE, row.findViewById(R.id.linear_txt).getVisibility());
            assertEquals(playoff ? View.VISIBLE : View.GONE, row.findViewById(R.id.txt_qualifier).getVisibility());
        }

        // Dialog item 5 is Mumbai Indians. The filtered matches go to recyclerview_filter and not
        // to the main schedule list.
        pickTeam(schedule, 5);
        RecyclerView filtered = schedule.findViewById(R.id.recyclerview_filter);
        Screens.waitUntil(() -> Screens.count(filtered) == 4);
        assertEquals("Mumbai Indians", schedule.getSupportActionBar().getTitle());
        // The dates run from September into October. Sorting them as text would put "02 Oct"
        // first, so this order shows they are sorted by date.
        String[] dates = {"19 Sep 2021, 07:30 PM", "23 Sep 2021, 07:30 PM", "28 Sep 2021, 07:30 PM", "02 Oct 2021, 03:30 PM"};
        for (int i = 0; i < dates.length; i++) {
            assertEquals(dates[i], Screens.text(filtered, i, R.id.txt_date));
        }

        // Item 0 is the all-teams entry. Picking it refills recyclerview_schedule with all 10
        // matches and brings back the "Schedule" title.
        pickTeam(schedule, 0);
        Screens.waitUntil(() -> Screens.count(all) == 10);
        assertEquals("Schedule", schedule.getSupportActionBar().getTitle());
    }

    private static void pickTeam(ScheduleActivity schedule, int item) {
        shadowOf(schedule).clickMenuItem(R.id.menu_filter);
        // The latest dialog is the one that the menu click just opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The view argument is null and both position and id are the item index. This is enough
        // for the dialog's item listener to get the same index a tap would give.
        dialog.getListView().performItemClick(null, item, item);
    }

    @Test
    public void venueListOpensTheMatchesOfThatVenue() {
        VenueActivity venues = Screens.fromHomeCard(R.id.cardview_venue, VenueActivity.class);
        RecyclerView list = venues.findViewById(R.id.venue_recyclerview);
        Screens.waitUntil(() -> Screens.count(list) == 3);
        assertEquals("Dubai International Cricket Stadium", Screens.text(list, 0, R.id.item_txt));

        // The click goes to the card inside the row, the view that opens the venue's matches.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardview_venue).performClick();
        ScheduleActivity schedule = Screens.next(venues, ScheduleActivity.class);
        // The venue is passed to the schedule only as its code. Here "DXB" stands for the Dubai
        // stadium in row 0.
        assertEquals("DXB", schedule.getIntent().getStringExtra("venuecode"));
        RecyclerView matches = schedule.findViewById(R.id.recyclerview_schedule);
        Screens.waitUntil(() -> Screens.count(matches) == 4);
        for (int i = 0; i < 4; i++) {
            assertEquals("Dubai International Cricket Stadium", Screens.text(matches, i, R.id.txt_stadiumname));
        }
    }

    @Test
    public void aVenueWithNoMatchesClosesTheDialog() {
        // The schedule is started directly with venue code "CHN", for which the backend returns no
        // matches.
        Intent venue = new Intent(RuntimeEnvironment.getApplication(), ScheduleActivity.class).putExtra("venuecode", "CHN");
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class, venue).setup().get();
        // The test relies on the screen having shown a dialog while loading. It passes once that
        // dialog closes even though no rows arrive.
        Screens.waitForDialogToClose();
        assertEquals(0, Screens.count(schedule.findViewById(R.id.recyclerview_schedule)));
    }
}
