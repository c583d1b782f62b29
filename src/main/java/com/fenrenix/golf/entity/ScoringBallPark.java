/*
 * Serializable record of one ball park: number, name, and PAR and CUP text.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;

public class ScoringBallPark implements Serializable
{
    /**
     * One-based position; ScoringSite.setBallparks stores each park at index num minus one.
     */
    public int num;

    public String ballPark;

    public String PAR;

    public String CUP;
}
