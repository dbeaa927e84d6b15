package com.ralnoro.svcs.workspace.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.exception.SoapFaultDetailExceptionResolver;
import com.ralnoro.svcs.workspace.client.OptionErrorHolder;
import com.ralnoro.svcs.workspace.client.types.ObjectFactory;
import com.ralnoro.svcs.workspace.client.types.OptionsErrorType;

import java.io.IOException;

import javax.xml.bind.JAXBElement;

import org.springframework.ws.context.MessageContext;
import org.springframework.ws.soap.SoapFault;
import org.springframework.ws.soap.SoapFaultDetail;

/**
 * Turns an OptionErrorHolder into a SOAP fault with its option error marshalled as the fault detail.
 *
 */
public class OptionErrorResolver extends SoapFaultDetailExceptionResolver {
  
  /**
   * Handles only OptionErrorHolder. Returning false leaves any other exception to the next
   * resolver in the chain.
   */
  @SuppressWarnings("deprecation")
  @Override
  protected final boolean resolveExceptionInternal(MessageContext messageContext, Object endpoint, Exception ex) {
    
      if (ex instanceof OptionErrorHolder) {
        
        //
        // This is what will eventually be transmitted over the wire with the correct QName...
        //
        OptionsErrorType exData = ((OptionErrorHolder)ex).getOptionsErrorType();
        // The ObjectFactory wrapper gives the detail its option error element name.
        JAXBElement<OptionsErrorType> exDataDoc = new ObjectFactory().createOptionError(exData);
        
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
