/*
 * Serves one workspace fileref by passing each call to the server's IFileref and turning its
 * results into the workspace client types. Server GenericError failures become
 * GeneralServiceExceptionHolder through Utilities.exceptionToGSEH. init must run before any method
 * that reads the fileref; only getInfo and destroy work without it. File metadata comes from one
 * FileInfo call plus PhysicalName. Binary streams are opened by converting the client open mode
 * and handing the server stream to a BinaryStreamServiceImpl. Member and text-stream calls are
 * refused, and the transcoded open goes ahead only when both encodings resolve to UTF-8.
 */
package com.ralnoro.svcs.workspace.impl;

import com.ralnoro.entities.GUID;
import com.ralnoro.iom.SAS.IFileService;
import com.ralnoro.iom.SAS.IFileref;
import com.ralnoro.iom.SAS.StreamOpenMode;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.svcs.streaming.client.BinaryStreamServiceInterface;
import com.ralnoro.svcs.streaming.client.TextStreamServiceInterface;
import com.ralnoro.svcs.streaming.client.types.StreamOpenModeType;
import com.ralnoro.svcs.streaming.client.types.TextStreamOpenMode;
import com.ralnoro.svcs.streaming.impl.BinaryStreamServiceImpl;
import com.ralnoro.svcs.workspace.client.FilerefServiceInterface;
import com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.workspace.client.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.workspace.client.types.AssignMember;
import com.ralnoro.svcs.workspace.client.types.ExceptionType;
import com.ralnoro.svcs.workspace.client.types.FileInfo;
import com.ralnoro.svcs.workspace.client.types.FilerefServiceInfo;
import com.ralnoro.svcs.workspace.client.types.ListMembersOutputControlType;
import com.ralnoro.svcs.workspace.client.types.ListMembersResponse;

import java.nio.charset.Charset;
import java.util.Calendar;

import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.LongHolder;

/**
 * A fileref of a workspace, over the workspace server's fileref: the file it names, and binary
 * streams over it.
 */
public class FilerefServiceImpl implements FilerefServiceInterface
{
    /**
     * Random id fixed at construction; getInfo reports it and destroy returns it.
     */
    private final String _id = GUID.newGUID();

    private IFileService fileService;
    private IFileref fileref;

    /**
     * Package-private setup. Both fields stay null until it runs, so calls that read fileref first
     * would fail.
     */
    void init(IFileService fileService, IFileref fileref)
    {
        this.fileService = fileService;
        this.fileref = fileref;
    }

    @Override
    public FilerefServiceInfo getInfo()
    {
        FilerefServiceInfo info = new FilerefServiceInfo();
        info.setID(_id);
        return info;
    }

    @Override
    public String destroy()
    {
        return _id;
    }

    @Override
    public String getFilerefName()
    {
        return fileref.FilerefName();
    }

    @Override
    public FileInfo getFileInfo() throws GeneralServiceExceptionHolder
    {
        // Out parameters the server fills in a single FileInfo call: existence, size and
        // last-modified time.
        BooleanHolder exists = new BooleanHolder();
        LongHolder size = new LongHolder();
        LongHolder lastModified = new LongHolder();
        try
        {
            fileref.FileInfo(exists, size, lastModified);
        }
        catch (GenericError e)
        {
            // No FileInfo is built when the server call fails; the error is rethrown as the
            // service exception with no extra message.
            throw Utilities.exceptionToGSEH(e, null);
        }
        FileInfo info = new FileInfo();
        String physicalName = fileref.PhysicalName();
        info.setPhysicalName(physicalName);
        // The extension counts only when the last dot falls after the last slash. For example,
        // "/data/a.sas" has its dot at 7 and slash at 5, giving "sas". "/data.d/file" has its dot
        // at 5 and slash at 7, giving "". With no dot, -1 is never greater than the slash index,
        // so the result is also "".
        int dot = physicalName.lastIndexOf('.');
        info.setExtension(dot > physicalName.lastIndexOf('/') ? physicalName.substring(dot + 1) : "");
        // The server time is taken as epoch milliseconds and placed in a Calendar of the default
        // time zone and locale.
        Calendar modified = Calendar.getInstance();
        modified.setTimeInMillis(lastModified.value);
        info.setModifiedTime(modified);
        FileInfo.Status status = new FileInfo.Status();
        status.setExists(exists.value);
        status.setSize(size.value);
        info.setStatus(status);
        return info;
    }

