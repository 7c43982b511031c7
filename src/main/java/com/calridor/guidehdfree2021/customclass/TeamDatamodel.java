/*
 * Mutable holder for one team, with a Parse object id, a name, a teamsortname string and a
 * Parse-hosted image, all set by the constructor and replaceable through setters.
 */
package com.calridor.guidehdfree2021.customclass;

import com.parse.ParseFile;

public class TeamDatamodel {

    String objectid;
    String name;
    String teamsortname;
    ParseFile image;

    /**
     * Every argument is stored exactly as given, including null; three of the four are Strings, so
     * swapping name and teamsortname still compiles.
     */
    public TeamDatamodel(String objectid, String name,String teamsortname,ParseFile image){
        this.objectid=objectid;
        this.name=name;
        this.teamsortname=teamsortname;
        this.image=image;

    }

    public String getObjectid() {
        return objectid;
    }

    public void setObjectid(String objectid) {
        this.objectid = objectid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTeamsortname() {
        return teamsortname;
    }

    public void setTeamsortname(String teamsortname) {
        this.teamsortname = teamsortname;
    }

    public ParseFile getImage() {
        return image;
    }

    public void setImage(ParseFile image) {
        this.image = image;
    }
}
