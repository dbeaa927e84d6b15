/*
 * Stand-in for the platform's user service: the identity groups, roles and application actions
 * of a user, read from the metadata-server stand-in.
 */
package com.ralnoro.services.user;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.security.ApplicationAuthorization;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Finds the user's Person record by name (the first match) and gathers every identity group it
 * belongs to, directly or through other groups, by rescanning all IdentityGroup records until a
 * pass adds none. of() splits those groups into roles or plain groups by their PublicType
 * attribute. actions() collects the person and group ids, keeps each ApplicationAction whose tree,
 * or any parent tree, lists the application as a software component, and combines the Execute
 * permissions of the access controls naming one of those ids: any non-GRANT wins, and actions with
 * none are left out.
 */
public final class UserMemberships
{
    private UserMemberships()
    {
    }

    /** The names of the user's roles (roles true) or groups (roles false). */
    static List of(UserContextInterface user, boolean roles) throws ServiceException, RemoteException
    {
        List<String> names = new ArrayList<String>();
        for (MdRecord group : groups(user))
        {
            if (roles == "Role".equals(group.attribute("PublicType")))
            {
                names.add(group.getName());
            }
        }
        return names;
    }

    static List<ApplicationAuthorization> actions(UserContextInterface user, String application)
            throws ServiceException, RemoteException
    {
        Set<String> identities = new LinkedHashSet<String>();
        MdRecord person = person(user);
        if (person != null)
        {
            identities.add(person.getId());
        }
        for (MdRecord group : groups(user))
        {
            identities.add(group.getId());
        }
        List<ApplicationAuthorization> ret = new ArrayList<ApplicationAuthorization>();
        MetadataServer server = MetadataServer.get();
        synchronized (server)
        {
            for (MdRecord action : server.search("ApplicationAction", r -> true))
            {
                if (!ofApplication(action, application))
                {
                    continue;
                }
                Boolean granted = null;
                for (MdRecord control : action.association("AccessControls"))
                {
                    boolean applies = false;
                    for (MdRecord identity : control.association("Identities"))
                    {
                        applies |= identities.contains(identity.getId());
                    }
                    if (!applies)
                    {
                        continue;
                    }
                    for (MdRecord permission : control.association("Permissions"))
                    {
                        if ("Execute".equals(permission.getName()))
                        {
                            boolean grant = "GRANT".equals(permission.attribute("Type"));
                            granted = granted == null ? grant : granted && grant;
                        }
                    }
                }
                if (granted != null)
                {
                    ret.add(new ApplicationAuthorization(action.attribute("ActionIdentifier"), granted, action.getName()));
                }
            }
        }
        return ret;
    }

    private static boolean ofApplication(MdRecord action, String application)
    {
        List<MdRecord> trees = new ArrayList<MdRecord>(action.association("Trees"));
        for (int i = 0; i < trees.size(); i++)
        {
            MdRecord tree = trees.get(i);
            for (MdRecord component : tree.association("SoftwareComponents"))
            {
                if (component.getName() != null && component.getName().equals(application))
                {
                    return true;
                }
            }
            trees.addAll(tree.association("ParentTree"));
        }
        return false;
    }

    private static MdRecord person(UserContextInterface user) throws RemoteException
    {
        String name = user.getName();
        List<MdRecord> persons = MetadataServer.get().search("Person", r -> name != null && name.equals(r.getName()));
        return persons.isEmpty() ? null : persons.get(0);
    }

    /** The identity groups the user is a member of, directly or through other groups. */
    private static List<MdRecord> groups(UserContextInterface user) throws RemoteException
    {
        MdRecord person = person(user);
        return person == null ? new ArrayList<MdRecord>() : groups(person);
    }

    /** The ids of the identity and of the identity groups it is a member of, to any depth. */
    public static Set<String> identityIds(MdRecord identity)
    {
        Set<String> ids = new LinkedHashSet<String>();
        ids.add(identity.getId());
        for (MdRecord group : groups(identity))
        {
            ids.add(group.getId());
        }
        return ids;
    }

    private static List<MdRecord> groups(MdRecord person)
    {
        List<MdRecord> ret = new ArrayList<MdRecord>();
        Set<String> members = new LinkedHashSet<String>();
        members.add(person.getId());
        List<MdRecord> all = MetadataServer.get().search("IdentityGroup", r -> true);
        boolean added = true;
        while (added)
        {
            added = false;
            for (MdRecord group : all)
            {
                if (members.contains(group.getId()))
                {
                    continue;
                }
                for (MdRecord member : group.association("MemberIdentities"))
                {
                    if (members.contains(member.getId()))
                    {
                        members.add(group.getId());
                        ret.add(group);
                        added = true;
                        break;
                    }
                }
            }
        }
        return ret;
    }
}