    /**
     * A fileref names one file here, never a directory of members: it has none.
     */
    @Override
    public ListMembersResponse listMembers(ListMembersOutputControlType listMembers)
    {
        return new ListMembersResponse();
    }

    @Override
    public FilerefServiceInterface assignMember(AssignMember assignMember) throws GeneralServiceExceptionHolder
    {
        // Always fails: the message names the fileref, and the cause is an
        // UnsupportedOperationException.
        throw Utilities.exceptionToGSEH(new UnsupportedOperationException(),
                "Fileref " + fileref.FilerefName() + " names a file, which has no members");
    }

    @Override
    public void deleteFile() throws GeneralServiceExceptionHolder
    {
        try
        {
            fileref.DeleteFile();
        }
        catch (GenericError e)
        {
            throw Utilities.exceptionToGSEH(e, null);
        }
    }

    @Override
    public BinaryStreamServiceInterface openBinaryStream(StreamOpenModeType binaryStreamOpenMode)
            throws GeneralServiceExceptionHolder
    {
        // The mode is converted before the try because the conversion cannot raise GenericError.
        StreamOpenMode openMode = convert(binaryStreamOpenMode);
        try
        {
            BinaryStreamServiceImpl stream = new BinaryStreamServiceImpl();
            // The stream wrapper is given the same mode the server stream was opened with.
            stream.init(fileref.OpenBinaryStream(openMode), openMode);
            return stream;
        }
        catch (GenericError e)
        {
            throw Utilities.exceptionToGSEH(e, null);
        }
    }

    /**
     * The workspace server's files are in UTF-8; a stream is opened only where the two encodings
     * name that one charset (nothing is converted).
     */
    @Override
    public BinaryStreamServiceInterface openTranscodedBinaryStream(StreamOpenModeType binaryStreamOpenMode,
            String streamEncoding, String callerEncoding) throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder
    {
        try
        {
            // Charset.forName throws subclasses of IllegalArgumentException for a null, malformed
            // or unsupported name, so those cases reach the same catch as a mismatch. Names are
            // matched through aliases and case-insensitively, so "utf8" passes, while "ISO-8859-1"
            // is rejected.
            Charset utf8 = Charset.forName("UTF-8");
            if (!utf8.equals(Charset.forName(streamEncoding)) || !utf8.equals(Charset.forName(callerEncoding)))
            {
                throw new IllegalArgumentException(streamEncoding + " and " + callerEncoding + " are not both UTF-8");
            }
        }
        catch (IllegalArgumentException e)
        {
            // The caller sees a message naming both encodings, with the original exception kept as
            // the cause.
            ExceptionType type = new ExceptionType();
            type.setMessage("Cannot convert " + streamEncoding + " to " + callerEncoding);
            throw new IllegalArgumentExceptionHolder(type, e);
        }
        // Reached only when both names resolve to UTF-8; the plain binary open then does the work.
        return openBinaryStream(binaryStreamOpenMode);
    }

    /**
     * Text streams are not served (there is no text stream service in the program).
     */
    @Override
    public TextStreamServiceInterface openTextStream(TextStreamOpenMode textStreamOpenMode) throws GeneralServiceExceptionHolder
    {
        throw Utilities.exceptionToGSEH(new UnsupportedOperationException(),
                "Text streams are not served; open a binary stream");
    }

    /**
     * WRITE maps to writing and APPEND to appending. Any other value, including null, opens the
     * stream for reading.
     */
    private static StreamOpenMode convert(StreamOpenModeType openMode)
    {
        if (openMode == StreamOpenModeType.WRITE)
        {
            return StreamOpenMode.StreamOpenModeForWriting;
        }
        if (openMode == StreamOpenModeType.APPEND)
        {
            return StreamOpenMode.StreamOpenModeForAppending;
        }
        return StreamOpenMode.StreamOpenModeForReading;
    }
}
