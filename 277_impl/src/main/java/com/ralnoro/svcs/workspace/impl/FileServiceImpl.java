/*
 * Serves a workspace's file requests by calling the IFileService given to init, which must come
 * first because every method except getInfo and destroy uses it. Each request's fields are passed
 * to the server call of the same kind, and the results are copied into response types; many of
 * those results come back through CORBA holder objects. A GenericError becomes a
 * GeneralServiceExceptionHolder through Utilities.exceptionToGSEH, except in doesFileExist. The
 * four listing methods share listFiles, and each fileref assigned or looked up comes back wrapped
 * in a new FilerefServiceImpl.
 */
package com.ralnoro.svcs.workspace.impl;

import com.ralnoro.entities.GUID;
import com.ralnoro.iom.SAS.IFileService;
import com.ralnoro.iom.SAS.IFileServicePackage.ListFilesMode;
import com.ralnoro.iom.SAS.IFileServicePackage.TypeCategory;
import com.ralnoro.iom.SAS.IFileServicePackage.TypeCategorySeqHolder;
import com.ralnoro.iom.SAS.IFileref;
import com.ralnoro.iom.SAS.InvalidFieldMask;
import com.ralnoro.iom.SASIOMDefs.DateTimeSeqHolder;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.svcs.workspace.client.FilePermissionException;
import com.ralnoro.svcs.workspace.client.FileServiceInterface;
import com.ralnoro.svcs.workspace.client.FilerefServiceInterface;
import com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.workspace.client.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.workspace.client.types.ArrayOfStringsType;
import com.ralnoro.svcs.workspace.client.types.AssignFileref;
import com.ralnoro.svcs.workspace.client.types.DeassignFileref;
import com.ralnoro.svcs.workspace.client.types.DeleteFile;
import com.ralnoro.svcs.workspace.client.types.ExceptionType;
import com.ralnoro.svcs.workspace.client.types.FileOutputControlType;
import com.ralnoro.svcs.workspace.client.types.FileServiceInfo;
import com.ralnoro.svcs.workspace.client.types.FilesInPathType;
import com.ralnoro.svcs.workspace.client.types.FullName;
import com.ralnoro.svcs.workspace.client.types.FullNameResponse;
import com.ralnoro.svcs.workspace.client.types.ListFilerefs;
import com.ralnoro.svcs.workspace.client.types.ListFilerefsResponse;
import com.ralnoro.svcs.workspace.client.types.ListFilesResponse;
import com.ralnoro.svcs.workspace.client.types.MakeDirectory;
import com.ralnoro.svcs.workspace.client.types.MakeDirectoryResponse;
import com.ralnoro.svcs.workspace.client.types.RenameFile;
import com.ralnoro.svcs.workspace.client.types.SASFile;
import com.ralnoro.svcs.workspace.client.types.SplitName;
import com.ralnoro.svcs.workspace.client.types.SplitNameResponse;
import com.ralnoro.svcs.workspace.client.types.TypeCategoriesType;
import com.ralnoro.svcs.workspace.client.types.UseFileref;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.List;

import org.omg.CORBA.StringHolder;

/**
 * The file service of a workspace, over the workspace server's file service: listings of its
 * directories (with the fields the output control asks for), changes of its files, and its
 * filerefs.
 */
public class FileServiceImpl implements FileServiceInterface
{
    /**
     * Each object gets a new GUID, which getInfo reports and destroy returns.
     */
    private final String _id = GUID.newGUID();

    private IFileService fileService;

    /**
     * Package-private. Until it is called, fileService is null, and any server call throws
     * NullPointerException.
     */
    void init(IFileService fileService)
    {
        this.fileService = fileService;
    }

    @Override
    public FileServiceInfo getInfo()
    {
        FileServiceInfo info = new FileServiceInfo();
        info.setID(_id);
        return info;
    }

    /**
     * destroy releases nothing and keeps fileService; it only returns the id.
     */
    @Override
    public String destroy()
    {
        return _id;
    }

    @Override
    public ListFilesResponse listFilesInPath(FilesInPathType listFilesInPath)
            throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder
    {
        // path rejects a null request or an empty path before the server is called. The output
        // options may be null, in which case listFiles gives names only.
        return listFiles(path(listFilesInPath), ListFilesMode.ListFilesModePath, listFilesInPath.getOutputOptions());
    }

    @Override
    public ListFilesResponse listFilesInParentPath(FilesInPathType listFilesInParentPath)
            throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder
    {
        return listFiles(path(listFilesInParentPath), ListFilesMode.ListFilesModeParentOfPath,
                listFilesInParentPath.getOutputOptions());
    }

    @Override
    public ListFilesResponse listFilesInRoot(FileOutputControlType listFilesInRoot)
            throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder
    {
        // The two root listings have no path of their own, so they pass the empty string along
        // with their mode.
        return listFiles("", ListFilesMode.ListFilesModeRoot, listFilesInRoot);
    }

    @Override
    public ListFilesResponse listFilesInUserRoot(FileOutputControlType listFilesInUserRoot)
            throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder
    {
        return listFiles("", ListFilesMode.ListFilesModeUserRoot, listFilesInUserRoot);
    }

