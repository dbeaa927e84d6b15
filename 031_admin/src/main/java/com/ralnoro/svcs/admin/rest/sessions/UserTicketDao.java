/*
 * Defines the storage operations for session records keyed by ticket and user id;
 * JdbcUserTicketDao implements them, and SessionsController uses them for listing.
 */
package com.ralnoro.svcs.admin.rest.sessions;

import java.util.Collection;
import java.util.List;

public interface UserTicketDao
{
    public void saveSession(String userid, String ticket, long creationTime, String person);

    public List<Session> getSessions();

    public List<Session> getSessions( Boolean isSystemUser );

    public void deleteSession(String ticket);

    public boolean sessionExists(String userid);

    public Collection<String> getTicketsForSession(String userid);
}
