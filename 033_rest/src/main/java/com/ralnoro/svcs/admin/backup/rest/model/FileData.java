/*
 * Holds a single file name for directory listings such as ContentDirectory's, with no checks on
 * the value.
 */
package com.ralnoro.svcs.admin.backup.rest.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@JsonPropertyOrder({"fileName"})
@XmlRootElement
public class FileData {
	
	 private String fileName;
	 
	 public FileData() {
		 
	 }

	public FileData(String fileName) {
		this.fileName = fileName;
	}
	
	@XmlElement
	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

}
