package com.ralnoro.svcs.common.client.dao.omr;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;

/**
 * Provides the user and the session in which metadata is read and written.
 */
public interface UserSessionContextProvider
{
    UserContextInterface getUserContext();

    SessionContextInterface getSessionContext();
}
