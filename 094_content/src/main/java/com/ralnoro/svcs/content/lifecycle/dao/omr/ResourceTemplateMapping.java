/*
 * Maps Prototype connections, under the mapping name ResourceTemplate, by searching the repository
 * for a Prototype whose Name equals the connection point's name. toSearchLiteral quotes and
 * escapes that name the same way as the other mappings do.
 */
package com.ralnoro.svcs.content.lifecycle.dao.omr;

import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionNotMappedException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.TransportNode;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionType;

import org.springframework.stereotype.Repository;

@ConnectionType(typeNames = "Prototype")
@Repository
public class ResourceTemplateMapping extends AbstractOMRConnectionMapping {

	public String getMappingName() {
		return "ResourceTemplate";
	}

	public <T extends TransportNode> String findDefaultMapping(ConnectionPoint cp, ContentOperation<T> operation) throws ConnectionNotMappedException {
		FilterInterface filter = new Filter();
		filter.setType("Prototype");

		// Only the name is matched, so the returned id comes from searchForConnectionPointId
		// whenever several Prototypes share a name. A null name searches for 'null'.
		String search = "<XMLSelect search=\"*[@Name=" + toSearchLiteral(cp.getName()) + "]\"/>";
		filter.setExplicitSearchString("omi", search);
		return searchForConnectionPointId(filter);
	}

	/**
	 * Builds an XPath string literal for the given value, encoded for use
	 * inside the search attribute.
	 */
	private static String toSearchLiteral(String value) {
		// Same helper as the other mappings. Example: it's gives &quot;it's&quot; after escaping.
		String v = String.valueOf(value);
		String literal;
		if (v.indexOf('\'') < 0) {
			literal = "'" + v + "'";
		} else if (v.indexOf('"') < 0) {
			literal = "\"" + v + "\"";
		} else {
			String[] parts = v.split("'", -1);
			StringBuilder sb = new StringBuilder("concat(");
			for (int i = 0; i < parts.length; i++) {
				if (i > 0)
					sb.append(", \"'\", ");
				sb.append('\'').append(parts[i]).append('\'');
			}
			literal = sb.append(')').toString();
		}
		// The ampersand is replaced first, so the entities added by the later replacements are not
		// escaped a second time.
		return literal.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

}
