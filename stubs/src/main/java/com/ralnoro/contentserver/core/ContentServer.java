/*
 * Stand-in for the platform's content server (a WebDAV server whose repository the backup service
 * backs up), served by the program under /SASContentServer. Its repository is the DAV repository
 * stand-in (com.ralnoro.services.information.DAVRepository, whose folders and items are objects of
 * the metadata-server stand-in): the workspace of the deployment's "Content Server connection"
 * (metadata/deployment.xml, service /sasdav).
 * - POST admin/copy?backup=<session id> (a signed-in caller: the backup server's SCSBackupHandler with
 *   a service ticket) writes the repository to <backup directory>/<session id>/content: the folders
 *   as directories, the items as files of their content, every entity's other attributes in
 *   entities.properties (by path), and repository.properties (the server's URL and the workspace),
 *   and answers <response><backup><instanceid>SASContentServer_<host></instanceid><path>..</path>.
 * - POST repository?copy=<directory> (JCRCopyRepository, the restore, with HTTP Basic of the
 *   account of the repository's store) puts the repository of such a copy in place of the current
 *   one.
 */
package com.ralnoro.contentserver.core;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.information.DAVRepository;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ContentServer extends HttpServlet
{
    private static final long serialVersionUID = 1L;

    private final String backupDir;
    private final String workspace;
    /** The Authorization header of the account of the repository's store. */
    private final String storeAccount;

    /**
     * @param backupDir where the backups go (the drop zone of the backup server of its tier)
     * @param workspace the DAV workspace it serves, such as "/sasdav"
     * @param storeUser the account of the repository's store (its database login), and its password
     */
    public ContentServer(String backupDir, String workspace, String storeUser, String storePassword)
    {
        this.backupDir = backupDir;
        this.workspace = workspace;
        storeAccount = "Basic " + Base64.getEncoder().encodeToString((storeUser + ":" + storePassword).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException
    {
        String path = request.getPathInfo();
        if ("/admin/copy".equals(path) && request.getParameter("backup") != null)
        {
            File dir = new File(new File(backupDir, request.getParameter("backup")), "content");
            if (!dir.getCanonicalPath().startsWith(new File(backupDir).getCanonicalPath() + File.separator))
            {
                response.sendError(HttpServletResponse.SC_BAD_REQUEST, "Not a backup id: " + request.getParameter("backup"));
                return;
            }
            backup(dir, request.getRequestURL().substring(0, request.getRequestURL().indexOf("/admin/copy")));
            response.setContentType("application/xml");
            response.getWriter().write("<response><backup><instanceid>SASContentServer_" + InetAddress.getLocalHost().getHostName()
                    + "</instanceid><path>" + dir.getPath().replace("&", "&amp;").replace("<", "&lt;") + "</path></backup></response>");
        }
        else if ("/repository".equals(path) && request.getParameter("copy") != null)
        {
            if (!storeAccount.equals(request.getHeader("Authorization")))
            {
                response.setHeader("WWW-Authenticate", "Basic realm=\"SASContentServer\"");
                response.sendError(HttpServletResponse.SC_UNAUTHORIZED);
                return;
            }
            File copy = new File(request.getParameter("copy"), workspace.substring(1));
            if (!copy.isDirectory())
            {
                response.sendError(HttpServletResponse.SC_NOT_FOUND, "No repository copy in " + request.getParameter("copy"));
                return;
            }
            restore(copy, load(new File(request.getParameter("copy"), "entities.properties")));
            response.setStatus(HttpServletResponse.SC_NO_CONTENT);
        }
        else
        {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
        }
    }

    private MdRecord root()
    {
        return MdTypes.record(new DAVRepository(null, 0, null, workspace, false).getRootFolder(null));
    }

    private void backup(File dir, String server) throws IOException
    {
        Properties entities = new Properties();
        synchronized (MetadataServer.get())
        {
            write(root(), new File(dir, workspace.substring(1)), "", entities);
        }
        Properties repository = new Properties();
        repository.setProperty("server", server);
        repository.setProperty("workspace", workspace);
        try (OutputStream out = new FileOutputStream(new File(dir, "repository.properties")))
        {
            repository.store(out, "the content server's repository");
        }
        try (OutputStream out = new FileOutputStream(new File(dir, "entities.properties")))
        {
            entities.store(out, "the attributes of the repository's folders and items, by path");
        }
    }

    private static void write(MdRecord folder, File dir, String path, Properties entities) throws IOException
    {
        if (!dir.mkdirs() && !dir.isDirectory())
        {
            throw new IOException("Cannot make " + dir);
        }
        for (MdRecord sub : folder.association("SubTrees"))
        {
            keep(sub, path + sub.getName(), entities);
            write(sub, new File(dir, sub.getName()), path + sub.getName() + "/", entities);
        }
        for (MdRecord item : folder.association("Members"))
        {
            keep(item, path + item.getName(), entities);
            String content = item.attribute("Content");
            Files.write(new File(dir, item.getName()).toPath(), (content == null ? "" : content).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void keep(MdRecord entity, String path, Properties entities)
    {
        for (Map.Entry<String, String> attribute : entity.attributes().entrySet())
        {
            if (!"Content".equals(attribute.getKey()))
            {
                entities.setProperty(path + "#" + attribute.getKey(), attribute.getValue());
            }
        }
    }

    private void restore(File copy, Properties entities)
    {
        MetadataServer server = MetadataServer.get();
        synchronized (server)
        {
            MdRecord root = root();
            for (MdRecord child : new ArrayList<MdRecord>(root.association("SubTrees")))
            {
                delete(server, child);
            }
            for (MdRecord child : new ArrayList<MdRecord>(root.association("Members")))
            {
                delete(server, child);
            }
            read(server, root, copy, "", entities);
        }
    }

    private static void delete(MetadataServer server, MdRecord entity)
    {
        for (MdRecord child : new ArrayList<MdRecord>(entity.association("SubTrees")))
        {
            delete(server, child);
        }
        for (MdRecord child : new ArrayList<MdRecord>(entity.association("Members")))
        {
            delete(server, child);
        }
        server.delete(entity.getId());
    }

    private static void read(MetadataServer server, MdRecord folder, File dir, String path, Properties entities)
    {
        File[] files = dir.listFiles();
        for (File file : files == null ? new File[0] : files)
        {
            String type = file.isDirectory() ? "DAVFolder" : "DAVItem";
            MdRecord entity = server.create(type, folder.getRepositoryId(), null, file.getName());
            String prefix = path + file.getName() + "#";
            for (String key : entities.stringPropertyNames())
            {
                if (key.startsWith(prefix) && !"Name".equals(key.substring(prefix.length())))
                {
                    entity.setAttribute(key.substring(prefix.length()), entities.getProperty(key));
                }
            }
            server.associate(folder, file.isDirectory() ? "SubTrees" : "Members", entity);
            if (file.isDirectory())
            {
                read(server, entity, file, path + file.getName() + "/", entities);
            }
            else
            {
                try
                {
                    entity.setAttribute("Content", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                }
                catch (IOException e)
                {
                    throw new IllegalStateException("Cannot read " + file, e);
                }
            }
        }
    }

    static Properties load(File file)
    {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(file))
        {
            properties.load(in);
        }
        catch (IOException e)
        {
            // a copy without it restores the folders and items with their names and content only
        }
        return properties;
    }
}
