/*
 * Stand-in for the report repository library's UserId: a user responsible for an entry (its
 * attribute "userids"), by name and user id.
 */
package com.ralnoro.report.repository;

import java.io.Serializable;

public class UserId implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final String name;
    private final String userId;

    public UserId(String name, String userId)
    {
        this.name = name;
        this.userId = userId;
    }

    public String getName()
    {
        return name;
    }

    public String getUserId()
    {
        return userId;
    }
}
