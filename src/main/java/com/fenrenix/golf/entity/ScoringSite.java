/*
 * Serializable site with a city, name, id and ball parks grouped into inner lists of
 * ScoringBallPark. setBallparks stores each group ordered by park number, and getMap indexes park
 * names to their group.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ScoringSite implements Serializable {

	public String city;

	public ArrayList ballparks;

	public String name;

	public String siteid;

	public Map map= new HashMap();

	public String getCity() {
		return city;
	}

	/**
	 * Maps each park's name to its whole group, e.g. groups [A1, A2] and [B1] give A1 and A2 to
	 * the first and B1 to the second. A group stops at its first name already mapped, and map
	 * persists, so repeat calls add nothing while ballparks is unchanged.
	 */
	public Map getMap() {
		int leng = ballparks.size();
		for (int i = 0; i < leng; i++) {
			ArrayList arrayList = (ArrayList) ballparks.get(i);
			int leng2 = arrayList.size();

			for (int j = 0; j < leng2; j++) {
				ScoringBallPark ballPark = (ScoringBallPark) arrayList.get(j);
				if (map.containsKey(ballPark.ballPark)) {
					break;
				}
				map.put(ballPark.ballPark, arrayList);

			}
		}
		return map;
	}

	public String getName() {
		return name;
	}

	public String getSiteid() {
		return siteid;
	}

	/**
	 * Shallow-clones each group and puts every park at index num minus one, so parks given as num
	 * 2 then num 1 end up ordered 1, 2; num must lie between 1 and the group size, and the passed
	 * lists are left unmodified.
	 */
	public void setBallparks(ArrayList ballparks) {
		ArrayList arrayList=new ArrayList();
		for(int i=0;i<ballparks.size();i++){
			ArrayList ballParks= (ArrayList) ballparks.get(i);
			ArrayList temballParks= (ArrayList) ballParks.clone();
			for(int j=0;j<ballParks.size();j++){
				ScoringBallPark temballpark = (ScoringBallPark) ballParks.get(j);
				temballParks.set(temballpark.num-1,temballpark);
			}
			arrayList.add(temballParks);
		}
		this.ballparks=arrayList;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSiteid(String siteid) {
		this.siteid = siteid;
	}

}
