/*
 * A data service catalog with a native name, registration and metadata-connection flags, and a
 * configuration string that can be set or appended to.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;


/**
 * The calls that Catalog answers.
 */
public interface ICatalog extends IDataServiceSubObject {

	void setCatalogName(String catalogName);

	String getNativeCatalogName();

	void setNativeCatalogName(String nativeCatalogName);

	/**
	 * Boxed Boolean, so null is a third value.
	 */
	Boolean getRegistered();

	void setRegistered( Boolean registered);

	void setConfiguration(String val);

	String getConfiguration();

	Boolean getMetadataConnectionUsed();

	void setMetadataConnectionUsed(Boolean used);

	void appendToConfiguration(String stringToAppend);

	Object clone() throws CloneNotSupportedException;

	boolean getIsCaseSensitive();
}
