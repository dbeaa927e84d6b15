/*
 * Combines the REST model, object and SAS library factories into one serializable factory, and
 * adds conversions from an IResourcePath to the matching Schema, Catalog, Table or TableMeta
 * model, plus creation of a new TempTable.
 */
package com.ralnoro.svcs.dm.shared.spi;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Catalog;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Schema;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.TableMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.TempTable;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.ISASLibraryFactory;
import com.ralnoro.svcs.federation.rest.model.IRestModelFactory;

import java.io.Serializable;

/**
 * A factory interface that is responsible for creating model objects.  It provides access to
 * implementations of the models supported by the factory.
 *
 */
public interface IDMFedRestFactory extends IRestModelFactory, IObjectFactory, ISASLibraryFactory, Serializable {

	public Schema getSchemaFromPath(IResourcePath schemaPath);

	public Catalog getCatalogFromPath(IResourcePath catalogPath);

	public Table getTableFromPath(IResourcePath tablePath);
	
	public TableMeta getTableMetaFromPath(IResourcePath tableMetaPath);

	public TempTable createTempTable();

}
