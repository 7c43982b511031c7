/*
 * Mutable holder for one team history entry, with a name, a year, a description and a Parse-hosted
 * image, all set by the constructor and replaceable one by one.
 */
package com.calridor.guidehdfree2021.customclass;

import com.parse.ParseFile;

public class HistoryDatamodel {

    String teamname;
    /**
     * The year is a String, so any ordering by it compares characters: "999" would sort after
     * "2000".
     */
    String teamyear;
    String teamdesc;
    ParseFile teamimg;

    public HistoryDatamodel(String teamname,String teamyear,String teamdesc,ParseFile teamimg){
        this.teamname=teamname;
        this.teamyear=teamyear;
        this.teamdesc = teamdesc;
        this.teamimg = teamimg;

    }

    public String getTeamyear() {
        return teamyear;
    }

    public void setTeamyear(String teamyear) {
        this.teamyear = teamyear;
    }

    public String getTeamname() {
        return teamname;
    }

    public void setTeamname(String teamname) {
        this.teamname = teamname;
    }

    public String getTeamdesc() {
        return teamdesc;
    }

    public void setTeamdesc(String teamdesc) {
        this.teamdesc = teamdesc;
    }

    public ParseFile getTeamimg() {
        return teamimg;
    }

    public void setTeamimg(ParseFile teamimg) {
        this.teamimg = teamimg;
    }


}
