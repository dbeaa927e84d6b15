/*
 * A service bean for "DeployedJob" content with an empty body. Everything it declares is in its
 * annotations, which name the content type and alias two object types to support service
 * interfaces.
 */
package com.ralnoro.svcs.scheduling.server.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.ContentAlias;
import com.ralnoro.framework.annotation.services.ContentAliases;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.content.datareplacement.spi.DataLocalizationSupportService;
import com.ralnoro.svcs.content.datareplacement.spi.DataSubstitutionSupportService;
import com.ralnoro.svcs.scheduling.client.DeployedJobService;

import org.springframework.stereotype.Service;

/**
 * Service implementation for deployed jobs.
 *
 * @see DeployedJobService
 */
@Service
@Publishable
@Content(objectTypes = { "DeployedJob" })
@ContentAliases({
		// "omrDataLocalization" is paired with DataLocalizationSupportService, and
		// "omrDataSubstitution" with DataSubstitutionSupportService.
		@ContentAlias(objectType = "omrDataLocalization", supportServices = DataLocalizationSupportService.class),
		@ContentAlias(objectType = "omrDataSubstitution", supportServices = DataSubstitutionSupportService.class) })
public class DeployedJobServiceImpl implements DeployedJobService
{


	public DeployedJobServiceImpl()
	{
	}


}
