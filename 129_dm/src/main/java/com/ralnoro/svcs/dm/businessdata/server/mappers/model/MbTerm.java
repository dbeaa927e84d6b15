package com.ralnoro.svcs.dm.businessdata.server.mappers.model;

import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Represents a term in the database.
 */
public class MbTerm extends MbBasicTerm {

	public MbTermVersion currentVersion;
	public String createdByID;
	public java.util.Date createDate;
	public Collection<MbTermItem> items;
	
	public java.util.Collection<MbTermItem> getItems() {
		return items;
	}

	@Override
	public String toString() {
		// termVersionID prints as 0 when no current version is loaded, and a null workflowID
		// prints as empty.
		StringBuffer sb = new StringBuffer("Term={");
		sb.append("termID="+termID);
		sb.append(", termVersionID="+ (currentVersion != null ? currentVersion.termVersionID : 0));
		sb.append(", termName="+ name);
		sb.append(", termType="+ type);
		sb.append(", parentID="+parentID);
		sb.append(", typeID="+typeID);
		sb.append(", createDate="+createDate);
		sb.append(", workflowID="+(workflowID != null ? workflowID : ""));
		sb.append("}");
		return sb.toString();
	}
	
	/**
	 * Converts this {@code MbTerm} into an instance of {@code Term}.
	 * 
	 * @return {@code Term} instance
	 */
	public Term toTerm() {
		Term t = toTermCommon();
		//add the array of item objects
		List<TermItem> termItems = new ArrayList<TermItem>();
		// A null items collection throws NullPointerException here; an empty one gives an empty
		// item array.
		for ( MbTermItem ti : items ) {
			termItems.add(ti.toTermItem());
		}
		t.setItems( termItems.toArray(new TermItem[termItems.size()]) );
		t.realTermID = this.realTermID;
		// Only this path sets populated; toTermInfo leaves it unset because it maps no items.
		t.populated = true;
		return t;
	}
	
	/**
	 * Converts this {@code MbTerm} into an instance of {@code Term}. Only the "info" fields 
	 * like name, description, lockedBy, and lockedDate are mapped.
	 * 
	 * @return {@code Term} instance
	 */
	public Term toTermInfo() {
		Term term = toTermCommon();
		
		// Copy the following fields from the TermItem(s):
		// 			DF_DESCRIPTION -> term.description
		// 			DF_REQUIREMENTS -> term.requirements
		//			DF_STATUS => term.status
		//			DF_IMPORTANCE -> term.importance
		//

		for ( MbTermItem item : getItems() ) {
			String type = item.contextType;
			if ("DF_DESCRIPTION".equals(type)) {
				// Only expecting a single entry in the list.
				if (item.attributes.size() > 0) {
					term.description = item.attributes.get(0).getItemAttributeValue();
				}
			} else if ("DF_STATUS".equals(type)) {
				// Status and importance take the item's own ID, not an attribute value.
				term.status = item.itemID;
			} else if ("DF_IMPORTANCE".equals(type)) {
				term.importance = item.itemID;
			} else if ("DF_REQUIREMENTS".equals(type)) {
				// Only expecting a single entry in the list.
				if (item.attributes.size() > 0) {
					term.requirements = item.attributes.get(0).getItemAttributeValue();
				}
			}
		}
		
		return term;
	}
	
	/**
	 * 
	 * @return the complete set of the common term info.
	 */
	private Term toTermCommon() {
		// Without a current version, the version and lock fields keep the Term defaults.
		Term t = new Term();
		t.id = termID;
		t.name = name;
		t.parentID = parentID;
		t.typeID = typeID;
		t.hasDraft = getHasDraft();
		t.realTermID = this.realTermID;
		t.workflowInstanceID = this.workflowID;
		// Flags are Y/N strings; anything but exactly Y, including null or lowercase y, is false.
		t.isPendingDelete = "Y".equals(this.isPendingDelete);
		t.createdByID = this.createdByID;
		t.createdDate = this.createDate;
		t.isLocked = "Y".equals(this.isLocked);
		
		if (this.currentVersion != null) {
			// Example: version 2 with minor version 1 gives isDraft and hasPublished both true;
			// version 0, minor 0 gives both false.
			t.isDraft = this.currentVersion.minorVersion > 0;
			t.hasPublished = this.currentVersion.version > 0;
			t.lockedByID = this.currentVersion.lockedByID;
			t.lockedDate = this.currentVersion.lockedDate;
			t.modifiedByID = this.currentVersion.createdByID;
			t.modifiedDate = this.currentVersion.createDate;
			t.version = getInt(this.currentVersion.version);
			t.minorVersion = getInt(this.currentVersion.minorVersion);
			t.versionID = getInt(this.currentVersion.termVersionID);
		}
		
		return t;
	}
	
	/**
	 * Unboxes, treating null as 0.
	 */
	private int getInt(Integer in) {
		if(in == null) {
			return 0;
		} else{
			return in;
		}	
	}
}
