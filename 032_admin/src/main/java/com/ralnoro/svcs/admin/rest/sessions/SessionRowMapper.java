/*
 * Maps each result row to a new Session by column name, for Spring JDBC queries.
 */
package com.ralnoro.svcs.admin.rest.sessions;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

/**
 * A row of SAS_USER_X_TICKET as a Session.
 */
public class SessionRowMapper implements RowMapper<Session> {

	@Override
	public Session mapRow(ResultSet rs, int rowNum) throws SQLException {
		Session session = new Session();
		session.setTicketId(rs.getString("TICKET_ID"));
		session.setUserId(rs.getString("USER_ID"));
		// getLong returns 0 for SQL NULL, so a missing creation time reads as 0.
		session.setCreationTime(rs.getLong("CREATION_DTTM"));
		session.setPerson(rs.getString("PERSON"));
		return session;
	}
}
