/*
 * Spring service that exposes export of Channel objects and passes both export calls unchanged to
 * the channel export DAO. The annotations declare the Channel content type, alias the data
 * substitution and localization object types to their support services, and require an
 * authenticated caller when Spring method security is active.
 */
package com.ralnoro.svcs.resource.platform.publish.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.ContentAlias;
import com.ralnoro.framework.annotation.services.ContentAliases;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.content.datareplacement.spi.DataLocalizationSupportService;
import com.ralnoro.svcs.content.datareplacement.spi.DataSubstitutionSupportService;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ExportNode;
import com.ralnoro.svcs.content.lifecycle.client.ExportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.ExportDAO;
import com.ralnoro.svcs.content.lifecycle.spi.ExportResult;
import com.ralnoro.svcs.content.lifecycle.spi.ExportSupportService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

@Service
@Publishable
@Content(objectTypes="Channel")
@ContentAliases({
	@ContentAlias(objectType="omrDataSubstitution", supportServices=DataSubstitutionSupportService.class),
	@ContentAlias(objectType="omrDataLocalization", supportServices=DataLocalizationSupportService.class)
})
@PreAuthorize("isAuthenticated()")
public class ChannelExportSupportService implements ExportSupportService
{
	private ExportDAO _dao;

	// The qualifier matches the default bean name Spring gives the @Repository class
	// ChannelExportDAO, so that DAO is injected.
	@Autowired
	public void setDAO(@Qualifier("channelExportDAO") ExportDAO dao) {
		_dao = dao;
	}

	// Results and exceptions come straight from the DAO.
	public ExportResult exportObjects(List<ExportNode> nodes, ExportOperation operation) 
		throws ContentException 
	{
		return _dao.exportObjects(nodes, operation);
	}
	
	public void validateContents(List<ExportNode> nodes, ExportOperation operation)
		throws ContentException 
	{
		_dao.validateContents(nodes, operation);
	}
	
}
