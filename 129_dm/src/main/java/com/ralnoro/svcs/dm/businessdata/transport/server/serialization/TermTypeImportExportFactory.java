/*
 * Creates relationship-based XML term type exporters and importers, each built with a fresh
 * relationship service from the injected factory. TermTypeExportService requests one exporter per
 * export, so services are never shared between its exports.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization;

import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.impl.ITermTypeExporter;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.impl.ITermTypeImporter;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.impl.RelationshipXmlTermTypeExporter;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.impl.RelationshipXmlTermTypeImporter;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.impl.relationships.BusinessDataRelationshipServiceFactory;

import org.springframework.beans.factory.annotation.Autowired;

public class TermTypeImportExportFactory
{

	/**
	 * This field is injected, so both methods need an instance built by the container; on an
	 * instance made with plain new it is null.
	 */
	@Autowired private BusinessDataRelationshipServiceFactory _relationshipServiceFactory;
	
	public ITermTypeExporter newTermTypeExporter() {
		return new RelationshipXmlTermTypeExporter(_relationshipServiceFactory.newRelationshipService());
	}
	
	public ITermTypeImporter newTermTypeImporter() {
		return new RelationshipXmlTermTypeImporter(_relationshipServiceFactory.newRelationshipService());
	}
	

}
