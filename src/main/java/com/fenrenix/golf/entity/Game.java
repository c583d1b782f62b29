/*
 * Bean for one game list entry, with an id, a name and a modification time in seconds, plus
 * getters and setters.
 */
package com.fenrenix.golf.entity;

/**
 * 比赛列表项
 */
public class Game {

	private String id;
	private String name;
	private long time; // 修改时间（秒）

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}
}
