/*
 * Walks from the home card to the team grid and from Mumbai Indians to its players, and checks the
 * offline retry of the teams screen. mumbaiPlayers is shared with TeamPlayerInfoTest, so both test
 * classes start from the same players screen.
 */
package com.calridor.guidehdfree2021;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TeamActivityTest {

    /** Opens the teams from the home card and taps Mumbai Indians, the fifth team. */
    static TeamPlayerInfo mumbaiPlayers() {
        TeamActivity teams = Screens.fromHomeCard(R.id.cardview_team, TeamActivity.class);
        RecyclerView grid = teams.findViewById(R.id.team_recyclerview);
        // The grid holds 8 teams once loaded.
        Screens.waitUntil(() -> Screens.count(grid) == 8);
        // Row 4 may lie off screen, so the grid is scrolled to it and the test waits until the row
        // is laid out before clicking it.
        grid.scrollToPosition(4);
        Screens.waitUntil(() -> grid.findViewHolderForAdapterPosition(4) != null);
        // The click goes to relative_item inside the row, the view that opens the team.
        grid.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.relative_item).performClick();
        return Screens.next(teams, TeamPlayerInfo.class);
    }

    @Test
    public void teamOpensThePlayersOfItsClassUnderItsTitle() {
        TeamPlayerInfo players = mumbaiPlayers();
        // The intent carries the team name without a space, while the title shows it with one.
        assertEquals("MumbaiIndians", players.getIntent().getStringExtra("name"));
        assertEquals("Mumbai Indians", players.getSupportActionBar().getTitle());
        RecyclerView list = players.findViewById(R.id.teamplayerinfo_recyclerview);
        // At least 7 rows are awaited because more may follow the first page.
        Screens.waitUntil(() -> Screens.count(list) >= 7);
        assertEquals("Aarav Mehta", Screens.text(list, 0, R.id.txtplayer_name));
    }

    @Test
    public void offlineTeamsRetryStartsTeamsAgain() {
        // The playerlistId drawer item opens TeamActivity. Because offline runs first, the offline
        // panel shows.
        TeamActivity teams = Screens.offlineFromDrawer(R.id.playerlistId, TeamActivity.class);
        assertEquals(View.VISIBLE, teams.findViewById(R.id.teamoffline_relative).getVisibility());
        teams.findViewById(R.id.teambutton_offline).performClick();
        // Retry starts a new TeamActivity and closes the current one, as the finishing check
        // shows.
        Screens.next(teams, TeamActivity.class);
        assertTrue(teams.isFinishing());
    }
}
