/*
 * Exposes the possible-prompt-values lookup as an Axiom endpoint, handing each request payload
 * unchanged to the injected PromptsService and returning the element that service produces.
 */
package com.ralnoro.svcs.prompts.spring.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.endpoint.AbstractAxiomEndpoint;
import com.ralnoro.svcs.prompts.PromptsService;

import org.apache.axiom.om.OMElement;

public class GetPossiblePromptValuesAxiomEndpoint extends AbstractAxiomEndpoint {
    private PromptsService _promptsService;

    public void setPromptsService(final PromptsService promptsService) {
        _promptsService = promptsService;
    }
    
    @Override
    public OMElement invokeInternal(final OMElement payloadElement) throws Exception {
        // Exceptions from the service are not caught here; they propagate out of invokeInternal to
        // its caller.
        return _promptsService.GetPossiblePromptValues(payloadElement);
    }
}
