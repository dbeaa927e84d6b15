/*
 * Stand-in for the platform's smart object: the information-service view of one metadata
 * object. Views are made by the metadata-server stand-in (see
 * com.ralnoro.metadata.server.MetadataServer and MdObjectHandler for how getters map onto the
 * object's attributes and associations).
 */
package com.ralnoro.services.information.metadata;

import java.util.List;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.OMIRepository;
import com.ralnoro.metadata.server.MdAssociationList;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;

public interface MetadataInterface
{
    /** The authorizations of identities on the object (its access controls). */
    default AuthorizationUtilInterface getAuthorizationUtil() throws ServiceException, RemoteException
    {
        return new AuthorizationUtil(MdTypes.record(this));
    }

    /** The object's parent: the folder it is in (a folder's parent folder, else the first of its folders), or null. */
    default MetadataInterface getParent() throws ServiceException, RemoteException
    {
        java.util.List<com.ralnoro.metadata.server.MdRecord> parents = MdTypes.record(this).association("ParentTree");
        if (parents.isEmpty())
        {
            parents = MdTypes.record(this).association("Trees");
        }
        return parents.isEmpty() ? null : (MetadataInterface) MdTypes.soi(parents.get(0));
    }

    default String getName() throws RemoteException
    {
        return MdTypes.record(this).getName();
    }

    /** The object's identifier: its id in its repository. */
    default String getIdentifier() throws ServiceException, RemoteException
    {
        return MdTypes.record(this).getId();
    }

    /** The object's id in its repository, e.g. A0000001.B0000004. */
    default String getReposId() throws RemoteException
    {
        return MdTypes.record(this).getId();
    }

    /** The object's description; "" where it has none, as the metadata server answers. */
    default String getDescription() throws RemoteException
    {
        String description = MdTypes.record(this).attribute("Desc");
        return description == null ? "" : description;
    }

    default void setDescription(String description) throws ServiceException, RemoteException
    {
        MdTypes.record(this).setAttribute("Desc", description);
    }

    void setName(String name) throws ServiceException, RemoteException;

    /**
     * The object's service object: what the platform's library of the object's type works on (a
     * report's repository entry, see com.ralnoro.report.repository.OMRReportEntry); a plain
     * metadata object has none.
     */
    default Object newServiceObject() throws ServiceException, RemoteException
    {
        throw new ServiceException("The " + getType() + " " + getName() + " has no service object.");
    }

    /** The repository that holds the object. */
    default RepositoryInterface getRepository() throws ServiceException, RemoteException
    {
        return new OMIRepository(MdTypes.record(this).getRepositoryId());
    }

    /**
     * The object as its repository holds it: a metadata.remote object (com.ralnoro.metadata.remote.<Type>),
     * or for a DAV folder or item its DAV entity (metadata.dav.DAVEntityInterface).
     */
    default Object getRepositoryEntity() throws RemoteException
    {
        String type = MdTypes.record(this).getType();
        return "DAVFolder".equals(type) || "DAVItem".equals(type) ? MdTypes.soi(MdTypes.record(this))
                : MdTypes.joma(MdTypes.record(this), com.ralnoro.metadata.remote.MdFactoryImpl.smartObjectStore());
    }

    /** The object's properties (its Properties association), as PropertyInterface objects. */
    default List getObjectProperties() throws ServiceException, RemoteException
    {
        return new MdAssociationList(MdTypes.record(this), "Properties");
    }

    /** Writes the object's changes; the stand-in has written them already. */
    default void update() throws ServiceException, RemoteException
    {
    }

    /** Deletes the object from the metadata server. */
    default void delete() throws ServiceException, RemoteException
    {
        MetadataServer.get().delete(MdTypes.record(this).getId());
    }

    /**
     * Whether the user may do what the permission names: the signed-in caller of this thread (whose
     * view of the server the object was read through), as the object's access controls decide
     * (see AuthorizationUtil); a user the server has no person of may do nothing.
     */
    default boolean isAuthorized(String permission) throws ServiceException, RemoteException
    {
        org.springframework.security.core.Authentication caller =
                org.springframework.security.core.context.SecurityContextHolder.getContext().getAuthentication();
        String user = caller == null ? null : caller.getName();
        List<com.ralnoro.metadata.server.MdRecord> persons = MetadataServer.get().search("Person", r -> user != null && user.equals(r.getName()));
        if (persons.isEmpty())
        {
            return false;
        }
        for (PermissionInfoInterface info : getAuthorizationUtil()
                .getAuthorizations((IdentityInterface) MdTypes.soi(persons.get(0)), java.util.Collections.singletonList(permission))
                .getPermissionInfoList())
        {
            return info.getPermissionType() == PermissionInfoInterface.PermissionType.GRANT;
        }
        return false;
    }

    default String getReposKey() throws ServiceException, RemoteException
    {
        return MdTypes.record(this).getId();
    }

    default String getType() throws RemoteException
    {
        return MdTypes.record(this).getType();
    }

