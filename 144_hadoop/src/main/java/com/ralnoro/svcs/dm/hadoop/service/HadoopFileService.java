/*
 * Performs HDFS file and directory operations against the first Hadoop server registered with the
 * server data service, delegating each remote call to HadoopFileSystemDAO. Most public operations
 * look up that server afresh, build Credentials from the identity tied to the server's auth
 * domain, and pass the user and password through to the DAO. DAO failures caught as
 * InternalServerErrorException go through handleExceptionAndRethrow, which turns Hadoop
 * access-control causes into a PERMISSION_DENIED HdfsException and rethrows anything else
 * unchanged. Listing results are sorted by file name ignoring case, and byte-array writes and
 * appends wrap the content in an in-memory stream.
 */
package com.ralnoro.svcs.dm.hadoop.service;

import com.ralnoro.dm.common.web.exception.InternalServerErrorException;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.authentication.client.SimpleIdentityInterface;
import com.ralnoro.svcs.dm.hadoop.dao.HadoopFileSystemDAO;
import com.ralnoro.svcs.dm.hadoop.spi.exception.HdfsException;
import com.ralnoro.svcs.dm.hadoop.spi.model.HadoopInputStream;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ContentFile;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ContentFileInfo;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IdentityService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.UsernamePasswordUtil;
import com.ralnoro.svcs.dm.shared.spi.IDirectoryStreamingService;
import com.ralnoro.svcs.dm.shared.spi.IHadoopFileService;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.hadoop.security.AccessControlException;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

@Publishable(interfaces={IHadoopFileService.class})
public class HadoopFileService implements IHadoopFileService, IDirectoryStreamingService {
    private static final Logger log = Logger.getLogger(HadoopFileService.class);

    // Performs all HDFS access; each call receives the server together with the user and password
    // from getCredentials.
    @Autowired
    private HadoopFileSystemDAO _fileSystemDao;

    // getCredentials checks this for null before looking up an identity; when it is absent, the
    // user and password stay unset.
    @Autowired
    private IdentityService _identityService;

    // Source of the Hadoop server list, which getServerImpl reads on every call, so no server is
    // kept in this object.
    @Autowired
    protected IServerDataService serverService;

    public HadoopFileService() {
        log.debug("Constructing HadoopFileService");
    }

    // Does not cache; each call repeats the lookup in getServerImpl.
    public IHadoopServer getServer() {
        return getServerImpl();
    }

    // Takes the first registered Hadoop server, or null when the list is empty; a null server then
    // makes getCredentials return credentials with every field unset.
    protected IHadoopServer getServerImpl() {
        IHadoopServer _hadoopServer = null;
        List<IHadoopServer> servers = serverService.getServersByType(IHadoopServer.class);
        if (!servers.isEmpty() ) {
            _hadoopServer = servers.get(0);
        }
        return _hadoopServer;
    }

    // Stores nothing, so the server used is still whatever getServerImpl finds in serverService.
    public void setServer(IHadoopServer server) {
    }

    // handleExceptionAndRethrow throws on both of its branches, so the null initial value is
    // returned only if the DAO itself returns null.
    public ContentFileInfo getFileInformation(String path) {
        ContentFileInfo contentFileInfo = null;
        Credentials creds = getCredentials();
        IHadoopServer hadoopServer = getServerImpl();
        try {
            contentFileInfo = _fileSystemDao.getFileStat(hadoopServer, creds.user, creds.password, path);
        } catch (InternalServerErrorException e) {
            handleExceptionAndRethrow(e, path);
        }
        return contentFileInfo;
    }

