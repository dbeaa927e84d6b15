/*
 * Stand-in for the platform's information-service smart object IdentityGroup (see com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface IdentityGroupInterface extends IdentityInterface
{
    default List getMembers() throws ServiceException, RemoteException
    {
        return MdTypes.soi(MdTypes.record(this).association("MemberIdentities"));
    }

    default void setMembers(List members) throws ServiceException, RemoteException
    {
        MdRecord group = MdTypes.record(this);
        for (MdRecord old : group.association("MemberIdentities"))
        {
            MetadataServer.get().dissociate(group, "MemberIdentities", old);
        }
        for (Object member : members)
        {
            MetadataServer.get().associate(group, "MemberIdentities", MdTypes.record(member));
        }
    }

    default void addIdentity(IdentityInterface value) throws ServiceException, RemoteException
    {
        MetadataServer.get().associate(MdTypes.record(this), "MemberIdentities", MdTypes.record(value));
    }

    default void removeIdentity(IdentityInterface value) throws ServiceException, RemoteException
    {
        MetadataServer.get().dissociate(MdTypes.record(this), "MemberIdentities", MdTypes.record(value));
    }

}
