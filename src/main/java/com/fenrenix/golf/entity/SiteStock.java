/*
 * Wraps one element of SiteDetail.stocks and supplies the date checks that SiteDetail.hasNum and
 * getValidStockBean apply.
 */
package com.fenrenix.golf.entity;

import org.json.JSONObject;

class SiteStock
{
    public long startDate;
    public long endDate;
    public float price;
    public float originalPrice;
    public int num;

    final SiteDetail site;

    public SiteStock(SiteDetail site, JSONObject json)
    {
        this.site = site;
        startDate = json.optLong("sDate");
        endDate = json.optLong("eDate");
        // optInt reads the prices as ints, so any fractional part is dropped before they are
        // stored as floats.
        price = json.optInt("rPrice");
        originalPrice = json.optInt("oPrice");
        num = json.optInt("num");
    }

    /**
     * A zero start or end means unset and never matches; both bounds are inclusive.
     */
    public boolean isWithinPeriod(long date)
    {
        return startDate != 0 && endDate != 0 && date >= startDate && date <= endDate;
    }

    /**
     * Needs a nonzero num and nonzero sTime and eTime. The stock must end after both date and
     * sTime and start before eTime, so stock 10–20 matches sTime 15, eTime 30.
     */
    public boolean overlapsRange(long date, long sTime, long eTime)
    {
        return this.num != 0 && sTime != 0 && eTime != 0 && this.endDate > date && endDate > sTime && startDate < eTime;
    }

}
