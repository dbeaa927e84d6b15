package com.ralnoro.svcs.workspace.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.exception.SoapFaultDetailExceptionResolver;
import com.ralnoro.svcs.workspace.client.SetOptionsExceptionHolder;
import com.ralnoro.svcs.workspace.client.types.SetOptionsException;

import java.io.IOException;

import org.springframework.ws.context.MessageContext;
import org.springframework.ws.soap.SoapFault;
import org.springframework.ws.soap.SoapFaultDetail;

/**
 * Turns a SetOptionsExceptionHolder into a SOAP fault with its SetOptionsException marshalled as the fault detail.
 *
 */
public class SetOptionsExceptionResolver extends SoapFaultDetailExceptionResolver {
  
  /**
   * Handles only SetOptionsExceptionHolder. Returning false leaves any other exception to the next
   * resolver in the chain.
   */
  @SuppressWarnings("deprecation")
  @Override
  protected final boolean resolveExceptionInternal(MessageContext messageContext, Object endpoint, Exception ex) {
    
      if (ex instanceof SetOptionsExceptionHolder) {
        
        //
        // This is what will eventually be transmitted over the wire with the correct QName...
        //
        SetOptionsException exData = ((SetOptionsExceptionHolder)ex).getSetOptionsException();
        // Marshalled as is, with no JAXBElement wrapper, so SetOptionsException itself must map to
        // a root element for JAXB to accept it.
        SetOptionsException exDataDoc = exData;
        
        SoapFault fault = addFault(messageContext);
        SoapFaultDetail detail = fault.addFaultDetail();
        try {
          // A marshalling failure is only printed, and true is still returned. The fault is then
          // sent with an empty or partial detail.
          marshaller.marshal(exDataDoc, detail.getResult());
        } catch (IOException e) {
          e.printStackTrace();
        }
        
        return true;
      } else {
        return false;
      }
      
  }

}
