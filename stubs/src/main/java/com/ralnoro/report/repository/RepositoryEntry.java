/*
 * Part of the stand-in for the report repository library: an entry of a repository's content
 * (RepositoryContent) as one repository handle (OMRRepository) reaches it.
 */
package com.ralnoro.report.repository;

import com.ralnoro.report.repository.RepositoryContent.Node;
import com.ralnoro.services.information.metadata.PathUrl;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

class RepositoryEntry implements DirectoryInterface, ImportedEntryInterface
{
    private final OMRRepository repository;
    private final Node node;

    RepositoryEntry(OMRRepository repository, Node node)
    {
        this.repository = repository;
        this.node = node;
    }

    OMRRepository getRepository()
    {
        return repository;
    }

    /** The entry's node, once the handle is checked to be usable. */
    private Node node() throws RepositoryException
    {
        repository.checkOpen();
        if (node.deleted)
        {
            throw new RepositoryNotFoundException("The entry " + node.name + " no longer exists.");
        }
        return node;
    }

    private Node directory() throws RepositoryException
    {
        Node n = node();
        if (!n.directory)
        {
            throw new RepositoryNotDirectoryException("The entry " + n.path() + " is not a directory.");
        }
        return n;
    }

    private Node child(String name) throws RepositoryException
    {
        RepositoryContent.checkName(name);
        Node child = directory().children.get(name);
        if (child == null)
        {
            throw new RepositoryNotFoundException("There is no entry " + name + " in " + node.path() + ".");
        }
        return child;
    }

    /** A file named name/type is a report entry of that type, with its metadata object in the directory's folder. */
    private RepositoryEntry create(String name, boolean directory) throws RepositoryException
    {
        int slash = directory ? -1 : name.indexOf('/');
        String type = slash > 0 ? name.substring(slash + 1) : null;
        name = slash > 0 ? name.substring(0, slash) : name;
        synchronized (RepositoryContent.LOCK)
        {
            Node parent = node();
            if (!parent.directory)
            {
                if (directory)
                {
                    throw new RepositoryCreateException("No directory can be made in " + parent.path() + ": it is not a directory.");
                }
                throw new RepositoryNotDirectoryException("The entry " + parent.path() + " is not a directory.");
            }
            RepositoryContent.checkName(name);
            if (parent.children.containsKey(name))
            {
                throw new RepositoryDuplicateNameException("There is an entry " + name + " in " + parent.path() + ".");
            }
            Node child = new Node(name, parent, directory);
            if (type != null)
            {
                child.metadataId = OMRReportEntry.createMetadata(repository.contentId(), parent, name, type);
            }
            parent.children.put(name, child);
            return new RepositoryEntry(repository, child);
        }
    }

    // ---- EntryInterface

    public String getName()
    {
        synchronized (RepositoryContent.LOCK)
        {
            return node.name;
        }
    }

    /** The entry's place; a deleted entry keeps the place it had. */
    public PathUrl getLocationUrl()
    {
        synchronized (RepositoryContent.LOCK)
        {
            return repository.locationUrl(node);
        }
    }

    public boolean isDirectory() throws RepositoryException
    {
        return node().directory;
    }

    public boolean isEmpty() throws RepositoryException
    {
        synchronized (RepositoryContent.LOCK)
        {
            Node n = node();
            return n.directory ? n.children.isEmpty() : n.content.length == 0;
        }
    }

    public boolean entryExists(String name) throws RepositoryException
    {
        synchronized (RepositoryContent.LOCK)
        {
            RepositoryContent.checkName(name);
            Node n = node();
            return n.directory && n.children.containsKey(name);
        }
    }

    public EntryInterface getParentEntry() throws RepositoryException
    {
        synchronized (RepositoryContent.LOCK)
        {
            Node n = node();
            if (n.parent == null)
            {
                throw new RepositoryNotFoundException("The root directory has no parent.");
            }
            return new RepositoryEntry(repository, n.parent);
        }
    }

    public void renameTo(String newName) throws RepositoryException
    {
        synchronized (RepositoryContent.LOCK)
        {
            Node n = node();
            if (n.parent == null)
            {
                throw new RepositoryException("The root directory can't be renamed.");
            }
            RepositoryContent.checkName(newName);
            if (newName.equals(n.name))
            {
                return;
            }
            if (n.parent.children.containsKey(newName))
            {
                throw new RepositoryDuplicateNameException("There is an entry " + newName + " in " + n.parent.path() + ".");
            }
            n.checkUnlocked(repository.getSession());
            Map<String, Node> siblings = new LinkedHashMap<String, Node>(n.parent.children);
            n.parent.children.clear();
            for (Node sibling : siblings.values())
            {
                n.parent.children.put(sibling == n ? newName : sibling.name, sibling);
            }
            n.name = newName;
            OMRReportEntry.rename(n, newName);
        }
    }

