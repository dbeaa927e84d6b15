package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.apache.commons.lang.StringUtils;
import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * Implementation of resource URI spec - refer to DM for detailed API and URI
 * spec
 * 
 */
@XmlRootElement(name = "resourcepath")
public class ResourcePath implements IResourcePath, Serializable {
	private static final long serialVersionUID = 7212548954642148036L;

	/** Seperator between path information */
	private static final String DELIMITER = "&"; //$NON-NLS-1$

	/** Used to construct the URI */
	private static final String LABEL_NAME = "name"; //$NON-NLS-1$

	/** Used to construct the URI */
	private static final String LABEL_ID = "id"; //$NON-NLS-1$

	/** Used when getting the type is empty */
	private static final String TYPE_UNKNOWN = "UNKNOWN"; //$NON-NLS-1$

	private String id;
	private String name;
	private String type;
	private IResourcePath parent;

	/**
     * Default Constructor
     */
    public ResourcePath() {
        super();
    }
    
	/**
	 * Public constructor
	 * 
	 * @param id
	 *            of this resource
	 * @param name
	 *            of this resource
	 * @param type
	 *            of this resource
	 */
	public ResourcePath(String id, String name, String type) {
		super();
		this.id = id;
		this.name = name;
		this.type = type;
	}

	/**
	 * Public constructor
	 * 
	 * @param object
	 *            to create a resource path out of
	 */
	public ResourcePath(ObjectTypeInterface object) {
		// The id is left null, so toString identifies this path by name.
		super();
		this.name = object.getName();
		this.type = object.getObjectType();
	}

	@XmlElement(name = LABEL_ID, required = false)
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@XmlElement(name = LABEL_NAME, required = false)
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@XmlElement(name = "type", required = true)
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Returns null when there is no parent. Otherwise it walks from the nearest parent outward,
	 * prepending each one so the root comes first and every segment ends in "&". Example: root
	 * A=(id=1), parent B=(name=x) gives "A=(id=1)&B=(name=x)&".
	 */
	@XmlTransient
	@JsonIgnore
	public String getParentPath() {
		// Get the path information for any parents
		String path = null;
		IResourcePath parent = this.getParent();
		if (null != parent) {
			path = ""; //$NON-NLS-1$
			while (null != parent) {
				String p = parent.toString();
				path = p + DELIMITER + path;
				parent = parent.getParent();
			}
		}
		return path;
	}

	/**
	 * Produces one segment, e.g. "MetadataServer=(id=MAIN)". A non-empty id wins over the name.
	 * With no id the name is written even if it is null, giving "name=null".
	 */
	public String toString() {
		String value = null;

		// Get the URI portion that represents this object
		// ex MetadataServer=(id=MAIN)
		String type = getType();
		if (StringUtils.isEmpty(type)) {
			type = TYPE_UNKNOWN;
		}

		// Build the URI compoent
		value = type + "=("; //$NON-NLS-1$

		String name = getName();
		String id = getId();
		// Send the id first
		if (!StringUtils.isEmpty(id)) {
			value = value + LABEL_ID + "=" + id; //$NON-NLS-1$
		} else {
			value = value + LABEL_NAME + "=" + name; //$NON-NLS-1$
		}
		value = value + ")"; //$NON-NLS-1$
		return value;
	}

	@XmlTransient
	@JsonIgnore
	public String getResourceURI() {
		// Get the URI string for this resource path
		String value = toString();

		// Example full URI: "A=(id=1)&B=(name=x)&C=(id=7)".
		String parentPath = getParentPath();
		if (null != parentPath) {
			value = parentPath + value;
		}

		return value;
	}

	@XmlElement(type = ResourcePath.class)
	public IResourcePath getParent() {
		return parent;
	}

	public void setParent(IResourcePath parent) {
		this.parent = parent;
	}

