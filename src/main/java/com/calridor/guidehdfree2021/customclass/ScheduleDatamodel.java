/*
 * Mutable holder for one match, with its date text, two team names and stadium, all set in the
 * constructor. It has the same fields as ScheduleSelectDatamodel but is a separate type, so
 * CustomerSortingComparator cannot order it.
 */
package com.calridor.guidehdfree2021.customclass;

public class ScheduleDatamodel {


    /**
     * The date stays as text; nothing here checks or parses its format.
     */
    String matchdate;
    String team1name;
    String team2name;
    String stadium;

    public ScheduleDatamodel(String matchdate, String team1name, String team2name, String stadium){
        this.matchdate=matchdate;
        this.team1name=team1name;
        this.team2name=team2name;
        this.stadium=stadium;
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
