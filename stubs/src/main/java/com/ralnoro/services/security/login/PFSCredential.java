/*
 * Stand-in for the platform's password credential of a sign-in, which its login module puts in the
 * subject's private credentials: the user id, the password and the authentication domain.
 */
package com.ralnoro.services.security.login;

import java.io.Serializable;

public class PFSCredential implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String userId;

    private final String password;

    private final String domain;

    public PFSCredential(String userId, String password, String domain) {
        this.userId = userId;
        this.password = password;
        this.domain = domain;
    }

    public String getUserId() {
        return userId;
    }

    public String getPassword() {
        return password;
    }

    public String getDomain() {
        return domain;
    }
}
