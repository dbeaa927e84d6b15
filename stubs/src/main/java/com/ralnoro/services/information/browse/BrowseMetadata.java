/*
 * Stand-in for the platform's browse object (see com.ralnoro.metadata.server.MetadataServer): every
 * services.information view of a metadata object is one.
 */
package com.ralnoro.services.information.browse;

import com.ralnoro.metadata.server.MdTypes;

public interface BrowseMetadata extends BrowseMetadataInterface
{
    /** The metadata type of the object. */
    default String getSmartType()
    {
        return MdTypes.record(this).getType();
    }

    /** The folders that hold the object, as browse objects (every view is one). */
    @Override
    @SuppressWarnings("rawtypes")
    default java.util.List getParents()
    {
        return BrowseMetadataInterface.super.getParents();
    }

    /** The folders under the object (its SubTrees), as browse objects. */
    @SuppressWarnings("unchecked")
    default java.util.List<BrowseMetadata> getSubfolders()
    {
        return (java.util.List<BrowseMetadata>) (java.util.List<?>) MdTypes.soi(MdTypes.record(this).association("SubTrees"));
    }

    /** The object's raw data as a browse search reads it: its attributes, and its associations as lists of FastMetadata. */
    default java.util.Map<String, Object> getRawData()
    {
        return com.ralnoro.metadata.remote.FastMetadata.rawData(MdTypes.record(this));
    }
}
