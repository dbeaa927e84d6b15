package com.ralnoro.svcs.dm.hadoop.dao;

import com.ralnoro.dm.common.web.exception.InternalServerErrorException;
import com.ralnoro.svcs.dm.hadoop.spi.exception.FileExistsException;
import com.ralnoro.svcs.dm.hadoop.spi.model.HadoopInputStream;
import com.ralnoro.svcs.dm.hadoop.util.HadoopConfigurationBean;
import com.ralnoro.svcs.dm.objectdefinitions.spi.exceptions.NotFoundException;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ContentFileInfo;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.ArrayUtils;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.fs.permission.FsAction;
import org.apache.hadoop.fs.permission.FsPermission;
import org.apache.hadoop.io.IOUtils;
import org.apache.hadoop.security.AccessControlException;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class HadoopFileSystemDAO {

    private static final Logger logger = Logger.getLogger(HadoopFileSystemDAO.class);

    @Autowired
    private HadoopConfigurationBean _hadoopConfigBean;
    private IOUtilsProxy _ioUtilsProxy = new IOUtilsProxy();

    public static String IDENTIFIER_DIRECTORY = "DIR";
    public static String IDENTIFIER_FILE = "FILE";

    /**
     * Default constructor; the hadoop configuration bean is injected by Spring.
     */
    public HadoopFileSystemDAO() {
    }

    /**
     * This constructor sets the proxy object used to copy streams.
     */
    protected HadoopFileSystemDAO(IOUtilsProxy ioUtilsProxy) {
        _ioUtilsProxy = ioUtilsProxy;
    }

    /**
     * Delete a file.
     *
     * @param server     IHadoopServer
     * @param user       The name of the user requesting the action.
     * @param password   The password of the user requesting the action.
     * @param path       The path to the file/directory to be deleted
     * @param recurvice  For Non Emtpy Directory and Recursive, the directory and sub contents will be deleted.
     * @return boolean   true if the delete action was successful, false otherwise
     * @throws InternalServerErrorException when it has an IOException
     */
    public boolean delete(IHadoopServer server, String user, String password, String path, boolean recurvice)
            throws InternalServerErrorException {

        return deletePath(server, user, password, new Path(path), recurvice);
    }

    /**
     * Gets the working directory of the file system
     *
     * @param server     IHadoopServer
     * @param user       The name of the user requesting the action
     * @param password   The password of the user requesting the action.
     * @return String representing the working directory
     * @throws InternalServerErrorException when it has an IOException
     */
    public String getWorkingDirectory(IHadoopServer server, String user, String password) throws InternalServerErrorException {

        try {
            FileSystem fs = getFileSystem();
            try {
                return fs.getWorkingDirectory().toString();
            } finally {
                close(fs);
            }
        } catch (Exception e) {
            logger.error(e.getLocalizedMessage(), e);
            throw new InternalServerErrorException("Failure to get working directory", e);
        }
    }

    /**
     * Method to get the files in a directory
     *
     * @param server                IHadoopServer
     * @param user                  The name of the user requesting the action
     * @param password              The password of the user requesting the action.
     * @param parentDirectoryPath   The directory's contents being listed
     * @return a List of ContentFileInfo obects. If there are no files or directories under the parent directoryPath, i.e. no children
     *         exist, the list will be empty
     * @throws InternalServerErrorException when it has an IOException
     * @throws NotFoundException
     */
    public List<ContentFileInfo> listDirectoryFiles(IHadoopServer server, String user, String password, String parentDirectoryPath)
            throws InternalServerErrorException, NotFoundException {

        List<ContentFileInfo> files = new ArrayList<ContentFileInfo>();

        try {
            FileStatus dirStatus;
            Path path = new Path(parentDirectoryPath);
            FileSystem fs = getFileSystem();
            try {

                if (!fs.exists(path)) {
                    throw new NotFoundException();
                }

                dirStatus = fs.getFileStatus(path);
                if (dirStatus.isDirectory()) {

                    FileStatus[] contents = fs.listStatus(path);
                    for (int i = 0; i < contents.length; i++) {
                        FileStatus status = contents[i];
                        files.add(convertHDFSFileStatus(status));
                    }
                }

            } finally {
                close(fs);
            }

        } catch (AccessControlException e) {
            logger.error(e.getLocalizedMessage());
        } catch (NotFoundException nf) {
            throw nf;
        } catch (Exception e) {
            logger.error(e.getLocalizedMessage(), e);
            throw new InternalServerErrorException("Failure to list directory files", e);
        }

        return files;

    }

    /**
     * Gets the ContentFileInfo information for a file.
     *
     * @param server         IHadoopServer
     * @param user           The name of the user requesting the action
     * @param password       The password of the user requesting the action.
     * @param filePath       The path to the file
     * @return ContentFileInfo  The File information.
     * @throws InternalServerErrorException when it has an IOException
     * @throws NotFoundException
     */
    public ContentFileInfo getFileStat(IHadoopServer server, String user, String password, String filePath)
            throws InternalServerErrorException, NotFoundException {

        try {
            Path path = new Path(filePath);
            FileSystem fs = getFileSystem();
            try {
                if (!fs.exists(path)) {
                    throw new NotFoundException();
                }

                return pathToContentFileInfo(fs, path);

            } finally {
                close(fs);
            }

        } catch (NotFoundException nf) {
            logger.error(nf.getLocalizedMessage(), nf);
            throw nf;
        } catch (Exception e) {
            logger.error(e.getLocalizedMessage(), e);
            throw new InternalServerErrorException("Failure to get file info", e);
        }

    }

    protected ContentFileInfo pathToContentFileInfo(FileSystem fs, Path path) throws IOException {

        FileStatus status = fs.getFileStatus(path);

        return convertHDFSFileStatus(status);

    }

    /**
     * @param in                    Content input stream that holds the contents of the file
     * @param server                IHadoopServer
     * @param user                  The name of the user requesting the action
     * @param password              The password of the user requesting the action.
     * @param destination           full path including file name and extension where the file will be written
     * @param bufferSize            Size of the buffer used to transfer the data.
     * @param overwrite             Set to true to overwrite file with the same name in the target directory
     * @return ContentFileInfo that represents the file metadata or null if the file could not be created.
     * @throws InternalServerErrorException
     * @throws FileExistsException
     */
    public ContentFileInfo writeFile(IHadoopServer server, String user, String password, InputStream in, String destination,
            int bufferSize, boolean overwrite) throws InternalServerErrorException, FileExistsException {

        try {
            FileSystem fs = getFileSystem();

            try {

                Path destPath = new Path(destination);
                boolean exists = fs.exists(destPath);
                if (exists) {
                    if (!overwrite) {
                        throw new FileExistsException();
                    }
                    fs.delete(destPath, true);
                }

                // open output stream
                OutputStream out = fs.create(destPath, false, bufferSize);
                if (null == out) {
                    return null;
                }

                // copy the inputstream to the outputstream
                _ioUtilsProxy.copyBytesAutoClose(in, out, bufferSize);

                // Don't create a new FileSystem if not needed
                return pathToContentFileInfo(fs, destPath);

            } finally {
                close(fs);
            }

        } catch (Exception e) {
            logger.error(e.getLocalizedMessage(), e);
            throw new InternalServerErrorException("Failure to write file", e);
        }
    }

    /**
     * @param in                    Content input stream that holds the contents of the file to append
     * @param server                IHadoopServer
     * @param user                  The name of the user requesting the action
     * @param password              The password of the user requesting the action.
     * @param destination           full path including file name and extension of where to append the contents of in
     * @param bufferSize            Size of the buffer used to transfer the data.
     * @return ContentFileInfo that represents the file metadata
     * @throws InternalServerErrorException
     * @throws FileExistsException
     */
    public ContentFileInfo appendFile(IHadoopServer server, String user, String password, InputStream in, String destination,
            int bufferSize) throws InternalServerErrorException, FileExistsException {

        try {
            FileSystem fs = getFileSystem();
            try {
                Path destPath = new Path(destination);

                OutputStream out = fs.append(destPath, bufferSize);

                _ioUtilsProxy.copyBytesAutoClose(in, out, bufferSize);

                // Don't create a new FileSystem if not needed
                return pathToContentFileInfo(fs, destPath);

            } finally {
                close(fs);
            }

        } catch (Exception e) {
            logger.error(e.getLocalizedMessage(), e);
            throw new InternalServerErrorException("Failure to append file", e);
        }
    }

    /**
     * This method is used to read HDFS (Hadoop Distributed File System) file contents.
     * <p/>
     * This is responsible for creating a org.apache.hadoop.fs.FSDataInputStream object
     * for an HDFS file file. A HadoopInputStream is then constructed with the FSDataInputStream returned.
     *
     * @param server         IHadoopServer
     * @param user           The name of the user requesting the action
     * @param password       The password of the user requesting the action.
     * @param hdfsFile       The full HDFS path to the file.
     * @return InputStream   This is a subclass of InputStream called HadoopInputStream which contains the initialized
     *                       org.apache.hadoop.fs.FSDataInputStream.
     * @throws InternalServerErrorException when it has an IOException
     * @throws NotFoundException
     */
    public HadoopInputStream readHDFSFile(IHadoopServer server, String user, String password, String hdfsFile)
            throws InternalServerErrorException, NotFoundException {

        if (!exists(server, user, password, hdfsFile)) {
            throw new NotFoundException();
        }
        return readHDFSFile(server, user, password, hdfsFile, 0);
    }

    public HadoopInputStream readHDFSFile(IHadoopServer server, String user, String password, String hdfsFile, int bufferSize)
            throws InternalServerErrorException {

        FileSystem fs = null;

        try {
            fs = getFileSystem();
            Path hdfsPath = new Path(hdfsFile);

            if (!fs.exists(hdfsPath)) {
                throw new NotFoundException();
            }

            InputStream input;
            if (bufferSize > 0) {
                input = fs.open(hdfsPath, bufferSize);
            } else {
                input = fs.open(hdfsPath);
            }

            HadoopInputStream stream = new HadoopInputStream(new HDFS(fs), input);
            return stream;
        } catch (Exception e) {
            safeClose(fs);
            logger.error(e.getLocalizedMessage(), e);
            throw new InternalServerErrorException("Failure to read file", e);
        }
    }

    /**
     * This method is used to read the contents of an HDFS (Hadoop Distributed File System) directory.
     * It uses the Hadoop API to get the FileSystem to open all the files in the directory.
     * <p/>
     * It lists the HDFS directory contents and opens an input stream for each of the
     * files in the directory. The streams are then concatenated into a SequenceInputStream.
     *
     * @param server          IHadoopServer
     * @param user            The name of the user requesting the action
     * @param password        The password of the user requesting the action.
     * @param hdfsDirectory   The HDFS directory
     * @param bufferSize      Size of the buffer to be used.
     * @return                HadoopInputStream
     * @throws InternalServerErrorException when it has an IOException
     */
    public HadoopInputStream readHDFSDirectory(IHadoopServer server, String user, String password, String hdfsDirectory, int bufferSize)
            throws InternalServerErrorException {

        FileSystem fileSystem = null;

        try {
            fileSystem = getFileSystem();

            List<InputStream> streams = new ArrayList<InputStream>();
            Path hdfsPath = new Path(hdfsDirectory);

            if (!fileSystem.exists(hdfsPath)) {
                throw new FileNotFoundException();
            }

            FileStatus[] contents = fileSystem.listStatus(hdfsPath);

            if (contents != null) {
                for (int i = 0; i < contents.length; i++) {
                    if (!contents[i].isDirectory()) {
                        streams.add(fileSystem.open(contents[i].getPath(), bufferSize));
                    }
                }
            }

            HadoopInputStream stream = new HadoopInputStream(new HDFS(fileSystem), new SequenceInputStream(Collections.enumeration(streams)));
            return stream;
        } catch (Exception e) {
            safeClose(fileSystem);
            logger.error(e.getLocalizedMessage(), e);
            throw new InternalServerErrorException("Failure to read directory", e);
        }
    }

    /**
     * This method checks the existence of the path. Used to determine if an entry exists on the server.
     *
     * @param server         IHadoopServer
     * @param user           The name of the user requesting the action
     * @param password       The password of the user requesting the action.
     * @param path           The path used to determine if it exists on the server
     * @return boolean, true if the path exists
     * @throws InternalServerErrorException when it has an IOException
     */
    public boolean exists(IHadoopServer server, String user, String password, String path)
            throws InternalServerErrorException {

        FileSystem fs = null;

        try {
            fs = getFileSystem();

            boolean dirStatus = fs.exists(new Path(path));

            return dirStatus;
        } catch (Exception e) {
            logger.error(e.getLocalizedMessage(), e);
            throw new InternalServerErrorException("Failure to execute exists", e);
        } finally {
            safeClose(fs);
        }
    }

    /**
     * This method creates a directory on the server.
     *
     * @param server          IHadoopServer
     * @param user            The name of the user requesting the action
     * @param password        The password of the user requesting the action.
     * @param directoryName   The full path of the directory, which should be created on the server.
     * @return                boolean, true upon success
     * @throws InternalServerErrorException when it has an IOException
     */
    public boolean createDirectory(IHadoopServer server, String user, String password, String directoryName)
            throws InternalServerErrorException {

        FileSystem fs = null;

        try {
            fs = getFileSystem();
            Path newDirPath = new Path(directoryName);
            return fs.mkdirs(newDirPath);
        } catch (IOException e) {
            logger.error(e.getLocalizedMessage(), e);
            throw new InternalServerErrorException("Failure to create directory", e);
        } finally {
            safeClose(fs);
        }
    }

    /**
     * This method renames a file.
     *
     * @param server          IHadoopServer
     * @param user            The name of the user requesting the action
     * @param password        The password of the user requesting the action.
     * @param srcPathStr      The File to be renamed.
     * @param newName         The new name of the file.
     * @return
     * @throws InternalServerErrorException when it has an IOException
     */
    public boolean renameFile(IHadoopServer server, String user, String password, String srcPathStr, String newName)
            throws InternalServerErrorException {

        FileSystem fs = null;

        try {
            fs = getFileSystem();
            Path srcPath = new Path(srcPathStr);
            Path newNamePath = new Path(newName);

            return fs.rename(srcPath, newNamePath);

        } catch (IOException e) {
            logger.error(e.getLocalizedMessage(), e);
            throw new InternalServerErrorException("Failure to rename file", e);
        } finally {
            safeClose(fs);
        }
    }

    /**
     * This method renames a directory.
     *
     * @param server
     * @param user
     * @param password
     * @param srcPathStr
     * @param newName
     * @return
     * @throws InternalServerErrorException when it has an IOException
     */
    public boolean renameDirectory(IHadoopServer server, String user, String password, String srcPathStr, String newName)
            throws InternalServerErrorException {

        FileSystem fs = null;

        try {
            fs = getFileSystem();
            Path srcPath = new Path(srcPathStr);
            Path newNamePath = new Path(newName);

            FileStatus dirStatus = fs.getFileStatus(srcPath);
            if (!dirStatus.isDirectory()) {
                throw new InternalServerErrorException("path='" + srcPathStr + "' is not a directory");
            }
            return fs.rename(srcPath, newNamePath);
        } catch (IOException e) {
            logger.error(e.getLocalizedMessage(), e);
            throw new InternalServerErrorException("Failure to rename directory", e);
        } finally {
            safeClose(fs);
        }
    }

    /**
     * This method gets the ContentFileInfo information about the current user's home directory.
     *
     * @param server
     * @param user
     * @param password
     * @return
     */
    public ContentFileInfo getHomeDirectory(IHadoopServer server, String user, String password) {

        FileSystem fs = null;
        ContentFileInfo homeDir = null;
        try {
            fs = getFileSystem();

            Path path = fs.getHomeDirectory();
            if (null != path) {
                logger.debug("getHomeDirectory toString:" + path.toString());
                FileStatus status = fs.getFileStatus(path);
                homeDir = convertHDFSFileStatus(status);
            } else {
                logger.warn("getHomeDirectory returned null");
            }

        } catch (Exception e) {
            logger.error(e.getLocalizedMessage(), e);

        } finally {
            safeClose(fs);
        }

        return homeDir;
    }

    /**
     * This method is for determining whether the directory has any children that it contains
     *
     * @param server
     * @param user
     * @param password
     * @param pathString
     * @return
     */
    public boolean hasChildren(IHadoopServer server, String user, String password, String pathString) {
        return hasChildrenImpl(pathString);
    }

    public void setPermissions(IHadoopServer server, String user, String password, String path, String mode) {

        FileSystem fs = null;
        try {
            fs = getFileSystem();
            Path hPath = new Path(path);
            FsPermission perm = new FsPermission(mode);
            fs.setPermission(hPath, perm);
        } catch (Exception e) {
            logger.error(e.getLocalizedMessage(), e);
            throw new InternalServerErrorException("Failure to set permissions", e);
        } finally {
            safeClose(fs);
        }
    }

    protected boolean hasChildrenImpl(String pathString) {

        FileSystem fs = null;
        boolean bHasChildren = false;
        try {
            fs = getFileSystem();
            Path path = new Path(pathString);
            FileStatus[] contents = fs.listStatus(path);

            bHasChildren = !ArrayUtils.isEmpty(contents);
        } catch (AccessControlException e) {
            logger.debug("returning false");
            return bHasChildren;
        } catch (Exception e) {
            logger.error(e.getLocalizedMessage(), e);
            throw new InternalServerErrorException("Failure to list children", e);
        } finally {
            safeClose(fs);
        }

        return bHasChildren;
    }

    private boolean deletePath(IHadoopServer server, String user, String unusedPassword, Path file, boolean recursive)
            throws InternalServerErrorException {
        try {
            FileSystem fs = getFileSystem();
            try {
                return fs.delete(file, recursive);
            } finally {
                close(fs);
            }
        } catch (IOException e) {
            logger.error(e.getLocalizedMessage(), e);
            throw new InternalServerErrorException("Failure to delete path", e);
        }
    }

    /**
     * Creates a new FileSystem instance from the hadoop configuration; can be overridden.
     *
     * @return FileSystem
     * @throws IOException
     */
    protected FileSystem getFileSystem() throws IOException {
        return FileSystem.newInstance(_hadoopConfigBean.getConfiguration());
    }

    /**
     * Convert the path to a string
     *
     * @param path
     * @return
     */
    private String toStringPath(Path path) {
        return (path == null) ? "" : path.toUri().getPath();
    }

    /**
     * This method gets the extension from the name and extension values for the supplied path
     *
     * @param path
     * @return String
     */
    private String getExtension(Path path) {
        String extension = "";
        if (null != path) {
            String fileName = path.getName();
            int lastIndexOf = fileName.lastIndexOf(".");
            if ((lastIndexOf > -1) && (lastIndexOf < (fileName.length() - 1))) {
                extension = fileName.substring(lastIndexOf + 1);
            }
        }
        return extension;
    }

    /**
     * Convert an HDFS's FileStatus to a ContentFileInfo object
     *
     * @param status
     * @return
     */
    private ContentFileInfo convertHDFSFileStatus(FileStatus status) {
        String extension = "";

        ContentFileInfo contentFileInfo = new ContentFileInfo();

        boolean isDirectory = status.isDirectory();
        contentFileInfo.setIsDirectory(isDirectory);

        Path fileStatusPath = status.getPath();
        if (null != fileStatusPath) {
            String fullName = toStringPath(fileStatusPath);
            contentFileInfo.setFullName(fullName);

            String fileName = fileStatusPath.getName();
            contentFileInfo.setFileName(fileName);

            if (isDirectory) {
                contentFileInfo.setDirectory(fullName);
                contentFileInfo.setHasChildren(hasChildrenImpl(fullName));
            } else {
                extension = getExtension(fileStatusPath);
                contentFileInfo.setDirectory(toStringPath(fileStatusPath.getParent()));
            }

            contentFileInfo.setExtension(extension);

            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(status.getModificationTime());
            contentFileInfo.setModificationTime(cal);

            int read = hasPermission(status.getPermission(), FsAction.READ) ? ContentFileInfo.READ : ContentFileInfo.NONE;
            int write = hasPermission(status.getPermission(), FsAction.WRITE) ? ContentFileInfo.WRITE : ContentFileInfo.NONE;
            int execute = hasPermission(status.getPermission(), FsAction.EXECUTE) ? ContentFileInfo.EXECUTE : ContentFileInfo.NONE;
            contentFileInfo.setPermissions(read | write | execute);
        }

        return contentFileInfo;

    }

    /**
     * This method determines if the group, user or other permission implies the action defined by the FsAction
     *
     * @param permission
     * @param action
     * @return
     */
    private boolean hasPermission(FsPermission permission, FsAction action) {
        return (permission.getGroupAction().implies(action) || permission.getUserAction().implies(action) || permission.getOtherAction()
                .implies(action));
    }

    /**
     * Closes the file system if it is not null.
     *
     * @param fs
     * @throws IOException
     */
    private void close(FileSystem fs) throws IOException {
        if (fs != null) {
            fs.close();
        }
    }

    /**
     * Closes the file system, logging instead of throwing on failure.
     *
     * @param fs
     * @return true if the file system was closed without error
     */
    private boolean safeClose(FileSystem fs) {

        boolean closedOk = false;
        try {
            close(fs);
            closedOk = true;
        } catch (Exception e) {
            logger.error(e.getMessage());
        }
        return closedOk;
    }

    /**
     * Wraps the static IOUtils.copyBytes call so it can be replaced through the protected constructor.
     */
    protected static class IOUtilsProxy {

        public void copyBytesAutoClose(InputStream in, OutputStream out, int bufferSize) throws IOException {
            copyBytes(in, out, bufferSize, true);
        }

        public void copyBytes(InputStream in, OutputStream out, int bufferSize, boolean close) throws IOException {
            IOUtils.copyBytes(in, out, bufferSize, close);
        }
    }
}
