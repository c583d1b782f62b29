/*
 * Record mapped to the t_seckill table, adding site, date range, hole, count, distance, price and
 * memo columns to ContentEntity.
 */
package com.fenrenix.golf.entity;

import com.fenrenix.golf.annotation.Column;
import com.fenrenix.golf.annotation.Table;

// 秒杀
@Table(name = "t_seckill")
public class Seckill extends ContentEntity
{
    @Column
    public long actDate;
    @Column
    public String siteId;
    @Column
    public String siteName;
    @Column
    public String sDate;
    @Column
    public String eDate;
    @Column
    public String hole;
    @Column
    public int num;
    @Column
    public float dis;
    @Column
    public int aPrice;
    @Column
    public String memo;
}
