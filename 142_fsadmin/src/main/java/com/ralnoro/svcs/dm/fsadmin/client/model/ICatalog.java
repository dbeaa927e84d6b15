package com.ralnoro.svcs.dm.fsadmin.client.model;


/**
 * The calls that Catalog answers.
 */
public interface ICatalog extends IDataServiceSubObject {

	String getCatalogName();

	void setCatalogName(String catalogName);

	String getNativeCatalogName();

	void setNativeCatalogName(String nativeCatalogName);

	Boolean getRegistered();

	void setRegistered( Boolean registered);

	void setConfiguration(String val);

	String getConfiguration();

	Boolean getMetadataConnectionUsed();

	void setMetadataConnectionUsed(Boolean used);

	void appendToConfiguration(String stringToAppend);

	String getDDLKeyword();

	String getFullyQualifiedName();

	Object clone() throws CloneNotSupportedException;

	boolean getIsCaseSensitive();
}
