/*
 * Stand-in for a fileref of a workspace server: a name for a file under the server's root, opened
 * as binary or text streams of java.io.
 */
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.GenericError;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.LongHolder;

/**
 * A fileref here is only a name bound to one resolved path, and its streams are plain java.io
 * streams over that file.
 */
class FilerefImpl extends org.omg.CORBA.portable.ObjectImpl implements IFileref
{
    private final FileServiceImpl fileService;
    private final String name;
    private final Path path;

    FilerefImpl(FileServiceImpl fileService, String name, Path path)
    {
        this.fileService = fileService;
        this.name = name;
        this.path = path;
    }

    @Override
    public String[] _ids()
    {
        return new String[] { "IDL:SAS/IFileref:1.0" };
    }

    @Override
    public String FilerefName()
    {
        return name;
    }

    @Override
    public String PhysicalName()
    {
        return path.toString();
    }

    @Override
    public void FileInfo(BooleanHolder exists, LongHolder size, LongHolder lastModified) throws GenericError
    {
        exists.value = Files.exists(path);
        try
        {
            size.value = exists.value && !Files.isDirectory(path) ? Files.size(path) : 0;
            lastModified.value = exists.value ? Files.getLastModifiedTime(path).toMillis() : 0;
        }
        catch (IOException e)
        {
            throw new GenericError(e.getMessage());
        }
    }

    @Override
    public IBinaryStream OpenBinaryStream(StreamOpenMode openMode) throws GenericError
    {
        return new StreamImpl(open(openMode), openMode == StreamOpenMode.StreamOpenModeForReading);
    }

    @Override
    public ITextStream OpenTextStream(StreamOpenMode openMode, int maxLineLength) throws GenericError
    {
        // This stub ignores maxLineLength, so long lines come back whole. The platform truncates
        // them to that length and reports them in truncatedLines.
        return new StreamImpl(open(openMode), openMode == StreamOpenMode.StreamOpenModeForReading);
    }

    private java.io.Closeable open(StreamOpenMode openMode) throws GenericError
    {
        try
        {
            if (openMode == StreamOpenMode.StreamOpenModeForReading)
            {
                return Files.newInputStream(path);
            }
            Files.createDirectories(path.getParent());
            return openMode == StreamOpenMode.StreamOpenModeForAppending
                    ? Files.newOutputStream(path, StandardOpenOption.CREATE, StandardOpenOption.APPEND)
                    : Files.newOutputStream(path);
        }
        catch (IOException e)
        {
            throw new GenericError("Cannot open " + path + ": " + e);
        }
    }

    @Override
    public void DeleteFile() throws GenericError
    {
        try
        {
            Files.delete(path);
        }
        catch (IOException e)
        {
            throw new GenericError("Cannot delete " + path + ": " + e);
        }
    }

    /**
     * A stream over the file, read or written as bytes or as text in UTF-8.
     */
    private static final class StreamImpl extends org.omg.CORBA.portable.ObjectImpl implements IBinaryStream, ITextStream
    {
        private final InputStream in;
        private final OutputStream out;
        private final java.io.BufferedReader reader;
        private String separator = "\n";

        StreamImpl(java.io.Closeable stream, boolean reading)
        {
            in = reading ? (InputStream) stream : null;
            out = reading ? null : (OutputStream) stream;
            // Text is always decoded as UTF-8 in this stub, whatever the server session's encoding
            // is.
            reader = reading ? new java.io.BufferedReader(new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8)) : null;
        }

        @Override
        public String[] _ids()
        {
            return new String[] { "IDL:SAS/IBinaryStream:1.0", "IDL:SAS/ITextStream:1.0" };
        }

        @Override
        public byte[] Read(int numBytes) throws GenericError
        {
            if (in == null)
            {
                throw new GenericError("The stream is open for writing");
            }
            try
            {
                return in.readNBytes(numBytes);
            }
            catch (IOException e)
            {
                throw new GenericError(e.getMessage());
            }
        }

        @Override
        public void Write(byte[] bytes) throws GenericError
        {
            if (out == null)
            {
                throw new GenericError("The stream is open for reading");
            }
            try
            {
                out.write(bytes);
            }
            catch (IOException e)
            {
                throw new GenericError(e.getMessage());
            }
        }

        @Override
        public String Separator()
        {
            return separator;
        }

        @Override
        public void Separator(String separator)
        {
            this.separator = separator;
        }

        @Override
        public void ReadLines(int numLines, com.ralnoro.iom.SASIOMDefs.LongSeqHolder truncatedLines,
                com.ralnoro.iom.SASIOMDefs.StringSeqHolder lines) throws GenericError
        {
            java.util.List<String> read = new java.util.ArrayList<String>();
            try
            {
                String line;
                while (read.size() < numLines && (line = reader.readLine()) != null)
                {
                    read.add(line);
                }
            }
            catch (IOException e)
            {
                throw new GenericError(e.getMessage());
            }
            lines.value = read.toArray(new String[0]);
            // This is always empty in this stub because lines are never truncated.
            truncatedLines.value = new long[0];
        }

        @Override
        public String ReadText(int numChars) throws GenericError
        {
            char[] buffer = new char[numChars];
            try
            {
                int n = reader.read(buffer, 0, numChars);
                return n < 0 ? "" : new String(buffer, 0, n);
            }
            catch (IOException e)
            {
                throw new GenericError(e.getMessage());
            }
        }

        @Override
        public void Write(String text) throws GenericError
        {
            Write(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }

        @Override
        public void Close() throws GenericError
        {
            try
            {
                if (in != null)
                {
                    in.close();
                }
                if (out != null)
                {
                    out.close();
                }
            }
            catch (IOException e)
            {
                throw new GenericError(e.getMessage());
            }
        }
    }
}
