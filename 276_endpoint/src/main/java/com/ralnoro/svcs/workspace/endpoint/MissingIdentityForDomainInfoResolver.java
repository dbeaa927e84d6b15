/*
 * Converts a MissingIdentityForDomainException raised by an endpoint into a SOAP fault whose
 * detail carries the exception's MissingIdentityForDomainInfo. The info is wrapped in a
 * JAXBElement by ObjectFactory and written with the inherited marshaller. Any other exception
 * yields false, leaving it unresolved by this class.
 */
package com.ralnoro.svcs.workspace.endpoint;

import com.ralnoro.svcs.authentication.client.MissingIdentityForDomainException;
import com.ralnoro.svcs.authentication.client.MissingIdentityForDomainInfo;
import com.ralnoro.svcs.authentication.client.ObjectFactory;
import com.ralnoro.svcs.commons.webservice.impl.exception.SoapFaultDetailExceptionResolver;

import java.io.IOException;

import javax.xml.bind.JAXBElement;

import org.springframework.ws.context.MessageContext;
import org.springframework.ws.soap.SoapFault;
import org.springframework.ws.soap.SoapFaultDetail;

/**
 * Turns a MissingIdentityForDomainException into a SOAP fault with its info marshalled as the fault detail.
 *
 */
public class MissingIdentityForDomainInfoResolver extends SoapFaultDetailExceptionResolver {
  
  @SuppressWarnings("deprecation")
  @Override
  protected final boolean resolveExceptionInternal(MessageContext messageContext, Object endpoint, Exception ex) {
    
      if (ex instanceof MissingIdentityForDomainException) {
        
        //
        // This is what will eventually be transmitted over the wire with the correct QName...
        //
        MissingIdentityForDomainInfo exData = ((MissingIdentityForDomainException)ex).getMissingIdentityForDomainInfo();
        JAXBElement<MissingIdentityForDomainInfo> exDataDoc = new ObjectFactory().createMissingIdentityForDomainInfo(exData);
        
        SoapFault fault = addFault(messageContext);
        // The detail element is created on the new fault, and the marshaller writes into its
        // result, so the info ends up inside that fault.
        SoapFaultDetail detail = fault.addFaultDetail();
        try {
          marshaller.marshal(exDataDoc, detail.getResult());
        } catch (IOException e) {
          // A marshalling IOException is only printed. The fault already added stays in the
          // message, and the method still reports the exception as resolved.
          e.printStackTrace();
        }
        
        // True marks the exception as handled, after the fault has been added to the response.
        return true;
      } else {
        return false;
      }
      
  }

}
