package com.ralnoro.svcs.admin.webapp.dao;

import java.util.List;
import java.util.Map;

/**
 * The users' current sessions, each a map of its attributes (ticket, userId, creationTime, ...).
 */
public interface UserSessionDao {

	List<Map<String, String>> getCurrentSessions();
}