    // Gathers the listing, recursing into subdirectories when isRecursive is true, then sorts the
    // combined list by file name ignoring case. Entries from different depths are therefore
    // interleaved by name, not grouped by directory.
    public List<ContentFileInfo> listFilesInPath(String parentDirPath, boolean isRecursive) {
        Credentials creds = getCredentials();
        List<ContentFileInfo> fileList = listFilesInPath(creds.user, creds.password, parentDirPath, isRecursive);
        Collections.sort(fileList, new Comparator<ContentFileInfo>()
        {
            @Override
            public int compare(ContentFileInfo a, ContentFileInfo b)
            {
                return a.getFileName().compareToIgnoreCase(b.getFileName());
            }
        });
        return fileList;
    }

    // Uses java.io.File only to drop the last path element: for /data/in/a.csv the stat is taken
    // on /data/in. A path with no separator has a null parent, and that null is passed to the DAO.
    public ContentFileInfo getParent(String childPath){
    	IHadoopServer hadoopServer = getServerImpl();
    	Credentials creds = getCredentials(hadoopServer);
    	File file = new File(childPath);
    	ContentFileInfo parentInfo = null;
        try {
        	parentInfo = _fileSystemDao.getFileStat(hadoopServer, creds.user, creds.password, file.getParent());
        } catch (InternalServerErrorException e) {
            handleExceptionAndRethrow(e, childPath);
        }
    	return parentInfo;
    }

    // The home-directory lookup sits outside the try, so its exceptions propagate without the
    // permission translation. Failures while listing are reported against the path ~, because the
    // caller supplied no concrete path.
    public List<ContentFileInfo> listFilesInUserRoot() {
    	IHadoopServer hadoopServer = getServerImpl();
        Credentials creds = getCredentials(hadoopServer);
        ContentFileInfo contentFileInfo = _fileSystemDao.getHomeDirectory(hadoopServer, creds.user, creds.password);
        try {
            return _fileSystemDao.listDirectoryFiles(hadoopServer, creds.user, creds.password, contentFileInfo.getFullName());
        } catch (InternalServerErrorException e) {
            handleExceptionAndRethrow(e, "~");
        }
        return null;
    }

    public ContentFileInfo appendToFile(ContentFileInfo contentFileInfo, byte[] content) {
    	// Delegates straight to appendFile with the same arguments.
    	return appendFile(contentFileInfo, content);
    }

    public String makeDirectory(String parentDirectory, String directoryToCreate) {
        // Joins the two parts with java.io.File, so parent /data and child out give /data/out
        // where the platform separator is /.
        String directoryToCreatePath = new File(parentDirectory, directoryToCreate).getPath();
        return makeDirectory(directoryToCreatePath);
    }

    public String makeDirectory(String directoryPath) {
        IHadoopServer hadoopServer = getServerImpl();
        Credentials creds = getCredentials(hadoopServer);
        boolean bCreated = false;
        try {
            bCreated = _fileSystemDao.createDirectory(hadoopServer, creds.user, creds.password, directoryPath);
        } catch (InternalServerErrorException e) {
            handleExceptionAndRethrow(e, directoryPath);
        }
        // Returns the path only when the DAO reports that it created the directory, otherwise
        // null.
        return bCreated ? directoryPath : null;
    }

    public ContentFile readFile(ContentFileInfo fileInfo) {
        return readFile(fileInfo.getFullName());
    }

    // Stats the file first to build the ContentFile metadata, then reads the whole stream into
    // memory, so large files are held entirely in a byte array.
    public ContentFile readFile(String filePath) {
        IHadoopServer hadoopServer = getServerImpl();
        Credentials creds = getCredentials(hadoopServer);
        try {
            ContentFileInfo contentFileInfo = _fileSystemDao.getFileStat(hadoopServer, creds.user, creds.password, filePath);
            ContentFile contentFile = new ContentFile(contentFileInfo);
            HadoopInputStream inputStream = _fileSystemDao.readHDFSFile(hadoopServer, creds.user, creds.password, filePath);

            // The finally block closes the HDFS stream through closeEx whether or not the copy
            // succeeded. An IOException is wrapped in InternalServerErrorException, which the
            // outer catch then routes through the permission check as well.
            try {
                byte[] bytes = IOUtils.toByteArray(inputStream);
                contentFile.setFileContents(bytes);
            } catch (IOException e) {
                log.error(e.getLocalizedMessage(), e);
                throw new InternalServerErrorException(e);
            } finally {
                inputStream.closeEx();
            }
            return contentFile;
        } catch (InternalServerErrorException e) {
            handleExceptionAndRethrow(e, filePath);
        }
        return null;
    }

