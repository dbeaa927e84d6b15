/*
 * Stand-in for the platform's information-service search filter: the type of the objects to
 * find and the conditions they must meet. Part of the metadata-server stand-in (see
 * com.ralnoro.metadata.server.MetadataServer); matches() is how the stand-in applies it.
 */
package com.ralnoro.services.information;

import com.ralnoro.metadata.server.MdRecord;

public interface FilterInterface
{
    String getType();

    void setType(String type);

    void setFilterComponent(FilterComponent component);

    void setOMRTemplate(String template);

    void setOMRFlags(int flags);

    /** Sets an XMLSelect search (<XMLSelect search="..."/>) that the objects must meet, for the repository protocol. */
    void setExplicitSearchString(String protocol, String search);

    /** Limits the search to the objects of the repository (its id). */
    default void setOMRRepository(String repositoryId)
    {
    }

    /** True if the object meets the filter (its type included). */
    boolean matches(MdRecord record);
}
