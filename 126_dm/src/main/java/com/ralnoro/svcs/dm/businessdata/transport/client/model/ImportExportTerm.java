/*
 * Mutable in-memory form of one term for import or export. It holds text fields, a parent link,
 * and lists of tags, notes, related terms, resources, contacts, links, attributes and items. Most
 * text setters trim and turn null into an empty string, and the add methods for attributes, items,
 * contacts, links and tags skip entries already present by equals. The full name, the parent id
 * and the validity are derived by walking the parent chain, unless a BDNTERMREF resource supplies
 * the name.
 */
package com.ralnoro.svcs.dm.businessdata.transport.client.model;

import com.ralnoro.svcs.dm.relationships.client.model.Resource;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The ImportExportTerm object is a simple helper object to import or export a term into the business data repository.
 *
 */
public class ImportExportTerm
{
	/**
	 * Stays at -1 until setDbId is called.
	 */
	private int dbId = -1;
	private String name;
	private ImportExportTerm parent;
	/**
	 * Read by getParentId only while no parent object is set.
	 */
	private String parentId = "";
	private String description;
	private String requirements;
	private String status;
	private String importance;
	private String createdByUser;
	private String modifiedByUser;
	private String termType;
	private int termTypeId;
	private List<ImportExportTermRelationship> related;
	private List<String> tags;
	private List<ImportExportNote> notes;
	private List<Resource> associatedItems;
	private List<ImportExportContact> contacts; 
	private List<ImportExportLink> links;
	private List<ImportExportAttribute> attribs;
	private List<ImportExportItem> items;
	private String bdnPath;
	private boolean isValid;
	/**
	 * Starts at 0 and is set independently of isValid; neither setter changes the other value.
	 */
	private int invalidReason;
	/**
	 * Exposed as setMustAlreadyExistsInBDN and getMustAlreadyExistsInBDN.
	 */
	private boolean isPlaceholderForExisting;
	private Date createdDate;
	private int version;
	private int versionID;
	private static final String BDNTERMREF = "BDNTERMREF";
	
	/***
	 * Transient resource; when its type is BDNTERMREF its identity is used as the term's name
	 */
	public transient Resource _resource; 
	
