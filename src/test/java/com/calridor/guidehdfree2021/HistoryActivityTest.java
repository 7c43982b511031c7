package com.calridor.guidehdfree2021;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    @Test
    public void historyListsTheBackendRows() {
        HistoryActivity history = Screens.fromHomeCard(R.id.cardview_history, HistoryActivity.class);
        assertEquals("History", history.getSupportActionBar().getTitle());
        RecyclerView list = history.findViewById(R.id.history_recyclerview);
        Screens.waitUntil(() -> Screens.count(list) == 4);
        assertEquals("Chennai Super Kings", Screens.text(list, 0, R.id.txt_historyname));
        assertEquals("2021", Screens.text(list, 0, R.id.txt_historyyear));
        assertEquals("Sunrisers Hyderabad", Screens.text(list, 3, R.id.txt_historyname));
    }
}
