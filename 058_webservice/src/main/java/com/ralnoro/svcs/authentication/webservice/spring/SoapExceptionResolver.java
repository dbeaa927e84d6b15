package com.ralnoro.svcs.authentication.webservice.spring;

import com.ralnoro.svcs.authentication.webservice.impl.TrustException;

import java.util.Locale;

import org.springframework.util.Assert;
import org.springframework.util.StringUtils;
import org.springframework.ws.context.MessageContext;
import org.springframework.ws.server.endpoint.AbstractEndpointExceptionResolver;
import org.springframework.ws.soap.SoapBody;
import org.springframework.ws.soap.SoapMessage;

/**
 * Resolves a SOAPFault from an exception. If the exception is automatically capable of providing
 * a faultString it will be used, otherwise, provides a generic fault string based on the classname.
 *
 * In addition, if the exception is a TrustException with a client side fault, we will mark
 * our response as such.
 */
public class SoapExceptionResolver extends AbstractEndpointExceptionResolver {

    /**
     * The fault string comes from the TrustException if it has one. Otherwise it is the exception
     * message if non-empty, and otherwise toString.
     */
    protected final boolean resolveExceptionInternal(MessageContext messageContext, Object endpoint, Exception ex) {

        Assert.isInstanceOf(SoapMessage.class, messageContext.getResponse(), "SoapExceptionResolver requires a SoapMessage");

        SoapMessage response = (SoapMessage) messageContext.getResponse();
        SoapBody body = response.getSoapBody();

        String faultString = null;
        boolean isClientFault = false;

        if(ex instanceof TrustException) {
            TrustException trustException = (TrustException)ex;
            faultString = trustException.getFaultString();
            // Only a TrustException flagged as a client fault becomes a Client/Sender fault. All
            // other exceptions become Server/Receiver faults.
            if(trustException.isClientFault()) {
                isClientFault = true;
            }
        }

        if(faultString == null) {
            faultString = (StringUtils.hasLength(ex.getMessage())) ? ex.getMessage() : ex.toString();
        }
        
        if(isClientFault) {
            body.addClientOrSenderFault(faultString, Locale.ENGLISH);
        }
        else {
            body.addServerOrReceiverFault(faultString, Locale.ENGLISH);
        }
        
        // Returning true marks every exception as handled by this resolver.
        return true;
    }

}
