/*
 * Exposes FileEntryServiceInterface operations as SOAP operations, and each one delegates to the
 * injected service for the entry named by the incoming id. Each method sets the id in
 * StatefulServiceIdHolder and looks up a URI string stored in the session under that id. If one is
 * found, it becomes the StickyRandomPolicy selection target. The method then calls the delegate
 * and clears the holder in a finally block. The three open methods also take the new stream id
 * from StatefulServiceResultIdHolder and store StickyRandomPolicy's chosen URI in the session
 * under it, which is the same kind of entry the lookup reads. Results go back as JAXB objects.
 */
package com.ralnoro.svcs.resultpackage.endpoint;

import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.commons.webservice.impl.annotation.RequestSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.ResponseSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.StatefulSchemaElement;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceResultIdHolder;
import com.ralnoro.svcs.resultpackage.client.FileEntryServiceInterface;
import com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.UnsupportedOperationExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.types.NameValueMapType;
import com.ralnoro.svcs.resultpackage.client.types.NameValueMapsList;
import com.ralnoro.svcs.resultpackage.client.types.ObjectFactory;
import com.ralnoro.svcs.resultpackage.client.types.StreamOpen;

import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

import org.springframework.ws.server.endpoint.annotation.Endpoint;
import org.springframework.ws.soap.addressing.server.annotation.Action;

/**
 * Endpoint for the FileEntryServiceInterface.
 */

@Endpoint
public class FileEntryServiceInterfaceEndpoint {

    /**
     * The delegate that does the work, set only through the setter below with no null check; every
     * operation dereferences it, so it must be injected before the first request.
     */
    private FileEntryServiceInterface fileEntryServiceInterface;

    public void setFileEntryServiceInterface(FileEntryServiceInterface fileEntryServiceInterface) {
        this.fileEntryServiceInterface = fileEntryServiceInterface;
    }

