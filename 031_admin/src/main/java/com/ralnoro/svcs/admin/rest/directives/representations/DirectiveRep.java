package com.ralnoro.svcs.admin.rest.directives.representations;

import com.ralnoro.svcs.directives.client.Directive;
import com.ralnoro.svcs.directives.client.DirectiveParameter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.StringUtils;

/**
 * Serializable, XML-rooted view of a directive. String setters trim their input and store an empty
 * string for null, except owningComponent, which is stored as given.
 */
@XmlRootElement(name="directive")
public class DirectiveRep implements Serializable {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Indicates what field the 'actual' contains->the actual name of the URL
	 */
	public static final String URL_TYPE = "url";

	/**
	 * Indicates what field the 'actual' contains->the object name of the function to be run upon access
	 */
	public static final String REF_TYPE = "ref";

	/**
	 * Indicates what field the 'actual' contains->the 'href' of a resource
	 */
	public static final String HREF_TYPE = "href";

	private String                        name;                 // the directive name
	private String                        description;          // human-readable description
	private String                        type;
	private String                        actual;               // hold the actual if different that the name
	private String                        owningComponent;

	private String                        appName;
	private String                        uri;                  // Web Application Resource identifier
	private String                        href;

	private List<DirectiveParameter>      parameters;           // list of parameters/options for the directive
	private List<String>                  keywords;
	private boolean                       utilityAdd;
	private boolean                       isPublic;
	private boolean                       isLogonTarget;
	private boolean                       isAdmin;

	public DirectiveRep() {
	}

	public DirectiveRep(final String n) {
		this.setName(n);
	}

	/**
	 * Copies every field the service Directive exposes here. Keywords, href and utilityAdd stay at
	 * their defaults. The parameter list is kept by reference, so later changes to it show
	 * through.
	 */
	public DirectiveRep(final Directive d) {
		this(d.getName());
		this.setDescription(d.getDescription());
		this.setAppName(d.getAppName());
		this.setActual(d.getActual());
		this.setOwningComponent(d.getOwningComponent());
		this.setUri(d.getUri());
		this.setType(d.getType());
		this.setParameters(d.getParameters());
		this.setAdmin(d.isAdmin());
		this.setLogonTarget(d.isLogonTarget());
		this.setPublic(d.isPublic());
	}

	@XmlElement
	public String getName() {
		return this.name;
	}

	public void setName(final String n) {
		this.name = StringUtils.trimToEmpty(n);
	}

	@XmlElement
	public String getDescription() {
		return this.description;
	}

	public void setDescription(final String d) {
		this.description = StringUtils.trimToEmpty(d);
	}

	@XmlElement
	public String getType() {
		return this.type;
	}

	public void setType(final String t) {
		// Stored in lower case so validate() can compare with the lower-case type constants; " URL
		// " becomes "url".
		this.type = StringUtils.trimToEmpty(t).toLowerCase();
	}

	@XmlElement
	public String getActual() {
		return this.actual;
	}

	public void setActual(final String a) {
		this.actual = StringUtils.trimToEmpty(a);
	}

	@XmlElement
	public String getAppName() {
		return this.appName;
	}

	public void setAppName(final String n) {
		this.appName = StringUtils.trimToEmpty(n);
	}

	public String getHref() {
		return this.href;
	}

	public void setHref(final String h) {
		this.href = StringUtils.trimToEmpty(h);
	}

	@XmlElement
	public String getUri() {
		return this.uri;
	}

	public void setUri(final String u) {
		this.uri = StringUtils.trimToEmpty(u);
	}

	public List<DirectiveParameter> getParameters() {
		return this.parameters;
	}

	public void setParameters(final List<DirectiveParameter> p) {
		this.parameters = p;
	}

	public List<String> getKeywords() {
		return this.keywords;
	}

	public void setKeywords(final List<String> k) {
		this.keywords = k;
	}

	/**
	 * Creates the list on first use; duplicates are kept.
	 */
	public void addKeyword(final String s) {
		if (null == this.keywords) {
			this.keywords = new ArrayList<String>();
		}
		this.keywords.add(s);
	}

	/**
	 * False when no keyword was ever added or set.
	 */
	public boolean hasKeyword(final String s) {
		if (null == this.keywords) {
			return false;
		}
		return this.keywords.contains(s);
	}

	public boolean isUtilityAdd() {
		return this.utilityAdd;
	}

	public void setUtilityAdd(final boolean a) {
		this.utilityAdd = a;
	}