    public InputStream readFileStream(ContentFileInfo fileInfo) {
        return readFileStream(fileInfo.getFullName());
    }

    // Hands back the DAO's open stream without reading or closing it, so closing it is left to the
    // caller.
    public InputStream readFileStream(String filePath) {
        IHadoopServer hadoopServer = getServerImpl();
        Credentials creds = getCredentials(hadoopServer);
        try {
            HadoopInputStream his = _fileSystemDao.readHDFSFile(hadoopServer, creds.user, creds.password, filePath);
            return his;
        } catch (InternalServerErrorException e) {
            handleExceptionAndRethrow(e, filePath);
        }
        return null;
    }

    // Writes the file's own byte contents to its full name through the non-overwriting overload.
    public ContentFileInfo writeFile(ContentFile contentFile) {
        return writeFile(contentFile, contentFile.getFileContents());
    }

    public ContentFileInfo writeFile(ContentFileInfo contentFileInfo, byte[] content) {
    	return writeFile(contentFileInfo, content, false);
    }

    // content.length is passed as the bufferSize argument of writeFileStream, so the whole array
    // is offered as a single buffer.
    public ContentFileInfo writeFile(ContentFileInfo contentFileInfo, byte[] content, boolean overwrite) {
        InputStream in = new ByteArrayInputStream(content);
        return writeFileStream(in, contentFileInfo.getFullName(), content.length, overwrite);
    }

    // The write targets getFullName(), while a permission error message is built from getPath().
    public ContentFileInfo appendFile(ContentFileInfo contentFileInfo, byte[] content) {
        IHadoopServer hadoopServer = getServerImpl();
        Credentials creds = getCredentials(hadoopServer);
        ByteArrayInputStream in = new ByteArrayInputStream(content);
        try {
            return _fileSystemDao.appendFile(hadoopServer, creds.user, creds.password, in, contentFileInfo.getFullName(),
                    content.length);
        } catch (InternalServerErrorException e) {
            handleExceptionAndRethrow(e, contentFileInfo.getPath());
        }
        return null;
    }

    // in, destination, bufferSize and overwrite go to the DAO unchanged; this class does not close
    // the stream.
    public ContentFileInfo writeFileStream(InputStream in, String destination, int bufferSize, boolean overwrite) {
        IHadoopServer hadoopServer = getServerImpl();
        Credentials creds = getCredentials(hadoopServer);
        try {
            return _fileSystemDao.writeFile(hadoopServer, creds.user, creds.password,
                    in, destination, bufferSize, overwrite);
        } catch (InternalServerErrorException e) {
            handleExceptionAndRethrow(e, destination);
        }
        return null;
    }

    public void deleteFile(ContentFileInfo contentFileInfo) {
        deleteFile(contentFileInfo.getFullName());
    }

    // Stats first: a missing path is only logged as a warning and nothing is deleted, a directory
    // is refused with InternalServerErrorException, and only a plain file reaches deletePath, with
    // recursion off. The stat call is outside any try, so its errors skip the permission
    // translation.
    public void deleteFile(String filePath) {
        IHadoopServer hadoopServer = getServerImpl();
        Credentials creds = getCredentials(hadoopServer);
        ContentFileInfo c = _fileSystemDao.getFileStat(hadoopServer, creds.user, creds.password, filePath);
        if (c == null) {
            log.warn("filePath='" + filePath + "' not found");
        }
        else {
            if (c.getIsDirectory()) {
                String errMsg = "filePath='" + filePath + "' is NOT a file but a directory";
            	log.error(errMsg);
            	throw new InternalServerErrorException(errMsg);
            } else {
                deletePath(creds, filePath, false);
            }
        }
    }

