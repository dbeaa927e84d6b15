/*
 * Loads CSV terms by unmarshalling the text through the relationship service's factory, pushing
 * the resources into that service, and then letting the parent class extract terms from it.
 * Collision checking takes the same load path, then returns the labels of BDNTERM root resources
 * that match the given top-level names. Each public method changes the service's contents before
 * reading them.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.impl;

import com.ralnoro.svcs.dm.businessdata.transport.client.ImportCollisionActions;
import com.ralnoro.svcs.dm.businessdata.transport.client.exception.SchemaValidationException;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImporterResults;
import com.ralnoro.svcs.dm.relationships.client.IRelationshipObjectFactory;
import com.ralnoro.svcs.dm.relationships.client.IRelationshipObjectService;
import com.ralnoro.svcs.dm.relationships.client.model.Resource;
import com.ralnoro.svcs.dm.relationships.client.model.Resources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CSVTermImporter extends AbstractRelationshipTermImporter
{
	/**
	 * One instance that each load writes into and that later steps read back from.
	 */
	private IRelationshipObjectService relationshipService;

	public CSVTermImporter(IRelationshipObjectService relationshipService)
	{
		this.relationshipService = relationshipService;
	}

	@Override
	public ImporterResults importTerms(String inputCSV, List<String> topLevelTermNames, ImportCollisionActions resolution) throws SchemaValidationException
	{
	
		Resources resources = null;
		
		// unmarshall the input csv into the model objects
		IRelationshipObjectFactory factory = relationshipService.getObjectFactory();
		
		resources = factory.unMarshallResourcesFromCSV(inputCSV);

		// load the unmarshalled resources into the relationship service
		relationshipService.updateResources(resources);

		// call the method in abstract parent class to extract the relevant
		// information from the resources
		return extractTerms();
	}


	@Override
	public IRelationshipObjectService getRelationshipService()
	{
		return relationshipService;
	}
	
	@Override
	public List<String> checkCollisions(String inputCSV, List<String> topLevelTermNames) throws SchemaValidationException
	{
		// unmarshall the input into the model objects
		IRelationshipObjectFactory factory = relationshipService.getObjectFactory();
		
		Resources resources = factory.unMarshallResourcesFromCSV(inputCSV);

		// load the unmarshalled resources into the relationship service
		relationshipService.updateResources(resources);
		
		// Empty when no root label matches. The order follows the service's root list.
		List<String> retList = new ArrayList<String>();
		for (Resource r : checkCollisions(topLevelTermNames))
		{
			retList.add(r.getLabel());
		}
		return retList;
	}
	
	private List<Resource> checkCollisions(List<String> topLevelTermNames) throws SchemaValidationException
	{
		List<Resource> retList = new ArrayList<Resource>();
		// Only roots of type BDNTERM are compared. For example, a root labelled X collides when X
		// is among the given names.
		List<Resource> importingRootTerms = relationshipService.getRootResourcesByTypes(Arrays.asList(new String[]{"BDNTERM"})).getResource();
		
		// Duplicate names collapse into one entry, and an empty list yields no collisions.
		Set<String> topLevelTermNamesSet = new HashSet<String>(topLevelTermNames);
		
		for (Resource r : importingRootTerms)
		{
			if (topLevelTermNamesSet.contains(r.getLabel()))
				retList.add(r);
		}
		return retList;
	}
}
