/*
 * Stand-in for the platform's OMIUtil (see CMetadata): reads a metadata object by id into an
 * object store.
 */
package com.ralnoro.metadata.remote;

import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;

import java.rmi.RemoteException;
import java.util.List;

public class OMIUtil implements MdOMIUtil
{
    /**
     * The object an input such as {@code <Property Id="A5.B1"/>} names, as a one-element list of
     * objects of the store (empty where there is no such object).
     */
    public List getMetadataObjects(MdObjectStore store, String input, String templates, int flags)
            throws MdException, RemoteException
    {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("Id=\"([^\"]*)\"").matcher(input == null ? "" : input);
        List<Object> objects = new java.util.ArrayList<Object>();
        com.ralnoro.metadata.server.MdRecord record = m.find() ? MetadataServer.get().getObject(m.group(1)) : null;
        if (record != null)
        {
            objects.add(MdTypes.joma(record, store));
        }
        return objects;
    }

    /** The object of the type with the id, as a metadata.remote object of the store, or null. */
    public CMetadata getMetadataAllDepths(MdObjectStore store, String type, String id, List templates, List associations,
            String template, int flags) throws MdException, RemoteException
    {
        return (CMetadata) MdTypes.joma(MetadataServer.get().getObject(id), store);
    }

    /** The objects of the type that the XMLSelect of the options selects, as objects of the store. */
    public List getMetadataObjectsSubset(MdObjectStore store, String repositoryId, String type, int flags, String options)
            throws MdException, RemoteException
    {
        com.ralnoro.metadata.server.XmlSelect select = options == null || !options.contains("search")
                ? null : com.ralnoro.metadata.server.XmlSelect.parse(options);
        List<Object> objects = new java.util.ArrayList<Object>();
        // OMI_INCLUDE_SUBTYPES (16): a SoftwareComponent search also finds the configured and deployed
        // components, its subtypes in the platform's model, which the stand-in's other searches leave out
        boolean deployed = (flags & 16) != 0 && "SoftwareComponent".equals(type);
        for (com.ralnoro.metadata.server.MdRecord record : MetadataServer.get().search(null, r -> (type == null || MdTypes.isA(r.getType(), type)
                || deployed && ("DeployedComponent".equals(r.getType()) || "ConfiguredComponent".equals(r.getType())))
                && (select == null || select.matches(r))))
        {
            objects.add(MdTypes.joma(record, store));
        }
        return objects;
    }

    /** Reads the object's attributes and associations; the stand-in's objects read the store, so there is nothing to read. */
    public void getMetadataAllDepths(CMetadata object, List templates, List associations, String template, int flags)
            throws MdException, RemoteException
    {
    }

    /** The folder path of the object (its folders from the top, then its name); with its type if asked. */
    public String getObjectPath(MdObjectStore store, CMetadata object, boolean withType)
            throws MdException, RemoteException, com.ralnoro.services.ServiceException
    {
        com.ralnoro.metadata.server.MdRecord record = MdTypes.record(object);
        String path = ((com.ralnoro.services.information.metadata.MetadataInterface) MdTypes.soi(record)).getPathUrl()
                .getAbsolutePath();
        return withType ? path : path.substring(0, path.lastIndexOf('('));
    }

    /** Deletes the object of the type with the id from the metadata server. */
    public void deleteMetadataObject(String type, String id) throws MdException, RemoteException
    {
        MetadataServer.get().delete(id);
    }

    public String getFoundationReposID()
    {
        return MetadataServer.get().foundationRepositoryId();
    }

    /** The foundation repository, as a CMetadata object with its id and name. */
    public CMetadata getFoundationRepository()
    {
        String id = getFoundationReposID();
        for (CMetadata repository : getRepositories())
        {
            try
            {
                if (repository.getId().equals(id))
                {
                    return repository;
                }
            }
            catch (RemoteException e)
            {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    /** The server's repositories, as CMetadata objects with their id and name. */
    public List<CMetadata> getRepositories()
    {
        MetadataServer server = MetadataServer.get();
        List<CMetadata> repositories = new java.util.ArrayList<CMetadata>();
        for (final String id : server.repositoryIds())
        {
            final String name = server.repositoryName(id);
            repositories.add(new CMetadata()
            {
                @Override
                public String getId()
                {
                    return id;
                }

                @Override
                public String getFQID()
                {
                    return id;
                }

                @Override
                public String getName()
                {
                    return name;
                }
            });
        }
        return repositories;
    }

    /**
     * The responsible party of the person with the role (made, with its person, if the server has
     * none), as a metadata.remote object of the store.
     */
    public ResponsibleParty getResponsibleParty(MdObjectStore store, String userName, String role) throws MdException, RemoteException
    {
        MetadataServer server = MetadataServer.get();
        synchronized (server)
        {
            List<com.ralnoro.metadata.server.MdRecord> persons = server.search("Person", r -> userName.equals(r.getName()));
            if (persons.isEmpty())
            {
                throw new MdException("No person " + userName);
            }
            com.ralnoro.metadata.server.MdRecord person = persons.get(0);
            List<com.ralnoro.metadata.server.MdRecord> parties = server.search("ResponsibleParty",
                    r -> role.equals(r.attribute("Role")) && r.association("Persons").contains(person));
            com.ralnoro.metadata.server.MdRecord party = parties.isEmpty() ? null : parties.get(0);
            if (party == null)
            {
                party = server.create("ResponsibleParty", person.getRepositoryId(), null, userName);
                party.setAttribute("Role", role);
                server.associate(party, "Persons", person);
            }
            return (ResponsibleParty) MdTypes.joma(party, store);
        }
    }

    /** The name of the user's folder of the type: the user's name for the home folder, else the type's name. */
    public String getUserHomeFolderName(String identityName, String folderType) throws RemoteException
    {
        return "Home Folder".equalsIgnoreCase(folderType) ? identityName : folderType;
    }

    /** The id of the repository that holds the object. */
    public String getReposIdFromMetadataObject(CMetadata object) throws RemoteException
    {
        return object.getRepositoryID();
    }
}
