/*
 * Stand-in for the platform's browse object: a light view of one metadata object, made by the
 * metadata-server stand-in (com.ralnoro.metadata.server.MetadataServer). get(name) answers an
 * association as a list of browse objects, else the attribute's value.
 */
package com.ralnoro.services.information.browse;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;

public interface BrowseMetadataInterface
{
    default String getName()
    {
        return MdTypes.record(this).getName();
    }

    default String getReposId()
    {
        return MdTypes.record(this).getId();
    }

    /** The object's description; "" where it has none, as the metadata server answers. */
    default String getDescription()
    {
        String description = MdTypes.record(this).attribute("Desc");
        return description == null ? "" : description;
    }

    /** The metadata type of the object, e.g. SoftwareComponent. */
    default String getNativeType()
    {
        return MdTypes.record(this).getType();
    }

    default Object get(String name)
    {
        MdRecord record = MdTypes.record(this);
        for (String association : record.associationNames())
        {
            if (association.equalsIgnoreCase(name))
            {
                return MdTypes.soi(record.association(name));
            }
        }
        return record.attribute(name);
    }

    /** The members of a tree, as browse objects. */
    default java.util.List getMembers()
    {
        return MdTypes.soi(MdTypes.record(this).association("Members"));
    }

    /** The object's entity key, OMSOBJ:<type>/<id>, as fetchEntityByKey takes it. */
    default String getISEntityKey()
    {
        MdRecord record = MdTypes.record(this);
        return "OMSOBJ:" + record.getType() + "/" + record.getId();
    }

    /** Whether the object is a folder (a Tree). */
    default boolean isAFolder()
    {
        return MdTypes.isA(MdTypes.record(this).getType(), "Tree");
    }

    /** The folders that hold the object (its ParentTree, else its Trees), as browse objects. */
    @SuppressWarnings("unchecked")
    default java.util.List<BrowseMetadataInterface> getParents()
    {
        MdRecord record = MdTypes.record(this);
        java.util.List<MdRecord> parents = record.association("ParentTree");
        return (java.util.List<BrowseMetadataInterface>) (java.util.List<?>) MdTypes.soi(parents.isEmpty() ? record.association("Trees") : parents);
    }

    /** When the object was made (attribute MetadataCreated, in milliseconds), or null. */
    default java.util.Date getCreateDateAsDate()
    {
        String created = MdTypes.record(this).attribute("MetadataCreated");
        return created == null ? null : new java.util.Date(Long.parseLong(created));
    }

    /** The time of the object's last change (attribute MetadataUpdated, in milliseconds), or null. */
    default java.util.Date getModifyDateAsDate()
    {
        String updated = MdTypes.record(this).attribute("MetadataUpdated");
        return updated == null ? null : new java.util.Date(Long.parseLong(updated));
    }
}
