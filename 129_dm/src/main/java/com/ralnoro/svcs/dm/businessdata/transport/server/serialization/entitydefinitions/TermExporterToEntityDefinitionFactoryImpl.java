package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.entitydefinitions;

import com.ralnoro.svcs.dm.businessdata.transport.client.ITermExporter;
import com.ralnoro.svcs.dm.businessdata.transport.client.ITermExporterFactory;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.impl.EntityDefinitionTermExporter;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Factory for returning term exporters
 * 
 * Implements the {@link ITermExporterFactory} to ensure consumer factories only know about interfaces<br>
 * 
 * 
 */
public class TermExporterToEntityDefinitionFactoryImpl implements ITermExporterFactory {


	/**
	 * Default constructor
	 */
	public TermExporterToEntityDefinitionFactoryImpl() {}

	/**
	 * The bean named "EntityDefinitionService" must be an EntityDefinitionServiceFactory, not an
	 * EntityDefinitionService.
	 */
	@Autowired
	@Qualifier("EntityDefinitionService")
	private EntityDefinitionServiceFactory _entityDefinitionServiceFactory;

	/**
	 * Return exporter instance; every target format currently gets the XML exporter
	 */
	@Override
	public ITermExporter newTermExporter(String targetFormat) {
		ITermExporter rtnExporter = null;

		// targetFormat is not read, so every format, including null, yields the XML exporter.
		rtnExporter = newXMLTermExporter();

		return rtnExporter;
	}

	public ITermExporter newTermExporter() {
		return this.newXMLTermExporter();
	}

	public EntityDefinitionTermExporter newXMLTermExporter() {
		// Each exporter gets a new EntityDefinitionService. All of them share the single injected
		// object factory and its marshaller.
		return (new EntityDefinitionTermExporter(_entityDefinitionServiceFactory.newEntityDefinitionService()));
	}
}
