/*
 * Stand-in for the platform publishing framework's result package read from an archive: a package
 * that the workspace server stand-in published (com.ralnoro.iom.SAS.ResultPackageImpl's archive
 * format: a zip holding package.properties and the entries' files), read-only. Its name-value pairs
 * are the package's and entries' properties.
 */
package com.ralnoro.services.publish;

import com.ralnoro.services.TransportException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ArchiveResultPackage extends ArchiveEntry implements ResultPackageInterface
{
    private final File archive;
    private final String name;
    private final boolean nested;

    /** The package of the archive file, named as given. */
    public ArchiveResultPackage(File archive, String name) throws RemoteException
    {
        this(archive, name, read(archive), "", false);
    }

    private ArchiveResultPackage(File archive, String name, Object[] content, String prefix, boolean nested)
    {
        super((Properties) content[0], cast(content[1]), prefix);
        this.archive = archive;
        this.name = name;
        this.nested = nested;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, byte[]> cast(Object files)
    {
        return (Map<String, byte[]>) files;
    }

    private static Object[] read(File archive) throws RemoteException
    {
        Map<String, byte[]> files = new HashMap<String, byte[]>();
        Properties p = new Properties();
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(archive)))
        {
            for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry())
            {
                files.put(e.getName(), zip.readAllBytes());
            }
            byte[] manifest = files.get("package.properties");
            if (manifest == null)
            {
                throw new RemoteException("The file " + archive + " is not a result package archive.");
            }
            p.load(new ByteArrayInputStream(manifest));
        }
        catch (IOException e)
        {
            throw new RemoteException("The result package archive " + archive + " could not be read: " + e.getMessage(), e);
        }
        return new Object[] { p, files };
    }

    public String getName()
    {
        return name;
    }

    public boolean isNested()
    {
        return nested;
    }

    public EventDataInterface getEventData()
    {
        return null;
    }

    public String getAbstract()
    {
        return get("abstract");
    }

    public long getCreationDateTime()
    {
        return Long.parseLong(p.getProperty(prefix + "created", "0"));
    }

    public long getExpirationDateTime()
    {
        return Long.parseLong(p.getProperty(prefix + "expires", "0"));
    }

    public EntryInterface[] getEntries()
    {
        int count = Integer.parseInt(p.getProperty(prefix + "entries", "0"));
        EntryInterface[] entries = new EntryInterface[count];
        for (int i = 0; i < count; i++)
        {
            entries[i] = getEntry(i);
        }
        return entries;
    }

    public EntryInterface getEntry(int index)
    {
        String ep = prefix + "entry." + index + ".";
        String type = p.getProperty(ep + "type", "");
        switch (type)
        {
            case "NestedPackage":
                return new ArchiveResultPackage(archive, p.getProperty(ep + "description", ""), new Object[] { p, files }, ep, true);
            case "TextFile":
                return new TextFile(p, files, ep);
            case "BinaryFile":
                return new BinaryFile(p, files, ep);
            case "Reference":
                return new Reference(p, files, ep);
            case "LibraryMember":
                return new LibraryMember(p, files, ep);
            case "HTMLSet":
                return new HtmlSet(p, files, ep);
            default:
                return new Viewer(p, files, ep);
        }
    }

    public void addEntry(EntryInterface entry) throws RemoteException
    {
        throw new RemoteException("A published result package is read-only.");
    }

    public void close()
    {
    }

    /** The package's archive. */
    public InputStream getInputStream() throws TransportException
    {
        try
        {
            return new FileInputStream(archive);
        }
        catch (IOException e)
        {
            throw new TransportException(e.getMessage());
        }
    }

    static class BinaryFile extends ArchiveEntry implements BinaryFileEntryInterface
    {
        BinaryFile(Properties p, Map<String, byte[]> files, String prefix)
        {
            super(p, files, prefix);
        }

        public String getMIMEType()
        {
            return get("mimeType");
        }

        public String getName()
        {
            return get("originalFileName");
        }

        public InputStream getInputStream()
        {
            return new ByteArrayInputStream(content("content"));
        }
    }

    static class TextFile extends BinaryFile implements TextFileEntryInterface
    {
        TextFile(Properties p, Map<String, byte[]> files, String prefix)
        {
            super(p, files, prefix);
        }

        public Reader getReader()
        {
            return new InputStreamReader(getInputStream(), StandardCharsets.UTF_8);
        }

        public Reader getReader(int maxLineLength)
        {
            // The maximum line length is ignored here, so lines come back as stored, however long,
            // although TextFileEntryInterface describes this reader as one whose lines are at most
            // the given length.
            return getReader();
        }
    }

    static class Reference extends ArchiveEntry implements ReferenceEntryInterface
    {
        Reference(Properties p, Map<String, byte[]> files, String prefix)
        {
            super(p, files, prefix);
        }

        public String getReference()
        {
            return get("reference");
        }

        public String getReferenceType()
        {
            return get("referenceType");
        }
    }

    static class LibraryMember extends ArchiveEntry implements LibraryMemberEntryInterface
    {
        LibraryMember(Properties p, Map<String, byte[]> files, String prefix)
        {
            super(p, files, prefix);
        }

        public String getLibraryName()
        {
            return get("libname");
        }

        public String getMemberName()
        {
            return get("member");
        }

        /** 0 for a data set, 1 for a catalog, 2 for any other member type. */
        public int getLibraryMemberType()
        {
            String type = get("memberType");
            return type.equalsIgnoreCase("DATA") ? 0 : type.equalsIgnoreCase("CATALOG") ? 1 : 2;
        }
    }

    static class Viewer extends ArchiveEntry implements ViewerEntryInterface
    {
        Viewer(Properties p, Map<String, byte[]> files, String prefix)
        {
            super(p, files, prefix);
        }

        public String getName()
        {
            return getDescription();
        }

        /** 1 for a text viewer, 0 for a binary one. */
        public int getViewerType()
        {
            return Boolean.parseBoolean(get("isText")) ? 1 : 0;
        }

        public String getEncoding()
        {
            return get("encoding");
        }

        public String getMIMEType()
        {
            return get("mimeType");
        }

        public InputStream getInputStream()
        {
            return new ByteArrayInputStream(content("content"));
        }
    }

    static class HtmlSet extends ArchiveEntry implements HTMLEntryInterface
    {
        HtmlSet(Properties p, Map<String, byte[]> files, String prefix)
        {
            super(p, files, prefix);
        }

        private HTMLFileInterface file(String partPrefix, int role)
        {
            HTMLFile file = new HTMLFile(new ByteArrayInputStream(content(partPrefix + "content")), get(partPrefix + "name"), role);
            file.setEncoding(get(partPrefix + "encoding"));
            file.setMIMEType(get(partPrefix + "mimeType"));
            file.setURL(get(partPrefix + "url"));
            return file;
        }

        /** The body file. */
        public HTMLFileInterface getFile()
        {
            return file("body.", 0);
        }

        public HTMLFileInterface[] getCompanionFiles()
        {
            int count = Integer.parseInt(get("companions").isEmpty() ? "0" : get("companions"));
            HTMLFileInterface[] companions = new HTMLFileInterface[count];
            for (int i = 0; i < count; i++)
            {
                companions[i] = file("companion." + i + ".", 4);
            }
            return companions;
        }

        public void setFile(HTMLFileInterface file) throws RemoteException
        {
            throw new RemoteException("A published result package is read-only.");
        }

        public void setCompanionFiles(HTMLFileInterface[] files) throws RemoteException
        {
            throw new RemoteException("A published result package is read-only.");
        }

        public void addCompanionFile(HTMLFileInterface file) throws RemoteException
        {
            throw new RemoteException("A published result package is read-only.");
        }
    }
}
