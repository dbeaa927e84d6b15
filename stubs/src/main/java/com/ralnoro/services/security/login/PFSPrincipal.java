/*
 * Stand-in for the platform's principal of a signed-in user's identity items, which its login module
 * puts in the subject: a group (its name and repository id) or a contact item (its name, such as
 * EmailAddress, and its value as the domain); the user's own principal (OMIServerPrincipal) is one.
 */
package com.ralnoro.services.security.login;

import java.io.Serializable;

public class PFSPrincipal implements PFSPrincipalInterface, Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;

    private final String domain;

    private final String reposId;

    public PFSPrincipal(String name) {
        this(name, null, null);
    }

    public PFSPrincipal(String name, String domain, String reposId) {
        this.name = name;
        this.domain = domain;
        this.reposId = reposId;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getDomain() {
        return domain;
    }

    public String getReposId() {
        return reposId;
    }
}
