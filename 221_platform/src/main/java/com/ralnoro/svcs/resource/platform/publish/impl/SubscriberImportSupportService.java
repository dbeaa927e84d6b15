/*
 * Exposes subscriber import as a Spring service for the ContentSubscriber and EventSubscriber
 * object types, passing each call to the ImportDAO bean named subscriberImportDAO, the default
 * Spring name of SubscriberImportDAO. Through that DAO, validateContents also rejects nodes whose
 * target path lies outside /System/Publishing/Subscribers.
 */
package com.ralnoro.svcs.resource.platform.publish.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.ImportDAO;
import com.ralnoro.svcs.content.lifecycle.spi.ImportResult;
import com.ralnoro.svcs.content.lifecycle.spi.ImportSupportService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

@Service
@Publishable
@Content(objectTypes={"ContentSubscriber", "EventSubscriber"})
@PreAuthorize("isAuthenticated()")
public class SubscriberImportSupportService implements ImportSupportService 
{
	private ImportDAO _dao;

	// Setter injection leaves the DAO null until Spring calls this, and both methods dereference
	// it.
	@Autowired
	public void setDao(@Qualifier("subscriberImportDAO") ImportDAO dao) 
	{
	   _dao = dao;
	}
	
	public ImportResult importObjects(List<ImportNode> importNodes, ImportOperation importOperation) throws ContentException 
	{
		// Import results and ContentException come back from the DAO unchanged.
		return _dao.importObjects(importNodes, importOperation);
	}

	public void validateContents(List<ImportNode> importNodes, ImportOperation importOperation) throws ContentException 
	{
		_dao.validateContents(importNodes, importOperation);
	}
}
