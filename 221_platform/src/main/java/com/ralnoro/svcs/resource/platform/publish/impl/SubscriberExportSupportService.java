/*
 * Exposes subscriber export as a Spring service for the ContentSubscriber and EventSubscriber
 * object types. exportObjects and validateContents pass their nodes and operation unchanged to the
 * ExportDAO bean named subscriberExportDAO, the default Spring name of SubscriberExportDAO.
 * ContentException from the DAO reaches the caller unchanged, and the DAO must be injected before
 * either call.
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
@Content(objectTypes={"ContentSubscriber", "EventSubscriber"})
@ContentAliases({
    // Two aliases attach the omrDataSubstitution and omrDataLocalization object types to the data
    // substitution and data localization support service interfaces.
    @ContentAlias(objectType="omrDataSubstitution", supportServices=DataSubstitutionSupportService.class),
    @ContentAlias(objectType="omrDataLocalization", supportServices=DataLocalizationSupportService.class)
})
@PreAuthorize("isAuthenticated()")
public class SubscriberExportSupportService implements ExportSupportService 
{
    private ExportDAO _dao;

    @Autowired
    public void setDao(@Qualifier("subscriberExportDAO") ExportDAO dao)
    {
       _dao = dao;
    }

	public ExportResult exportObjects(List<ExportNode> exportNodes, ExportOperation exportOperation) throws ContentException 
	{
		 return _dao.exportObjects(exportNodes, exportOperation);
	}
	
	// Validation uses the same DAO as the export, so both see the same subscriber package type.
	public void validateContents(List<ExportNode> exportNodes, ExportOperation exportOperation) throws ContentException
	{
		_dao.validateContents(exportNodes, exportOperation);
	}
}
