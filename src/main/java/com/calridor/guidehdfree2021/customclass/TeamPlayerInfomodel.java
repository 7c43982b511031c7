/*
 * Mutable holder for one player, with an id, a name, playerplay and playerdeatail text, a
 * Parse-hosted image, two Boolean flags and a playerviewmore string. The constructor stores all
 * eight values in field order, and each one has a matching getter and setter. Nothing is
 * validated, so any value, including null, is returned exactly as it was passed in.
 */
package com.calridor.guidehdfree2021.customclass;

import com.parse.ParseFile;

public class TeamPlayerInfomodel {

    String playerobjectid;
    String playername;
    String playerplay;
    ParseFile playerimg;
    String playerdeatail;
    /**
     * planemode and caption are Boolean objects rather than boolean, so they can be null; testing
     * one in an if or assigning it to a boolean then throws NullPointerException.
     */
    Boolean planemode;
    Boolean caption;
    String playerviewmore;

    /**
     * Arguments are positional and five of them are Strings, so passing playerdeatail where
     * playerplay belongs compiles without any error.
     */
    public TeamPlayerInfomodel(String playerobjectid,String playername,String playerplay
            ,ParseFile playerimg,String playerdeatail,Boolean planemode,Boolean caption,String playerviewmore){

        this.playerobjectid=playerobjectid;
        this.playername=playername;
        this.playerplay=playerplay;
        this.playerimg=playerimg;
        this.playerdeatail=playerdeatail;
        this.planemode=planemode;
        this.caption=caption;
        this.playerviewmore=playerviewmore;
    }

    public String getPlayerobjectid() {
        return playerobjectid;
    }

    public void setPlayerobjectid(String playerobjectid) {
        this.playerobjectid = playerobjectid;
    }

    public String getPlayername() {
        return playername;
    }

    public void setPlayername(String playername) {
        this.playername = playername;
    }

    public String getPlayerplay() {
        return playerplay;
    }

    public void setPlayerplay(String playerplay) {
        this.playerplay = playerplay;
    }

    public ParseFile getPlayerimg() {
        return playerimg;
    }

    public void setPlayerimg(ParseFile playerimg) {
        this.playerimg = playerimg;
    }

    public String getPlayerdeatail() {
        return playerdeatail;
    }

    public void setPlayerdeatail(String playerdeatail) {
        this.playerdeatail = playerdeatail;
    }

    public Boolean getPlanemode() {
        return planemode;
    }

    public void setPlanemode(Boolean planemode) {
        this.planemode = planemode;
    }

    public Boolean getCaption() {
        return caption;
    }

    public void setCaption(Boolean caption) {
        this.caption = caption;
    }

    public String getPlayerviewmore() {
        return playerviewmore;
    }

    public void setPlayerviewmore(String playerviewmore) {
        this.playerviewmore = playerviewmore;
    }
}
