package com.calridor.guidehdfree2021;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The connected home screen, in a class of its own: Dexter keeps its ongoing permission request in
 * static state, so only the first filled slider of a JVM starts the request.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeShowsBackendDataAndItsCardsOpenTheirScreens() {
        MainActivity home = Screens.launch();
        TextView date = home.findViewById(R.id.txt_ipl_date);
        ViewPager pager = home.findViewById(R.id.viewpager);
        Screens.waitUntil(() -> pager.getAdapter() != null && date.getText().toString().equals("19 Sep 2021 - 15 Oct 2021"));
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("Chennai Super Kings", pageText(pager, 0, R.id.txt_historyname));
        assertEquals("2021", pageText(pager, 0, R.id.txt_historyyear));
        // The permission request follows the filled slider.
        assertEquals(DexterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        int[] cards = {R.id.cardview_livescore, R.id.cardview_schedule, R.id.cardview_venue, R.id.cardview_team, R.id.cardview_history, R.id.cardview_pointtable, R.id.cardview_quiz};
        Class<?>[] screens = {LivescoreActivity.class, ScheduleActivity.class, VenueActivity.class, TeamActivity.class, HistoryActivity.class, PointtableActivity.class, QuizActivity.class};
        for (int i = 0; i < cards.length; i++) {
            home.findViewById(cards[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        home.findViewById(R.id.cardview_rate).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.calridor.guidehdfree2021", shadowOf(home).getNextStartedActivity().getDataString());

        home.findViewById(R.id.relative_imgarraow).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.cv_resultdescription).getVisibility());
        home.findViewById(R.id.relative_imgarraow).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.cv_resultdescription).getVisibility());

        home.findViewById(R.id.img_share).performClick();
        Intent shared = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.calridor.guidehdfree2021", shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static String pageText(ViewPager pager, int position, int id) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == position * pager.getWidth()) {
                return ((TextView) page.findViewById(id)).getText().toString();
            }
        }
        throw new AssertionError("page " + position + " is not laid out");
    }
}
