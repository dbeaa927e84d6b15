package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

/**
 * Class to have a ContentFileInfo that includes the file content as a
 * string.
 * 
 */
public class StringContentFile extends ContentFileInfo {
	/**
	 * Object type returned by this class.
	 */
	public static final String OBJECT_TYPE = "StringContentFile"; //$NON-NLS-1$

	private static final long serialVersionUID = -4098999227433354911L;

	private String _fileContent;

	/**
	 * Default constructor.
	 */
	public StringContentFile() {
	}

	/**
	 * @param info
	 *            The base {@link ContentFileInfo}, prior to adding content
	 * @param content
	 *            The contents of the file
	 */
	public StringContentFile(ContentFileInfo info, String content) {
		// info must not be null. Its fields are copied one by one, and content is stored as given.
		setFileName(info.getFileName());
		setModificationTime(info.getModificationTime());
		setExtension(info.getExtension());
		setDirectory(info.getDirectory());
		setIsDirectory(info.getIsDirectory());
		setFullName(info.getFullName());
		setPermissions(info.getPermissions());
		setName(info.getName());
		this._fileContent = content;
	}

	/**
	 * @param fileContent
	 *            The contents of file to set
	 */
	public void setFileContent(String fileContent) {
		this._fileContent = fileContent;
	}

	/**
	 * @return The contents of file
	 */
	public String getFileContent() {
		// May be null when the object was built with the default constructor.
		return _fileContent;
	}

	@Override
	public String getObjectType() {
		return OBJECT_TYPE;
	}
}
