package com.ralnoro.svcs.admin.rest.sessions;

/**
 * A user's session: the ticket it was signed in with, the user, the person, and when it began
 * (milliseconds).
 */
public class Session {
	private String ticketId;
	private String userId;
	private long creationTime;
	private String person;

	public String getTicketId() {
		return ticketId;
	}

	public void setTicketId(String ticketId) {
		this.ticketId = ticketId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public long getCreationTime() {
		return creationTime;
	}

	public void setCreationTime(long creationTime) {
		this.creationTime = creationTime;
	}

	public String getPerson() {
		return person;
	}

	public void setPerson(String person) {
		this.person = person;
	}
}
