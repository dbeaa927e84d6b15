/*
 * Holds the metadata for one directive. Most string setters trim their argument, so passing null
 * to them throws a NullPointerException, and setType also lowercases. The keyword list is created
 * on the first addKeyword call, and hasKeyword and toString treat a null list as having no
 * keywords. validate checks that the fields fit the chosen type. toString builds a multi-line
 * summary that includes each DirectiveParameter's own toString. The filters in this package decide
 * matches by reading isPublic and isAdmin.
 */
package com.ralnoro.svcs.directives.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A Directive Java Bean
 */
public class Directive implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * validate compares these against the lowercased type. It applies rules only for the url and
	 * ref types, so any other type, including null, passes.
	 */
	public static final String URL_TYPE = "url";
	public static final String REF_TYPE = "ref";
	public static final String HREF_TYPE = "href";

	private String name;
	private String description;
	private String type;
	private String actual;
	private String owningComponent;
	private String appName;
	private String uri;
	private String href;
	/**
	 * toString casts every element to DirectiveParameter, so any other element type throws a
	 * ClassCastException there.
	 */
	private List parameters;
	/**
	 * Stays null until setKeywords or addKeyword runs.
	 */
	private List keywords;
	private boolean utilityAdd;
	private boolean isPublic;
	private boolean isLogonTarget;
	private boolean isAdmin;

	public Directive() {
	}

	/**
	 * Goes through setName, so the name is trimmed and a null name throws a NullPointerException.
	 */
	public Directive(String n) {
		setName(n);
	}

	/**
	 * Get the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Set the name
	 */
	public void setName(String n) {
		name = n.trim();
	}

	/**
	 * Get the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Set the description
	 */
	public void setDescription(String d) {
		description = d.trim();
	}

	/**
	 * Get the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * Set the type
	 */
	public void setType(String t) {
		// Lowercasing lets validate match the constants whatever the input case: " URL " is stored
		// as "url".
		type = t.trim().toLowerCase();
	}

	/**
	 * Get the actual
	 */
	public String getActual() {
		return actual;
	}

	/**
	 * Set the actual
	 */
	public void setActual(String a) {
		actual = a.trim();
	}

	/**
	 * Get the app name
	 */
	public String getAppName() {
		return appName;
	}

	/**
	 * Set the app name
	 */
	public void setAppName(String n) {
		appName = n.trim();
	}

	/**
	 * Get the href
	 */
	public String getHref() {
		return href;
	}

	/**
	 * Set the href
	 */
	public void setHref(String h) {
		href = h.trim();
	}

	/**
	 * Get the uri
	 */
	public String getUri() {
		return uri;
	}

	/**
	 * Set the uri
	 */
	public void setUri(String u) {
		uri = u.trim();
	}

	/**
	 * Get the parameters
	 */
	public List getParameters() {
		return parameters;
	}

	/**
	 * Set the parameters
	 */
	public void setParameters(List p) {
		// Stores the caller's list reference, so later changes to that list show through this
		// directive. The same applies to setKeywords.
		parameters = p;
	}

	/**
	 * Get the keywords
	 */
	public List getKeywords() {
		return keywords;
	}

	/**
	 * Set the keywords
	 */
	public void setKeywords(List k) {
		keywords = k;
	}

	/**
	 * Add a keyword
	 */
	public void addKeyword(String s) {
		// Creates the list lazily so a directive without keywords keeps a null list.
		if (null == keywords)
			keywords = new ArrayList();

		keywords.add(s);
	}

	/**
	 * Check if the directive has the specified keyword
	 */
	public boolean hasKeyword(String s) {
		if (null == keywords)
			return false;
		else
			return keywords.contains(s);
	}

	/**
	 * Returns whether this is a utility add directive
	 */
	public boolean isUtilityAdd() {
		return utilityAdd;
	}

	/**
	 * Set as utility add directive
	 */
	public void setUtilityAdd(boolean a) {
		utilityAdd = a;
	}

	/**
	 * Set as utility add directive
	 */
	public void setUtilityAdd(String a) {
		// The flag is cleared first, so only "y" in any case, after trimming, sets it. For
		// example, "Y " gives true, while "yes", "" and null all give false.
		utilityAdd = false;
		if (null == a || "".equals(a.trim()))
			return;
		a = a.trim();

		if ("y".equalsIgnoreCase(a))
			utilityAdd = true;
	}

	/**
	 * Get the name of the owning component.
	 */
	public String getOwningComponent() {
		return owningComponent;
	}

	/**
	 * Set the owning component name.
	 */
	public void setOwningComponent(String owningComponent) {
		// Unlike the other string setters, this one neither trims nor rejects null.
		this.owningComponent = owningComponent;
	}

	public boolean isPublic() {
		return isPublic;
	}

	public void setPublic(boolean isPublic) {
		this.isPublic = isPublic;
	}

	public boolean isLogonTarget() {
		return isLogonTarget;
	}

	public void setLogonTarget(boolean isLogonTarget) {
		this.isLogonTarget = isLogonTarget;
	}

	public boolean isAdmin() {
		return isAdmin;
	}

	public void setAdmin(boolean admin) {
		isAdmin = admin;
	}

	/**
	 * Returns false instead of throwing. A url directive needs a uri and no actual. A ref
	 * directive needs an actual and neither an appName nor a uri. For example, type "ref" with an
	 * actual and a uri set gives false.
	 */
	public boolean validate() {
		boolean valid = true;

		String t = getType();
		if (URL_TYPE.equals(t)) {
			if (null != getActual())
				valid = false;
			if (null == getUri())
				valid = false;
		} else if (REF_TYPE.equals(t)) {
			if (null != getAppName() || null != getUri())
				valid = false;
			if (null == getActual())
				valid = false;
		}

		return valid;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer("Directive: Name=");
		String s = getName();
		if (null != s)
			sb.append(s);
		else
			sb.append("<empty>");

		sb.append("\nDescription=");
		s = getDescription();
		if (null != s)
			sb.append(s);
		else
			sb.append("<empty>");

		sb.append("\nKeywords=");
		List l = getKeywords();
		if (null != l) {
			int ctr = 0;
			// Walks the keywords field, which is the same list as l. The ctr counter puts ", "
			// between items only, and the ", " after the loop separates the keywords from Type.
			for (Iterator i = keywords.iterator(); i.hasNext();) {
				if (++ctr > 1)
					sb.append(", ");
				String kw = (String) i.next();
				sb.append(kw);
			}
			sb.append(", ");
		} else {
			sb.append("<empty>, ");
		}

		sb.append("Type=");
		s = getType();
		if (null != s)
			sb.append(s);
		else
			sb.append("<empty>");

		sb.append("\nPublic=").append(isPublic()).append(", ");
		sb.append("LogonTarget=").append(isLogonTarget()).append(", ");
		sb.append("Admin=").append(isAdmin());
		sb.append("\nActual=");
		s = getActual();
		if (null != s)
			sb.append(s).append(", ");
		else
			sb.append("<empty>, ");

		sb.append("AppName=");
		s = getAppName();
		if (null != s)
			sb.append(s);
		else
			sb.append("<empty>");

		sb.append("\nUri=");
		s = getUri();
		if (null != s)
			sb.append(s).append(", ");
		else
			sb.append("<empty>, ");

		sb.append("Href=");
		s = getHref();
		if (null != s)
			sb.append(s);
		else
			sb.append("<empty>");

		// The parameter section appears only when the list is non-null. Each entry goes on its own
		// line, with no newline after the last one.
		List p = getParameters();
		if (null != p) {
			sb.append("\nParameters:\n");
			int cnt = 0;
			for (Iterator iter = p.iterator(); iter.hasNext();) {
				DirectiveParameter dp = (DirectiveParameter) iter.next();
				if (cnt++ > 0)
					sb.append('\n');
				sb.append(dp.toString());
			}
		}

		return sb.toString();
	}

}
