/*
 * Directory whose listing is exposed as FileData objects, built from plain file names.
 */
package com.ralnoro.svcs.admin.backup.rest.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@JsonPropertyOrder({"directoryPath","files"})
@XmlRootElement(name="directory")
public class ContentDirectory extends Directory {
	
	private Collection<FileData>  files;
	
	// Starts with an empty file list, whereas the no-arg constructor leaves it null.
	public ContentDirectory(String directoryPath) {
		super(directoryPath);
		files = new ArrayList<FileData>();
	}
	public ContentDirectory() {
		
	}
	@XmlElement
	public Collection<FileData> getFiles() {
		return files;
	}
	// Wraps each name in a FileData and appends it to any files already held rather than replacing
	// them. A null or empty list changes nothing.
	public void setFiles(List<String> files) {
		if(files != null) {
            for(String itemName :files) {
            	FileData file = new FileData(itemName);
            	if(this.files == null) {
            		this.files = new ArrayList<FileData>();
            	}
            	this.files.add(file);
            }
        }
	}
	
}
