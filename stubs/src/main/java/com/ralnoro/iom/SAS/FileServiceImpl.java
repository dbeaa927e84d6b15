/*
 * Stand-in for a workspace server's file service: the files under the server's root directory on
 * disk (a path outside it is refused), each user's home directory under root/users, and the
 * session's filerefs by name.
 */
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SAS.IFileServicePackage.ListFilesMode;
import com.ralnoro.iom.SAS.IFileServicePackage.TypeCategory;
import com.ralnoro.iom.SAS.IFileServicePackage.TypeCategorySeqHolder;
import com.ralnoro.iom.SASIOMDefs.DateTimeSeqHolder;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.omg.CORBA.StringHolder;

/**
 * Files, filerefs and listings are served from a directory tree under one root on the local disk.
 * Each user's root is root/users/<name> here, whereas on the platform the user root is the
 * account's home directory on the server host.
 */
public class FileServiceImpl extends org.omg.CORBA.portable.ObjectImpl implements IFileService_1_3
{
    private final Path root;
    private final Path userRoot;
    private final Map<String, FilerefImpl> filerefs = new LinkedHashMap<String, FilerefImpl>();
    private int nextFileref = 1;

    FileServiceImpl(Path root, String userName)
    {
        this.root = root;
        this.userRoot = root.resolve("users").resolve(userName == null ? "anonymous" : userName);
    }

    @Override
    public String[] _ids()
    {
        return new String[] { "IDL:SAS/IFileService_1_3:1.0" };
    }

    /**
     * The path on the server's disk; relative paths are in the user's home directory.
     */
    Path resolve(String path) throws GenericError
    {
        if (path == null || path.isEmpty())
        {
            throw new GenericError("No path given");
        }
        Path resolved = userRoot.resolve(path).toAbsolutePath().normalize();
        if (!resolved.startsWith(root))
        {
            throw new GenericError("Access to " + path + " is denied");
        }
        return resolved;
    }

    @Override
    public synchronized IFileref AssignFileref(String name, String engine, String physicalName, String options,
            StringHolder assignedName) throws GenericError
    {
        // This stub ignores the engine and options arguments, so every fileref is a plain disk
        // file. The platform honours the engine named in the assignment, such as TEMP or URL.
        String fileref = name == null || name.isEmpty() ? String.format("#LN%05d", nextFileref++) : name.toUpperCase();
        if (fileref.length() > 8)
        {
            throw new GenericError("Invalid fileref name " + name);
        }
        FilerefImpl impl = new FilerefImpl(this, fileref, resolve(physicalName));
        filerefs.put(fileref, impl);
        if (assignedName != null)
        {
            assignedName.value = fileref;
        }
        return impl;
    }

    @Override
    public synchronized IFileref UseFileref(String name) throws GenericError
    {
        FilerefImpl impl = name == null ? null : filerefs.get(name.toUpperCase());
        if (impl == null)
        {
            throw new GenericError("Fileref " + name + " is not assigned");
        }
        return impl;
    }

    @Override
    public synchronized void DeassignFileref(String name) throws GenericError
    {
        if (name == null || filerefs.remove(name.toUpperCase()) == null)
        {
            throw new GenericError("Fileref " + name + " is not assigned");
        }
    }

    @Override
    public synchronized void ListFilerefs(StringSeqHolder names, StringSeqHolder engines, StringSeqHolder physicalNames)
    {
        List<String> n = new ArrayList<String>();
        List<String> p = new ArrayList<String>();
        for (FilerefImpl impl : filerefs.values())
        {
            n.add(impl.FilerefName());
            p.add(impl.PhysicalName());
        }
        names.value = n.toArray(new String[0]);
        physicalNames.value = p.toArray(new String[0]);
        engines.value = new String[n.size()];
        // Every engine is reported as DISK because this stub never records the engine passed at
        // assignment.
        java.util.Arrays.fill(engines.value, "DISK");
    }

