/*
 * Spring component named DeployedJobNameValidator, injected by qualifier into
 * DeployedJobImportDAO. It checks names with DeployedJob.isValidName and builds replacement names
 * with MetaUtilities.makeValidJobName.
 */
package com.ralnoro.svcs.scheduling.server.dao;

import com.ralnoro.scheduler.api.oma.DeployedJob;
import com.ralnoro.scheduler.api.oma.MetaUtilities;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.TargetTransportNode;
import com.ralnoro.svcs.content.lifecycle.dao.AbstractNameValidator;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component("DeployedJobNameValidator")
public class DeployedJobNameValidator extends AbstractNameValidator
{
	private MetadataTemplate metadataTemplate;

	@Autowired
	public void setMetadataTemplate(
		@Qualifier("currentUserMetadataTemplate") MetadataTemplate metadataTemplate) {

		this.metadataTemplate = metadataTemplate;
	}

	/**
	 * The result depends only on the name; the node and operation arguments are not consulted.
	 */
	public <T extends TargetTransportNode>boolean isValidName(String name, T node, ContentOperation<T> operation){
		boolean isValid = DeployedJob.isValidName(name);
		return isValid;
	}

	/**
	 * Delegates to MetaUtilities.makeValidJobName, which builds the replacement name from the
	 * given name.
	 */
	public String generateNewName(String name){
		return MetaUtilities.makeValidJobName(name);
	}

}
