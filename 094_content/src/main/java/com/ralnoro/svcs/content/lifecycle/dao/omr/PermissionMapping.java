/*
 * Maps Permission connections by finding a repository Permission with the same name and Type as
 * the connection point. The Type property comes from a single attribute mapping on the @Type
 * attribute, and getOMRTemplate supplies the fetch template to the inherited code.
 * findDefaultMapping builds an XPath search whose literals toSearchLiteral quotes and escapes.
 */
package com.ralnoro.svcs.content.lifecycle.dao.omr;

import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionNotMappedException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.TransportNode;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionType;

import java.util.ArrayList;
import java.util.List;

@ConnectionType(typeNames = "Permission")
public class PermissionMapping extends AbstractOMRConnectionMapping {
	
	private static final String FETCH_PERMISSION_TEMPLATE = "<Templates><Permission Name=\"\" Type=\"\"/></Templates>";
	protected static final String PROPERTY_TYPE = "Type";
	private static final List<AttributeMapping> mappingList = new ArrayList<AttributeMapping>(1);
	static {
		mappingList.add(new AttributeMapping (PROPERTY_TYPE, "String", "@Type"));
	}
	
	@Override
	protected String getOMRTemplate() {
		return FETCH_PERMISSION_TEMPLATE;
	}
	
	public String getMappingName() {
		return "Permission";
	}

	@Override
  public List<AttributeMapping> getAttributeMapping(ConnectionPoint cp) {
		// Returns the same static list for every connection point, so callers share it and must
		// not modify it.
		return mappingList;
	}
	
	public <T extends TransportNode> String findDefaultMapping(ConnectionPoint cp, ContentOperation<T> operation) throws ConnectionNotMappedException {
		String permissionName = cp.getName();
		String permissionType = cp.getProperty(PROPERTY_TYPE);

		FilterInterface filter = new Filter();
		filter.setType("Permission");

		// Both conditions must hold. Example: name Read and type Grant give *[@Name='Read' and
		// @Type='Grant']. A null name or type becomes the literal 'null'.
		String search = "<XMLSelect search=\"*[@Name=" + toSearchLiteral(permissionName) + " and @Type=" + toSearchLiteral(permissionType) + "]\"/>";
		filter.setExplicitSearchString("omi", search);

		return searchForConnectionPointId(filter);
	}

	/**
	 * Builds an XPath string literal for the given value, encoded for use
	 * inside the search attribute.
	 */
	private static String toSearchLiteral(String value) {
		// Same helper as in LoginMapping and ResourceTemplateMapping, so keep the copies in step.
		// Example: R&D gives 'R&amp;D'.
		String v = String.valueOf(value);
		String literal;
		if (v.indexOf('\'') < 0) {
			literal = "'" + v + "'";
		} else if (v.indexOf('"') < 0) {
			literal = "\"" + v + "\"";
		} else {
			// The -1 limit keeps a trailing empty part. For example, a"' splits into a" and an
			// empty string, giving concat('a"', "'", '') before escaping.
			String[] parts = v.split("'", -1);
			StringBuilder sb = new StringBuilder("concat(");
			for (int i = 0; i < parts.length; i++) {
				if (i > 0)
					sb.append(", \"'\", ");
				sb.append('\'').append(parts[i]).append('\'');
			}
			literal = sb.append(')').toString();
		}
		return literal.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

}
