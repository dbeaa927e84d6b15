/*
 * Links an object inside a data service back to its IDataService and gives it a settable name.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;


/**
 * The calls that DataServiceSubObject answers.
 */
public interface IDataServiceSubObject extends IDataSourceObject {

	IDataService getDataService();

	void setDataService(IDataService dataService);

	String getEffectivePrivilegeTableName();

	String getName();

	void setName(String name);
}
