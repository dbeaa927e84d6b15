/*
 * Exposes the stateful PackageEntryBaseServiceInterface operations as Spring-WS SOAP operations.
 * Each handler is selected by the WS-Addressing action and payload root element named in its
 * annotations. Every handler follows the same order: it records the incoming instance id in
 * StatefulServiceIdHolder and looks the id up through SessionUtils. When a URI string is stored,
 * it parses the string and passes it to StickyRandomPolicy.setSelectionTarget before calling the
 * injected delegate. The holder is cleared in a finally block whether the delegate returns or
 * throws, and only after that are results wrapped in ObjectFactory types for the response.
 */
package com.ralnoro.svcs.resultpackage.endpoint;

import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.commons.webservice.impl.annotation.RequestSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.ResponseSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.StatefulSchemaElement;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.PackageEntryBaseServiceInterface;
import com.ralnoro.svcs.resultpackage.client.types.NameValueMapType;
import com.ralnoro.svcs.resultpackage.client.types.NameValueMapsList;
import com.ralnoro.svcs.resultpackage.client.types.ObjectFactory;

import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import javax.xml.bind.JAXBElement;

import org.springframework.ws.server.endpoint.annotation.Endpoint;
import org.springframework.ws.server.endpoint.annotation.PayloadRoot;
import org.springframework.ws.soap.addressing.server.annotation.Action;

/**
 * Soap endpoint for service PackageEntryBaseServiceInterface
 */
@Endpoint
public class PackageEntryBaseServiceInterfaceEndpoint {

    /**
     * Delegate that performs every operation, injected through the setter below. While it is
     * unset, each handler throws a NullPointerException when it reaches the delegate call, and the
     * finally block still clears the id.
     */
    private PackageEntryBaseServiceInterface packageEntryBaseServiceInterface;

