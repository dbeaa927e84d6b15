/*
 * Stand-in for the platform's responsibility of a public object: a responsible party of the
 * metadata-server stand-in (its Role, and the persons it names) that the object's
 * ResponsibleParties association holds.
 */
package com.ralnoro.services.information.publicobject;

import com.ralnoro.metadata.server.MdRecord;

import java.util.ArrayList;
import java.util.List;

public class Responsibility
{
    private final MdRecord party;

    public Responsibility(MdRecord party)
    {
        this.party = party;
    }

    public String getRole()
    {
        return party.attribute("Role");
    }

    /** The names of the persons of the party. */
    public List<String> getUsers()
    {
        List<String> users = new ArrayList<String>();
        for (MdRecord person : party.association("Persons"))
        {
            users.add(person.getName());
        }
        return users;
    }

    /** The responsible party's object in the stand-in. */
    public MdRecord getParty()
    {
        return party;
    }
}
