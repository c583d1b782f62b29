/*
 * Serializable per-player score holder: a name, rank, score, type and four raw lists of per-hole
 * values, two for one half and two prefixed next. The four lists start empty, and the init methods
 * append placeholder entries to them.
 */
package com.fenrenix.golf.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ScoringPlayer implements Serializable{

	public String name;

	public ArrayList values=new ArrayList();

	public ArrayList nextValues=new ArrayList();

	public ArrayList putvalues=new ArrayList();

	public ArrayList nextputValues=new ArrayList();

	public int rank;

	public int score;

	public String type;


	public String getName() {
		return name;
	}

	public ArrayList getNextValues() {
		return nextValues;
	}

	public ArrayList getNextputValues() {
		return nextputValues;
	}

	public ArrayList getPutvalues() {
		return putvalues;
	}

	public int getRank() {
		return rank;
	}

	public int getScore() {
		return score;
	}

	public String getType() {
		return type;
	}

	public ArrayList getValues() {
		return values;
	}

	/**
	 * Each init method appends size entries to whatever the list already holds, so calling one
	 * twice with 9 gives 18 entries; the put lists start at -1, the others at 0.
	 */
	public void initNextPutValues(int size){
		for(int i=0;i<size;i++){
			nextputValues.add(-1);
		}
	}

	public void initNextValues(int size){
		for(int i=0;i<size;i++){
			nextValues.add(0);
		}
	}

	public void initPutValues(int size){
		for(int i=0;i<size;i++){
			putvalues.add(-1);
		}
	}

	public void initValues(int size){
		for(int i=0;i<size;i++){
			values.add(0);
		}
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Setters replace the list reference, dropping any entries added by the init methods.
	 */
	public void setNextValues(ArrayList nextValues) {
		this.nextValues = nextValues;
	}

	public void setNextputValues(ArrayList nextputValues) {
		this.nextputValues = nextputValues;
	}

	public void setPutvalues(ArrayList putvalues) {
		this.putvalues = putvalues;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setValues(ArrayList values) {
		this.values = values;
	}

}
