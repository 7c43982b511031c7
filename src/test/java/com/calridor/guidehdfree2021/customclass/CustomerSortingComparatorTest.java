/*
 * Tests CustomerSortingComparator on matches that differ only in their date text. Chosen dates
 * show that it sorts by real date and time, that it reads English month names under another
 * locale, and that it counts a pair as equal when either date cannot be parsed.
 */
package com.calridor.guidehdfree2021.customclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class CustomerSortingComparatorTest {

    private static ScheduleSelectDatamodel match(String date) {
        return new ScheduleSelectDatamodel(date, "MI", "CSK", "Stadium");
    }

    @Test
    public void ordersByDateAndTimeNotByText() {
        // Sorted as text, "02 Oct" would come first and 07:30 PM would come before 11:00 AM. The
        // dates are chosen so text order and date order disagree.
        List<ScheduleSelectDatamodel> matches = Arrays.asList(match("02 Oct 2021, 03:30 PM"), match("28 Sep 2021, 07:30 PM"),
                match("28 Sep 2021, 11:00 AM"), match("28 Sep 2020, 07:30 PM"));
        matches.sort(new CustomerSortingComparator());
        assertEquals("28 Sep 2020, 07:30 PM", matches.get(0).getMatchdate());
        assertEquals("28 Sep 2021, 11:00 AM", matches.get(1).getMatchdate());
        assertEquals("28 Sep 2021, 07:30 PM", matches.get(2).getMatchdate());
        assertEquals("02 Oct 2021, 03:30 PM", matches.get(3).getMatchdate());
    }

    @Test
    public void readsEnglishDatesWhateverTheDevicesLanguage() {
        Locale device = Locale.getDefault();
        // French has no month abbreviation "Sep". The finally block restores the default locale so
        // other tests are not affected.
        Locale.setDefault(Locale.FRANCE);
        try {
            CustomerSortingComparator comparator = new CustomerSortingComparator();
            assertTrue(comparator.compare(match("28 Sep 2021, 07:30 PM"), match("02 Oct 2021, 03:30 PM")) < 0);
            assertTrue(comparator.compare(match("28 Sep 2021, 07:30 PM"), match("28 Sep 2021, 11:00 AM")) > 0);
        } finally {
            Locale.setDefault(device);
        }
    }

    @Test
    public void aDateItCannotParseComparesEqual() {
        CustomerSortingComparator comparator = new CustomerSortingComparator();
        // An unreadable date on either side gives 0, so such a match keeps its place in a stable
        // sort.
        assertEquals(0, comparator.compare(match("TBD"), match("28 Sep 2021, 07:30 PM")));
        assertEquals(0, comparator.compare(match("28 Sep 2021, 07:30 PM"), match("2021-09-28 19:30")));
    }
}
