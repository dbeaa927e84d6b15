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

import org.springframework.stereotype.Repository;

/**
 * Connection mapping for Login connections type.
 * 
 * <p>
 * The mapping properties are: <br>
 * <ul>
 * <li>Domain - the name of the AuthenticationDomain for the login</li>
 * <li>UserID - the user id of the login</li>
 * </ul>
 */
@ConnectionType(typeNames = "Login")
@Repository
public class LoginMapping extends AbstractOMRConnectionMapping {
	/**
	 * The Domain path begins with &Domain_ref, which is the name of the first entry.
	 */
	private static final List<AttributeMapping> mappingList = new ArrayList<AttributeMapping>(3);
	static {
		mappingList.add(new AttributeMapping("Domain_ref", "Reference", "/Domain/AuthenticationDomain"));
		mappingList.add(new AttributeMapping("Domain", "String", "&Domain_ref@Name"));
		mappingList.add(new AttributeMapping("UserID", "String", "@UserID"));
	}

	public String getMappingName() {
		return "Login";
	}

	@Override
	public List<AttributeMapping> getAttributeMapping(ConnectionPoint cp) {
		// The same static list is returned for every connection point, so callers must not modify
		// it.
		return mappingList;
	}

	/**
	 * Searches the repository for a login with the same user id and, when a
	 * domain is given, the same authentication domain.
	 * 
	 * @throws ConnectionNotMappedException
	 */
	public <T extends TransportNode> String findDefaultMapping(ConnectionPoint cp, ContentOperation<T> operation) throws ConnectionNotMappedException {

		// use the login represented by this connection point to find a mapped
		// one from the repository.
		String userid = cp.getProperty("UserID");
		String domain = cp.getProperty("Domain");

		FilterInterface filter = new Filter();
		filter.setType("Login");

		// build the search string depending on the presence of a domain;
		StringBuilder sb = new StringBuilder();
		// A missing UserID goes through String.valueOf and is searched as the text null.
		sb.append("<XMLSelect search=\"*[@UserID=" + toSearchLiteral(userid) + "]"); //$NON-NLS-1$ //$NON-NLS-2$
		// A null or empty domain leaves out the domain condition, so logins in any authentication
		// domain can match.
		if (domain != null && domain.length() > 0) {
			sb.append("[Domain/AuthenticationDomain[@Name=" + toSearchLiteral(domain) + "]]"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		sb.append("\"/>"); //$NON-NLS-1$

		String search = sb.toString();
		filter.setExplicitSearchString("omi", search);

		return searchForConnectionPointId(filter);
	}

	/**
	 * Builds an XPath string literal for the given value, encoded for use
	 * inside the search attribute.
	 */
	private static String toSearchLiteral(String value) {
		// Chooses the quote style the value allows, then escapes markup because the literal sits
		// inside the double-quoted search attribute. Examples: ab gives 'ab'. O'Neil gives
		// &quot;O'Neil&quot;. a'b"c gives concat('a', &quot;'&quot;, 'b&quot;c').
		String v = String.valueOf(value);
		String literal;
		if (v.indexOf('\'') < 0) {
			literal = "'" + v + "'";
		} else if (v.indexOf('"') < 0) {
			literal = "\"" + v + "\"";
		} else {
			// The limit of -1 keeps empty trailing parts, so a value ending in a quote keeps that
			// quote.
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
