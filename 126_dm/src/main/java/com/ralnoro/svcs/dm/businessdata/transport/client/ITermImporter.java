package com.ralnoro.svcs.dm.businessdata.transport.client;

import com.ralnoro.svcs.dm.businessdata.transport.client.exception.SchemaValidationException;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImporterResults;
import com.ralnoro.svcs.dm.relationships.client.IRelationshipObjectService;

import java.util.List;

/**
 * Interface for importing terms from XML.
 * 
 * @see ITermExporter
 */
public interface ITermImporter 
{
	/**
	 * Imports terms from an XML-formatted string along with their attributes.
	 * 
	 * @param terms Specifies the XML to import into the business data repository
	 * @param collisionsToResolve The list of identities which should be resolved prior to importing.
	 * @param collisionActions Specifies what to do if a Term Identity exists in the business data repository with the
	 * same identity.
	 * @return {@link ImporterResults} containing the results of the import operation
	 * @throws SchemaValidationException if the XML cannot be read or validated
	 */
	public ImporterResults importTerms(String terms, List<String> collisionsToResolve, ImportCollisionActions collisionActions) throws SchemaValidationException;

	/**
	 * Checks whether any terms that are being imported collide with existing terms in the business data network.
	 * 
	 * @param terms The XML formated list of terms to check for collisions.
	 * @param identities A list of identities used in the collision check.
	 * @return The list of identities that have collisions in the target BDN.
	 * @throws SchemaValidationException if the XML cannot be read or validated
	 */
	public List<String> checkCollisions(String terms, List<String> identities) throws SchemaValidationException;
	/**
	 * Returns a reference to the {@link IRelationshipObjectService} 
	 * @return IRelationshipObjectService 
	 */
	public IRelationshipObjectService getRelationshipService();
}
