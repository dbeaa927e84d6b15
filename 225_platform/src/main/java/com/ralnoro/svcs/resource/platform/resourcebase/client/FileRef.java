package com.ralnoro.svcs.resource.platform.resourcebase.client;

import java.io.Serializable;

/**
 * 
 * <p>
 * A data package that refers to a file by the name the user gave it, such as
 * an alias or a relative or full path.
 * 
 */
public class FileRef extends DataPackage implements Serializable {
	private static final long serialVersionUID = 1L;
	protected String fileRefName; // Name that user typed in; e.g. Data File alias or relative/full path for unresolved File fileRef

	/**
	 * Only fileRefName is added to DataPackage. It stays null until set, since the constructor
	 * assigns nothing.
	 */
	public FileRef() {
		super();
	}

	/**
	 * Gets the file reference name property.
	 * 
	 * @return The file reference name (alias or relative/full path for unresolved File
	 *         fileRef).
	 */
	public String getFileRefName() {
		// Returns the name exactly as it was stored, with no resolving.
		return fileRefName;
	}

	/**
	 * Sets the file reference name property.
	 * 
	 * @param value New value
	 */
	public void setFileRefName(String value) {
		this.fileRefName = value;
	}
}
