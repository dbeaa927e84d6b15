package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.entitydefinitions;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Factory for producing entity definition services, each backed by the injected entity definition object factory.
 * 
 * 
 */
public class EntityDefinitionServiceFactory {
	
	/**
	 * Injected entity definition factory, this factory is used to create the objects needed to process entity definitions
	 */
	@Autowired
	@Qualifier("entityDefinitionObjectFactory")
	private IEntityDefinitionObjectFactory _factory = null;
	
	/**
	 * Create an entity definition service object
	 * @return A new entity definition service
	 */
	public EntityDefinitionService newEntityDefinitionService() { return new EntityDefinitionService(_factory); }
	
}