	/**
	 * Every list starts empty, so the add methods never meet null. Name, path and the trimmed text
	 * fields start as empty strings, the term starts valid with reason 0, and createdDate is the
	 * construction time. termType starts as null, and the version fields and termTypeId start at
	 * 0.
	 */
	public ImportExportTerm()
	{
		this.name = "";
		this.parent = null;
		this.bdnPath = "";
		this.setDescription("");
		this.setRequirements("");
		this.setStatus("");
		this.setImportance("");
		
		this.tags = new ArrayList<String>();
		this.notes = new ArrayList<ImportExportNote>();
		this.related = new ArrayList<ImportExportTermRelationship>();
		this.contacts = new ArrayList<ImportExportContact>();
		this.links = new ArrayList<ImportExportLink>();
		this.attribs = new ArrayList<ImportExportAttribute>();
		this.items = new ArrayList<ImportExportItem>();
		this.associatedItems = new ArrayList<Resource>();
		
		this.isValid = true;
		this.invalidReason = 0;
		this.isPlaceholderForExisting = false;
		this.createdDate = new Date();
	}
	/**
	 * Both the getter and the setter clone the Date, so a caller that changes its own Date does
	 * not change the stored one.
	 */
	public Date getCreatedDate() {
		return createdDate != null ? (Date)createdDate.clone() : null;
	}
	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate != null ? (Date)createdDate.clone() : null;
	}
	
	/**
	 * The duplicate check is a linear contains scan, so adding n attributes costs on the order of
	 * n² equals calls.
	 */
	public void addAttribute(ImportExportAttribute attribute)
	{
		if( ! this.attribs.contains(attribute))
		{
			this.attribs.add(attribute);
		}
	}
	public void addAttribute(String label, String instructions, String value, boolean required)
	{
		// Each string is trimmed first, so a null label, instructions or value throws
		// NullPointerException here instead of being stored as empty.
		addAttribute(new ImportExportAttribute(label.trim(), instructions.trim(), value.trim(), required));
	}
	public void addAttribute(String label, String instructions, String value, boolean required, boolean common)
	{
		addAttribute(new ImportExportAttribute(label.trim(), instructions.trim(), value.trim(), required, common));
	}
	
	public void addItem(ImportExportItem item)
	{
		// The list keeps the item object itself, so attributes set on it after it is added change
		// what later duplicate checks compare against.
		if( ! this.items.contains(item))
		{
			this.items.add(item);
		}
	}
	public void addItem()
	{
		// Adds an empty item, which is skipped if an item with no context type and no attributes
		// is already present.
		addItem(new ImportExportItem());
	}
	
	public void addContact(ImportExportContact contact)
	{
		if( ! this.contacts.contains(contact))
		{
			this.contacts.add(contact);
		}
	}
	public void addContact(String acctName, String roleName)
	{
		// As with addAttribute, the trim calls need both arguments to be non-null.
		addContact(new ImportExportContact(acctName.trim(), roleName.trim()));
	}
	
	public void addLink(ImportExportLink link)
	{
		if( ! this.links.contains(link))
		{
			this.links.add(link);
		}
	}
	public void addLink(String label, String url)
	{
		addLink(new ImportExportLink(label.trim(), url.trim()));
	}

	/**
	 * Notes, related terms and associated items are appended without any duplicate check.
	 */
	public void addNote(ImportExportNote note)
	{
		this.notes.add(note);
	}
	
	public void addRelatedTerm(ImportExportTerm relatedTerm)
	{
		// Wraps the term in a relationship, passing null as the second argument.
		this.related.add(new ImportExportTermRelationship(relatedTerm, null));
	}
	public void addRelatedTerm(ImportExportTermRelationship relatedTerm)
	{
		this.related.add(relatedTerm);
	}
	
	public void addTag(String tagName)
	{
		// Compares and stores the trimmed name, so " a " and "a" are one tag, but the comparison
		// is still case-sensitive.
		if(! this.tags.contains(tagName.trim()))
		{
			this.tags.add(tagName.trim());
		}
	}
	
	public ImportExportAttribute[] getAttribs()
	{
		// Returns a fresh array each call, so changing the array leaves the term's list alone,
		// though the elements are shared.
		return this.attribs.toArray(new ImportExportAttribute[0]);
	}
	
	public ImportExportContact[] getContacts()
	{
		return this.contacts.toArray(new ImportExportContact[0]);
	}
	
	public int getDbId()
	{
		return dbId;
	}
	
	public String getDescription()
	{
		return description == null ? "" : description;
	}

	/**
	 * Recurses up the parent chain and joins the names with a backslash, e.g. root A, child B and
	 * grandchild C give A\B\C. A BDNTERMREF resource at any level returns that identity, which
	 * replaces everything above it. Parents must not form a cycle, since each level calls into its
	 * parent.
	 */
	public String getFullyQualifiedTermName()
	{
		StringBuilder ancestrySB = new StringBuilder();
		
		if (this._resource != null && BDNTERMREF.equals(this._resource.getType()) ) {
			return this._resource.getIdentity();
		}
		
		if (this.parent != null)
		{
			ancestrySB.append(this.parent.getFullyQualifiedTermName());
			// Adds no separator when the ancestry is empty, e.g. a parent with an empty name gives
			// B rather than \B.
			if (ancestrySB.length() > 0)
				ancestrySB.append("\\");
		}
		ancestrySB.append(name);
		
		return ancestrySB.toString();
	}
	
	public String getImportance()
	{
		return importance == null ? "" : importance;
	}
	
	public ImportExportItem[] getItems()
	{
		return this.items.toArray(new ImportExportItem[0]);
	}
	
	public ImportExportLink[] getLinks()
	{
		return this.links.toArray(new ImportExportLink[0]);
	}
	
	public String getName()
	{
		return name == null ? "" : name;
	}
	
	/**
	 * Like getName, except that a BDNTERMREF resource's identity takes precedence over the stored
	 * name; null from either source becomes empty.
	 */
	public String getNameEx()
	{
		String tempName = "";
		
		if (this._resource != null && BDNTERMREF.equals(this._resource.getType()) ) {
			tempName = this._resource.getIdentity();
		} else {
			tempName = this.name;
		}
		
		return tempName == null ? "" : tempName;
	}
	
	public String getCreatedByUser()
	{
		return createdByUser == null ? "" : createdByUser;
	}
	
	public String getModifiedByUser()
	{
		return modifiedByUser == null ? "" : modifiedByUser;
	}
	
	public ImportExportNote[] getNotes()
	{
		return this.notes.toArray(new ImportExportNote[0]);
	}
	
	public ImportExportTerm getParent()
	{
		return parent;
	}
	
	public String getParentId()
	{
		// A parent object takes precedence, and its full name, e.g. A\B, is the id; otherwise the
		// raw string is returned, which is empty by default and null after setParentId(null).
		if (parent != null)
			return parent.getFullyQualifiedTermName();
		
		// Term with full path does not have an associated parent object (during import). 
		// We must rely on the string to retrieve the parentId.
		else
			return parentId;
	}
	
	/**
	 * Returns the live list rather than a copy, unlike the array getters, so callers can change
	 * the term's relationships through it; getAssociatedItems does the same.
	 */
	public List<ImportExportTermRelationship> getRelated()
	{
		return related;
	}
	
	public String getRequirements()
	{
		return requirements == null ? "" : requirements;
	}
	
	public String getStatus()
	{
		return status == null ? "" : status;
	}
	
	public String getBdnPath()
	{
		return bdnPath == null ? "" : bdnPath;
	}
	
	public String[] getTags()
	{
		return this.tags.toArray(new String[0]);
	}
	
	public void setDbId(int dbId)
	{
		this.dbId = dbId;
	}
	
	public void setDescription(String description)
	{
		this.description = (description == null) ? "" : description.trim();
	}
	
	public void setImportance(String importance)
	{
		this.importance = (importance == null) ? "" : importance.trim();
	}
	
	public void setName(String name)
	{
		this.name = (name == null) ? "" : name.trim();
	}
	
	public void setCreatedByUser(String user)
	{
		this.createdByUser = (user == null) ? "" : user.trim();
	}
	
	public void setModifiedByUser(String user)
	{
		this.modifiedByUser = (user == null) ? "" : user.trim();
	}
	
	public void setParent(ImportExportTerm value)
	{
		this.parent = value;
	}
	
	public void setParentId(String value)
	{
		parentId = value;
	}
	
	public void setRequirements(String requirements)
	{
		this.requirements = (requirements == null) ? "" : requirements.trim();
	}
	
	public void setStatus(String status)
	{
		this.status = (status == null) ? "" : status.trim();
	}
	
	public void setBdnPath(String bdnPath)
	{
		// Stored as given, without trimming; the getter maps null to empty.
		this.bdnPath = bdnPath;
	}
	
	public List<Resource> getAssociatedItems()
	{
		return this.associatedItems;
	}
	
	public void addAssociatedItem(Resource associatedItem)
	{
		this.associatedItems.add(associatedItem);
	}
	
	public void setIsValid(boolean value)
	{
		isValid = value;
	}

	/**
	 * Validity is inherited. A term reports valid only while it and every ancestor are flagged
	 * valid, so invalidating the root makes each descendant report false although their own flags
	 * stay true.
	 */
	public boolean getIsValid()
	{
		if (this.parent == null)
			return this.isValid;
		
		// Term is valid only if its parent is valid too.
		return isValid && this.parent.getIsValid();
	}
	
	public int getInvalidReason()
	{
		return invalidReason;
	}
	
	public void setInvalidReason(int value)
	{
		invalidReason = value;
	}
	
	public void setMustAlreadyExistsInBDN(boolean value)
	{
		isPlaceholderForExisting = value;
	}
	
	public boolean getMustAlreadyExistsInBDN()
	{
		return isPlaceholderForExisting;
	}
	
	/**
	 * Unlike the other text getters, this can return null, which is its value until setTermType is
	 * called.
	 */
	public String getTermType()
	{
		return termType;
	}
	
	public void setTermType(String termType)
	{
		this.termType = termType;
	}
	
	public int getTermTypeId()
	{
		return termTypeId;
	}
	
	public void setTermTypeId(int termTypeId)
	{
		this.termTypeId = termTypeId;
	}
	
	public int getVersion()
	{
		return version;
	}
	
	public void setVersion(int value)
	{
		version = value;
	}
	
	public int getVersionID()
	{
		return versionID;
	}

	public void setVersionID(int value)
	{
		versionID = value;
	}
	
	@Override
	public String toString()
	{
		// Class.toString yields "class " followed by the class's qualified name, and the term's
		// full name comes after a space.
		return this.getClass().toString() + " " + this.getFullyQualifiedTermName();
	}
}
