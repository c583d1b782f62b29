/*
 * Serializable holder that pairs one ScoringSite with an untyped list of sites, so both can be
 * passed around as a single object.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class BundleScoringSite implements Serializable
{
	public ScoringSite scoringSite;
	public ArrayList scoringSites;
	public ScoringSite getScoringSite()
	{
		return scoringSite;
	}
	public ArrayList getScoringSites()
	{
		return scoringSites;
	}
	public void setScoringSite(ScoringSite scoringSite)
	{
		this.scoringSite = scoringSite;
	}
	public void setScoringSites(ArrayList scoringSites)
	{
		this.scoringSites = scoringSites;
	}

	
	
}