    // Defaults to a recursive delete, so a directory is removed together with its contents.
    public void deleteDirectory(String directoryPath) {
    	deleteDirectory(directoryPath, true);
    	
    }
    
    // A missing path only logs a warning; a non-directory throws HdfsException PATH_NOT_DIRECTORY;
    // a non-empty directory with allowRecursive false throws CANNOT_DELETE_PATH_WITH_CHILDREN;
    // otherwise deletePath runs with the same flag. For example, deleting /tmp/x that holds one
    // file with allowRecursive false fails before any delete call reaches the DAO.
    public void deleteDirectory(String directoryPath, boolean allowRecursive) {
        IHadoopServer hadoopServer = getServerImpl();
        Credentials creds = getCredentials(hadoopServer);
        ContentFileInfo c = _fileSystemDao.getFileStat(hadoopServer, creds.user, creds.password, directoryPath);
        if (c == null) {
            log.warn("directoryPath='" + directoryPath + "' not found");
        }
        else {
            if (!c.getIsDirectory()) {
                String errMsg = "directoryPath='" + directoryPath + "' is NOT a directory";
            	log.error(errMsg);
            	throw new HdfsException(errMsg , null, "PATH_NOT_DIRECTORY", new String[]{directoryPath});
            } else if (c.getHasChildren() && !allowRecursive) {
            	String errMsg = String.format("directoryPath = '%s' has children which is NOT allowed.", directoryPath);
            	log.error(errMsg);
            	throw new HdfsException(errMsg , null, "CANNOT_DELETE_PATH_WITH_CHILDREN", new String[]{directoryPath});
            } else {
                deletePath(creds, directoryPath, allowRecursive);
            }
        }
    }

    // Returns an empty string rather than null, both when no server is registered and when the DAO
    // gives no home directory.
    public String getRootDirectory() {
        IHadoopServer hadoopServer = getServerImpl();
        if (hadoopServer == null) {
            return "";
        }
        Credentials creds = getCredentials(hadoopServer);
        ContentFileInfo rootDir = _fileSystemDao.getHomeDirectory(hadoopServer, creds.user, creds.password);
        return rootDir != null ? rootDir.getFullName() : "";
    }

    // Keeps only the directory entries of a single listing level and sorts them by name ignoring
    // case, so plain files never appear in the result.
    public List<ContentFileInfo> getDirectoryFilesSortedByName(String srcDirPath) {
        IHadoopServer hadoopServer = getServerImpl();
        Credentials creds = getCredentials(hadoopServer);
        List<ContentFileInfo> directories = new ArrayList<ContentFileInfo>();
        List<ContentFileInfo> filesAndDirs = _fileSystemDao.listDirectoryFiles(hadoopServer, creds.user, creds.password, srcDirPath);
        if (filesAndDirs.size() > 0) {
            for(ContentFileInfo file : filesAndDirs)
            {
                if(file.getIsDirectory())
                {
                    directories.add(file);
                }
            }
            // Sort by name
            Collections.sort(directories, new Comparator<ContentFileInfo>()
            {
                @Override
                public int compare(ContentFileInfo a, ContentFileInfo b)
                {
                    return a.getFileName().compareToIgnoreCase(b.getFileName());
                }
            });
        }
        return directories;
    }

