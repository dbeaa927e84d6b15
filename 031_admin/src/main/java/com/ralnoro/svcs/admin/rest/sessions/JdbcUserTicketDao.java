/*
 * Stores and queries user-to-ticket session rows in SAS_USER_X_TICKET through a JdbcTemplate built
 * from the given DataSource. Rows are inserted one per ticket, listed in full or filtered on the
 * person column, checked and listed by user id, and deleted by ticket id.
 */
package com.ralnoro.svcs.admin.rest.sessions;

import java.util.Collection;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;

public class JdbcUserTicketDao implements UserTicketDao
{
    private JdbcTemplate jdbcTemplate;

    public JdbcUserTicketDao(DataSource dataSource)
    {
        this.jdbcTemplate = new JdbcTemplate(dataSource);
    }

    public void saveSession(String userid, String ticket, long creationTime, String person)
    {
        // Values are bound in column order, so ticket comes before userid to match TICKET_ID then
        // USER_ID. creationTime is stored as a raw long in CREATION_DTTM.
        jdbcTemplate.update("insert into SAS_USER_X_TICKET (TICKET_ID, USER_ID, CREATION_DTTM, PERSON) " + "values (?, ?, ?, ?)",
                new Object[] { ticket, userid, creationTime, person });
    }

    public List<Session> getSessions()
    {
        return getSessionsWithQuery( "select * from SAS_USER_X_TICKET" );
    }

    public List<Session> getSessions( Boolean isSystemUser )
    {
        String sql = "";
        // isSystemUser is unboxed here, so a null argument throws NullPointerException.
        // SessionsController sends null requests to the no-argument overload instead.
        if ( isSystemUser)
        {
            sql = "SELECT ticket_id, user_id, creation_dttm, person FROM sas_user_x_ticket WHERE (person='sasadm' OR person='sastrust')";
        }
        else
        {
            // Under SQL three-valued logic, a row with a NULL person fails both this filter and
            // the one above. Such a row appears only in the unfiltered list.
            sql = "SELECT ticket_id, user_id, creation_dttm, person FROM sas_user_x_ticket WHERE NOT (person='sasadm' OR person='sastrust')";
        }

        return getSessionsWithQuery( sql );
    }

    private List<Session> getSessionsWithQuery( String query )
    {
        RowMapper<Session> rowMapper = new SessionRowMapper();
        return jdbcTemplate.query( query, rowMapper );
    }

    public boolean sessionExists(String userid)
    {
        // The result is true when one or more rows hold this user id, whatever their tickets.
        return jdbcTemplate.queryForInt("select count(*) from SAS_USER_X_TICKET where USER_ID = ?", new Object[] { userid }) > 0;
    }

    public Collection<String> getTicketsForSession(String userid)
    {
        return jdbcTemplate.queryForList("select TICKET_ID from SAS_USER_X_TICKET where USER_ID = ?", String.class, new Object[] { userid });
    }

    public void deleteSession(String ticket)
    {
        jdbcTemplate.update("delete from SAS_USER_X_TICKET where TICKET_ID = ?", new Object[] { ticket });
    }
}
