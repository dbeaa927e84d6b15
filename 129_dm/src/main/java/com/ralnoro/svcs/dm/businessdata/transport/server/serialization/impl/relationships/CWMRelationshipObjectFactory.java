package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.impl.relationships;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model.XMI;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.xml.transform.stream.StreamResult;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.oxm.Marshaller;
import org.springframework.oxm.XmlMappingException;

/**
 * Marshals CWM XMI resources into XML strings.
 */
public class CWMRelationshipObjectFactory {
    @Log
    private Logger _logger;

    /**
     * XMI marshaller.
     */
    @Autowired
    @Qualifier("cwmMarshaller")
    private Marshaller _cwmMarshaller = null;

    /**
     * Returns a string representation of the provided resources.
     *
     * @param resources
     *            the resources element to be marshalled into an XML string.
     * @return a string representation of the provided resources.
     */
    public String marshallResourcesToString(XMI resources) {
        // No exception reaches the caller. On any caught failure the error is logged and the empty
        // string is returned.
        String returnValue = "";
        ByteArrayOutputStream os = new ByteArrayOutputStream();

        try {
            _cwmMarshaller.marshal(resources, new StreamResult(os));
            // toString with a charset name can throw UnsupportedEncodingException, which is an
            // IOException, hence that catch.
            returnValue = os.toString("UTF-8");
        } catch (XmlMappingException ex) {
            _logger.error("Error marshalling resources to string", ex);
        } catch (IOException ex) {
            _logger.error("Error marshalling resources to string", ex);
        } catch (NullPointerException ex) {
            _logger.error("Error marshalling resources to string", ex);
        }
        return returnValue;
    }

}
