/*
 * Serializable bean for a scoring card: a name, owner, time, site id and two site names, plus raw
 * lists for pars, next pars, cups of each site and the players. Every member is a private field
 * with a plain getter and setter. No list is copied, so a list passed to a setter is the same
 * object its getter later returns, and changes made through either are shared. Serialization
 * succeeds only if each list's elements are themselves Serializable.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ScoringCardObject implements Serializable {

    /**
     * Raw lists with no element type; this class never reads or casts their elements.
     */
    private ArrayList firstsitecups;

    private String firstsitename;

    private String name;

    private ArrayList nextPars;

    private String own;

    private ArrayList pars;

    private ArrayList scoringPlayers;

    private ArrayList secondsitecups;

    private String secondsitename;

    private String siteid;

    private String time;

    /**
     * Identifier field with a leading underscore; get_id and set_id keep that name.
     */
    private String _id;

    public ArrayList getFirstsitecups() {
        return firstsitecups;
    }

    public String getFirstsitename() {
        return firstsitename;
    }

    public String getName() {
        return name;
    }

    public ArrayList getNextPars() {
        return nextPars;
    }

    public String getOwn() {
        return own;
    }

    public ArrayList getPars() {
        return pars;
    }

    public ArrayList getScoringPlayers() {
        return scoringPlayers;
    }

    public ArrayList getSecondsitecups() {
        return secondsitecups;
    }

    public String getSecondsitename() {
        return secondsitename;
    }

    public String getSiteid() {
        return siteid;
    }

    public String getTime() {
        return time;
    }

    public String get_id() {
        return _id;
    }

    public void setFirstsitecups(ArrayList firstsitecups) {
        this.firstsitecups = firstsitecups;
    }

    public void setFirstsitename(String firstsitename) {
        this.firstsitename = firstsitename;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextPars(ArrayList nextPars) {
        this.nextPars = nextPars;
    }

    public void setOwn(String own) {
        this.own = own;
    }

    public void setPars(ArrayList pars) {
        this.pars = pars;
    }

    public void setScoringPlayers(ArrayList scoringPlayers) {
        this.scoringPlayers = scoringPlayers;
    }

    public void setSecondsitecups(ArrayList secondsitecups) {
        this.secondsitecups = secondsitecups;
    }

    public void setSecondsitename(String secondsitename) {
        this.secondsitename = secondsitename;
    }

    public void setSiteid(String siteid) {
        this.siteid = siteid;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

}
