/*
 * A data service object with an int object type and type, a native type name, a definer flag and
 * settable catalog and schema.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;


/**
 * The calls that FSObject answers.
 */
public interface IFSObject extends IDataServiceSubObject {

	int getObjectType();

	void setObjectType(int _objectType);

	int getType();

	void setType(int type);

	String getNativeType();

	void setNativeType(String value);

	boolean getIsDefiner();

	void setIsDefiner(boolean isDefiner);

	void setCatalogName(String catalogName);

	void setSchemaName(String schemaName);
}
