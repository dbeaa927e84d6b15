/*
 * Creates term exporters by target format, and each call builds a new exporter.
 * newTermExporter(String) compares the format exactly and is case-sensitive. ".xml" gives an XML
 * exporter and ".cwm" gives a CWM exporter. Any other string, for example ".XML" or ".csv", falls
 * back to the XML exporter. XML exporters also receive a new relationship service on each call.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization;

import com.ralnoro.svcs.dm.businessdata.transport.client.ITermExporter;
import com.ralnoro.svcs.dm.businessdata.transport.client.ITermExporterFactory;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.impl.CwmExporter;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.impl.XMLTermExporter;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.impl.relationships.BusinessDataRelationshipServiceFactory;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.impl.relationships.CWMRelationshipObjectFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class TermExporterFactoryImpl implements ITermExporterFactory
{
	/**
	 * The qualifier makes the bean named BDNRelationshipService the one injected here.
	 */
	@Autowired
	@Qualifier("BDNRelationshipService")
	private BusinessDataRelationshipServiceFactory _relationshipServiceFactory;
	
	@Autowired
	@Qualifier("cwmRelationshipObjectFactory")
	protected CWMRelationshipObjectFactory _cwmServiceFactory;
	
	public TermExporterFactoryImpl(){
		
	}
	
	@Override
	public ITermExporter newTermExporter(String targetFormat) {
		if (targetFormat.equals(".xml") ) {
			// return new explicit exporter
			return newXMLTermExporter();
		} else if (targetFormat.equals(".cwm")) {
			return newCwmExporter();
		} else {
			return newTermExporter();
		}
	}
	
	/**
	 * The CWM exporter receives the injected factory itself, not a service built from it.
	 */
	public ITermExporter newCwmExporter(){
		return new CwmExporter(_cwmServiceFactory);
	}

	/**
	 * Has the same result as an unrecognized format in newTermExporter(String).
	 */
	public ITermExporter newTermExporter() {
		return newXMLTermExporter();
	}
	public XMLTermExporter newXMLTermExporter(){
		// the exporter needs a relationship service
		return new XMLTermExporter(_relationshipServiceFactory.newRelationshipService());
	}

	

}
