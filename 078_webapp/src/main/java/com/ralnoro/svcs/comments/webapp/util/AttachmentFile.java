package com.ralnoro.svcs.comments.webapp.util;

import com.ralnoro.framework.commons.util.MimeTypeMapper;

import org.apache.struts.upload.FormFile;

/**
 * This class represents an attachment with its name and description.
 * 
 */
public class AttachmentFile {
	/**
	 * The file must be non-null, because getImage reads its content type.
	 */
	private FormFile file;
	private String description;
	/**
	 * Used as the display name in the attachment table.
	 */
	private String location;
	
	/**
	 * This creates a new attachment file.
	 * 
	 * @param file the form file object.
	 * @param description the description of the attachment.
	 * @param location the attachment path.
	 */
	public AttachmentFile(FormFile file, String description, String location) {
		this.file = file;
		this.description = description;
		this.location = location;
	}
	
	/**
	 * Gets the description of this attachment.
	 */
	public String getDescription() {
		return description;
	}
	
	/**
	 * Gets the file for this attachment.
	 */
	public FormFile getFile() {
		return file;
	}

	/**
	 * Gets the location of this attachment.
	 */
	public String getLocation() {
		return location;
	}
	
	/**
	 * This method returns the image file name for this attachment's content type.
	 * 
	 * @return the image file
	 */
	public String getImage() {
		return MimeTypeMapper.getImage(file.getContentType());
	}
	
	/**
	 * This overrides the default toString method.
	 * 
	 * @return a string representation of this object.
	 */
	@Override
	public String toString() {
		// The file part relies on FormFile's own toString.
		return "Description: " + description + "  Location: " + location 
			+ "  File: " + file;
	}
}
