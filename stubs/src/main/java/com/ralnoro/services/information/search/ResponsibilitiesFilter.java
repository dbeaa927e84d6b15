/*
 * Stand-in for the platform's responsibilities filter: objects with a responsible party (of their
 * ResponsibleParties association) of the user's name and, where given, of the role.
 */
package com.ralnoro.services.information.search;

import com.ralnoro.metadata.server.MdRecord;

public class ResponsibilitiesFilter implements SearchFilter
{
    private final String user;
    private final String role;

    public ResponsibilitiesFilter(String user, String role)
    {
        this.user = user;
        this.role = role;
    }

    @Override
    public boolean matches(MdRecord record)
    {
        for (MdRecord party : record.association("ResponsibleParties"))
        {
            boolean roleMatches = role == null || role.equals(party.attribute("Role"));
            for (MdRecord person : party.association("Persons"))
            {
                if (roleMatches && user.equals(person.getName()))
                {
                    return true;
                }
            }
        }
        return false;
    }
}
