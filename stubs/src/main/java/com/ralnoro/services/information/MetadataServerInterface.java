/*
 * Stand-in for the platform's MetadataServerInterface: the metadata server as its user reaches it,
 * with the lookups that go beyond a server view. Reads the metadata-server stand-in
 * (com.ralnoro.metadata.server.MetadataServer). The permissions of objects for the view's user are
 * decided by the objects' access controls (and their folders'), a denial before a grant; a user the
 * server has no person of is granted nothing.
 */
package com.ralnoro.services.information;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PermissionInfoInterface;
import com.ralnoro.services.user.SimpleUserIdentity;
import com.ralnoro.services.user.UserIdentityInterface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public interface MetadataServerInterface extends ServerInterface
{
    /** The name of the user this view of the server belongs to. */
    String getUser();

    /** For each object, the permissions (of those named) that its access controls grant or deny the user. */
    default List<AuthorizationObjectsResult> getAuthorizationsForObjects(List<MetadataInterface> objects,
            List<String> permissions) throws ServiceException, RemoteException
    {
        final String user = getUser();
        final List<MdRecord> persons = MetadataServer.get().search("Person", r -> user != null && user.equals(r.getName()));
        final IdentityInterface person = persons.isEmpty() ? null : (IdentityInterface) MdTypes.soi(persons.get(0));
        final List<AuthorizationObjectsResult> results = new ArrayList<AuthorizationObjectsResult>();
        for (MetadataInterface object : objects)
        {
            final AuthorizationObjectsResult result = new AuthorizationObjectsResult(object);
            if (person != null)
            {
                for (PermissionInfoInterface info : object.getAuthorizationUtil().getAuthorizations(person, permissions)
                        .getPermissionInfoList())
                {
                    (info.getPermissionType() == PermissionInfoInterface.PermissionType.GRANT ? result.getGranted()
                            : result.getDenied()).add(info.getPermissionName());
                }
            }
            results.add(result);
        }
        return results;
    }

    /** The number of objects the filter finds; the stand-in keeps no access controls that a search would apply. */
    default int getCountNoSecurity(FilterInterface filter, String options) throws ServiceException, RemoteException
    {
        return search(filter).size();
    }

    /** The logins (user id and password) of the authentication domain, as identities. */
    default List<UserIdentityInterface> getLoginsForAuthDomain(String authDomain) throws ServiceException, RemoteException
    {
        List<UserIdentityInterface> identities = new ArrayList<UserIdentityInterface>();
        for (MdRecord login : MetadataServer.get().search("Login", r -> true))
        {
            for (MdRecord domain : login.association("Domain"))
            {
                if (domain.getName() != null && domain.getName().equals(authDomain))
                {
                    identities.add(new SimpleUserIdentity(login.attribute("UserId"), login.attribute("Password"), authDomain));
                }
            }
        }
        return identities;
    }
}
