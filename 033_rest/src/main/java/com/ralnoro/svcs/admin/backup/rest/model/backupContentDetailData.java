/*
 * Pairs a directory path with a collection of file names, bound to JSON and to an XML
 * backupContents element.
 */
package com.ralnoro.svcs.admin.backup.rest.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.Collection;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@JsonPropertyOrder(value = { "dirPath", "listOfFiles" })
@XmlRootElement(name = "backupContents")
public class backupContentDetailData {

	private String dirPath;
	
	private Collection<String> listOfFiles;
	
	public backupContentDetailData(){}
	
	// Sets only the path; the file collection stays null until setListOfFiles is called.
	public backupContentDetailData(String dirPath) {
		super();
		this.dirPath = dirPath;
	}

	@XmlElement
	public Collection<String> getListOfFiles() {
    	return listOfFiles;
    }
	public void setListOfFiles(Collection<String> listOfFiles) {
    	this.listOfFiles = listOfFiles;
    }
	
	@XmlElement
	public String getDirPath() {
		return dirPath;
	}
	
	public void setDirPath(String dirPath) {
		this.dirPath = dirPath;
	}
	
}
