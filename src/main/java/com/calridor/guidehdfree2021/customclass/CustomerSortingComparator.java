package com.calridor.guidehdfree2021.customclass;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders schedule items by parsed match date, earliest first.
 */
public class CustomerSortingComparator implements Comparator<ScheduleSelectDatamodel> {
    /**
     * The pattern uses a 12-hour hour and an AM/PM marker. Dates in any other shape fail to parse.
     * Month names and markers are read in English, whatever the device's language.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH);

    @Override
    public int compare(ScheduleSelectDatamodel c1, ScheduleSelectDatamodel c2) {
        try {

            return dateFormat.parse(c1.getMatchdate()).compareTo(
                    dateFormat.parse(c2.getMatchdate()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // On a parse failure the two items compare as equal, so they keep no defined order.
        return 0;
    }

}
