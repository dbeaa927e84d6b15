package com.ralnoro.svcs.content.storedprocessreport.client;

/**
 * Defines a Stored Process Report Output object that includes the package.
 */
public class StoredProcessReportOutput extends StoredProcessReportOutputMetadata {
	private static final long serialVersionUID = 1L;

	/**
	 * The array is held and returned as is, not copied.
	 */
	private byte[] _bytes;

	/**
	 * Gets the package.
	 * 
	 * @return the package.
	 */
	public byte[] getPackage() {
		return _bytes;
	}

	/**
	 * Sets the package.
	 * 
	 * @param bytes
	 *            the package.
	 */
	public void setPackage(byte[] bytes) {
		_bytes = bytes;
	}
}
