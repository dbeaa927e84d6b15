package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.entitydefinitions;

import com.sun.xml.bind.marshaller.NamespacePrefixMapper;

import java.util.Iterator;
import java.util.Map;

/**
 * JAXB NamespacePrefixMapper extension for Spring
 * 
 * Resolves the preferred prefix for a namespace from a configured namespace-to-prefix mapping,
 * matching namespaces case-insensitively.
 * 
 */
public class NamespacePrefixMapperImpl extends NamespacePrefixMapper {

	/**
	 * Mapping of namespace to prefixes
	 */
	private Map<String, String> mapping;

	/**
	 * Retrieve a prefix based on required namespace
	 */
	@Override
	public String getPreferredPrefix(String namespaceUri, String suggestion, boolean requirePrefix) {
		String rtnVal = "";
		// A null or empty namespace always gets the empty prefix, even when the mapping has an
		// entry for "".
		if (null == namespaceUri || namespaceUri.equals("")) {
			return "";
		}
		if (null != mapping) {
			// This is a linear scan so keys can match case-insensitively. If two keys differ only
			// by case, the one the map iterates first wins.
			Iterator<String> keys = mapping.keySet().iterator();
			while (keys.hasNext()) {
				String key = keys.next();
				if (namespaceUri.equalsIgnoreCase(key)) {
					rtnVal = mapping.get(key);
					break;
				}
			}
		}
		// An unmapped namespace, or a null mapping, returns the empty prefix. The suggestion and
		// requirePrefix are never used.
		return rtnVal;
	}

	/**
	 * Assign a prefix to a given namespace
	 * @param theMapping prefix mappings to use in generated XML
	 */
	public final void setMapping(Map<String, String> theMapping) {
		this.mapping = theMapping;
	}


}
