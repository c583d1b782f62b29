/*
 * Serializable group of players scoring on one site: it holds the ScoringSite, first and second
 * site names, two raw par lists, a long time, the player list and an isSecondHalf flag. Every
 * member is public and also has a plain getter and setter.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ScoringPlayerGroup implements Serializable {

    public ScoringSite scoringSite;

    public String firstSiteNmae;

    public String secondSiteNmae;

    /**
     * pars and nextPars have no initial value and stay null until set.
     */
    public ArrayList pars;

    public ArrayList nextPars;

    public long time;

    /**
     * Starts as an empty list, so getScoringPlayers returns null only after setScoringPlayers is
     * given null.
     */
    public ArrayList scoringPlayers = new ArrayList();

    /**
     * Defaults to false; isSecondHalf and setSecondHalf follow the JavaBean boolean naming.
     */
    public boolean isSecondHalf = false;

    public String getFirstSiteNmae() {
        return firstSiteNmae;
    }

    public ArrayList getNextPars() {
        return nextPars;
    }

    public ArrayList getPars() {
        return pars;
    }

    public ArrayList getScoringPlayers() {
        return scoringPlayers;
    }

    public ScoringSite getScoringSite() {
        return scoringSite;
    }

    public String getSecondSiteNmae() {
        return secondSiteNmae;
    }

    public long getTime() {
        return time;
    }

    public boolean isSecondHalf() {
        return isSecondHalf;
    }

    public void setFirstSiteNmae(String firstSiteNmae) {
        this.firstSiteNmae = firstSiteNmae;
    }

    public void setNextPars(ArrayList nextPars) {
        this.nextPars = nextPars;
    }

    public void setPars(ArrayList pars) {
        this.pars = pars;
    }

    public void setScoringPlayers(ArrayList scoringPlayers) {
        this.scoringPlayers = scoringPlayers;
    }

    public void setScoringSite(ScoringSite scoringSite) {
        this.scoringSite = scoringSite;
    }

    public void setSecondHalf(boolean isSecondHalf) {
        this.isSecondHalf = isSecondHalf;
    }

    public void setSecondSiteNmae(String secondSiteNmae) {
        this.secondSiteNmae = secondSiteNmae;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
