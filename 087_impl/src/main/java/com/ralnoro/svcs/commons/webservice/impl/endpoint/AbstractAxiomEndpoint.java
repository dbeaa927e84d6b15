package com.ralnoro.svcs.commons.webservice.impl.endpoint;

import org.apache.axiom.om.OMElement;
import org.apache.axiom.soap.SOAPMessage;
import org.springframework.util.Assert;
import org.springframework.ws.WebServiceMessage;
import org.springframework.ws.context.MessageContext;
import org.springframework.ws.server.endpoint.MessageEndpoint;
import org.springframework.ws.soap.axiom.AxiomSoapMessage;

public abstract class AbstractAxiomEndpoint implements MessageEndpoint {

	@Override
	public final void invoke(MessageContext messageContext) throws Exception {
		WebServiceMessage webServiceMessage = messageContext.getRequest();
		// Only Axiom-backed requests are accepted. Any other message type fails this assertion
		// with an IllegalArgumentException before the context is bound or the subclass runs.
		Assert.isInstanceOf(AxiomSoapMessage.class, webServiceMessage);
		AxiomSoapMessage axiomSoapMessage = (AxiomSoapMessage)webServiceMessage;
		
		// make the message context available to code running on this thread
		MessageContextHolder.setMessageContext(messageContext);
		
		OMElement requestElement = getPayloadElement(axiomSoapMessage);
		OMElement responseElement = invokeInternal(requestElement);
		if (responseElement != null) {
			// The response is fetched and cast only when there is a payload to add, so a null
			// return leaves the response message untouched.
			axiomSoapMessage = (AxiomSoapMessage) messageContext.getResponse();
			setPayloadElement(axiomSoapMessage, responseElement);
		}
	}

	/**
	 * Template method for handling the request payload.
	 * 
	 * @param requestElement
	 *            the first element of the SOAP Body
	 * @return the response payload, or <code>null</code> for none
	 * @throws Exception
	 */
	protected abstract OMElement invokeInternal(OMElement requestElement) throws Exception;

	/**
	 * Only the first element child of the SOAP Body is passed on, and any further Body elements
	 * are ignored.
	 */
	private OMElement getPayloadElement(AxiomSoapMessage axiomSoapMessage) {
		SOAPMessage axiomMessage = axiomSoapMessage.getAxiomMessage();
		return axiomMessage.getSOAPEnvelope().getBody().getFirstElement();
	}

	/**
	 * Adds the resulting {@link OMElement} as payload under the SOAP Body.
	 * 
	 * @param responseElement
	 *            the response element
	 */
	private void setPayloadElement(AxiomSoapMessage axiomSoapMessage, OMElement responseElement) {
		SOAPMessage axiomMessage = axiomSoapMessage.getAxiomMessage();
		axiomMessage.getSOAPEnvelope().getBody().addChild(responseElement);
	}
	
}
