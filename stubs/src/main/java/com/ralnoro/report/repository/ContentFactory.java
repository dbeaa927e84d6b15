/*
 * Stand-in for the report repository library's ContentFactory: opens the content files of a
 * project at a content location that the repository's OMRID resolved. The files live with the
 * directory at that location (RepositoryContent) and go when it goes.
 */
package com.ralnoro.report.repository;

import com.ralnoro.report.repository.RepositoryContent.Node;
import com.ralnoro.services.information.metadata.PathUrl;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ContentFactory
{
    private ContentFactory()
    {
    }

    public static ContentInterface create(OMRID omrid, PathUrl projectPathUrl, String contentLocation) throws ContentException
    {
        final String repositoryId = omrid.getRepository().contentId();
        final String location = contentLocation;
        final String project = projectPathUrl.getName();
        files(repositoryId, location, project);
        return new ContentInterface()
        {
            public InputStream get(String name) throws ContentException
            {
                synchronized (RepositoryContent.LOCK)
                {
                    return new ByteArrayInputStream(file(name));
                }
            }

            public OutputStream write(final String name) throws ContentException
            {
                checkName(name);
                files(repositoryId, location, project);
                return new RepositoryContent.ContentStream()
                {
                    @Override
                    void store(byte[] bytes) throws IOException
                    {
                        try
                        {
                            files(repositoryId, location, project).put(name, bytes);
                        }
                        catch (ContentException e)
                        {
                            throw new IOException(e.getMessage(), e);
                        }
                    }
                };
            }

            public void delete(String name) throws ContentException
            {
                synchronized (RepositoryContent.LOCK)
                {
                    file(name);
                    files(repositoryId, location, project).remove(name);
                }
            }

            public boolean exists(String name) throws ContentException
            {
                synchronized (RepositoryContent.LOCK)
                {
                    return files(repositoryId, location, project).containsKey(name);
                }
            }

            public void renameTo(String name, String newName) throws ContentException
            {
                synchronized (RepositoryContent.LOCK)
                {
                    checkName(newName);
                    Map<String, byte[]> files = files(repositoryId, location, project);
                    byte[] content = file(name);
                    if (files.containsKey(newName))
                    {
                        throw new ContentException("The project " + project + " has content " + newName + ".");
                    }
                    files.remove(name);
                    files.put(newName, content);
                }
            }

            private byte[] file(String name) throws ContentException
            {
                byte[] content = files(repositoryId, location, project).get(name);
                if (content == null)
                {
                    throw new ContentNameNotFoundException("The project " + project + " has no content " + name + ".");
                }
                return content;
            }
        };
    }

    /** The project's files, while the directory at the location exists. */
    private static Map<String, byte[]> files(String repositoryId, String location, String project) throws ContentException
    {
        synchronized (RepositoryContent.LOCK)
        {
            Node directory = RepositoryContent.find(repositoryId, location);
            if (directory == null || !directory.directory)
            {
                throw new ContentFileException("There is no content folder " + location + ".");
            }
            Map<String, byte[]> files = directory.projectContent.get(project);
            if (files == null)
            {
                files = new LinkedHashMap<String, byte[]>();
                directory.projectContent.put(project, files);
            }
            return files;
        }
    }

    private static void checkName(String name) throws ContentMalformedNameException
    {
        try
        {
            RepositoryContent.checkName(name);
        }
        catch (RepositoryIllegalNameException | IllegalArgumentException e)
        {
            throw new ContentMalformedNameException("\"" + name + "\" is not a legal content name.");
        }
    }
}