	@XmlTransient
	@JsonIgnore
	public List<IResourcePath> getAllParents() {
		List<IResourcePath> lst = new ArrayList<IResourcePath>();
		IResourcePath parent = getParent();
		while (parent != null) {
			lst.add(0, parent);
			parent = parent.getParent();
		}

		return lst;
	}

	/**
	 * Static method used to parse a URI and produce a IResourcePath
	 * 
	 * @param uri
	 * @return root IResourcePath
	 */
	public static IResourcePath parse(String uri) {
		IResourcePath value = null;

		if (null == uri) {
			return value;
		}

		// Split the URI into components seperated by DELIMITER
		String[] ind = uri.split("\\)" + DELIMITER); //$NON-NLS-1$
		if (null != ind) {
			// Each segment becomes the child of the previous one. The value returned is the last
			// segment, whose parent chain leads back to the first.
			for (String s : ind) {
				IResourcePath path = parseSingle(s);
				if (null != value) {
					path.setParent(value);
				}
				value = path;
			}

		} else {
			// Create a single IResourcePath
			value = parseSingle(uri);
		}

		return value;
	}

	/**
	 * Creates a IResourcePath from the uri
	 * 
	 * @param uri
	 * @return resource path
	 */
	private static IResourcePath parseSingle(String uri) {
		// Returns null for a segment without "=(".
		if (null == uri) {
			return null;
		}

		// The uri should be of the type metadatarepository=(id=1234)
		// Get the type - split from this location <metadatarepository>=
		if (uri.indexOf("=(") == -1) { //$NON-NLS-1$
			return null;
		}

		int identStart = uri.indexOf("=("); //$NON-NLS-1$
		int identEnd = uri.endsWith(")") ? uri.length() - 1 : uri.length(); //$NON-NLS-1$

		String type = uri.substring(0, identStart);
		// Example: "Table=(name=T1)" gives type "Table" and identity "name=T1".
		String identity = uri.substring(identStart + 2, identEnd);

		// Build resource
		ResourcePath p = new ResourcePath();
		p.setType(type);

		// Type can either be name= or id= so parse this out and set the value
		int equalSign = identity.indexOf("="); //$NON-NLS-1$
		// With no "=", indexOf returns -1 and the whole identity becomes the value.
		String idValue = identity.substring(equalSign + 1);
		// Any identity beginning with "id" is treated as an id; everything else is treated as a
		// name.
		if (identity.startsWith(LABEL_ID)) {
			p.setId(idValue);
		} else {
			p.setName(idValue);
		}

		return p;
	}

	@edu.umd.cs.findbugs.annotations.SuppressWarnings(value = "ES_COMPARING_STRINGS_WITH_EQ", justification = "Object equality checks are intended and are followed by string equality checks")
	@Override
	public boolean equals(Object obj) {

		if (obj == this) {
			return true;
		}
		if ((obj == null) || (obj.getClass() != this.getClass())) {
			return false;
		}
		ResourcePath guest = (ResourcePath) obj;

		// id, name and type are compared null-safely; reference equality covers the case where
		// both are null.
		boolean value = ((this.id == guest.id) || (this.id != null && id.equals(guest.getId())))
				&& ((this.name == guest.name) || (this.name != null && name.equals(guest.getName())))
				&& ((this.type == guest.type) || (this.type != null && type.equals(guest.getType())));
		
		if (!value) {
            return false;
        }
		
		// The parent chain is compared; a parentless path equals only another parentless path.
		IResourcePath parent = this.parent;
		if (null != parent) {
			return parent.equals(guest.getParent());
		}
		
		return guest.getParent() == null;
	}
	
	/**
	 * The parent is left out, so paths that differ only by parent share a hash. This is consistent
	 * with equals.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((this.id == null) ? 0 : id.hashCode());
		result = prime * result
				+ ((this.name == null) ? 0 : name.hashCode());
		result = prime * result
				+ ((this.type == null) ? 0 : type.hashCode());
		return result;
	}
}
