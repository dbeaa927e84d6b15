/*
 * Stand-in for the report repository library's EntryCreatorInterface: a creator of typed entry
 * instantiators, named in dependentTypes.properties; null means the name is not of its type.
 */
package com.ralnoro.report.repository;

public interface EntryCreatorInterface
{
    Object createEntryInstantiator(OMRID omrid, String entryName) throws RepositoryException;

    Object extryExists(OMRID omrid, String entryName) throws RepositoryException;
}
