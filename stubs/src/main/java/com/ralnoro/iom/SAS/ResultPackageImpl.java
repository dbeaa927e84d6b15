/*
 * Stand-in for a result package of the workspace server: its entries are held in memory, with the
 * content of their files read from this machine's file system when they are added. The transports
 * are ARCHIVE: publishing writes the package to an archive file (a zip holding package.properties
 * and the entries' files) in the directory of the property ARCHIVE_PATH, named by ARCHIVE_NAME (a
 * name of the stand-in's choosing otherwise), and browsing reads such a file back; and SUBSCRIBERS:
 * publishing to the channels of the metadata server that the destinations name (see
 * publishToChannel).
 * Filerefs are not kept by this stand-in, so files are named by their physical names. Viewers are
 * kept as given: the stand-in applies no template, so an applied viewer is the viewer itself and
 * has no dependencies.
 */
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder;
import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.ChannelInterface;
import com.ralnoro.services.information.metadata.ContentDestination;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ResultPackageImpl extends IOMObject implements IResultPackage_1_2
{
    public static final String ARCHIVE = "ARCHIVE";
    /** The transport to the subscribers of channels (the destinations name the channels). */
    public static final String SUBSCRIBERS = "SUBSCRIBERS";
    private static final String MANIFEST = "package.properties";

    private final org.omg.CORBA.Object container;
    private String description;
    private String abstractDescription = "";
    private String nameValues = "";
    private final List<String[]> properties = new ArrayList<String[]>();
    private long created = System.currentTimeMillis();
    private long expires;
    private String transport = "";
    private String transportInformation = "";
    private final List<Entry> entries = new ArrayList<Entry>();
    private int index;
    private boolean closed;

    /** A new, empty package of the workspace. */
    public ResultPackageImpl(org.omg.CORBA.Object container, String description)
    {
        this.container = container;
        this.description = description;
    }

    @Override
    public String[] _ids()
    {
        return new String[] { IResultPackage_1_2Helper.id(), IResultPackageHelper.id() };
    }

    /** Reads the package of an archive file (the ARCHIVE transport). */
    static ResultPackageImpl browse(org.omg.CORBA.Object container, String transport, String location) throws GenericError
    {
        if (!ARCHIVE.equalsIgnoreCase(transport))
        {
            throw new GenericError("The transport " + transport + " is not available in this workspace server.");
        }
        Map<String, byte[]> files = new HashMap<String, byte[]>();
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(location)))
        {
            for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry())
            {
                files.put(e.getName(), zip.readAllBytes());
            }
        }
        catch (IOException e)
        {
            throw new GenericError("The result package archive " + location + " could not be read: " + e.getMessage());
        }
        byte[] manifest = files.get(MANIFEST);
        if (manifest == null)
        {
            throw new GenericError("The file " + location + " is not a result package archive.");
        }
        Properties p = new Properties();
        try
        {
            p.load(new ByteArrayInputStream(manifest));
        }
        catch (IOException e)
        {
            throw new GenericError(e.getMessage());
        }
        ResultPackageImpl pkg = read(container, p, files, "");
        pkg.transport = ARCHIVE;
        pkg.transportInformation = location;
        return pkg;
    }

    //
    // The package.
    //

    @Override
    public org.omg.CORBA.Object Container()
    {
        return container;
    }

    @Override
    public String Description()
    {
        return description;
    }

    @Override
    public String Abstract()
    {
        return abstractDescription;
    }

    @Override
    public String NameValues()
    {
        return nameValues;
    }

    @Override
    public boolean BrowseOnly()
    {
        return false;
    }

    @Override
    public int EntryCount()
    {
        return entries.size();
    }

    @Override
    public long CreationDateTime()
    {
        return created;
    }

    @Override
    public long ExpirationDateTime()
    {
        return expires;
    }

    @Override
    public String Transport()
    {
        return transport;
    }

    @Override
    public String TransportInformation()
    {
        return transportInformation;
    }

    @Override
    public synchronized void GetProperties(VariableArray2dOfStringHolder holder)
    {
        holder.value = properties.toArray(new String[0][]);
    }

    @Override
    public synchronized org.omg.CORBA.Object GetEntry(int i) throws GenericError
    {
        checkOpen();
        if (i < 0 || i >= entries.size())
        {
            throw new GenericError("The result package has no entry " + i + ".");
        }
        Entry entry = entries.get(i);
        return entry instanceof NestedEntry ? ((NestedEntry) entry).nested : entry;
    }

    /** The entries whose description holds the filter (all, for an empty filter). */
    @Override
    public synchronized void ListEntries(String filter, PackageTypeSeqHolder entryTypes, StringSeqHolder descriptions,
            LongSeqHolder indices) throws GenericError
    {
        checkOpen();
        List<Entry> found = new ArrayList<Entry>();
        for (Entry e : entries)
        {
            if (filter == null || filter.isEmpty() || e.Description().toLowerCase().contains(filter.toLowerCase()))
            {
                found.add(e);
            }
        }
        entryTypes.value = new PackageType[found.size()];
        descriptions.value = new String[found.size()];
        indices.value = new long[found.size()];
        for (int i = 0; i < found.size(); i++)
        {
            entryTypes.value[i] = found.get(i).type();
            descriptions.value[i] = found.get(i).Description();
            indices.value[i] = found.get(i).Index();
        }
    }

    @Override
    public synchronized IResultPackageFileEntry AddFileEntry(String desc, String nv, FileSpecType fileType, String fileName,
            boolean isText, String mimeType) throws GenericError
    {
        checkOpen();
        FileEntry e = new FileEntry(desc, nv, isText);
        e.mimeType = mimeType;
        e.originalFileName = new File(fileName).getName();
        e.content = readFile(fileType, fileName);
        return add(e);
    }

    @Override
    public synchronized IResultPackageHTMLEntry AddHTMLEntry_2(String desc, String nv, String[][] props, FileSpecType bodyType,
            String bodyName, String bodyURL, FileSpecType frameType, String frameName, String frameURL, FileSpecType contentsType,
            String contentsName, String contentsURL, FileSpecType pageType, String pageName, String pageURL, String encoding)
            throws GenericError
    {
        checkOpen();
        HtmlEntry e = new HtmlEntry(desc, nv, props);
        e.parts.put("body", part(bodyType, bodyName, bodyURL, encoding, null));
        e.parts.put("frame", part(frameType, frameName, frameURL, encoding, null));
        e.parts.put("contents", part(contentsType, contentsName, contentsURL, encoding, null));
        e.parts.put("page", part(pageType, pageName, pageURL, encoding, null));
        return add(e);
    }

    @Override
    public synchronized IResultPackageLibraryMemberEntry AddLibraryMemberEntry(String desc, String nv, String[][] props,
            String memberType, String libname, String member) throws GenericError
    {
        checkOpen();
        LibraryMemberEntry e = new LibraryMemberEntry(desc, nv, props);
        e.memberType = memberType;
        e.libname = libname;
        e.member = member;
        return add(e);
    }

    @Override
    public synchronized IResultPackageReferenceEntry AddReferenceEntry(String desc, String nv, String referenceType, String reference)
            throws GenericError
    {
        checkOpen();
        ReferenceEntry e = new ReferenceEntry(desc, nv);
        e.referenceType = referenceType;
        e.reference = reference;
        return add(e);
    }

    @Override
    public synchronized IResultPackageViewerEntry AddViewerEntry(String desc, String nv, String[][] props, FileSpecType fileType,
            String fileName, boolean isText, String mimeType, String encoding) throws GenericError
    {
        checkOpen();
        ViewerEntry e = new ViewerEntry(desc, nv, props);
        e.mimeType = mimeType;
        e.encoding = encoding;
        e.isText = isText;
        e.content = readFile(fileType, fileName);
        return add(e);
    }

    /** Adds the viewer as AddViewerEntry does: the stand-in expands no template. */
    @Override
    public IResultPackageViewerEntry ExpandViewer(String desc, String nv, String[][] props, FileSpecType fileType, String fileName,
            boolean isText, String mimeType, String encoding) throws GenericError
    {
        return AddViewerEntry(desc, nv, props, fileType, fileName, isText, mimeType, encoding);
    }

    @Override
    public synchronized org.omg.CORBA.Object AddEntry_2(org.omg.CORBA.Object entry, String[][] props) throws GenericError
    {
        checkOpen();
        if (entry instanceof ResultPackageImpl)
        {
            ResultPackageImpl nested = ((ResultPackageImpl) entry).copy(container);
            nested.properties.addAll(rows(props));
            nested.index = entries.size();
            entries.add(new NestedEntry(nested));
            return nested;
        }
        if (entry instanceof Entry)
        {
            Entry copy = ((Entry) entry).copy();
            copy.properties.addAll(rows(props));
            return (org.omg.CORBA.Object) add(copy);
        }
        throw new GenericError("The object is not an entry of a result package.");
    }

    @Override
    public void Publish(String transportName, String[][] props, String[] destinations) throws GenericError
    {
        publish(transportName, props, destinations);
    }

    @Override
    public IResultPackage PublishReturningPackage(String transportName, String[][] props, String[] destinations) throws GenericError
    {
        return browse(container, ARCHIVE, publish(transportName, props, destinations).getPath());
    }

    /** Publishes to the archive, or to the channels that the destinations name (the last archive written). */
    private File publish(String transportName, String[][] props, String[] destinations) throws GenericError
    {
        if (!SUBSCRIBERS.equalsIgnoreCase(transportName))
        {
            return publish(transportName, props);
        }
        File archive = null;
        for (String channel : destinations == null ? new String[0] : destinations)
        {
            archive = publishToChannel(channel, props);
        }
        if (archive == null)
        {
            throw new GenericError("The SUBSCRIBERS transport needs the channels to publish to.");
        }
        return archive;
    }

    /**
     * Delivers the package to the channel of the metadata server with the name: a channel that
     * delivers to an archive (delivery transport 2) gets the archive written into its archive path,
     * and the package is recorded as a PublishPackage of the channel (its Packages). The other
     * transports (e-mail, WebDAV, queues) are not offered by this stand-in.
     */
    private File publishToChannel(String name, String[][] props) throws GenericError
    {
        MetadataServer server = MetadataServer.get();
        List<MdRecord> channels = server.search("ITChannel", r -> name.equals(r.getName()));
        if (channels.isEmpty())
        {
            throw new GenericError("There is no channel named " + name + ".");
        }
        MdRecord channel = channels.get(0);
        String transport = channel.attribute("DeliveryTransport");
        if (!"2".equals(transport))
        {
            throw new GenericError("The channel " + name + " delivers by the transport " + transport
                    + ", which this workspace server does not offer (only archives, transport 2).");
        }
        File dir;
        try
        {
            ContentDestination cd = ((ChannelInterface) MdTypes.soi(channel)).getArchivePath();
            if (cd == null)
            {
                throw new GenericError("The channel " + name + " has no archive path.");
            }
            dir = cd.getFile();
        }
        catch (ServiceException | RemoteException e)
        {
            throw new GenericError(e.getMessage());
        }
        dir.mkdirs();
        List<String[]> rows = new ArrayList<String[]>();
        for (String[] row : rows(props))
        {
            if (!"ARCHIVE_PATH".equalsIgnoreCase(row[0]))
            {
                rows.add(row);
            }
        }
        rows.add(new String[] { "ARCHIVE_PATH", dir.getPath() });
        File archive = publish(ARCHIVE, rows.toArray(new String[0][]));
        synchronized (server)
        {
            MdRecord pkg = server.create("PublishPackage", channel.getRepositoryId(), null, archive.getName().replaceFirst("\\.spk$", ""));
            pkg.setAttribute("PublicType", "PublishPackage");
            pkg.setAttribute("Desc", description);
            pkg.setAttribute("Abstract", abstractDescription);
            pkg.setAttribute("ExpirationDate", Long.toString(expires));
            pkg.setAttribute("ArchiveFile", archive.getPath());
            server.associate(channel, "Packages", pkg);
        }
        return archive;
    }

    @Override
    public synchronized void Close()
    {
        closed = true;
    }

    private synchronized File publish(String transportName, String[][] props) throws GenericError
    {
        checkOpen();
        if (!ARCHIVE.equalsIgnoreCase(transportName))
        {
            throw new GenericError("The transport " + transportName + " is not available in this workspace server.");
        }
        Map<String, String> settings = new HashMap<String, String>();
        for (String[] row : rows(props))
        {
            settings.put(row[0].toUpperCase(), row[1]);
        }
        String path = settings.get("ARCHIVE_PATH");
        if (path == null || path.isEmpty())
        {
            throw new GenericError("The ARCHIVE transport needs the property ARCHIVE_PATH.");
        }
        String name = settings.get("ARCHIVE_NAME");
        File archive = new File(path, name == null || name.isEmpty() ? "package-" + UUID.randomUUID() + ".spk" : name);
        Properties p = new Properties();
        Map<String, byte[]> files = new HashMap<String, byte[]>();
        write(p, files, "");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive)))
        {
            ByteArrayOutputStream manifest = new ByteArrayOutputStream();
            p.store(manifest, null);
            zip.putNextEntry(new ZipEntry(MANIFEST));
            zip.write(manifest.toByteArray());
            for (Map.Entry<String, byte[]> f : files.entrySet())
            {
                zip.putNextEntry(new ZipEntry(f.getKey()));
                zip.write(f.getValue());
            }
        }
        catch (IOException e)
        {
            throw new GenericError("The result package could not be written to " + archive + ": " + e.getMessage());
        }
        return archive;
    }

    private void checkOpen() throws GenericError
    {
        if (closed)
        {
            throw new GenericError("The result package is closed.");
        }
    }

    private <T extends Entry> T add(T entry)
    {
        entry.pkg = this;
        entry.index = entries.size();
        entries.add(entry);
        return entry;
    }

    private ResultPackageImpl copy(org.omg.CORBA.Object newContainer)
    {
        Properties p = new Properties();
        Map<String, byte[]> files = new HashMap<String, byte[]>();
        write(p, files, "");
        return read(newContainer, p, files, "");
    }

    //
    // The archive: the package's fields and entries as properties (keys with a prefix per nested
    // package), the content of files as zip entries.
    //

    private void write(Properties p, Map<String, byte[]> files, String prefix)
    {
        p.setProperty(prefix + "description", description);
        p.setProperty(prefix + "abstract", abstractDescription);
        p.setProperty(prefix + "nameValues", nameValues);
        p.setProperty(prefix + "created", Long.toString(created));
        p.setProperty(prefix + "expires", Long.toString(expires));
        writeRows(p, prefix + "property.", properties);
        p.setProperty(prefix + "entries", Integer.toString(entries.size()));
        for (int i = 0; i < entries.size(); i++)
        {
            entries.get(i).write(p, files, prefix + "entry." + i + ".");
        }
    }

    private static ResultPackageImpl read(org.omg.CORBA.Object container, Properties p, Map<String, byte[]> files, String prefix)
    {
        ResultPackageImpl pkg = new ResultPackageImpl(container, p.getProperty(prefix + "description", ""));
        pkg.abstractDescription = p.getProperty(prefix + "abstract", "");
        pkg.nameValues = p.getProperty(prefix + "nameValues", "");
        pkg.created = Long.parseLong(p.getProperty(prefix + "created", "0"));
        pkg.expires = Long.parseLong(p.getProperty(prefix + "expires", "0"));
        pkg.properties.addAll(readRows(p, prefix + "property."));
        int count = Integer.parseInt(p.getProperty(prefix + "entries", "0"));
        for (int i = 0; i < count; i++)
        {
            String ep = prefix + "entry." + i + ".";
            String type = p.getProperty(ep + "type");
            Entry e;
            if ("NestedPackage".equals(type))
            {
                ResultPackageImpl nested = read(container, p, files, ep);
                nested.index = i;
                e = new NestedEntry(nested);
            }
            else
            {
                e = Entry.read(type, p, files, ep);
            }
            e.pkg = pkg;
            e.index = i;
            pkg.entries.add(e);
        }
        return pkg;
    }

    private static void writeRows(Properties p, String prefix, List<String[]> rows)
    {
        p.setProperty(prefix + "count", Integer.toString(rows.size()));
        for (int i = 0; i < rows.size(); i++)
        {
            p.setProperty(prefix + i + ".name", rows.get(i)[0]);
            p.setProperty(prefix + i + ".value", rows.get(i)[1]);
        }
    }

    private static List<String[]> readRows(Properties p, String prefix)
    {
        List<String[]> rows = new ArrayList<String[]>();
        int count = Integer.parseInt(p.getProperty(prefix + "count", "0"));
        for (int i = 0; i < count; i++)
        {
            rows.add(new String[] { p.getProperty(prefix + i + ".name"), p.getProperty(prefix + i + ".value") });
        }
        return rows;
    }

    private static List<String[]> rows(String[][] props)
    {
        List<String[]> rows = new ArrayList<String[]>();
        if (props != null)
        {
            for (String[] row : props)
            {
                rows.add(new String[] { row[0], row.length > 1 ? row[1] : "" });
            }
        }
        return rows;
    }

    private static byte[] readFile(FileSpecType type, String name) throws GenericError
    {
        if (type == FileSpecType.FileSpecTypeFileref)
        {
            throw new GenericError("The fileref " + name + " is not assigned in this workspace.");
        }
        try
        {
            return Files.readAllBytes(new File(name).toPath());
        }
        catch (IOException e)
        {
            throw new GenericError("The file " + name + " could not be read: " + e.getMessage());
        }
    }

    private static Part part(FileSpecType type, String name, String url, String encoding, String mimeType) throws GenericError
    {
        Part part = new Part();
        part.name = name;
        part.url = url;
        part.encoding = encoding;
        part.mimeType = mimeType;
        part.content = (name == null || name.isEmpty()) ? null : readFile(type, name);
        return part;
    }

    //
    // The entries.
    //

    /** A file of an HTML set: its name and URL, encoding and content (null when not included). */
    static final class Part
    {
        String name = "";
        String url = "";
        String encoding = "";
        String mimeType = "";
        byte[] content;

        void write(Properties p, Map<String, byte[]> files, String prefix)
        {
            p.setProperty(prefix + "name", nn(name));
            p.setProperty(prefix + "url", nn(url));
            p.setProperty(prefix + "encoding", nn(encoding));
            p.setProperty(prefix + "mimeType", nn(mimeType));
            if (content != null)
            {
                files.put(prefix + "content", content);
            }
        }

        static Part read(Properties p, Map<String, byte[]> files, String prefix)
        {
            Part part = new Part();
            part.name = p.getProperty(prefix + "name", "");
            part.url = p.getProperty(prefix + "url", "");
            part.encoding = p.getProperty(prefix + "encoding", "");
            part.mimeType = p.getProperty(prefix + "mimeType", "");
            part.content = files.get(prefix + "content");
            return part;
        }
    }

    private static String nn(String s)
    {
        return s == null ? "" : s;
    }

    abstract static class Entry extends IOMObject implements IResultPackageEntry
    {
        ResultPackageImpl pkg;
        int index;
        final String description;
        final String nameValues;
        final List<String[]> properties = new ArrayList<String[]>();

        Entry(String description, String nameValues, String[][] props)
        {
            this.description = nn(description);
            this.nameValues = nn(nameValues);
            this.properties.addAll(rows(props));
        }

        abstract PackageType type();

        abstract void writeFields(Properties p, Map<String, byte[]> files, String prefix);

        @Override
        public String Description()
        {
            return description;
        }

        @Override
        public int Index()
        {
            return index;
        }

        @Override
        public String NameValues()
        {
            return nameValues;
        }

        Entry copy()
        {
            Properties p = new Properties();
            Map<String, byte[]> files = new HashMap<String, byte[]>();
            write(p, files, "");
            return read(p.getProperty("type"), p, files, "");
        }

        void write(Properties p, Map<String, byte[]> files, String prefix)
        {
            p.setProperty(prefix + "type", type().toString().substring("PackageType".length()));
            p.setProperty(prefix + "description", description);
            p.setProperty(prefix + "nameValues", nameValues);
            writeRows(p, prefix + "property.", properties);
            writeFields(p, files, prefix);
        }

        static Entry read(String type, Properties p, Map<String, byte[]> files, String prefix)
        {
            String desc = p.getProperty(prefix + "description", "");
            String nv = p.getProperty(prefix + "nameValues", "");
            Entry e;
            if ("BinaryFile".equals(type) || "TextFile".equals(type))
            {
                FileEntry f = new FileEntry(desc, nv, "TextFile".equals(type));
                f.mimeType = p.getProperty(prefix + "mimeType", "");
                f.originalFileName = p.getProperty(prefix + "originalFileName", "");
                f.content = files.get(prefix + "content");
                e = f;
            }
            else if ("HTMLSet".equals(type))
            {
                HtmlEntry h = new HtmlEntry(desc, nv, null);
                for (String part : new String[] { "body", "frame", "contents", "page" })
                {
                    h.parts.put(part, Part.read(p, files, prefix + part + "."));
                }
                int companions = Integer.parseInt(p.getProperty(prefix + "companions", "0"));
                for (int i = 0; i < companions; i++)
                {
                    h.companions.add(Part.read(p, files, prefix + "companion." + i + "."));
                }
                e = h;
            }
            else if ("LibraryMember".equals(type))
            {
                LibraryMemberEntry l = new LibraryMemberEntry(desc, nv, null);
                l.libname = p.getProperty(prefix + "libname", "");
                l.member = p.getProperty(prefix + "member", "");
                l.memberType = p.getProperty(prefix + "memberType", "");
                e = l;
            }
            else if ("Reference".equals(type))
            {
                ReferenceEntry r = new ReferenceEntry(desc, nv);
                r.referenceType = p.getProperty(prefix + "referenceType", "");
                r.reference = p.getProperty(prefix + "reference", "");
                e = r;
            }
            else
            {
                ViewerEntry v = new ViewerEntry(desc, nv, null);
                v.mimeType = p.getProperty(prefix + "mimeType", "");
                v.encoding = p.getProperty(prefix + "encoding", "");
                v.isText = Boolean.parseBoolean(p.getProperty(prefix + "isText"));
                v.content = files.get(prefix + "content");
                e = v;
            }
            e.properties.addAll(readRows(p, prefix + "property."));
            return e;
        }
    }

    static final class FileEntry extends Entry implements IResultPackageFileEntry
    {
        final boolean isText;
        String mimeType = "";
        String originalFileName = "";
        byte[] content = new byte[0];

        FileEntry(String description, String nameValues, boolean isText)
        {
            super(description, nameValues, null);
            this.isText = isText;
        }

        @Override
        public String[] _ids()
        {
            return new String[] { IResultPackageFileEntryHelper.id() };
        }

        @Override
        PackageType type()
        {
            return isText ? PackageType.PackageTypeTextFile : PackageType.PackageTypeBinaryFile;
        }

        @Override
        void writeFields(Properties p, Map<String, byte[]> files, String prefix)
        {
            p.setProperty(prefix + "mimeType", nn(mimeType));
            p.setProperty(prefix + "originalFileName", nn(originalFileName));
            files.put(prefix + "content", content);
        }

        @Override
        public String MIMEType()
        {
            return mimeType;
        }

        @Override
        public String OriginalFileName()
        {
            return originalFileName;
        }

        /**
         * The maxLineLength argument is ignored in this stub, so no line is ever cut, unlike the
         * IOM text stream, which cuts lines longer than that length.
         */
        @Override
        public org.omg.CORBA.Object Open(StreamOpenMode mode, int maxLineLength)
        {
            if (isText)
            {
                return new TextStream(content, mode, c -> content = c);
            }
            return new BinaryStream(content, mode, c -> content = c);
        }
    }

    static final class HtmlEntry extends Entry implements IResultPackageHTMLEntry_1_1
    {
        final Map<String, Part> parts = new HashMap<String, Part>();
        final List<Part> companions = new ArrayList<Part>();

        HtmlEntry(String description, String nameValues, String[][] props)
        {
            super(description, nameValues, props);
        }

        @Override
        public String[] _ids()
        {
            return new String[] { IResultPackageHTMLEntry_1_1Helper.id(), IResultPackageHTMLEntryHelper.id() };
        }

        @Override
        PackageType type()
        {
            return PackageType.PackageTypeHTMLSet;
        }

        @Override
        void writeFields(Properties p, Map<String, byte[]> files, String prefix)
        {
            for (Map.Entry<String, Part> part : parts.entrySet())
            {
                part.getValue().write(p, files, prefix + part.getKey() + ".");
            }
            p.setProperty(prefix + "companions", Integer.toString(companions.size()));
            for (int i = 0; i < companions.size(); i++)
            {
                companions.get(i).write(p, files, prefix + "companion." + i + ".");
            }
        }

        @Override
        public synchronized void AddCompanions_2(FileSpecType[] fileTypes, String[] names, String[] urls, String[] mimeTypes)
                throws GenericError
        {
            for (int i = 0; i < names.length; i++)
            {
                companions.add(part(fileTypes[i], names[i], urls[i], "", mimeTypes[i]));
            }
        }

        private Part get(String name)
        {
            Part part = parts.get(name);
            return part != null ? part : new Part();
        }

        @Override
        public String ContentsEncoding()
        {
            return get("contents").encoding;
        }

        @Override
        public boolean ContentsIncluded()
        {
            return get("contents").content != null;
        }

        @Override
        public String ContentsURL()
        {
            return get("contents").url;
        }

        @Override
        public String FrameEncoding()
        {
            return get("frame").encoding;
        }

        @Override
        public boolean FrameIncluded()
        {
            return get("frame").content != null;
        }

        @Override
        public String FrameURL()
        {
            return get("frame").url;
        }

        @Override
        public String PageEncoding()
        {
            return get("page").encoding;
        }

        @Override
        public boolean PageIncluded()
        {
            return get("page").content != null;
        }

        @Override
        public String PageURL()
        {
            return get("page").url;
        }

        /** The body: the one body item of the stand-in's HTML sets. */
        @Override
        public void ListBodyItems(StringSeqHolder urls, StringSeqHolder encodings)
        {
            Part body = get("body");
            boolean has = body.content != null;
            urls.value = has ? new String[] { body.url } : new String[0];
            encodings.value = has ? new String[] { body.encoding } : new String[0];
        }

        @Override
        public IBinaryStream OpenBodyItem(int i, StreamOpenMode mode, String callerEncoding) throws GenericError
        {
            if (i != 0)
            {
                throw new GenericError("The HTML set has no body item " + i + ".");
            }
            return open("body", mode);
        }

        @Override
        public synchronized IBinaryStream OpenCompanion(int i, StreamOpenMode mode, String callerEncoding) throws GenericError
        {
            if (i < 0 || i >= companions.size() || companions.get(i).content == null)
            {
                throw new GenericError("The HTML set has no companion " + i + ".");
            }
            final Part part = companions.get(i);
            return new BinaryStream(part.content, mode, c -> part.content = c);
        }

        @Override
        public IBinaryStream OpenContents(StreamOpenMode mode, String callerEncoding) throws GenericError
        {
            return open("contents", mode);
        }

        @Override
        public IBinaryStream OpenFrame(StreamOpenMode mode, String callerEncoding) throws GenericError
        {
            return open("frame", mode);
        }

        @Override
        public IBinaryStream OpenPage(StreamOpenMode mode, String callerEncoding) throws GenericError
        {
            return open("page", mode);
        }

        private IBinaryStream open(String name, StreamOpenMode mode) throws GenericError
        {
            final Part part = get(name);
            if (part.content == null)
            {
                throw new GenericError("The HTML set has no " + name + ".");
            }
            return new BinaryStream(part.content, mode, c -> part.content = c);
        }
    }

    static final class LibraryMemberEntry extends Entry implements IResultPackageLibraryMemberEntry
    {
        String libname = "";
        String member = "";
        String memberType = "";

        LibraryMemberEntry(String description, String nameValues, String[][] props)
        {
            super(description, nameValues, props);
        }

        @Override
        public String[] _ids()
        {
            return new String[] { IResultPackageLibraryMemberEntryHelper.id() };
        }

        @Override
        PackageType type()
        {
            return PackageType.PackageTypeLibraryMember;
        }

        @Override
        void writeFields(Properties p, Map<String, byte[]> files, String prefix)
        {
            p.setProperty(prefix + "libname", nn(libname));
            p.setProperty(prefix + "member", nn(member));
            p.setProperty(prefix + "memberType", nn(memberType));
        }

        @Override
        public String Libname()
        {
            return libname;
        }

        @Override
        public String Member()
        {
            return member;
        }

        @Override
        public String MemberType()
        {
            return memberType;
        }

        @Override
        public IResultPackage ResultPackage()
        {
            return pkg;
        }
    }

    static final class ReferenceEntry extends Entry implements IResultPackageReferenceEntry
    {
        String referenceType = "";
        String reference = "";

        ReferenceEntry(String description, String nameValues)
        {
            super(description, nameValues, null);
        }

        @Override
        public String[] _ids()
        {
            return new String[] { IResultPackageReferenceEntryHelper.id() };
        }

        @Override
        PackageType type()
        {
            return PackageType.PackageTypeReference;
        }

        @Override
        void writeFields(Properties p, Map<String, byte[]> files, String prefix)
        {
            p.setProperty(prefix + "referenceType", nn(referenceType));
            p.setProperty(prefix + "reference", nn(reference));
        }

        @Override
        public String Reference()
        {
            return reference;
        }

        @Override
        public String ReferenceType()
        {
            return referenceType;
        }
    }

    static final class ViewerEntry extends Entry implements IResultPackageViewerEntry
    {
        String mimeType = "";
        String encoding = "";
        boolean isText;
        byte[] content = new byte[0];

        ViewerEntry(String description, String nameValues, String[][] props)
        {
            super(description, nameValues, props);
        }

        @Override
        public String[] _ids()
        {
            return new String[] { IResultPackageViewerEntryHelper.id() };
        }

        @Override
        PackageType type()
        {
            return PackageType.PackageTypeViewer;
        }

        @Override
        void writeFields(Properties p, Map<String, byte[]> files, String prefix)
        {
            p.setProperty(prefix + "mimeType", nn(mimeType));
            p.setProperty(prefix + "encoding", nn(encoding));
            p.setProperty(prefix + "isText", Boolean.toString(isText));
            files.put(prefix + "content", content);
        }

        @Override
        public String Encoding()
        {
            return encoding;
        }

        @Override
        public String MIMEType()
        {
            return mimeType;
        }

        @Override
        public void GetViewerDependencies(PackageTypeSeqHolder entryTypes, StringSeqHolder names)
        {
            entryTypes.value = new PackageType[0];
            names.value = new String[0];
        }

        @Override
        public org.omg.CORBA.Object OpenViewer(int maxLineLength, String callerEncoding)
        {
            return new BinaryStream(content, StreamOpenMode.StreamOpenModeForReading, null);
        }

        @Override
        public org.omg.CORBA.Object OpenAppliedViewer(int maxLineLength, String callerEncoding)
        {
            return OpenViewer(maxLineLength, callerEncoding);
        }
    }

    /** A nested package as an entry of the package that holds it. */
    static final class NestedEntry extends Entry
    {
        final ResultPackageImpl nested;

        NestedEntry(ResultPackageImpl nested)
        {
            super(nested.description, nested.nameValues, null);
            this.nested = nested;
        }

        @Override
        public String[] _ids()
        {
            return nested._ids();
        }

        @Override
        PackageType type()
        {
            return PackageType.PackageTypeNestedPackage;
        }

        @Override
        void write(Properties p, Map<String, byte[]> files, String prefix)
        {
            p.setProperty(prefix + "type", "NestedPackage");
            nested.write(p, files, prefix);
        }

        @Override
        void writeFields(Properties p, Map<String, byte[]> files, String prefix)
        {
        }
    }

    //
    // The streams over the content of an entry: what is written replaces (or, when appending,
    // extends) the content when the stream is closed.
    //

    interface ContentSink
    {
        void accept(byte[] content);
    }

    static final class BinaryStream extends IOMObject implements IBinaryStream
    {
        private final InputStream in;
        private final ByteArrayOutputStream out;
        private final ContentSink sink;

        BinaryStream(byte[] content, StreamOpenMode mode, ContentSink sink)
        {
            this.sink = sink;
            boolean reading = mode == null || mode == StreamOpenMode.StreamOpenModeForReading
                    || mode == StreamOpenMode.StreamOpenModeForUpdating;
            this.in = reading ? new ByteArrayInputStream(content) : null;
            this.out = reading && mode != StreamOpenMode.StreamOpenModeForUpdating ? null : new ByteArrayOutputStream();
            if (mode == StreamOpenMode.StreamOpenModeForAppending || mode == StreamOpenMode.StreamOpenModeForUpdating)
            {
                out.writeBytes(content);
            }
        }

        @Override
        public String[] _ids()
        {
            return new String[] { IBinaryStreamHelper.id() };
        }

        @Override
        public byte[] Read(int numBytes) throws GenericError
        {
            if (in == null)
            {
                throw new GenericError("The stream is not open for reading.");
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
        public void Write(byte[] data) throws GenericError
        {
            if (out == null || sink == null)
            {
                throw new GenericError("The stream is not open for writing.");
            }
            out.writeBytes(data);
        }

        @Override
        public void Close()
        {
            if (out != null && sink != null)
            {
                sink.accept(out.toByteArray());
            }
        }
    }

    static final class TextStream extends IOMObject implements ITextStream
    {
        private final BinaryStream bytes;
        private String separator = System.lineSeparator();
        private String pending = "";

        TextStream(byte[] content, StreamOpenMode mode, ContentSink sink)
        {
            this.bytes = new BinaryStream(content, mode, sink);
        }

        @Override
        public String[] _ids()
        {
            return new String[] { ITextStreamHelper.id() };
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
        public String ReadText(int numChars) throws GenericError
        {
            while (pending.length() < numChars)
            {
                byte[] more = bytes.Read(4096);
                if (more.length == 0)
                {
                    break;
                }
                pending += new String(more, StandardCharsets.UTF_8);
            }
            String read = pending.substring(0, Math.min(numChars, pending.length()));
            pending = pending.substring(read.length());
            return read;
        }

        @Override
        public void ReadLines(int numLines, com.ralnoro.iom.SASIOMDefs.LongSeqHolder truncatedLines,
                com.ralnoro.iom.SASIOMDefs.StringSeqHolder lines) throws GenericError
        {
            java.util.List<String> read = new java.util.ArrayList<String>();
            while (read.size() < numLines)
            {
                int end = pending.indexOf(separator);
                if (end < 0)
                {
                    byte[] more = bytes.Read(4096);
                    if (more.length > 0)
                    {
                        pending += new String(more, StandardCharsets.UTF_8);
                        continue;
                    }
                    if (!pending.isEmpty())
                    {
                        read.add(pending);
                        pending = "";
                    }
                    break;
                }
                read.add(pending.substring(0, end));
                pending = pending.substring(end + separator.length());
            }
            lines.value = read.toArray(new String[0]);
            // In this stub truncatedLines is always empty because lines are never cut, whereas the
            // IOM text stream lists here the lines it cut at the maximum line length.
            truncatedLines.value = new long[0];
        }

        @Override
        public void Write(String text) throws GenericError
        {
            bytes.Write(text.getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public void Close()
        {
            bytes.Close();
        }
    }
}
