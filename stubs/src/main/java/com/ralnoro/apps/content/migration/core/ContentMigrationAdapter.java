/*
 * Stand-in for the platform's content migration utility, which packages directories of a host and
 * unpacks them again. Export (cmu.migration.mode=export) copies the files of each directory of
 * cmu.source.dirs (separated by ",,"), less those that cmu.exclude.filter names and, when
 * cmu.include.filter is set, only those it names (comma-separated path patterns, ANT syntax), into
 * cmu.package.dir under their absolute paths. Import copies a package's files back to those paths.
 */
package com.ralnoro.apps.content.migration.core;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.tools.ant.types.selectors.SelectorUtils;

public class ContentMigrationAdapter
{
    public void migrateContents(Properties properties) throws ContentMigrationException
    {
        String mode = properties.getProperty("cmu.migration.mode");
        Path packageDir = new File(properties.getProperty("cmu.package.dir")).toPath();
        try
        {
            if ("export".equals(mode))
            {
                String[] includes = patterns(properties.getProperty("cmu.include.filter"));
                String[] excludes = patterns(properties.getProperty("cmu.exclude.filter"));
                for (String dir : properties.getProperty("cmu.source.dirs", "").split(",,"))
                {
                    if (!dir.trim().isEmpty())
                    {
                        for (Path file : files(new File(dir.trim()).toPath()))
                        {
                            String path = file.toAbsolutePath().toString().replace(File.separatorChar, '/');
                            if ((includes.length == 0 || matches(includes, path)) && !matches(excludes, path))
                            {
                                copy(file, packageDir.resolve(path.replaceFirst("^/+", "")));
                            }
                        }
                    }
                }
            }
            else if ("import".equals(mode))
            {
                for (Path file : files(packageDir))
                {
                    copy(file, new File(File.separator + packageDir.relativize(file)).toPath());
                }
            }
            else
            {
                throw new IOException("Unknown migration mode " + mode);
            }
        }
        catch (IOException e)
        {
            throw new ContentMigrationException(e.getMessage(), e);
        }
    }

    private static List<Path> files(Path dir) throws IOException
    {
        if (!Files.isDirectory(dir))
        {
            throw new IOException("No directory " + dir);
        }
        try (Stream<Path> walk = Files.walk(dir))
        {
            return walk.filter(Files::isRegularFile).collect(Collectors.toList());
        }
    }

    private static void copy(Path from, Path to) throws IOException
    {
        Files.createDirectories(to.getParent());
        Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
    }

    private static String[] patterns(String filter)
    {
        return filter == null || filter.trim().isEmpty() ? new String[0] : filter.split(",");
    }

    private static boolean matches(String[] patterns, String path)
    {
        for (String pattern : patterns)
        {
            if (SelectorUtils.matchPath(pattern.trim(), path))
            {
                return true;
            }
        }
        return false;
    }
}
