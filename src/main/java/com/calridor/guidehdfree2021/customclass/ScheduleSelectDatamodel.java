/*
 * Mutable holder for one match, with its date text, two team names and stadium. It is the type
 * that CustomerSortingComparator orders by matchdate.
 */
package com.calridor.guidehdfree2021.customclass;

public class ScheduleSelectDatamodel {

    /**
     * For that ordering, matchdate must follow "dd MMM yyyy, hh:mm a" with English month names; a
     * value the pattern can't read makes the comparator return 0, so the match counts as equal to
     * any other.
     */
    String matchdate;
    String team1name;
    String team2name;
    String stadium;

    public ScheduleSelectDatamodel(String matchdate, String team1name, String team2name, String stadium) {
        this.matchdate = matchdate;
        this.team1name = team1name;
        this.team2name = team2name;
        this.stadium = stadium;
    }

    public String getMatchdate() {
        return matchdate;
    }

    public void setMatchdate(String matchdate) {
        this.matchdate = matchdate;
    }

    public String getTeam1name() {
        return team1name;
    }

    public void setTeam1name(String team1name) {
        this.team1name = team1name;
    }

    public String getTeam2name() {
        return team2name;
    }

    public void setTeam2name(String team2name) {
        this.team2name = team2name;
    }

    public String getStadium() {
        return stadium;
    }

    public void setStadium(String stadium) {
        this.stadium = stadium;
    }
}