    public void setPackageEntryBaseServiceInterface(PackageEntryBaseServiceInterface inPackageEntryBaseServiceInterface) {
        packageEntryBaseServiceInterface = inPackageEntryBaseServiceInterface;
    }

    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/PackageEntryBaseServiceInterface/destroy")
    @PayloadRoot(localPart = "DestroyPackageEntryBaseServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}DestroyPackageEntryBaseServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
    public void destroy(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder {

        // The id is set before the try so that it is in place during both the session lookup and
        // the delegate call. The matching clear in finally runs on every exit from the try,
        // including the RuntimeException thrown for a bad URI.
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);

        try {
            // The session value for this id is expected to be a URI string. A stored non-String
            // object makes this cast throw ClassCastException. A null result means no selection
            // target is set, and the delegate is still called.
            String uriStr = (String) SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
            if (uriStr != null) {
                try {
                    URI uri = new URI(uriStr);
                    // The parsed URI becomes the selection target before the delegate runs. For
                    // example, a stored value containing a space, such as "a b", fails parsing and
                    // goes to the catch below instead.
                    StickyRandomPolicy.setSelectionTarget(uri);
                }
                catch (URISyntaxException e) {
                    // The unchecked wrapper keeps the original URISyntaxException as its cause and
                    // the offending string in its message. The delegate is then never called for
                    // this request.
                    throw new RuntimeException("Syntax error in URI: " + uriStr, e);
                }
            }

            // destroy is the only operation here with no result, so nothing is built from
            // ObjectFactory after the finally block.
            packageEntryBaseServiceInterface.destroy();
        }
        finally {
            StatefulServiceIdHolder.clear();
        }

    }

    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/PackageEntryBaseServiceInterface/getIndex")
    @PayloadRoot(localPart = "GetIndexPackageEntryBaseServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetIndexPackageEntryBaseServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetIndexPackageEntryBaseServiceInterfaceResponse")
    public JAXBElement<BigInteger> getIndex(String packageEntryBaseServiceInterfaceId)  {

        // Same id, session lookup and target-selection sequence as destroy. Unlike destroy and
        // getDescription, this method declares no GeneralServiceExceptionHolder, so only unchecked
        // failures leave it.
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);

        BigInteger index;
        try {
            String uriStr = (String) SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
            if (uriStr != null) {
                try {
                    URI uri = new URI(uriStr);
                    StickyRandomPolicy.setSelectionTarget(uri);
                }
                catch (URISyntaxException e) {
                    throw new RuntimeException("Syntax error in URI: " + uriStr, e);
                }
            }

            // index is assigned only when the delegate returns normally, so the wrapping below is
            // reached only on success.
            index = packageEntryBaseServiceInterface.getIndex();
        }
        finally {
            StatefulServiceIdHolder.clear();
        }

        // Wrapping happens after the finally block, so the holder is already cleared by this
        // point. createIndex pairs the BigInteger with the response element, and any null index
        // from the delegate is passed to it unchanged.
        JAXBElement<BigInteger> response = new ObjectFactory().createIndex(index);
        return response;
    }

    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/PackageEntryBaseServiceInterface/getDescription")
    @PayloadRoot(localPart = "GetDescriptionPackageEntryBaseServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetDescriptionPackageEntryBaseServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetDescriptionPackageEntryBaseServiceInterfaceResponse")
    public JAXBElement<String> getDescription(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder {

        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);

        String description;
        try {
            String uriStr = (String) SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
            if (uriStr != null) {
                try {
                    URI uri = new URI(uriStr);
                    StickyRandomPolicy.setSelectionTarget(uri);
                }
                catch (URISyntaxException e) {
                    throw new RuntimeException("Syntax error in URI: " + uriStr, e);
                }
            }

            // The description is read while the id and selection target are in place; a checked
            // GeneralServiceExceptionHolder from the delegate propagates out after the finally
            // clears the id.
            description = packageEntryBaseServiceInterface.getDescription();
        }
        finally {
            StatefulServiceIdHolder.clear();
        }

        // ObjectFactory.createDescription wraps the description into the response element only
        // after the holder has been cleared.
        JAXBElement<String> response = new ObjectFactory().createDescription(description);
        return response;
    }

    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/PackageEntryBaseServiceInterface/getNameValues")
    @PayloadRoot(localPart = "GetNameValuesPackageEntryBaseServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetNameValuesPackageEntryBaseServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
    public NameValueMapsList getNameValues(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder {

        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);

        List<NameValueMapType> nameValues;
        try {
            String uriStr = (String) SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
            if (uriStr != null) {
                try {
                    URI uri = new URI(uriStr);
                    StickyRandomPolicy.setSelectionTarget(uri);
                }
                catch (URISyntaxException e) {
                    throw new RuntimeException("Syntax error in URI: " + uriStr, e);
                }
            }

            // The delegate's list is captured inside the try, and the response container is built
            // only once the id has been cleared.
            nameValues = packageEntryBaseServiceInterface.getNameValues();
        }
        finally {
            StatefulServiceIdHolder.clear();
        }

        // Unlike the other getters, this result is a generated container bean rather than a
        // JAXBElement. The method also carries no ResponseSchemaElement annotation, and the
        // delegate's list is handed to setNameValueMap as is.
        NameValueMapsList result = new ObjectFactory().createNameValueMapsList();
        result.setNameValueMap(nameValues);

        return result;
    }

    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/PackageEntryBaseServiceInterface/getEntryId")
    @PayloadRoot(localPart = "GetEntryIdPackageEntryBaseServiceInterfaceRequest", namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetEntryIdPackageEntryBaseServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetEntryIdPackageEntryBaseServiceInterfaceResponse")
    public JAXBElement<String> getEntryId(String packageEntryBaseServiceInterfaceId)  {

        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);

        String entryId;
        try {
            String uriStr = (String) SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
            if (uriStr != null) {
                try {
                    URI uri = new URI(uriStr);
                    StickyRandomPolicy.setSelectionTarget(uri);
                }
                catch (URISyntaxException e) {
                    throw new RuntimeException("Syntax error in URI: " + uriStr, e);
                }
            }

            // Like getIndex, this call declares no checked exception, so only runtime failures
            // from the lookup, URI parsing or delegate escape.
            entryId = packageEntryBaseServiceInterface.getEntryId();
        }
        finally {
            StatefulServiceIdHolder.clear();
        }

        // ObjectFactory.createString supplies the JAXBElement that carries the entry id in the
        // response.
        JAXBElement<String> response = new ObjectFactory().createString(entryId);
        return response;
    }

}
