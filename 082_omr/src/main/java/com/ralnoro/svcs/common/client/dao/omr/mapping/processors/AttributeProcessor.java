package com.ralnoro.svcs.common.client.dao.omr.mapping.processors;

import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ResultMapEntry;

import java.util.Map;

/**
 * Reads and writes a content object property whose attribute mapping type names this processor
 * (see DAOUtil.addProcessor).
 */
public interface AttributeProcessor
{
	/** The value of the property, read from a browse object. */
	Object getBrowseObject(AttributeMapping mapping, BrowseMetadata bmi, Map<String, ResultMapEntry> result);

	/** The value of the property, read from a metadata object. */
	Object getResultingObject(AttributeMapping mapping, CMetadata metadata, Map<String, ResultMapEntry> result);

	/**
	 * Fills args[0] with the parameter type of the content object's setter and parms[0] with the
	 * argument; false if the setter is not to be called.
	 */
	boolean prepareCall(Class[] args, Object[] parms, String argType, Object value);

	/** Writes the value of the property onto the metadata object. */
	void setAttribute(Object o, AttributeMapping map, CMetadata metadata, Map<String, ResultMapEntry> updateMap);
}