    @Override
    public void ListFiles(String path, ListFilesMode mode, boolean[] fieldMask, StringHolder listedPath,
            StringSeqHolder names, StringSeqHolder shortNames, TypeCategorySeqHolder typeCategories, LongSeqHolder sizes,
            DateTimeSeqHolder lastModified, StringSeqHolder comments) throws InvalidFieldMask, GenericError
    {
        if (fieldMask == null || fieldMask.length != 6)
        {
            throw new InvalidFieldMask("The field mask must have 6 entries");
        }
        Path dir;
        if (mode == ListFilesMode.ListFilesModeRoot)
        {
            dir = root;
        }
        else if (mode == ListFilesMode.ListFilesModeUserRoot)
        {
            dir = home();
        }
        else if (mode == ListFilesMode.ListFilesModeParentOfPath)
        {
            dir = resolve(path).getParent();
            if (dir == null || !dir.startsWith(root))
            {
                throw new GenericError("Access to the parent of " + path + " is denied");
            }
        }
        else
        {
            dir = resolve(path);
        }
        if (!Files.isDirectory(dir))
        {
            throw new GenericError(dir + " is not a directory");
        }
        List<Path> entries = new ArrayList<Path>();
        try (Stream<Path> list = Files.list(dir))
        {
            list.sorted().forEach(entries::add);
        }
        catch (IOException e)
        {
            throw new GenericError(e.getMessage());
        }
        int n = entries.size();
        listedPath.value = dir.toString();
        names.value = new String[fieldMask[0] ? n : 0];
        shortNames.value = new String[fieldMask[1] ? n : 0];
        typeCategories.value = new TypeCategory[fieldMask[2] ? n : 0];
        sizes.value = new long[fieldMask[3] ? n : 0];
        lastModified.value = new long[fieldMask[4] ? n : 0];
        comments.value = new String[fieldMask[5] ? n : 0];
        for (int i = 0; i < n; i++)
        {
            Path entry = entries.get(i);
            boolean directory = Files.isDirectory(entry);
            try
            {
                if (fieldMask[0]) names.value[i] = entry.toString();
                if (fieldMask[1]) shortNames.value[i] = entry.getFileName().toString();
                if (fieldMask[2]) typeCategories.value[i] = directory ? TypeCategory.TypeCategoryDirectory : TypeCategory.TypeCategoryFile;
                if (fieldMask[3]) sizes.value[i] = directory ? 0 : Files.size(entry);
                if (fieldMask[4]) lastModified.value[i] = Files.getLastModifiedTime(entry).toMillis();
                if (fieldMask[5]) comments.value[i] = "";
            }
            catch (IOException e)
            {
                throw new GenericError(e.getMessage());
            }
        }
    }

    @Override
    public boolean FileExists(String path) throws GenericError
    {
        return Files.exists(resolve(path));
    }

    @Override
    public void DeleteFile(String path) throws GenericError
    {
        try
        {
            Files.delete(resolve(path));
        }
        catch (IOException e)
        {
            throw new GenericError("Cannot delete " + path + ": " + e);
        }
    }

    @Override
    public void RenameFile(String oldPath, String newPath) throws GenericError
    {
        try
        {
            Files.move(resolve(oldPath), resolve(newPath));
        }
        catch (IOException e)
        {
            throw new GenericError("Cannot rename " + oldPath + ": " + e);
        }
    }

    @Override
    public String MakeDirectory(String parentDirectory, String directoryName) throws GenericError
    {
        Path dir = resolve(FullName(parentDirectory, directoryName));
        try
        {
            Files.createDirectories(dir);
        }
        catch (IOException e)
        {
            throw new GenericError("Cannot make " + dir + ": " + e);
        }
        return dir.toString();
    }

    @Override
    public String FullName(String parentName, String shortName) throws GenericError
    {
        if (shortName == null || shortName.isEmpty() || shortName.contains("/"))
        {
            throw new GenericError("Invalid name " + shortName);
        }
        return resolve(parentName).resolve(shortName).toString();
    }

    @Override
    public void SplitName(String path, StringHolder shortName, StringHolder parentName) throws GenericError
    {
        Path resolved = resolve(path);
        shortName.value = resolved.getFileName() == null ? "" : resolved.getFileName().toString();
        parentName.value = resolved.getParent() == null ? "" : resolved.getParent().toString();
    }

    /**
     * The user's home directory, made at its first use.
     */
    private Path home() throws GenericError
    {
        try
        {
            return Files.createDirectories(userRoot);
        }
        catch (IOException e)
        {
            throw new GenericError(e.getMessage());
        }
    }

    synchronized void close()
    {
        filerefs.clear();
    }

    synchronized void deassign(FilerefImpl fileref)
    {
        filerefs.values().remove(fileref);
    }
}
