package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;
import java.util.List;

/**
 * The calls that CatalogList answers (it travels over /remote).
 */
public interface ICatalogList extends Serializable {

	void setCatalogs(ICatalog[] catalogs);

	ICatalog[] getCatalogs();

	List<String> getWarnings();

	void setWarnings(List<String> values);

	List<String> getCatalogCollisionWarnings();

	void setCatalogCollisionWarnings(List<String> values);
}
