package com.ralnoro.svcs.commons.webservice.impl.exception;

import java.util.Locale;

import org.springframework.oxm.Marshaller;
import org.springframework.util.Assert;
import org.springframework.ws.context.MessageContext;
import org.springframework.ws.server.endpoint.AbstractEndpointExceptionResolver;
import org.springframework.ws.soap.SoapBody;
import org.springframework.ws.soap.SoapFault;
import org.springframework.ws.soap.SoapMessage;

/**
 * This <code>SoapFaultDetailExceptionResolver</code> will allow a <code>SOAPFault</code> to be
 * generated and returned.  It should be used in conjunction with a <code>Marshaller</code> that
 * subclasses use to fill in the fault detail.
 */
public abstract class SoapFaultDetailExceptionResolver extends AbstractEndpointExceptionResolver {
	
	protected Marshaller marshaller;

    /**
     * Set the marshaller available to subclasses for the SOAP Fault detail element
     */
    public void setMarshaller(Marshaller marshaller) {
    	this.marshaller = marshaller;
    }
    
	/**
	 * Adds a Server (SOAP 1.1) or Receiver (SOAP 1.2) fault with the fixed English string "SERVER
	 * ERROR", and returns it so callers can add detail. A non-SOAP response fails the assertion
	 * with an IllegalArgumentException.
	 */
	protected SoapFault addFault(MessageContext messageContext) {
        Assert.isTrue(messageContext.getResponse() instanceof SoapMessage,
                "SoapFaultDetailExceptionResolver requires a SoapMessage");
        SoapBody soapBody = ((SoapMessage) messageContext.getResponse()).getSoapBody();
        SoapFault fault = soapBody.addServerOrReceiverFault("SERVER ERROR", Locale.ENGLISH);
        return fault;
    }	

}
