package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.util.List;

/**
 * The calls that CatalogList answers.
 */
public interface ICatalogList {

	void setCatalogs(ICatalog[] catalogs);

	ICatalog[] getCatalogs();

	List<String> getWarnings();

	void setWarnings(List<String> values);

	List<String> getCatalogCollisionWarnings();

	void setCatalogCollisionWarnings(List<String> values);
}
