/*
 * Exposes the maximum-supported-version lookup as an Axiom endpoint by passing each request
 * payload unchanged to the injected PromptsService and returning its reply element.
 */
package com.ralnoro.svcs.prompts.spring.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.endpoint.AbstractAxiomEndpoint;
import com.ralnoro.svcs.prompts.PromptsService;

import org.apache.axiom.om.OMElement;

public class GetMaxSupportedVersionAxiomEndpoint extends AbstractAxiomEndpoint {
	private PromptsService _promptsService;

	/**
	 * Must be set before any request arrives, because invokeInternal uses the field with no null
	 * check.
	 */
	public void setPromptsService(final PromptsService promptsService) {
        _promptsService = promptsService;
    }

	@Override
	public OMElement invokeInternal(final OMElement payloadElement) throws Exception {
		return _promptsService.GetMaxSupportedVersion(payloadElement);
	}
}