    public void delete() throws RepositoryException
    {
        synchronized (RepositoryContent.LOCK)
        {
            Node n = node();
            if (n.parent == null)
            {
                throw new RepositoryException("The root directory can't be deleted.");
            }
            n.checkUnlocked(repository.getSession());
            n.parent.children.remove(n.name);
            n.markDeleted();
            OMRReportEntry.delete(n);
        }
    }

    public void deleteContent() throws RepositoryException
    {
        synchronized (RepositoryContent.LOCK)
        {
            Node n = node();
            n.checkUnlocked(repository.getSession());
            n.content = new byte[0];
        }
    }

    public InputStream getInputStream() throws RepositoryException
    {
        synchronized (RepositoryContent.LOCK)
        {
            Node n = node();
            if (n.directory)
            {
                throw new RepositoryIOException("The directory " + n.path() + " has no content.");
            }
            return new ByteArrayInputStream(n.content);
        }
    }

    public OutputStream getOutputStream() throws RepositoryException
    {
        return getOutputStream(true);
    }

    public OutputStream getOutputStream(final boolean deleteCaches) throws RepositoryException
    {
        synchronized (RepositoryContent.LOCK)
        {
            final Node n = node();
            if (n.directory)
            {
                throw new RepositoryIOException("The directory " + n.path() + " has no content.");
            }
            n.checkUnlocked(repository.getSession());
            return new RepositoryContent.ContentStream()
            {
                @Override
                void store(byte[] bytes) throws IOException
                {
                    if (n.deleted)
                    {
                        throw new IOException("The entry " + n.name + " no longer exists.");
                    }
                    n.content = bytes;
                    if (deleteCaches)
                    {
                        n.caches.clear();
                    }
                }
            };
        }
    }

    public long getSizeOfContent() throws RepositoryException
    {
        synchronized (RepositoryContent.LOCK)
        {
            Node n = node();
            if (n.directory)
            {
                throw new UnsupportedOperationException("A directory has no content size.");
            }
            return n.content.length;
        }
    }

    public Object getAttribute(String name) throws RepositoryException
    {
        synchronized (RepositoryContent.LOCK)
        {
            Node n = node();
            Map<String, Object> metadata = OMRReportEntry.attributes(n);
            return metadata.containsKey(name) ? metadata.get(name) : n.attributes.get(name);
        }
    }

    public Iterator getAttributes() throws RepositoryException
    {
        synchronized (RepositoryContent.LOCK)
        {
            Node n = node();
            Map<String, Object> all = OMRReportEntry.attributes(n);
            all.putAll(n.attributes);
            return new ArrayList<Map.Entry<String, Object>>(all.entrySet()).iterator();
        }
    }

    public void setAttribute(String name, Object value) throws RepositoryException
    {
        Map<String, Object> one = new LinkedHashMap<String, Object>();
        one.put(name, value);
        setAttributes(one);
    }

    /** A null value removes the attribute; a name must not be empty. */
    public void setAttributes(Map attributes) throws RepositoryException
    {
        synchronized (RepositoryContent.LOCK)
        {
            Node n = node();
            n.checkUnlocked(repository.getSession());
            Map<Object, Object> rest = new LinkedHashMap<Object, Object>(attributes);
            if (n.metadataId != null && rest.containsKey("name"))
            {
                renameTo((String) rest.remove("name"));
            }
            setAttributes(n.attributes, OMRReportEntry.setAttributes(n, rest));
        }
    }

    static void setAttributes(Map<String, Object> target, Map<?, ?> values)
    {
        for (Object name : values.keySet())
        {
            if (!(name instanceof String) || ((String) name).length() == 0)
            {
                throw new IllegalArgumentException("An attribute needs a name.");
            }
        }
        for (Map.Entry<?, ?> e : values.entrySet())
        {
            if (e.getValue() == null)
            {
                target.remove(e.getKey());
            }
            else
            {
                target.put((String) e.getKey(), e.getValue());
            }
        }
    }

    public CacheSetInterface getCacheSetInterface() throws RepositoryException
    {
        return new RepositoryCacheSet(repository, node());
    }

    public Object getMetadataObject() throws RepositoryException
    {
        return OMRReportEntry.smartObject(node());
    }

    public String getParent() throws RepositoryException
    {
        return getParentEntry().getLocationUrl().toString();
    }