    // Walks the immediate entries of path in listing order and lists each one non-recursively. It
    // collects plain files whose name contains fileName as a case-sensitive substring, and stops
    // after the first entry that yields any match. Only that entry's matches are returned, sorted
    // by name.
    public List<ContentFileInfo> getFilesFromChildren(String path, String fileName) {
        IHadoopServer hadoopServer = getServerImpl();
        Credentials creds = getCredentials(hadoopServer);
        List<ContentFileInfo> filesList = new ArrayList<ContentFileInfo>();
        List<ContentFileInfo> directoryFiles = _fileSystemDao.listDirectoryFiles(hadoopServer, creds.user, creds.password, path);
        for(ContentFileInfo directory : directoryFiles) {
            // Backslashes are turned into forward slashes, so a full name such as a\b is listed as
            // a/b.
            String newPath = directory.getFullName().replace("\\", "/");
            List<ContentFileInfo> allFilesList = listFilesInPath(newPath, false);
            // iterate over all the files and add to filesList only if it's not a directory and the file name matches the search string
            for(ContentFileInfo file : allFilesList) {
                if (!file.getIsDirectory() && file.getFileName().contains(fileName)) {
                    filesList.add(file);
                }
            }
            if (!filesList.isEmpty()) {
                break;
            }
        }
        Collections.sort(filesList, new Comparator<ContentFileInfo>()
        {
            @Override
            public int compare(ContentFileInfo a, ContentFileInfo b)
            {
                return a.getFileName().compareToIgnoreCase(b.getFileName());
            }
        });
        return filesList;
    }

    public boolean fileExists(String path, String filename) {
        IHadoopServer hadoopServer = getServerImpl();
        Credentials creds = getCredentials(hadoopServer);
        // Joins path and filename with java.io.File before asking the DAO whether the result
        // exists.
        String filePath = new File(path, filename).getPath();
        return _fileSystemDao.exists(hadoopServer, creds.user, creds.password, filePath);
    }

    public void setPermissions(String path, String mode) {
        IHadoopServer hadoopServer = getServerImpl();
        Credentials creds = getCredentials(hadoopServer);
        try {
			_fileSystemDao.setPermissions(hadoopServer, creds.user, creds.password, path, mode);
		} catch (InternalServerErrorException e) {
			handleExceptionAndRethrow(e, path);
		}
    }
    
    public void renameFile(String filePath, String newName) {
        IHadoopServer hadoopServer = getServerImpl();
        Credentials creds = getCredentials(hadoopServer);
        try {
        	// A false result is turned into InternalServerErrorException, which the catch right
        	// below routes through handleExceptionAndRethrow, so a failed rename always surfaces
        	// as an exception.
        	boolean bRenamed = _fileSystemDao.renameFile(hadoopServer, creds.user, creds.password, filePath, newName);
        	if (!bRenamed) {
        		throw new InternalServerErrorException("renameFile returned false");
        	}
        } catch (InternalServerErrorException e) {
            handleExceptionAndRethrow(e, filePath);
        }
    }
    
    public void renameDirectory(String directoryPath, String newName) {
        IHadoopServer hadoopServer = getServerImpl();
        Credentials creds = getCredentials(hadoopServer);
        try {
        	// As in renameFile, a false result becomes an exception that passes through the
        	// permission check before it reaches the caller.
        	boolean bRenamed = _fileSystemDao.renameDirectory(hadoopServer, creds.user, creds.password, directoryPath, newName);
        	if (!bRenamed) {
        		throw new InternalServerErrorException("renameDirectory returned false");
        	}
        } catch (InternalServerErrorException e) {
            handleExceptionAndRethrow(e, directoryPath);
        }
    }
    
    public boolean hasChildren(String path) {
        IHadoopServer hadoopServer = getServerImpl();
        Credentials creds = getCredentials(hadoopServer);
        return _fileSystemDao.hasChildren(hadoopServer, creds.user, creds.password, path);
    }


    ////////////////////////////////////////////////////////////////////////////
    // Helper methods below
    ////////////////////////////////////////////////////////////////////////////

