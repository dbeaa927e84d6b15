/*
 * Stand-in for the platform's information service (the program's bean "informationService"):
 * searches the metadata-server stand-in (com.ralnoro.metadata.server.MetadataServer) for the
 * "omi" protocol; other protocols reach no repository here.
 */
package com.ralnoro.services.information;

import java.net.URL;
import java.net.MalformedURLException;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public class InformationService implements InformationServiceInterface
{
    @Override
    public List browseSearchProtocols(UserContextInterface user, List protocols, FilterInterface filter)
            throws ServiceException, RemoteException
    {
        return searchProtocols(user, protocols, filter);
    }

    @Override
    public List searchProtocols(UserContextInterface user, List protocols, FilterInterface filter)
            throws ServiceException, RemoteException
    {
        if (user == null)
        {
            throw new ServiceException("No user context for the search.");
        }
        if (protocols != null && !protocols.contains("omi"))
        {
            return new ArrayList();
        }
        return user.getAuthServer().search(filter);
    }

    @Override
    public MetadataInterface newMetadataInFolder(FolderInterface folder, RepositoryInterface repository, String type,
            String name) throws ServiceException, RemoteException
    {
        MetadataServer server = MetadataServer.get();
        synchronized (server)
        {
            MdRecord record = server.create(type, repository.getId(), null, name);
            server.associate(MdTypes.record(folder), "Members", record);
            return (MetadataInterface) MdTypes.soi(record);
        }
    }

    @Override
    public MetadataInterface newMetadata(String id, String name, RepositoryInterface repository, String type)
            throws ServiceException, RemoteException
    {
        // The type may be the public type of a registered smart object: its object is of the
        // smart object's metadata type, with the public type as its PublicType.
        String metadataType = MdTypes.metadataTypeOfPublicType(type);
        MdRecord record = MetadataServer.get().create(metadataType == null ? type : metadataType, repository.getId(), id, name);
        if (metadataType != null)
        {
            record.setAttribute("PublicType", type);
        }
        return (MetadataInterface) MdTypes.soi(record);
    }

    @Override
    public MetadataInterface fetchEntityByKey(UserContextInterface user, String key) throws ServiceException, RemoteException
    {
        return (MetadataInterface) MdTypes.soi(MetadataServer.get().getObject(key));
    }

    @Override
    public List getReposDefs() throws ServiceException, RemoteException
    {
        List defs = new ArrayList();
        for (MdRecord root : MetadataServer.get().search("Tree", r -> "RootFolder".equals(r.attribute("PublicType"))))
        {
            String contentRoot = root.attribute("ContentRoot");
            if (contentRoot != null)
            {
                try
                {
                    URL url = new URL(contentRoot);
                    RepositoryDef def = new RepositoryDef(url.getHost(), Integer.toString(url.getPort() < 0 ? url.getDefaultPort() : url.getPort()),
                            null, url.getPath(), "dav");
                    def.setIsSecure("https".equals(url.getProtocol()));
                    defs.add(def);
                }
                catch (MalformedURLException e)
                {
                    throw new ServiceException("The content root " + contentRoot + " is no URL.", e);
                }
            }
        }
        return defs;
    }

    @Override
    public RepositoryInterface connect(UserContextInterface user, RepositoryDef def) throws ServiceException, RemoteException
    {
        if ("dav".equals(def.getProtocol()))
        {
            return new DAVRepository(def.getHost(), Integer.parseInt(def.getPort()), def.getDomain(), def.getBase(), def.getIsSecure());
        }
        return user.getAuthServer().getFoundationRepository();
    }

    @Override
    public MetadataInterface getObjectByPath(UserContextInterface user, PathUrl path) throws ServiceException, RemoteException
    {
        MetadataServer server = MetadataServer.get();
        List<MdRecord> roots = server.search("Tree", r -> "RootFolder".equals(r.attribute("PublicType")));
        if (roots.isEmpty())
        {
            return null;
        }
        MdRecord root = roots.get(0);
        List<String> segments = new ArrayList<String>();
        for (String s : path.getAbsolutePath().split("/"))
        {
            if (s.length() > 0)
            {
                segments.add(s);
            }
        }
        MdRecord current = root;
        for (int i = 0; i < segments.size() && current != null; i++)
        {
            String segment = segments.get(i);
            List<MdRecord> candidates = current == root
                    ? server.search("Tree", r -> r.association("ParentTree").isEmpty() && !"RootFolder".equals(r.attribute("PublicType")))
                    : new ArrayList<MdRecord>(current.association("SubTrees"));
            if (current != root)
            {
                candidates.addAll(current.association("Members"));
            }
            MdRecord next = null;
            for (MdRecord candidate : candidates)
            {
                if (segment.equals(candidate.getName()))
                {
                    next = candidate;
                }
            }
            current = next;
        }
        if (current != null)
        {
            return (MetadataInterface) MdTypes.soi(current);
        }
        String contentRoot = root.attribute("ContentRoot");
        if (contentRoot == null)
        {
            return null;
        }
        DAVRepositoryInterface dav = null;
        for (Object def : getReposDefs())
        {
            dav = (DAVRepositoryInterface) connect(user, (RepositoryDef) def);
        }
        String relative = String.join("/", segments);
        MetadataInterface found = dav.fetch(relative + "/folder");
        return found != null ? found : dav.fetch(relative + "/item");
    }
}
