/*
 * Part of the stand-in for the report repository library: the content of the report repositories,
 * held in memory for the whole program (the library keeps it on its content server). Each
 * repository (by its metadata repository id) has a tree of entries: directories with entries, files
 * with content; every entry has attributes and named caches of items. A cache item may be locked by
 * one session at a time. One lock guards the whole content.
 */
package com.ralnoro.report.repository;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RepositoryContent
{
    static final Object LOCK = new Object();

    private static final Map<String, Node> ROOTS = new HashMap<String, Node>();

    private RepositoryContent()
    {
    }

    /** The root directory of the repository's content, made at first use. */
    static Node root(String repositoryId)
    {
        synchronized (LOCK)
        {
            Node root = ROOTS.get(repositoryId);
            if (root == null)
            {
                root = new Node("", null, true);
                ROOTS.put(repositoryId, root);
            }
            return root;
        }
    }

    /** The entry at the path ("/" for the root, "/a/b" below it), or null. */
    static Node find(String repositoryId, String path)
    {
        synchronized (LOCK)
        {
            Node node = root(repositoryId);
            for (String segment : path.split("/"))
            {
                if (segment.length() > 0)
                {
                    node = node.directory ? node.children.get(segment) : null;
                    if (node == null)
                    {
                        return null;
                    }
                }
            }
            return node;
        }
    }

    /** A name is legal when it is not empty, not "." or "..", and has no slash or control character. */
    static void checkName(String name) throws RepositoryIllegalNameException
    {
        if (name == null)
        {
            throw new IllegalArgumentException("The name is null.");
        }
        boolean legal = name.trim().length() > 0 && !".".equals(name) && !"..".equals(name);
        for (int i = 0; legal && i < name.length(); i++)
        {
            char c = name.charAt(i);
            legal = c != '/' && c != '\\' && !Character.isISOControl(c);
        }
        if (!legal)
        {
            throw new RepositoryIllegalNameException("\"" + name + "\" is not a legal name.");
        }
    }

    /** An entry: a directory or a file. */
    static final class Node
    {
        String name;
        Node parent;
        final boolean directory;
        boolean deleted;
        /** The metadata object of a report entry (OMRReportEntry), or null. */
        String metadataId;
        final Map<String, Node> children = new LinkedHashMap<String, Node>();
        byte[] content = new byte[0];
        final Map<String, Object> attributes = new LinkedHashMap<String, Object>();
        final Map<String, Map<String, Item>> caches = new LinkedHashMap<String, Map<String, Item>>();
        /** The content files of the projects in a directory, by project name and file name. */
        final Map<String, Map<String, byte[]>> projectContent = new HashMap<String, Map<String, byte[]>>();

        Node(String name, Node parent, boolean directory)
        {
            this.name = name;
            this.parent = parent;
            this.directory = directory;
        }

        /** "/" for the root, "/a/b" below it. */
        String path()
        {
            return parent == null ? "/" : (parent.parent == null ? "" : parent.path()) + "/" + name;
        }

        boolean isAncestorOf(Node node)
        {
            for (Node n = node; n != null; n = n.parent)
            {
                if (n == this)
                {
                    return true;
                }
            }
            return false;
        }

        /** Fails when an item of this entry's caches, or of an entry below it, is locked by another session. */
        void checkUnlocked(String session) throws RepositoryLockedException
        {
            for (Map<String, Item> cache : caches.values())
            {
                for (Item item : cache.values())
                {
                    item.checkUnlocked(session);
                }
            }
            for (Node child : children.values())
            {
                child.checkUnlocked(session);
            }
        }

        void markDeleted()
        {
            deleted = true;
            for (Node child : children.values())
            {
                child.markDeleted();
            }
        }
    }

    /** An item of a cache. */
    static final class Item
    {
        final String name;
        byte[] content = new byte[0];
        final Map<String, Object> attributes = new LinkedHashMap<String, Object>();
        String lockedBy;

        Item(String name)
        {
            this.name = name;
        }

        void checkUnlocked(String session) throws RepositoryLockedException
        {
            if (lockedBy != null && !lockedBy.equals(session))
            {
                throw new RepositoryLockedException("The cache item " + name + " is locked by another session.");
            }
        }
    }

    /** A stream that hands its bytes on when it is closed. */
    abstract static class ContentStream extends ByteArrayOutputStream
    {
        private boolean closed;

        @Override
        public void close() throws IOException
        {
            if (!closed)
            {
                closed = true;
                synchronized (LOCK)
                {
                    store(toByteArray());
                }
            }
        }

        abstract void store(byte[] bytes) throws IOException;
    }

    static List<String> names(Map<String, ?> map, String nameFilter)
    {
        List<String> names = new ArrayList<String>();
        for (String name : map.keySet())
        {
            if (nameFilter == null || name.matches(nameFilter))
            {
                names.add(name);
            }
        }
        return names;
    }
}
