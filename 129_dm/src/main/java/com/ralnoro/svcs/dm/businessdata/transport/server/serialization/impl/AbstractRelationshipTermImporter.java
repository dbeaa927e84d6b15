/*
 * Builds an ImporterResults snapshot of the terms held in the relationship service. Every resource
 * of type "BDNTERM" is converted into a term, and every "BDNTERMREF" resource is converted into a
 * term reference. Both lists are then packed together with an empty failure list. Subclasses
 * supply the service through getRelationshipService, which is called again for each lookup and
 * conversion.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.impl;

import com.ralnoro.svcs.dm.businessdata.transport.client.ITermImporter;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportExportTerm;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportResultDetail;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImporterResults;
import com.ralnoro.svcs.dm.businessdata.transport.server.util.ImportExportTermHelper;
import com.ralnoro.svcs.dm.relationships.client.IRelationshipObjectService;
import com.ralnoro.svcs.dm.relationships.client.model.Resource;
import com.ralnoro.svcs.dm.relationships.client.model.Resources;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractRelationshipTermImporter implements ITermImporter
{

	@Override
	public abstract IRelationshipObjectService getRelationshipService();
	
	/**
	 * Retrieves a list of all of the terms stored in relationship service.
	 */
	protected ImporterResults extractTerms()
	{
		List<ImportExportTerm> terms = new ArrayList<ImportExportTerm>();
		// Nothing in this method adds to this list, so callers always receive results with zero
		// failures.
		List<ImportResultDetail> failures = new ArrayList<ImportResultDetail>();
		Resources resources = getRelationshipService().getResourcesByType("BDNTERM");
		for (Resource r : resources.getResource())
		{
			ImportExportTerm t = ImportExportTermHelper.generateTermFromResource(r, getRelationshipService());
			terms.add(t);
		}
		
		List<ImportExportTerm> termReferenceList = new ArrayList<ImportExportTerm>();
		// References are kept in their own list and attached through setTermReferences, not mixed
		// into the main term list.
		List<Resource> termReferences = getRelationshipService().getResourcesByType("BDNTERMREF").getResource();
		for (Resource r : termReferences)
		{
			termReferenceList.add(ImportExportTermHelper.generateTermFromResourceReference(r));
		}
		
		ImporterResults results = new ImporterResults(terms, failures);
		results.setTermReferences(termReferenceList);
		
		return results;
	}
}
