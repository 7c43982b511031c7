/*
 * Checks the paged player list and a player's details. The list first shows 7 players and then
 * pages in more as it is scrolled to its end, until a final row says there are no more. Scrolling
 * uses the looper's fake clock to get past a three-second delay in the paging without waiting in
 * real time.
 */
package com.calridor.guidehdfree2021;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TeamPlayerInfoTest {

    @Test
    public void playersLoadSevenAtFirstThenMoreOnScrollingThenNoMore() {
        TeamPlayerInfo players = TeamActivityTest.mumbaiPlayers();
        RecyclerView list = players.findViewById(R.id.teamplayerinfo_recyclerview);
        Screens.waitUntil(() -> Screens.count(list) >= 7);
        // The list can hold null entries, so only non-null entries are counted. With 7 players the
        // first page is complete.
        assertEquals(7, players.teamPlayerInfomodelArrayList.stream().filter(p -> p != null).count());

        // Pages bring 7 players and then 2 more, giving 14 and then 16 in all. A page is counted
        // as loaded only once its size is reached and no null entry remains.
        for (int shown : new int[] {14, 16}) {
            scrollToEnd(list);
            Screens.waitUntil(() -> players.teamPlayerInfomodelArrayList.size() == shown && !players.teamPlayerInfomodelArrayList.contains(null));
        }
        // Row 15 is the sixteenth and last player.
        assertEquals("Yuvan Saxena", Screens.text(list, 15, R.id.txtplayer_name));

        list.scrollToPosition(15);
        shadowOf(Looper.getMainLooper()).idle();
        // One more scroll past the last player adds a 17th row, the no-more marker, and loads no
        // more players.
        list.scrollBy(0, 1);
        Screens.waitUntil(() -> Screens.count(list) == 17);
        list.scrollToPosition(16);
        shadowOf(Looper.getMainLooper()).idle();
        TextView noMore = list.findViewHolderForAdapterPosition(16).itemView.findViewById(R.id.txt_nomore);
        assertEquals(View.VISIBLE, noMore.getVisibility());
    }

    /** Scrolls to the last row and lets the paging's three-second delay pass. */
    private static void scrollToEnd(RecyclerView list) {
        // The last row is count minus 1, so the list has to be loaded before this runs.
        list.scrollToPosition(Screens.count(list) - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The one-pixel scroll passes a scroll event with movement to the list's listeners.
        list.scrollBy(0, 1);
        // idleFor moves the looper clock ahead by 3 seconds and runs the tasks that come due,
        // without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void playerTapOpensTheDetailsWhoseViewMoreOpensTheLink() {
        TeamPlayerInfo players = TeamActivityTest.mumbaiPlayers();
        RecyclerView list = players.findViewById(R.id.teamplayerinfo_recyclerview);
        Screens.waitUntil(() -> Screens.count(list) >= 7);
        // The text is read only to bring row 0 into view and lay it out before the click.
        Screens.text(list, 0, R.id.txtplayer_name);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.player_relativelayout).performClick();

        ShowInformationActivity details = Screens.next(players, ShowInformationActivity.class);
        assertEquals("Aarav Mehta", ((TextView) details.findViewById(R.id.txtplayername)).getText().toString());
        assertEquals("Batsman", ((TextView) details.findViewById(R.id.txtplayerplay)).getText().toString());
        assertEquals("Aarav Mehta is a batsman for Mumbai Indians.", ((TextView) details.findViewById(R.id.txtplayerdesc)).getText().toString());

        details.findViewById(R.id.linear_viewmore).performClick();
        // The link opens as the data of the next started intent.
        assertEquals("https://example.org/players/aarav-mehta", shadowOf(details).getNextStartedActivity().getDataString());
    }
}
