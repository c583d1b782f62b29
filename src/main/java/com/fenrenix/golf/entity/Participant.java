/*
 * Holds one participant in a dating game: the user, whether they are allowed, and a reason.
 * MyDatingGame reads isAllow to choose which icons it caches.
 */
package com.fenrenix.golf.entity;

/**
 * 参与者
 */
public class Participant extends BaseEntity {
	private User user=new User();
	private boolean allow;
	private String reason;
	public String getReason() {
		// Returns "" in place of null, so callers can display the reason without a null check.
		return reason==null?"":reason;
	}
	public User getUser() {
		return user;
	}
	public boolean isAllow() {
		return allow;
	}
	public void setAllow(boolean allow) {
		this.allow = allow;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public void setUser(User user) {
		this.user = user;
	}
	
	
}
