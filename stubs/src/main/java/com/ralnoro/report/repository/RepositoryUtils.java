/*
 * Stand-in for the report repository library's RepositoryUtils: the public type of an entry named
 * as name(type), e.g. Sales(Report); null for a name without a type.
 */
package com.ralnoro.report.repository;

public final class RepositoryUtils
{
    private RepositoryUtils()
    {
    }

    public static String publicType(String entryName)
    {
        int open = entryName == null ? -1 : entryName.lastIndexOf('(');
        return open > 0 && entryName.endsWith(")") ? entryName.substring(open + 1, entryName.length() - 1) : null;
    }
}
