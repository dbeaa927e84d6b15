/*
 * Loads serialized terms into a relationship service and then either extracts terms from it or
 * reports which incoming root terms clash with given top-level names. Both public entry points
 * first unmarshal the text with the service's object factory and store the result through
 * updateResources. Only after that do they read back. The service therefore holds state across
 * calls, and extractTerms and the collision check see whatever it holds at that point.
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

/**
 * Implementation of the term importer used for XML files.
 */
public class XMLTermImporter extends AbstractRelationshipTermImporter {
    private IRelationshipObjectService relationshipService;

    public XMLTermImporter(IRelationshipObjectService relationshipService) {
	this.relationshipService = relationshipService;
    }

    @Override
    public ImporterResults importTerms(String serializedTerms, List<String> topLevelTermNames, ImportCollisionActions resolution) throws SchemaValidationException {
	// The resources must be stored before extractTerms runs, because extractTerms reads from the
	// service rather than from the parsed object.
	IRelationshipObjectFactory factory = relationshipService.getObjectFactory();
	Resources resources = factory.unMarshallResourcesFromString(serializedTerms);
	relationshipService.updateResources(resources);
	return extractTerms();
    }

    @Override
    public IRelationshipObjectService getRelationshipService() {
	return relationshipService;
    }

    @Override
    public List<String> checkCollisions(String serializedTerms, List<String> topLevelTermNames) throws SchemaValidationException {
	IRelationshipObjectFactory factory = relationshipService.getObjectFactory();
	Resources resources = factory.unMarshallResourcesFromString(serializedTerms);
	relationshipService.updateResources(resources);

	// Labels are collected in the order the roots come back, so two colliding roots with the same
	// label yield that label twice.
	List<String> retList = new ArrayList<String>();
	for (Resource r : checkCollisions(topLevelTermNames)) {
	    retList.add(r.getLabel());
	}
	return retList;
    }

    /**
     * A clash is any root resource of type "BDNTERM" whose label is among the given names. With
     * names [A, B] and roots labelled A and C, only the root labelled A is returned.
     */
    private List<Resource> checkCollisions(List<String> topLevelTermNames) throws SchemaValidationException {
	List<Resource> retList = new ArrayList<Resource>();
	// What counts as a root is left to the service's getRootResourcesByTypes. In the in-memory
	// service below, a root is a resource with no D-type dependency.
	List<Resource> importingRootTerms = relationshipService.getRootResourcesByTypes(Arrays.asList(new String[] { "BDNTERM" })).getResource();
	// The names are copied into a set so that each root's label is checked in constant time. A
	// null list throws here.
	Set<String> topLevelTermNamesSet = new HashSet<String>(topLevelTermNames);

	for (Resource r : importingRootTerms) {
	    if (topLevelTermNamesSet.contains(r.getLabel())) {
		retList.add(r);
	    }
	}

	return retList;
    }
}
