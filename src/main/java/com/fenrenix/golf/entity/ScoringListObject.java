/*
 * Serializable summary row for a list of scores, holding site name, time, total par and an id, all
 * as strings. The fields are public and also have plain getters and setters, so both paths reach
 * the same values.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;

public class ScoringListObject implements Serializable {

    public String siteName;

    public String time;

    public String totalPar;

    public String _id;


    public String getSiteName() {
        return siteName;
    }

    public String getTime() {
        return time;
    }

    public String getTotalPar() {
        return totalPar;
    }


    public String get_id() {
        return _id;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTotalPar(String totalPar) {
        this.totalPar = totalPar;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
