/*
 * Stand-in for the report repository library's UtilReportReposService: helpers over repository
 * entries.
 */
package com.ralnoro.report.repository;

public final class UtilReportReposService
{
    private UtilReportReposService()
    {
    }

    /** The identity of the repository that the directory belongs to. */
    public static OMRID getOMRID(DirectoryInterface directory)
    {
        return ((RepositoryEntry) directory).getRepository().getOMRID();
    }
}