    /**
     * The Action value and the schema-element annotations tie this method to its SOAP messages;
     * the same pattern repeats on every operation below, with destroy and getNameValues carrying
     * no ResponseSchemaElement.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/FileEntryServiceInterface/getMIMEType")
    @RequestSchemaElement (value = "{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetMIMETypeFileEntryServiceInterfaceRequest")
    @StatefulSchemaElement(value = "{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
    @ResponseSchemaElement(value = "{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetMIMETypeFileEntryServiceInterfaceResponse")
    public JAXBElement<String> getMIMEType(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder {
        // Set before the try, so the delegate call sees it and the finally always has an id to
        // clear.
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
        String ret;
        try {

        // The session maps an entry id to the string form of a URI, and a non-String value would
        // fail this cast with a ClassCastException that still passes through the finally.
        String uriStr = (String) SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        // A null lookup means no target was recorded for this id, and the selection target is then
        // not set for this call.
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                // Example: if the session maps id A to string U, U is parsed and set as the
                // selection target before getMIMEType runs.
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch (URISyntaxException e) {
                // A stored string that is not a valid URI aborts the request as an unchecked
                // exception carrying that string; the delegate is not called, but the finally
                // still clears the id.
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        ret = fileEntryServiceInterface.getMIMEType();
        } finally {
            // Clearing in finally empties the holder on success, on a bad URI and on a delegate
            // exception alike.
            StatefulServiceIdHolder.clear();
        }

        String retElem = ret;
        // createString wraps the plain result in the string element that ObjectFactory defines.
        JAXBElement<String> retDoc = new ObjectFactory().createString(retElem);
        return retDoc;
    }

    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/FileEntryServiceInterface/getOriginalFileName")
    @RequestSchemaElement (value = "{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetOriginalFileNameFileEntryServiceInterfaceRequest")
    @StatefulSchemaElement(value = "{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
    @ResponseSchemaElement(value = "{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetOriginalFileNameFileEntryServiceInterfaceResponse")
    public JAXBElement<String> getOriginalFileName(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder {
        // Same id, lookup and clear sequence as getMIMEType; only the delegate call differs.
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);

        String ret;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        ret = fileEntryServiceInterface.getOriginalFileName();
        } finally {
            StatefulServiceIdHolder.clear();
        }

        String retElem = ret;
        // Also wrapped with createString, the same factory method used by getMIMEType and
        // getEntryId.
        JAXBElement<String> retDoc = new ObjectFactory().createString(retElem);
        return retDoc;
    }

    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/FileEntryServiceInterface/open")
    @RequestSchemaElement (value = "{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}OpenFileEntryServiceInterfaceRequest")
    @StatefulSchemaElement(value = "{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
    @ResponseSchemaElement(value = "{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}OpenFileEntryServiceInterfaceResponse")
    public JAXBElement<String> open(String packageEntryBaseServiceInterfaceId,StreamOpen streamOpenElem) throws GeneralServiceExceptionHolder {
        // The request element is passed to the delegate by reference.
        StreamOpen streamOpen = streamOpenElem;
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);

        // Unlike in the getters, retElem is assigned inside the finally, so it is set on every
        // path that leaves the try.
        String retElem;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // Any return value is ignored, and the new stream's id is read from
        // StatefulServiceResultIdHolder in the finally instead.
        fileEntryServiceInterface.open(streamOpen);
        } finally {
            StatefulServiceIdHolder.clear();
            // Read and cleared inside the finally, so the result holder is emptied even when open
            // throws; on that path the id read here is dropped along with the exception.
            retElem = StatefulServiceResultIdHolder.getId();
            StatefulServiceResultIdHolder.clear();
        }

        // Asks the policy for the URI it chose during the call; a null choice leaves the session
        // untouched.
        URI uri = StickyRandomPolicy.getRandomChoice();
        if (uri != null) {
            // Example: incoming id A maps to U, open yields stream id B and the policy chose V;
            // afterwards the session also maps B to V's string, keyed like the lookups at the top
            // of each method.
            SessionUtils.putObjectInSession(retElem, uri.toString());
        }

        // Built by hand rather than through ObjectFactory: a StreamBaseInterfaceId element in the
        // streaming-commons namespace, with String as its declared type and null scope, holding
        // the new stream id.
        JAXBElement<String> retDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3-generated", "StreamBaseInterfaceId"), String.class, null, retElem);
        return retDoc;
    }

    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/FileEntryServiceInterface/openAsBinary")
    @RequestSchemaElement (value = "{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}OpenAsBinaryFileEntryServiceInterfaceRequest")
    @StatefulSchemaElement(value = "{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
    @ResponseSchemaElement(value = "{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}OpenAsBinaryFileEntryServiceInterfaceResponse")
    public JAXBElement<String> openAsBinary(String packageEntryBaseServiceInterfaceId,StreamOpen streamOpenElem) throws GeneralServiceExceptionHolder, UnsupportedOperationExceptionHolder {
        StreamOpen streamOpen = streamOpenElem;
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);

        String retElem;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // Same flow as open, but openAsBinary may also raise UnsupportedOperationExceptionHolder;
        // that exception skips the session update below but not the clearing of both holders.
        fileEntryServiceInterface.openAsBinary(streamOpen);
        } finally {
            StatefulServiceIdHolder.clear();
            retElem = StatefulServiceResultIdHolder.getId();
            StatefulServiceResultIdHolder.clear();
        }

        // Reached only when openAsBinary returned normally.
        URI uri = StickyRandomPolicy.getRandomChoice();
        if (uri != null) {
            SessionUtils.putObjectInSession(retElem, uri.toString());
        }

        JAXBElement<String> retDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3-generated", "StreamBaseInterfaceId"), String.class, null, retElem);
        return retDoc;
    }

    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/FileEntryServiceInterface/openAsText")
    @RequestSchemaElement (value = "{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}OpenAsTextFileEntryServiceInterfaceRequest")
    @StatefulSchemaElement(value = "{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
    @ResponseSchemaElement(value = "{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}OpenAsTextFileEntryServiceInterfaceResponse")
    public JAXBElement<String> openAsText(String packageEntryBaseServiceInterfaceId,StreamOpen streamOpenElem) throws GeneralServiceExceptionHolder, UnsupportedOperationExceptionHolder {
        StreamOpen streamOpen = streamOpenElem;
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);

        String retElem;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // Same flow as open and openAsBinary; an UnsupportedOperationExceptionHolder from
        // openAsText leaves both holders cleared and stores no session entry for a new id.
        fileEntryServiceInterface.openAsText(streamOpen);
        } finally {
            StatefulServiceIdHolder.clear();
            retElem = StatefulServiceResultIdHolder.getId();
            StatefulServiceResultIdHolder.clear();
        }

        URI uri = StickyRandomPolicy.getRandomChoice();
        if (uri != null) {
            SessionUtils.putObjectInSession(retElem, uri.toString());
        }

        JAXBElement<String> retDoc = new JAXBElement<String>(new QName("http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3-generated", "StreamBaseInterfaceId"), String.class, null, retElem);
        return retDoc;
    }

    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/FileEntryServiceInterface/destroy")
    @RequestSchemaElement (value = "{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}DestroyPackageEntryBaseServiceInterfaceRequest")
    @StatefulSchemaElement(value = "{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
    public void destroy(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder {
        // Declares no response element and returns nothing, so only the SOAP exchange itself
        // signals completion.
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);

        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        // Only the delegate is told to destroy; the endpoint itself removes nothing from the
        // session here.
        fileEntryServiceInterface.destroy();
        } finally {
            StatefulServiceIdHolder.clear();
        }

    }

    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/FileEntryServiceInterface/getIndex")
    @RequestSchemaElement (value = "{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetIndexPackageEntryBaseServiceInterfaceRequest")
    @StatefulSchemaElement(value = "{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
    @ResponseSchemaElement(value = "{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetIndexPackageEntryBaseServiceInterfaceResponse")
    public JAXBElement<BigInteger> getIndex(String packageEntryBaseServiceInterfaceId){
        // Declares no checked exceptions, unlike most getters here, so only unchecked ones, such
        // as the bad-URI RuntimeException, can leave it.
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);

        BigInteger ret;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        ret = fileEntryServiceInterface.getIndex();
        } finally {
            StatefulServiceIdHolder.clear();
        }

        BigInteger retElem = ret;
        // createIndex wraps the BigInteger in the index element from ObjectFactory rather than a
        // string element.
        JAXBElement<BigInteger> retDoc = new ObjectFactory().createIndex(retElem);
        return retDoc;
    }

    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/FileEntryServiceInterface/getDescription")
    @RequestSchemaElement (value = "{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetDescriptionPackageEntryBaseServiceInterfaceRequest")
    @StatefulSchemaElement(value = "{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
    @ResponseSchemaElement(value = "{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetDescriptionPackageEntryBaseServiceInterfaceResponse")
    public JAXBElement<String> getDescription(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder {
        // Same sequence as the other getters; the delegate's getDescription is the only difference
        // before wrapping.
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);

        String ret;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        ret = fileEntryServiceInterface.getDescription();
        } finally {
            StatefulServiceIdHolder.clear();
        }

        String retElem = ret;
        // Wrapped by createDescription, not createString, so the response uses the description
        // element.
        JAXBElement<String> retDoc = new ObjectFactory().createDescription(retElem);
        return retDoc;
    }

    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/FileEntryServiceInterface/getNameValues")
    @RequestSchemaElement (value = "{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetNameValuesPackageEntryBaseServiceInterfaceRequest")
    @StatefulSchemaElement(value = "{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
    public NameValueMapsList getNameValues(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder {
        // Returns the list type itself rather than a JAXBElement, which matches the absence of a
        // ResponseSchemaElement.
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);

        List<NameValueMapType> ret;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        ret = fileEntryServiceInterface.getNameValues();
        } finally {
            StatefulServiceIdHolder.clear();
        }

        // A new NameValueMapsList from ObjectFactory receives the delegate's list through
        // setNameValueMap, with no check for null or empty.
        NameValueMapsList retArg = new ObjectFactory().createNameValueMapsList();
        retArg.setNameValueMap(ret);
        NameValueMapsList retArgElem = retArg;
        return retArgElem;
    }

    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/FileEntryServiceInterface/getEntryId")
    @RequestSchemaElement (value = "{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetEntryIdPackageEntryBaseServiceInterfaceRequest")
    @StatefulSchemaElement(value = "{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
    @ResponseSchemaElement(value = "{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetEntryIdPackageEntryBaseServiceInterfaceResponse")
    public JAXBElement<String> getEntryId(String packageEntryBaseServiceInterfaceId) {
        // Like getIndex, it declares no checked exceptions.
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);

        String ret;
        try {
        String uriStr = (String) SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null) {
            try {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            } catch (URISyntaxException e) {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }

        ret = fileEntryServiceInterface.getEntryId();
        } finally {
            StatefulServiceIdHolder.clear();
        }

        String retElem = ret;
        // Wrapped with createString like getMIMEType, not with an element specific to entry ids.
        JAXBElement<String> retDoc = new ObjectFactory().createString(retElem);
        return retDoc;
    }

}