    @Override
    public void deleteFile(DeleteFile deleteFile) throws GeneralServiceExceptionHolder
    {
        try
        {
            fileService.DeleteFile(deleteFile.getPath());
        }
        catch (GenericError e)
        {
            throw Utilities.exceptionToGSEH(e, null);
        }
    }

    @Override
    public void renameFile(RenameFile renameFile) throws GeneralServiceExceptionHolder
    {
        try
        {
            fileService.RenameFile(renameFile.getOldPath(), renameFile.getNewPath());
        }
        catch (GenericError e)
        {
            throw Utilities.exceptionToGSEH(e, null);
        }
    }

    @Override
    public FullNameResponse fullName(FullName fullName) throws GeneralServiceExceptionHolder
    {
        try
        {
            FullNameResponse response = new FullNameResponse();
            response.setFullPath(fileService.FullName(fullName.getParentName(), fullName.getShortName()));
            return response;
        }
        catch (GenericError e)
        {
            throw Utilities.exceptionToGSEH(e, null);
        }
    }

    @Override
    public SplitNameResponse splitName(SplitName splitName) throws GeneralServiceExceptionHolder
    {
        // These are CORBA out parameters: the server fills in value, which is read only after a
        // successful call.
        StringHolder shortName = new StringHolder();
        StringHolder parentName = new StringHolder();
        try
        {
            // A GenericError leaves the method before the holders are read, so no half-filled
            // response is built.
            fileService.SplitName(splitName.getPath(), shortName, parentName);
        }
        catch (GenericError e)
        {
            throw Utilities.exceptionToGSEH(e, null);
        }
        SplitNameResponse response = new SplitNameResponse();
        response.setShortName(shortName.value);
        response.setParentName(parentName.value);
        return response;
    }

    @Override
    public MakeDirectoryResponse makeDirectory(MakeDirectory makeDirectory) throws GeneralServiceExceptionHolder
    {
        try
        {
            MakeDirectoryResponse response = new MakeDirectoryResponse();
            response.setFullPath(fileService.MakeDirectory(makeDirectory.getParentDirectory(), makeDirectory.getDirectoryName()));
            return response;
        }
        catch (GenericError e)
        {
            throw Utilities.exceptionToGSEH(e, null);
        }
    }

    /**
     * @throws FilePermissionException for a path the caller may not look at
     */
    @Override
    public boolean doesFileExist(String path) throws FilePermissionException
    {
        try
        {
            return fileService.FileExists(path);
        }
        catch (GenericError e)
        {
            // Here any GenericError becomes a FilePermissionException carrying the server's
            // message, not a GeneralServiceExceptionHolder, whatever the cause of the error.
            throw new FilePermissionException(e.getMessage());
        }
    }

    @Override
    public ListFilerefsResponse listFilerefs(ListFilerefs listFilerefs) throws GeneralServiceExceptionHolder
    {
        StringSeqHolder names = new StringSeqHolder();
        StringSeqHolder engines = new StringSeqHolder();
        StringSeqHolder physicalNames = new StringSeqHolder();
        try
        {
            // The server fills three parallel arrays, where the i-th entry of each describes the
            // same fileref. strings copies them in order, so the three lists stay aligned.
            fileService.ListFilerefs(names, engines, physicalNames);
        }
        catch (GenericError e)
        {
            throw Utilities.exceptionToGSEH(e, null);
        }
        ListFilerefsResponse response = new ListFilerefsResponse();
        response.setNames(strings(names.value));
        response.setEngines(strings(engines.value));
        response.setPhysicalNames(strings(physicalNames.value));
        return response;
    }

    @Override
    public FilerefServiceInterface assignFileref(AssignFileref assignFileref) throws GeneralServiceExceptionHolder
    {
        try
        {
            // The last argument is a fresh holder for an out value that is never read; only the
            // returned IFileref is used.
            IFileref fileref = fileService.AssignFileref(assignFileref.getRequestedName(),
                    assignFileref.getAccessMethodOrDevice(), assignFileref.getExternalFile(),
                    assignFileref.getHostOptions(), new StringHolder());
            return fileref(fileref);
        }
        catch (GenericError e)
        {
            throw Utilities.exceptionToGSEH(e, null);
        }
    }

    @Override
    public void deassignFileref(DeassignFileref deassignFileref) throws GeneralServiceExceptionHolder
    {
        try
        {
            fileService.DeassignFileref(deassignFileref.getName());
        }
        catch (GenericError e)
        {
            throw Utilities.exceptionToGSEH(e, null);
        }
    }

    @Override
    public FilerefServiceInterface useFileref(UseFileref useFileref) throws GeneralServiceExceptionHolder
    {
        try
        {
            // A GenericError from the lookup, for a name with no fileref for example, becomes a
            // GeneralServiceExceptionHolder like the other calls.
            return fileref(fileService.UseFileref(useFileref.getName()));
        }
        catch (GenericError e)
        {
            throw Utilities.exceptionToGSEH(e, null);
        }
    }

