/*
 * Stand-in for the platform's principal of a user signed in to the metadata server, which its login
 * module puts in the subject: the user's login id and the name of the person.
 */
package com.ralnoro.services.security.login;

import java.io.Serializable;
import java.security.Principal;

public class OMIServerPrincipal implements Principal, Serializable {

    private static final long serialVersionUID = 1L;

    private final String userId;

    private final String userName;

    public OMIServerPrincipal(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public String getName() {
        return userId;
    }
}
