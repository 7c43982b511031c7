package com.calridor.guidehdfree2021;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LivescoreActivityTest {

    @Test
    public void liveScoreShowsTheBackendRow() {
        LivescoreActivity live = Screens.fromHomeCard(R.id.cardview_livescore, LivescoreActivity.class);
        assertEquals("Live Score", live.getSupportActionBar().getTitle());
        TextView match = live.findViewById(R.id.txt_match);
        Screens.waitUntil(() -> match.getText().toString().equals("MI vs CSK"));
        assertEquals("MI 156/6 (20) - CSK 157/4 (19.2)", ((TextView) live.findViewById(R.id.txt_score)).getText().toString());
    }
}
