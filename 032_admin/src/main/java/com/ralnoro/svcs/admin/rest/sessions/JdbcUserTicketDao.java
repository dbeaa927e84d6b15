/*
 * Stores and reads user sessions as rows of a user-to-ticket table, through a JdbcTemplate built
 * on the given DataSource. Each row ties a ticket id to a user id, a creation time and a person.
 * Reads turn rows into Session objects via SessionRowMapper. Existence checks and ticket lookups
 * go by user id, while deletes go by ticket id.
 */
package com.ralnoro.svcs.admin.rest.sessions;

import java.util.Collection;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.dao.DataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;

/**
 * UserTicketDao JDBC driven implementation.
 * 
 */
public class JdbcUserTicketDao implements UserTicketDao {
	private JdbcTemplate jdbcTemplate;
	
	public JdbcUserTicketDao(DataSource dataSource) {
		jdbcTemplate = new JdbcTemplate(dataSource);
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.admin.rest.sessions.UserTicketDao#saveSession(java.lang.String, java.lang.String, long, java.lang.String)
	 */
	@Override
	public void saveSession(String userid, String ticket, long creationTime, String person) {
		String sql = "insert into SAS_USER_X_TICKET (TICKET_ID, USER_ID, CREATION_DTTM, PERSON) values (?, ?, ?, ?)";
		// The binding order differs from the parameter order: ticket binds first, to TICKET_ID,
		// then userid.
		jdbcTemplate.update(sql, ticket, userid, creationTime, person);
	}
	

	@Override
	public List<Session> getSessions() {
		// Returns every row, system accounts included, with no filter or paging.
		return getSessionsWithQuery("select * from SAS_USER_X_TICKET");
	}
	
	@Override
	public List<Session> getSessions(Boolean isSystemUser) {

		/* system users are the persons sastrust and sasadm */
		String sql = "";

		// isSystemUser is unboxed here, so null would throw. SessionsController calls the
		// no-argument overload in that case instead.
		if (isSystemUser) {
			sql = "SELECT ticket_id, user_id, creation_dttm, person FROM sas_user_x_ticket WHERE (person='sasadm' OR person='sastrust')";
		} else {
			// Together the two queries split rows by the two fixed person values. A row whose
			// person is NULL matches neither, since NOT over an unknown comparison stays unknown
			// in SQL.
			sql = "SELECT ticket_id, user_id, creation_dttm, person FROM sas_user_x_ticket WHERE NOT (person='sasadm' OR person='sastrust')";

		}
		
		return getSessionsWithQuery(sql);
	}
	
	private List<Session> getSessionsWithQuery(String query) {
		RowMapper<Session> rowMapper = new SessionRowMapper();
		return jdbcTemplate.query(query, rowMapper);
	}
	
	@Override
	public boolean sessionExists(String userid) {
		boolean sessionExists = false;
		
		// Only an empty result is reported as false; other data access failures propagate to
		// the caller.
		try { 
			// count(*) yields one row even for an unknown user. Any count above zero, say 2
			// tickets, reports true.
			long count = jdbcTemplate.queryForObject("select count(*) from SAS_USER_X_TICKET where USER_ID = ?", Long.class, new Object[] { userid });
			sessionExists = 0L < count;
		} catch (IncorrectResultSizeDataAccessException ex) {
			// expect not found, do not care
		} catch (DataAccessException ex) {
			// a failed lookup is not reported as no session
			throw ex;
		}
		return sessionExists;
	}
	
	@Override
	public Collection<String> getTicketsForSession(String userid) {
		// Gives an empty list when the user has no stored tickets.
		return jdbcTemplate.queryForList("select TICKET_ID from SAS_USER_X_TICKET where USER_ID = ?", String.class, new Object[] {userid});
	}
	
	@Override
	public void deleteSession(String ticket) {
		// A ticket with no row changes nothing, and the affected-row count is discarded.
		jdbcTemplate.update("delete from SAS_USER_X_TICKET where TICKET_ID = ?", new Object[] {ticket});
	}
	
	
}