    private List<ContentFileInfo> listFilesInPath(String userId, String password, String parentDirPath, boolean isRecursive) {
        // The given userId and password are used only for this top level. Each subdirectory goes
        // through the public overload, which fetches credentials again and sorts that subtree
        // before it is appended here.
        IHadoopServer hadoopServer = getServerImpl();
        List<ContentFileInfo> contentFileInfoList = _fileSystemDao.listDirectoryFiles(hadoopServer, userId, password, parentDirPath);
        // The copy takes the additions, so the DAO-returned list being iterated below is never
        // modified.
        List<ContentFileInfo> allContentFileInfoList = new ArrayList<ContentFileInfo>(contentFileInfoList);
        if (isRecursive) {
            for (ContentFileInfo contentFileInfo : contentFileInfoList) {
                if (contentFileInfo.getIsDirectory()) {
                    List<ContentFileInfo> currContentFileInfoList = listFilesInPath(contentFileInfo.getFullName(), isRecursive);
                    allContentFileInfoList.addAll(currContentFileInfoList);
                }
            }
        }
        return allContentFileInfoList;
    }

    // A false result from the DAO is only logged and returned, not thrown; the callers in this
    // class ignore the returned value.
    private boolean deletePath(Credentials creds, String path, boolean allowRecursive) {
        IHadoopServer hadoopServer = getServerImpl();
        try {
            boolean deleted = _fileSystemDao.delete(hadoopServer, creds.user, creds.password, path, allowRecursive);
            if (!deleted) {
                log.warn("delete where directoryPath='" + path + "' returned false");
            }
            return  deleted;
        } catch (InternalServerErrorException e) {
            handleExceptionAndRethrow(e, path);
        }
        return false;
    }

    // Holder filled by getCredentials. user and password stay null when there is no server, no
    // auth domain, no identity service or no identity for the domain; authDomain is recorded but
    // never passed to the DAO.
    static class Credentials {
        public String user;
        public String password;
        public String authDomain;
    }

    private Credentials getCredentials() {
        IHadoopServer hadoopServer = getServerImpl();
        return getCredentials(hadoopServer);
    }

    // Resolves the identity by the server's auth domain on every call, so changes to the identity
    // store are picked up by the next operation.
    private Credentials getCredentials(IHadoopServer server) {
        Credentials creds = new Credentials();
        if (server != null) {
            creds.authDomain = server.getAuthDomain();
            if (null != _identityService && StringUtils.isNotEmpty(creds.authDomain)) {
                SimpleIdentityInterface id = _identityService.getIdentityByDomain(creds.authDomain);
                if(null!=id) {
                    creds.user = UsernamePasswordUtil.getUsername(id);
                    creds.password = UsernamePasswordUtil.getUnencryptedPassword(id);
                }
            }
        }
        return creds;
    }

    // Throw an HdfsException with Permission Denied if the cause is a Hadoop AccessControlException (current or deprecated class); otherwise rethrow the original exception
    private void handleExceptionAndRethrow(InternalServerErrorException e, String path) {
        // The error is logged before translation, so every failure that passes through here is
        // logged even when it is rethrown unchanged.
        log.error(e.getLocalizedMessage(), e);
        Throwable cause = e.getCause();
        boolean deprecatedClassAvailable = false;
        Class<?> deprecatedClass = null;
        try {
            // The older class is looked up by name on each call, so the check works whether or not
            // it is on the classpath; if loading fails, the flag stays false and only the current
            // class is matched.
            deprecatedClass = Class.forName("org.apache.hadoop.fs.permission.AccessControlException");
            deprecatedClassAvailable = true;
        } catch ( Exception e1) {
            //ignore
        }
        // Only the direct cause is examined, so an access-control exception nested one level
        // deeper is rethrown as the original InternalServerErrorException.
        if(cause instanceof AccessControlException || (deprecatedClassAvailable && deprecatedClass.isInstance(cause))) {
            String errMsg = "No write permissions for '" + path + "'" ;
            HdfsException hdfsException = new HdfsException(errMsg, null, "PERMISSION_DENIED", new String[]{path});
            throw hdfsException;
        } else {
            throw e;
        }
    }
}
