/*
 * Mutable holder for one venue, with a stadium name, a stadium code and a Parse-hosted image.
 * VenueAdapter shows the name, loads the image from its URL and passes the code to
 * ScheduleActivity as "venuecode".
 */
package com.calridor.guidehdfree2021.customclass;

import com.parse.ParseFile;

public class VenueDatamodel {


    String stadiumname;
    String stadiumcode;
    /**
     * This must not be null for items that VenueAdapter shows, because it calls getUrl() on it.
     */
    ParseFile stadiumimage;

    public VenueDatamodel(String  stadiumname,String stadiumcode,ParseFile stadiumimage) {
    this.stadiumname=stadiumname;
    this.stadiumcode=stadiumcode;
    this.stadiumimage=stadiumimage;


    }

    public String getStadiumname() {
        return stadiumname;
    }

    public void setStadiumname(String stadiumname) {
        this.stadiumname = stadiumname;
    }

    public String getStadiumcode() {
        return stadiumcode;
    }

    public void setStadiumcode(String stadiumcode) {
        this.stadiumcode = stadiumcode;
    }

    public ParseFile getStadiumimage() {
        return stadiumimage;
    }

    public void setStadiumimage(ParseFile stadiumimage) {
        this.stadiumimage = stadiumimage;
    }
}