    /** The time of the object's last change (attribute MetadataUpdated, in milliseconds), or null. */
    default java.util.Date getModifyDate() throws ServiceException, RemoteException
    {
        String updated = MdTypes.record(this).attribute("MetadataUpdated");
        return updated == null ? null : new java.util.Date(Long.parseLong(updated));
    }

    /** The object's global id: the Identifier of its ExternalIdentity named guid, or null. */
    default String getGUID() throws ServiceException, RemoteException
    {
        for (com.ralnoro.metadata.server.MdRecord identity : MdTypes.record(this).association("ExternalIdentities"))
        {
            if ("guid".equalsIgnoreCase(identity.getName()))
            {
                return identity.attribute("Identifier");
            }
        }
        return null;
    }

    /** When the object was made (attribute MetadataCreated, in milliseconds), or null. */
    default java.util.Date getCreateDate() throws ServiceException, RemoteException
    {
        String created = MdTypes.record(this).attribute("MetadataCreated");
        return created == null ? null : new java.util.Date(Long.parseLong(created));
    }

    /** The names of the object's keywords (its Keywords). */
    default List<String> getKeywords() throws ServiceException, RemoteException
    {
        List<String> keywords = new java.util.ArrayList<String>();
        for (com.ralnoro.metadata.server.MdRecord keyword : MdTypes.record(this).association("Keywords"))
        {
            keywords.add(keyword.getName());
        }
        return keywords;
    }

    /** The object's folder path and name, without a leading slash (e.g. Shared Data/Sales); the repository changes nothing here. */
    default String getPath(String repository) throws ServiceException, RemoteException
    {
        return getPathUrl().getAbsolutePath().substring(1);
    }

    /** The views read the store, so there is nothing to read again. */
    default void refresh() throws ServiceException, RemoteException
    {
    }

    /**
     * The object's path URL: the names of the folders (trees) that hold it from the top, then its
     * own name and type, on the foundation repository's server.
     */
    default PathUrl getPathUrl() throws ServiceException, RemoteException
    {
        com.ralnoro.metadata.server.MdRecord record = MdTypes.record(this);
        StringBuilder path = new StringBuilder();
        List<com.ralnoro.metadata.server.MdRecord> up = MdTypes.isA(record.getType(), "Tree")
                ? record.association("ParentTree") : record.association("Trees");
        while (!up.isEmpty() && !"RootFolder".equals(up.get(0).attribute("PublicType")))
        {
            path.insert(0, "/" + up.get(0).getName());
            up = up.get(0).association("ParentTree");
        }
        return new PathUrl("SBIP://" + PathUrl.METASERVER + path + "/" + record.getName() + "(" + record.getType() + ")");
    }

    /** The library that provides the object's data (its DataProviderLibrary; e.g. of a server), or null. */
    default MetadataInterface getDataProviderLibrary() throws ServiceException, RemoteException
    {
        List<com.ralnoro.metadata.server.MdRecord> libraries = MdTypes.record(this).association("DataProviderLibrary");
        return libraries.isEmpty() ? null : (MetadataInterface) MdTypes.soi(libraries.get(0));
    }

    /** The object's property sets (its PropertySets). */
    default List getPropertySets() throws ServiceException, RemoteException
    {
        return MdTypes.soi(MdTypes.record(this).association("PropertySets"));
    }

    default void addPropertySet(PropertySetInterface propertySet) throws ServiceException, RemoteException
    {
        MetadataServer.get().associate(MdTypes.record(this), "PropertySets", MdTypes.record(propertySet));
    }

    /** The object's type descriptor: its public type. */
    default com.ralnoro.services.information.publicobject.TypeDescriptorInterface getTypeDescriptor()
            throws ServiceException, RemoteException
    {
        String name = com.ralnoro.services.information.publicobject.TypeDescriptorInterface.publicType(MdTypes.record(this));
        String metadataType = MdTypes.record(this).getType();
        return new com.ralnoro.services.information.publicobject.TypeDescriptorInterface()
        {
            public String getTypeName()
            {
                return name;
            }

            public String getMetadataType()
            {
                return metadataType;
            }
        };
    }

    /** The documents and notes attached to the object (its Documents). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    default List<DocumentInterface> getDocuments() throws ServiceException, RemoteException
    {
        return (List) MdTypes.soi(MdTypes.record(this).association("Documents"));
    }

    /** The object's responsible parties (its ResponsibleParties). */
    default List<com.ralnoro.services.information.publicobject.Responsibility> getResponsibleParties()
            throws ServiceException, RemoteException
    {
        List<com.ralnoro.services.information.publicobject.Responsibility> responsibilities =
                new java.util.ArrayList<com.ralnoro.services.information.publicobject.Responsibility>();
        for (com.ralnoro.metadata.server.MdRecord party : MdTypes.record(this).association("ResponsibleParties"))
        {
            responsibilities.add(new com.ralnoro.services.information.publicobject.Responsibility(party));
        }
        return responsibilities;
    }

    default void removeResponsibleParty(com.ralnoro.services.information.publicobject.Responsibility responsibility)
            throws ServiceException, RemoteException
    {
        MetadataServer.get().dissociate(MdTypes.record(this), "ResponsibleParties", responsibility.getParty());
    }
}