	/**
	 * Only "y" in any case, after trimming, sets the flag; null, blank or any other text clears
	 * it. " Y " gives true, "yes" gives false.
	 */
	public void setUtilityAdd(String a) {
		this.utilityAdd = false;
		a = StringUtils.trimToNull(a);
		if (null == a) {
			return;
		}

		if ("y".equalsIgnoreCase(a)) {
			this.utilityAdd = true;
		}
	}

	@XmlElement
	public String getOwningComponent() {
		return this.owningComponent;
	}

	public void setOwningComponent(final String owningComponent) {
		this.owningComponent = owningComponent;
	}

	@XmlElement
	public boolean isPublic() {
		return this.isPublic;
	}

	public void setPublic(final boolean isPublic) {
		this.isPublic = isPublic;
	}

	@XmlElement
	public boolean isLogonTarget() {
		return this.isLogonTarget;
	}

	public void setLogonTarget(final boolean isLogonTarget) {
		this.isLogonTarget = isLogonTarget;
	}

	@XmlElement
	public boolean isAdmin() {
		return this.isAdmin;
	}

	public void setAdmin(final boolean admin) {
		this.isAdmin = admin;
	}

	/**
	 * @return true if this is a valid directive, false if not
	 */
	public boolean validate() {
		boolean valid = true;

		/*
		 * now validate the type values and ensure that the fields pertinent to each are also correct
		 */
		final String t = this.getType();
		// A 'url' directive needs uri set and actual empty; a 'ref' directive needs actual set and
		// both appName and uri empty. Any other type is always reported valid.
		if (DirectiveRep.URL_TYPE.equals(t)) {
			/*
			 * if the type is 'url' then the actual must be null and the uri must not be null
			 */
			if (StringUtils.isNotEmpty(this.getActual())) {
				valid = false;
			}
			if (StringUtils.isEmpty(this.getUri())) {
				valid = false;
			}
		} else if (DirectiveRep.REF_TYPE.equals(t)) {
			/*
			 * If the type is 'ref' then only the 'actual' field should not be null
			 */
			if (StringUtils.isNotEmpty(this.getAppName()) || StringUtils.isNotEmpty(this.getUri())) {
				valid = false;
			}
			if (StringUtils.isEmpty(this.getActual())) {
				valid = false;
			}
		}

		return valid;
	}

	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer("Directive: Name=");
		String s = this.getName();
		if (null != s) {
			sb.append(s);
		} else {
			sb.append("<empty>");
		}

		sb.append("\nDescription=");
		s = this.getDescription();
		if (null != s) {
			sb.append(s);
		} else {
			sb.append("<empty>");
		}

		sb.append("\nKeywords=");
		final List<String> l = this.getKeywords();
		if (null != l) {
			int ctr = 0;
			// A separator goes before every keyword but the first, then a trailing ", " ends the
			// list before Type: ["a","b"] gives "Keywords=a, b, Type=".
			for (Iterator<String> i = this.keywords.iterator(); i.hasNext();) {
				if (++ctr > 1) {
					sb.append(", ");
				}
				final String kw = i.next();
				sb.append(kw);
			}
			sb.append(", ");
		} else {
			sb.append("<empty>, ");
		}

		sb.append("Type=");
		s = this.getType();
		if (null != s) {
			sb.append(s);
		} else {
			sb.append("<empty>");
		}

		sb.append("\nPublic=").append(this.isPublic()).append(", ");
		sb.append("LogonTarget=").append(this.isLogonTarget()).append(", ");
		sb.append("Admin=").append(this.isAdmin());

		sb.append("\nActual=");
		s = this.getActual();
		if (null != s) {
			sb.append(s).append(", ");
		} else {
			sb.append("<empty>, ");
		}

		sb.append("AppName=");
		s = this.getAppName();
		if (null != s) {
			sb.append(s);
		} else {
			sb.append("<empty>");
		}

		sb.append("\nUri=");
		s = this.getUri();
		if (null != s) {
			sb.append(s).append(", ");
		} else {
			sb.append("<empty>, ");
		}

		sb.append("Href=");
		s = this.getHref();
		if (null != s) {
			sb.append(s);
		} else {
			sb.append("<empty>");
		}

		// The Parameters block is left out entirely when the list is null; an empty list still
		// prints the header.
		final List<DirectiveParameter> p = this.getParameters();
		if (null != p) {
			sb.append("\nParameters:\n");
			int cnt = 0;
			for (final DirectiveParameter dp : p) {
				if (cnt++ > 0) {
					sb.append('\n');
				}

				sb.append(dp.toString());
			}
		}

		return sb.toString();
	}
}