    private FilerefServiceInterface fileref(IFileref fileref)
    {
        // Each call builds a new wrapper, even for a fileref that was wrapped before. It shares
        // this object's file service.
        FilerefServiceImpl service = new FilerefServiceImpl();
        service.init(fileService, fileref);
        return service;
    }

    private static String path(FilesInPathType filesInPath) throws IllegalArgumentExceptionHolder
    {
        // A null request, a null path and an empty path all give the same "You must supply a path"
        // error. A path made only of spaces passes.
        if (filesInPath == null || filesInPath.getPath() == null || filesInPath.getPath().isEmpty())
        {
            ExceptionType type = new ExceptionType();
            type.setMessage("You must supply a path");
            throw new IllegalArgumentExceptionHolder(type);
        }
        return filesInPath.getPath();
    }

    /**
     * Lists a directory; the output control says which fields of the files are given (the names
     * when it is absent).
     */
    private ListFilesResponse listFiles(String path, ListFilesMode mode, FileOutputControlType output)
            throws GeneralServiceExceptionHolder
    {
        // With no output control, only names are given; with one, each field needs its own flag.
        // For example, a control with only sizes set leaves the file name unset and fills the
        // size.
        boolean names = output == null || output.isNames();
        boolean sizes = output != null && output.isSizes();
        boolean modTimes = output != null && output.isModTimes();
        // The first three entries are always true and the last always false. The fourth and fifth
        // follow the sizes and modTimes flags.
        boolean[] fieldMask = { true, true, true, sizes, modTimes, false };
        StringHolder listedPath = new StringHolder();
        StringSeqHolder fullNames = new StringSeqHolder();
        StringSeqHolder shortNames = new StringSeqHolder();
        TypeCategorySeqHolder categories = new TypeCategorySeqHolder();
        LongSeqHolder fileSizes = new LongSeqHolder();
        DateTimeSeqHolder lastModified = new DateTimeSeqHolder();
        StringSeqHolder comments = new StringSeqHolder();
        try
        {
            // Every listing passes the same holders. shortNames and categories are read below for
            // each file, whatever the output control asks for.
            fileService.ListFiles(path, mode, fieldMask, listedPath, fullNames, shortNames, categories, fileSizes,
                    lastModified, comments);
        }
        catch (InvalidFieldMask e)
        {
            // InvalidFieldMask is caught on its own but converted exactly as a GenericError is.
            throw Utilities.exceptionToGSEH(e, null);
        }
        catch (GenericError e)
        {
            throw Utilities.exceptionToGSEH(e, null);
        }
        ListFilesResponse response = new ListFilesResponse();
        response.setListedPath(listedPath.value);
        List<SASFile> files = response.getFiles();
        // The loop counts shortNames, and the other arrays are indexed by the same i. Sizes and
        // times are read only when their flags are set.
        for (int i = 0; i < shortNames.value.length; i++)
        {
            SASFile file = new SASFile();
            boolean directory = categories.value[i] == TypeCategory.TypeCategoryDirectory;
            // The extension is the text after the last dot. For example, "report.final.txt" gives
            // "txt", while "Makefile" and "archive." both give "". A directory always gets "",
            // even when its name has a dot.
            String extension = directory || shortNames.value[i].lastIndexOf('.') < 0 ? ""
                    : shortNames.value[i].substring(shortNames.value[i].lastIndexOf('.') + 1);
            if (names)
            {
                file.setFileName(shortNames.value[i]);
            }
            if (output != null && output.isTypeNames())
            {
                // The type name is derived from the category alone, so it is only ever "Directory"
                // or "File".
                file.setTypeName(directory ? "Directory" : "File");
            }
            // the type name is told by the category, so a listing that names types gives categories too
            if (output != null && (output.isTypeCategories() || output.isTypeNames()))
            {
                // Asking for type names also sets the category, which the name is derived from.
                // Every non-directory is given TYPE_CATEGORY_EXTENSION.
                file.setTypeCategory(directory ? TypeCategoriesType.TYPE_CATEGORY_DIRECTORY : TypeCategoriesType.TYPE_CATEGORY_EXTENSION);
            }
            if (output != null && output.isExtensions())
            {
                file.setExtension(extension);
            }
            if (sizes)
            {
                // A size is turned into a BigInteger, so no value from the server is cut short.
                file.setSize(BigInteger.valueOf(fileSizes.value[i]));
            }
            if (modTimes)
            {
                Calendar time = Calendar.getInstance();
                // A Calendar in the JVM's default time zone and locale, set from the listed value
                // read as milliseconds since the epoch.
                time.setTimeInMillis(lastModified.value[i]);
                file.setModificationTime(time);
            }
            if (output != null && output.isEngines())
            {
                // Files always get "DISK" and directories the empty string; the server isn't asked
                // for an engine.
                file.setEngine(directory ? "" : "DISK");
            }
            files.add(file);
        }
        return response;
    }

    private static ArrayOfStringsType strings(String[] values)
    {
        ArrayOfStringsType strings = new ArrayOfStringsType();
        // Copies the values in the order the server gave them, so parallel lists built this way
        // keep matching indexes.
        for (String value : values)
        {
            strings.getItem().add(value);
        }
        return strings;
    }
}
