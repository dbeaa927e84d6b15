/*
 * Exposes Channel import as a Spring service: validateContents and importObjects each pass their
 * nodes and operation unchanged to an ImportDAO, and return its result or let its ContentException
 * through. The DAO arrives through setDAO, so it must be injected before either method runs, and
 * the class-level PreAuthorize check requires an authenticated caller.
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
@Content(objectTypes={"Channel"})
@PreAuthorize("isAuthenticated()")
public class ChannelImportSupportService implements ImportSupportService 
{
    private ImportDAO _dao;

    // The qualifier picks the bean named channelImportDAO; without it Spring would need exactly
    // one ImportDAO candidate.
    @Autowired
    public void setDAO(@Qualifier("channelImportDAO") ImportDAO dao) 
    {
       _dao = dao;
    }

    public void validateContents(List<ImportNode> nodes, ImportOperation operation) throws ContentException 
    {
    	_dao.validateContents(nodes, operation);
    }

	public ImportResult importObjects(List<ImportNode> nodes, ImportOperation operation) throws ContentException 
	{
		return _dao.importObjects(nodes, operation);
	}
}
