/*
 * Stand-in for the IOM file service of a workspace: the files and directories of the server's
 * host, and the session's filerefs (see also com.ralnoro.scheduler.api.oma.CommandUtilities
 * .readFromRemoteFile, which reads this machine's files).
 */
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SAS.IFileServicePackage.ListFilesMode;
import com.ralnoro.iom.SAS.IFileServicePackage.TypeCategorySeqHolder;
import com.ralnoro.iom.SASIOMDefs.DateTimeSeqHolder;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;

import org.omg.CORBA.StringHolder;

public interface IFileService extends org.omg.CORBA.Object
{
    IFileref AssignFileref(String name, String engine, String physicalName, String options, StringHolder assignedName)
            throws GenericError;

    IFileref UseFileref(String name) throws GenericError;

    void DeassignFileref(String name) throws GenericError;

    void ListFilerefs(StringSeqHolder names, StringSeqHolder engines, StringSeqHolder physicalNames) throws GenericError;

    void ListFiles(String path, ListFilesMode mode, boolean[] fieldMask, StringHolder listedPath, StringSeqHolder names,
            StringSeqHolder shortNames, TypeCategorySeqHolder typeCategories, LongSeqHolder sizes,
            DateTimeSeqHolder lastModified, StringSeqHolder comments) throws InvalidFieldMask, GenericError;

    boolean FileExists(String path) throws GenericError;

    void DeleteFile(String path) throws GenericError;

    void RenameFile(String oldPath, String newPath) throws GenericError;

    String MakeDirectory(String parentDirectory, String directoryName) throws GenericError;

    String FullName(String parentName, String shortName) throws GenericError;

    void SplitName(String path, StringHolder shortName, StringHolder parentName) throws GenericError;
}
