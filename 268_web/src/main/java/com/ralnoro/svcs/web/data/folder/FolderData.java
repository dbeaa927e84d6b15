/*
 * Adapts a content-service Folder to JAXB as a folder element. Every property getter and setter
 * passes straight through to one wrapped Folder, so the wrapper keeps no state of its own. When
 * marshalled, getLinks adds two computed GET links built from the folder's object type and id.
 * toFolder returns that same instance, so values set through this wrapper are seen by any code
 * that holds the Folder.
 */
package com.ralnoro.svcs.web.data.folder;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.svcs.commons.Identifiable;
import com.ralnoro.svcs.content.client.util.ContentRESTUtils;
import com.ralnoro.svcs.content.folder.client.Folder;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Folder model structure. This wraps the com.ralnoro.svcs.content.folder.client.Folder
 * class for JAXB support.
 */
@XmlRootElement(name="folder")
public class FolderData implements Identifiable {
	
	/**
	 * Stored by reference from the constructor; if it is null, every accessor throws
	 * NullPointerException.
	 */
	private Folder folder;
	
	
	public FolderData() {		
		// JAXB needs a no-argument constructor, and starting from an empty Folder lets
		// unmarshalling fill it through the setters.
		this.folder = new Folder();
	}

	public FolderData(Folder folder) {
		this.folder = folder;
	}


	public String getCreatedBy() {
		return folder.getCreatedBy();
	}


	public Date getCreationDate() {
		return folder.getCreationDate();
	}


	public String getDescription() {
		return folder.getDescription();
	}


	public String getId() {
		return folder.getId();
	}


	public long getInternalVersion() {
		return folder.getInternalVersion();
	}


	public String getModifiedBy() {
		return folder.getModifiedBy();
	}


	public Date getModifiedDate() {
		return folder.getModifiedDate();
	}


	public String getName() {
		return folder.getName();
	}


	public long getObjectType() {
		return folder.getObjectType();
	}


	public String getObjectTypeName() {
		return folder.getObjectTypeName();
	}


	public String getPath() {
		return folder.getPath();
	}


	public int hashCode() {
		// The hash comes from the wrapped folder, so two wrappers around the same Folder hash
		// alike.
		return folder.hashCode();
	}


	public void setCreatedBy(String value) {
		folder.setCreatedBy(value);
	}


	public void setCreationDate(Date value) {
		folder.setCreationDate(value);
	}


	public void setDescription(String value) {
		folder.setDescription(value);
	}


	public void setId(String value) {
		folder.setId(value);
	}


	public void setInternalVersion(long value) {
		folder.setInternalVersion(value);
	}


	public void setModifiedBy(String value) {
		folder.setModifiedBy(value);
	}


	public void setModifiedDate(Date value) {
		folder.setModifiedDate(value);
	}


	public void setName(String value) {
		folder.setName(value);
	}


	public void setObjectType(long value) {
		folder.setObjectType(value);
	}


	public void setObjectTypeName(String value) {
		folder.setObjectTypeName(value);
	}


	public void setPath(String value) {
		folder.setPath(value);
	}


	public Folder toFolder() {
		return folder;
	}
	
	@XmlElement(name = "link")
	public List<Link> getLinks() {
		// The links are rebuilt on every call and never stored; the capacity of 2 matches the two
		// entries added.
		ArrayList<Link> links = new ArrayList<Link>(2);
		
		// The id goes through ContentRESTUtils.getIdForLink before it is joined. With object type
		// 5, the self link reads /content/5/ followed by that converted id, and the nav link reads
		// /navigation/5/ followed by the same id.
		links.add(new Link("GET","self","/content/" + getObjectType() + "/" + ContentRESTUtils.getIdForLink(getId())));
		links.add(new Link("GET", "nav", "/navigation/" + getObjectType() + "/" + ContentRESTUtils.getIdForLink(getId())));

		return links;
	}

}
