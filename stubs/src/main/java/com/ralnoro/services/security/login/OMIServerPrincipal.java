/*
 * Stand-in for the platform's principal of a user signed in to the metadata server, which its login
 * module puts in the subject: the user's login id, the name of the person and the user's class on
 * the metadata server (a comma-separated list such as "Unrestricted" or "Trusted"; empty for a user
 * of no class, as every user of the metadata-server stand-in is).
 */
package com.ralnoro.services.security.login;

public class OMIServerPrincipal extends PFSPrincipal {

    private static final long serialVersionUID = 1L;

    private final String userId;

    private final String userName;

    private final String userClass;

    public OMIServerPrincipal(String userId, String userName) {
        this(userId, userName, "");
    }

    public OMIServerPrincipal(String userId, String userName, String userClass) {
        super(userId);
        this.userId = userId;
        this.userName = userName;
        this.userClass = userClass;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserClass() {
        return userClass;
    }

    @Override
    public String getName() {
        return userId;
    }
}
