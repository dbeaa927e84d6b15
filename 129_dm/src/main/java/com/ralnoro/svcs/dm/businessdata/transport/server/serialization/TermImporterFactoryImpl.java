/*
 * Creates term importers, each with a new relationship service from the injected factory.
 * newTermImporter(String) trims the file type and ignores case, yet both of its branches return a
 * plain XML importer. The transforming importers apply an XSLT resource: either the stylesheet
 * passed in or the default one given to the constructor.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization;

import com.ralnoro.svcs.dm.businessdata.transport.client.ITermImporter;
import com.ralnoro.svcs.dm.businessdata.transport.client.ITermImporterFactory;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.impl.TransformingXMLTermImporter;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.impl.XMLTermImporter;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.impl.relationships.BusinessDataRelationshipServiceFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.Resource;

public final class TermImporterFactoryImpl implements ITermImporterFactory
{

	@Autowired
	private BusinessDataRelationshipServiceFactory _relationshipServiceFactory;
	
	/**
	 * Read only by the no-argument newTransformingTermImporter; the overload that takes a
	 * stylesheet does not use it.
	 */
	private Resource defaultXSLT;

	private TermImporterFactoryImpl(Resource defaultXSLT){
		this.defaultXSLT = defaultXSLT;
	}

	public ITermImporter newTermImporter(){
		return newXMLTermImporter();
	}
	
	@Override
	public ITermImporter newTermImporter(String fileType)
	{
		// For example, " .XML " matches once it is trimmed.
		if (fileType.trim().equalsIgnoreCase(".xml")) {
			return newXMLTermImporter();
		} else {
			return newTermImporter();
		}
	}

	public XMLTermImporter newXMLTermImporter(){
		return new XMLTermImporter(_relationshipServiceFactory.newRelationshipService());
	}
	
	public TransformingXMLTermImporter newTransformingTermImporter(){
		return new TransformingXMLTermImporter(this.defaultXSLT, _relationshipServiceFactory.newRelationshipService());
	}
	
	public TransformingXMLTermImporter newTransformingTermImporter(Resource stylesheet)
	{
		return new TransformingXMLTermImporter(stylesheet, _relationshipServiceFactory.newRelationshipService());
	}

}