    public void copyTo(DirectoryInterface directory) throws RepositoryException
    {
        synchronized (RepositoryContent.LOCK)
        {
            Node n = node();
            Node target = ((RepositoryEntry) directory).directory();
            if (n.directory || !((RepositoryEntry) directory).repository.contentId().equals(repository.contentId()))
            {
                throw new RepositoryException("The entry " + n.path() + " can't be copied into " + target.path() + ".");
            }
            if (target.children.containsKey(n.name))
            {
                throw new RepositoryDuplicateNameException("There is an entry " + n.name + " in " + target.path() + ".");
            }
            Node copy = new Node(n.name, target, false);
            copy.content = n.content;
            copy.attributes.putAll(n.attributes);
            for (Map.Entry<String, Map<String, RepositoryContent.Item>> cache : n.caches.entrySet())
            {
                Map<String, RepositoryContent.Item> items = new LinkedHashMap<String, RepositoryContent.Item>();
                for (RepositoryContent.Item item : cache.getValue().values())
                {
                    RepositoryContent.Item itemCopy = new RepositoryContent.Item(item.name);
                    itemCopy.content = item.content;
                    itemCopy.attributes.putAll(item.attributes);
                    items.put(item.name, itemCopy);
                }
                copy.caches.put(cache.getKey(), items);
            }
            copy.metadataId = OMRReportEntry.copyMetadata(n, repository.contentId(), target);
            target.children.put(copy.name, copy);
        }
    }

    public void removeAllKeywords() throws RepositoryException
    {
        synchronized (RepositoryContent.LOCK)
        {
            Node n = node();
            n.checkUnlocked(repository.getSession());
            n.attributes.remove("keywords");
            OMRReportEntry.setAttributes(n, java.util.Collections.singletonMap("keywords", java.util.Collections.emptyList()));
        }
    }

    // ---- DirectoryInterface

    public DirectoryInterface createDirectory(String name) throws RepositoryException
    {
        return create(name, true);
    }

    public EntryInterface createEntry(String name) throws RepositoryException
    {
        return create(name, false);
    }

    public EntryInterface createEntry(String name, OMRGeneralEntry instantiator) throws RepositoryException
    {
        return create(name, false);
    }

    public EntryInterface getEntry(String name) throws RepositoryException
    {
        synchronized (RepositoryContent.LOCK)
        {
            return new RepositoryEntry(repository, child(name));
        }
    }

    public EntryInterface getEntry(String name, OMRGeneralEntry instantiator) throws RepositoryException
    {
        return getEntry(name);
    }

    public DirectoryInterface getDirectory(String name) throws RepositoryException
    {
        synchronized (RepositoryContent.LOCK)
        {
            Node child = child(name);
            if (!child.directory)
            {
                throw new RepositoryNotDirectoryException("The entry " + child.path() + " is not a directory.");
            }
            return new RepositoryEntry(repository, child);
        }
    }

    public boolean entryExists(String name, OMRGeneralEntry instantiator) throws RepositoryException
    {
        return entryExists(name);
    }

    public void moveTo(DirectoryInterface directory) throws RepositoryException
    {
        synchronized (RepositoryContent.LOCK)
        {
            Node n = node();
            Node target = ((RepositoryEntry) directory).directory();
            if (n.parent == null || n.isAncestorOf(target))
            {
                throw new RepositoryException("The entry " + n.path() + " can't be moved into " + target.path() + ".");
            }
            if (!((RepositoryEntry) directory).repository.contentId().equals(repository.contentId()))
            {
                throw new RepositoryException("An entry can't be moved to another repository.");
            }
            if (target == n.parent)
            {
                return;
            }
            if (target.children.containsKey(n.name))
            {
                throw new RepositoryDuplicateNameException("There is an entry " + n.name + " in " + target.path() + ".");
            }
            n.checkUnlocked(repository.getSession());
            OMRReportEntry.file(n, repository.contentId(), target);
            n.parent.children.remove(n.name);
            n.parent = target;
            target.children.put(n.name, n);
        }
    }

    public void delete(FileFilter filter) throws RepositoryException
    {
        synchronized (RepositoryContent.LOCK)
        {
            Node n = directory();
            if (n.parent == null)
            {
                throw new RepositoryException("The root directory can't be deleted.");
            }
            n.checkUnlocked(repository.getSession());
            for (Node child : new ArrayList<Node>(n.children.values()))
            {
                if (filter == null || filter.accept(new File(child.path())))
                {
                    n.children.remove(child.name);
                    child.markDeleted();
                }
            }
            if (!n.children.isEmpty())
            {
                throw new RepositoryDeleteException("The directory " + n.path() + " still holds " + n.children.keySet() + ".");
            }
            n.parent.children.remove(n.name);
            n.markDeleted();
        }
    }

    // ---- ImportedEntryInterface

    /** The transient data of an entry are its caches. */
    public void deleteTransientData() throws RepositoryException
    {
        synchronized (RepositoryContent.LOCK)
        {
            Node n = node();
            n.checkUnlocked(repository.getSession());
            n.caches.clear();
        }
    }
}
