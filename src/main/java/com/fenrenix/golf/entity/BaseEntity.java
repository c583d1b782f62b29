/*
 * Root of the stored entities: each subclass inherits the id and identity columns, a great-circle
 * distance helper, and a toString that dumps the object as JSON through one shared Gson instance.
 */
package com.fenrenix.golf.entity;

import com.google.gson.Gson;

import com.fenrenix.golf.annotation.Column;

import java.io.Serializable;

/**
 * 基类
 */
public abstract class BaseEntity implements Serializable
{

    public static final String ID = "id";
    private static final long serialVersionUID = 8351508289732505872L;
    protected static final Gson gson = new Gson();
    @Column
    public long               id;
    @Column
    public long               identity;

    /**
     * 根据两个位置的经纬度，来计算两地的距离（单位为M）
     *
     * @param lat_a 纬度
     * @param lng_a 经度
     * @param lat_b 纬度
     * @param lng_b 经度
     * @return 距离，保留四位小数
     */
    public double gps2m(double lat_a, double lng_a, double lat_b, double lng_b)
    {
        double radLat1 = (lat_a * Math.PI / 180.0);
        double radLat2 = (lat_b * Math.PI / 180.0);
        double a = radLat1 - radLat2;
        double b = (lng_a - lng_b) * Math.PI / 180.0;
        // Haversine central angle; for (0,0) to (0,1), a is 0 and b is π/180, so s is about
        // 0.017453 rad, or about 111319.49 m after scaling by the radius.
        double s = 2 * Math.asin(Math.sqrt(
                Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Keeps four decimals, so 111319.49084 becomes 111319.4908.
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }

    private final double EARTH_RADIUS = 6378137.0;

    @Override
    public String toString()
    {
        return gson.toJson(this);
    }
}
