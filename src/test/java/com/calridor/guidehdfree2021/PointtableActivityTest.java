package com.calridor.guidehdfree2021;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PointtableActivityTest {

    @Test
    public void everyCellShowsItsColumnOfTheRow() {
        PointtableActivity table = Screens.fromHomeCard(R.id.cardview_pointtable, PointtableActivity.class);
        TextView cskMatch = table.findViewById(R.id.csk_match);
        Screens.waitUntil(() -> cskMatch.getText().toString().equals("13"));

        String[] teams = {"csk", "dc", "kkr", "kxip", "mi", "rcb", "rr", "srh"};
        String[] columns = {"match", "won", "lost", "tied", "netrr", "pts"};
        String[][] rows = {
                {"13", "9", "3", "1", "+1.012", "19"}, {"12", "8", "4", "0", "+0.551", "16"},
                {"11", "5", "6", "0", "-0.129", "10"}, {"10", "3", "5", "2", "-0.336", "8"},
                {"14", "7", "6", "1", "+0.116", "15"}, {"9", "6", "3", "0", "-0.140", "12"},
                {"8", "1", "7", "0", "-0.993", "2"}, {"7", "2", "4", "1", "-0.545", "5"}};
        for (int t = 0; t < teams.length; t++) {
            for (int c = 0; c < columns.length; c++) {
                int id = table.getResources().getIdentifier(teams[t] + "_" + columns[c], "id", table.getPackageName());
                assertEquals(teams[t] + "_" + columns[c], rows[t][c], ((TextView) table.findViewById(id)).getText().toString());
            }
        }
    }
}
