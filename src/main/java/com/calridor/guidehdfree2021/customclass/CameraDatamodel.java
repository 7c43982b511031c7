/*
 * Mutable holder that pairs a team name with a Parse-hosted image file; the constructor sets both,
 * and either can be replaced later. Neither is checked for null.
 */
package com.calridor.guidehdfree2021.customclass;

import com.parse.ParseFile;

public class CameraDatamodel {



    String teamname;
    ParseFile teameditimage;

    public CameraDatamodel(String  teamname, ParseFile teameditimage) {
        this.teamname=teamname;
        this.teameditimage=teameditimage;
    }


    public String getTeamname() {
        return teamname;
    }

    public void setTeamname(String teamname) {
        this.teamname = teamname;
    }

    public ParseFile getTeameditimage() {
        return teameditimage;
    }

    public void setTeameditimage(ParseFile teameditimage) {
        this.teameditimage = teameditimage;
    }
}
