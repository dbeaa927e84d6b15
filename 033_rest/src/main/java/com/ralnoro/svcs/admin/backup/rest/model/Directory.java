/*
 * Path plus optional id for a directory, used on its own and as the base of ContentDirectory; both
 * setters carry Spring's Required marker.
 */
package com.ralnoro.svcs.admin.backup.rest.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.springframework.beans.factory.annotation.Required;

@JsonPropertyOrder({"id","directoryPath"})
@XmlRootElement(name="directory")
public class Directory {

	private String directoryPath;
	private String id;
	
	public  Directory() {
		
	}
	
	public Directory(String directoryPath) {
		this.directoryPath = directoryPath;
	}
	
	public  Directory(String id,String directoryPath) {
		this.id = id;
		this.directoryPath = directoryPath;
	}
	
	@XmlElement
	public String getDirectoryPath() {
		return directoryPath;
	}
	@Required
	public void setDirectoryPath(String directoryPath) {
		if(directoryPath != null && ( !(directoryPath.equals(""))))
			this.directoryPath = directoryPath;
	}
	
	@XmlElement
	public String getId() {
		return id;
	}
	@Required
	public void setId(String id) {
		this.id = id;
	}
}
