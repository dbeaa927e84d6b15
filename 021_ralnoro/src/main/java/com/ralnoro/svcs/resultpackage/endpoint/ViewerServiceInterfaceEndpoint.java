/*
 * Maps SOAP actions on stateful viewer objects onto a single ViewerServiceInterface delegate,
 * where each request names its target object by an id string. Every method puts that id into
 * StatefulServiceIdHolder for the delegate call and clears it in a finally block. Before the call,
 * each method looks the id up in the session; a stored URI string is parsed and handed to
 * StickyRandomPolicy as the selection target. The two open methods create a new stateful object:
 * they read its id from StatefulServiceResultIdHolder, record StickyRandomPolicy's random choice
 * under it in the session, and return it as a StreamBaseInterfaceId element.
 */
package com.ralnoro.svcs.resultpackage.endpoint;

import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.commons.webservice.impl.annotation.RequestSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.ResponseSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.StatefulSchemaElement;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceResultIdHolder;
import com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.ViewerServiceInterface;
import com.ralnoro.svcs.resultpackage.client.types.NameValueMapType;
import com.ralnoro.svcs.resultpackage.client.types.NameValueMapsList;
import com.ralnoro.svcs.resultpackage.client.types.ObjectFactory;
import com.ralnoro.svcs.resultpackage.client.types.OpenViewerInfo;
import com.ralnoro.svcs.resultpackage.client.types.ViwerDependenciesList;

import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

import org.springframework.ws.server.endpoint.annotation.Endpoint;
import org.springframework.ws.soap.addressing.server.annotation.Action;

@Endpoint
public class ViewerServiceInterfaceEndpoint
{
    /**
     * One delegate serves every id. Apart from the OpenViewerInfo argument, the methods pass the
     * delegate no arguments, so the holder must be set before each delegate call.
     */
    private ViewerServiceInterface viewerServiceInterface;

    public void setViewerServiceInterface(
        ViewerServiceInterface viewerServiceInterface)
    {
        this.viewerServiceInterface = viewerServiceInterface;
    }

    /**
     * Returns the MIME type of the object named by the id, wrapped by ObjectFactory.createString.
     * If the session has no URI for the id, no selection target is set and the delegate is still
     * called.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ViewerServiceInterface/getMIMEType")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetMIMETypeViewerServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetMIMETypeViewerServiceInterfaceResponse")
    public JAXBElement<String> getMIMEType(String packageEntryBaseServiceInterfaceId)
        throws GeneralServiceExceptionHolder
    {
        // Set before the session lookup and cleared in the finally below, so the id is not left in
        // the holder when this method returns or throws.
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
        final java.lang.String ret;
        try {
        String uriStr = (String) SessionUtils
                .getObjectFromSession(packageEntryBaseServiceInterfaceId);
        // A null entry skips pinning; this happens, for example, for an id issued when
        // getRandomChoice returned null, since no session entry was written for it then.
        if (uriStr != null)
        {
            try
            {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e)
            {
                // A stored string that is not a valid URI, such as one containing a space, aborts
                // the call with an unchecked exception before the delegate is reached; the finally
                // still clears the id.
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        ret = 
            viewerServiceInterface.getMIMEType();
        } finally {
            StatefulServiceIdHolder.clear(); 
        }
        final JAXBElement<String> retDoc = new ObjectFactory().createString(ret);
        return retDoc;
    }

    /**
     * Same routing sequence as getMIMEType, returning the delegate's encoding string wrapped by
     * createString.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ViewerServiceInterface/getEncoding")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetEncodingViewerServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetEncodingViewerServiceInterfaceResponse")
    public JAXBElement<String> getEncoding(String packageEntryBaseServiceInterfaceId)
        throws GeneralServiceExceptionHolder
    {
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
        final java.lang.String ret;
        try {
        String uriStr = (String) SessionUtils
                .getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null)
        {
            try
            {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e)
            {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        ret = 
            viewerServiceInterface.getEncoding();
        } finally {
            StatefulServiceIdHolder.clear(); 
        }
        final JAXBElement<String> retDoc = new ObjectFactory().createString(ret);
        return retDoc;
    }

    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ViewerServiceInterface/getViewerDependencies")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetViewerDependenciesViewerServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
    public ViwerDependenciesList getViewerDependencies(String packageEntryBaseServiceInterfaceId)
        throws GeneralServiceExceptionHolder
    {
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
        final ViwerDependenciesList ret;
        try {
        String uriStr = (String) SessionUtils
                .getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null)
        {
            try
            {
                URI uri = new URI(uriStr);
                // The URI is parsed again on every request, because the session keeps only its
                // string form.
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e)
            {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        ret = 
            viewerServiceInterface.getViewerDependencies();
        } finally {
            StatefulServiceIdHolder.clear(); 
        }
        ViwerDependenciesList retElem = ret;
        return retElem;
    }

    /**
     * Opens a viewer on the object named by the id and returns the id of the new stateful object,
     * as read from StatefulServiceResultIdHolder after the call.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ViewerServiceInterface/openViewer")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}OpenViewerViewerServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}OpenViewerViewerServiceInterfaceResponse")
    public JAXBElement<String> openViewer(String packageEntryBaseServiceInterfaceId,
            OpenViewerInfo openViewerInfoElem)
        throws GeneralServiceExceptionHolder
    {
        OpenViewerInfo openViewerInfo = openViewerInfoElem;
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
        try {
        String uriStr = (String) SessionUtils
                .getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null)
        {
            try
            {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e)
            {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        // The request's OpenViewerInfo is passed on unchanged; the target object is conveyed by
        // the id holder set above.
        viewerServiceInterface.openViewer(openViewerInfo);
        } finally {
            StatefulServiceIdHolder.clear();
        }
        // Runs after the finally, so it is reached only when the delegate returned normally. The
        // holder is then cleared, so a later read does not see this id.
        final String retArgId = StatefulServiceResultIdHolder.getId();
        StatefulServiceResultIdHolder.clear();
        // Records the URI StickyRandomPolicy chose for this call under the new id, so that a later
        // request carrying that id can find it in the session and pin its own call.
        URI uri = StickyRandomPolicy.getRandomChoice();
        if (uri != null)
        {
            SessionUtils.putObjectInSession(retArgId, uri.toString());
        }
        final String retElem =  retArgId;
        // The new id is wrapped under the StreamBaseInterfaceId element of the streaming commons
        // namespace, with no scope, rather than through ObjectFactory.
        final JAXBElement<String> retDoc = new JAXBElement<String>(new QName(
            "http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3-generated", 
            "StreamBaseInterfaceId"), 
            String.class,
            null, 
            retElem);
        return retDoc;
    }

    /**
     * Works like openViewer for the applied viewer. It reads and clears the result id inside the
     * finally, so StatefulServiceResultIdHolder is emptied even when the delegate throws.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ViewerServiceInterface/openAppliedViewer")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}OpenAppliedViewerViewerServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}OpenAppliedViewerViewerServiceInterfaceResponse")
    public JAXBElement<String> openAppliedViewer(String packageEntryBaseServiceInterfaceId,
            OpenViewerInfo openViewerInfoElem)
        throws GeneralServiceExceptionHolder
    {
        OpenViewerInfo openViewerInfo = openViewerInfoElem;
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
        final String retArgId;
        try {
        String uriStr = (String) SessionUtils
                .getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null)
        {
            try
            {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e)
            {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        viewerServiceInterface.openAppliedViewer(openViewerInfo);
        } finally {
            StatefulServiceIdHolder.clear();
            // If the delegate throws, the value read here is dropped when the exception
            // propagates, but the holder has still been cleared.
            retArgId = StatefulServiceResultIdHolder.getId();
            StatefulServiceResultIdHolder.clear();
        }
        // A null choice leaves the new id without a session entry, so later lookups of that id
        // skip pinning.
        URI uri = StickyRandomPolicy.getRandomChoice();
        if (uri != null)
        {
            SessionUtils.putObjectInSession(retArgId, uri.toString());
        }
        final String retElem =  retArgId;
        final JAXBElement<String> retDoc = new JAXBElement<String>(new QName(
            "http://www.ralnoro.com/xml/schema/sas-svcs/streamingServiceCommons-9.3-generated", 
            "StreamBaseInterfaceId"), 
            String.class,
            null, 
            retElem);
        return retDoc;
    }

    /**
     * Destroys the stateful object named by the id and returns nothing. This method does not
     * remove the id's session entry.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ViewerServiceInterface/destroy")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}DestroyPackageEntryBaseServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
    public void destroy(String packageEntryBaseServiceInterfaceId)
        throws GeneralServiceExceptionHolder
    {
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
        try {
        String uriStr = (String) SessionUtils
                .getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null)
        {
            try
            {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e)
            {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        // Routing is set up first, so the destroy call is issued with the recorded target like any
        // other call.
        viewerServiceInterface.destroy();
        } finally {
            StatefulServiceIdHolder.clear(); 
        }
    }

    /**
     * Returns the entry's index wrapped by ObjectFactory.createIndex; like getEntryId, it declares
     * no checked exception.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ViewerServiceInterface/getIndex")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetIndexPackageEntryBaseServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetIndexPackageEntryBaseServiceInterfaceResponse")
    public JAXBElement<BigInteger> getIndex(String packageEntryBaseServiceInterfaceId)
    {
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
        final java.math.BigInteger ret;
        try {
        String uriStr = (String) SessionUtils
                .getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null)
        {
            try
            {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e)
            {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        ret = 
            viewerServiceInterface.getIndex();
        } finally {
            StatefulServiceIdHolder.clear(); 
        }
        // The index is kept as a BigInteger from delegate to response, so values beyond the long
        // range pass through unchanged.
        final JAXBElement<BigInteger> retDoc = new ObjectFactory().createIndex(ret);
        return retDoc;
    }

    /**
     * Returns the entry description wrapped by ObjectFactory.createDescription, with the same
     * id-holder and session-routing steps as getMIMEType.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ViewerServiceInterface/getDescription")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetDescriptionPackageEntryBaseServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetDescriptionPackageEntryBaseServiceInterfaceResponse")
    public JAXBElement<String> getDescription(String packageEntryBaseServiceInterfaceId)
        throws GeneralServiceExceptionHolder
    {
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
        final java.lang.String ret;
        try {
        String uriStr = (String) SessionUtils
                .getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null)
        {
            try
            {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e)
            {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        ret = 
            viewerServiceInterface.getDescription();
        } finally {
            StatefulServiceIdHolder.clear(); 
        }
        final JAXBElement<String> retDoc = new ObjectFactory().createDescription(ret);
        return retDoc;
    }

    /**
     * Returns the delegate's list of name-value maps inside a new NameValueMapsList. The list is
     * handed to setNameValueMap as returned, so an empty list gives an empty wrapper.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ViewerServiceInterface/getNameValues")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetNameValuesPackageEntryBaseServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
    public NameValueMapsList getNameValues(String packageEntryBaseServiceInterfaceId)
        throws GeneralServiceExceptionHolder
    {
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
        final List<NameValueMapType> ret;
        try {
        String uriStr = (String) SessionUtils
                .getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null)
        {
            try
            {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e)
            {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        ret = 
            viewerServiceInterface.getNameValues();
        } finally {
            StatefulServiceIdHolder.clear(); 
        }
        // The wrapper is built after the finally, once the id holder has been cleared.
        final NameValueMapsList retArg = new ObjectFactory().createNameValueMapsList();
        retArg.setNameValueMap(ret);
        final NameValueMapsList retArgElem =  retArg;
        return retArgElem;
    }

    /**
     * Returns the delegate's entry id string wrapped by createString, with the same routing steps
     * as the other methods and no checked exception.
     */
    @Action("http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service/wsdl/ViewerServiceInterface/getEntryId")
    @RequestSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetEntryIdPackageEntryBaseServiceInterfaceRequest")
    @StatefulSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}PackageEntryBaseServiceInterfaceId")
    @ResponseSchemaElement("{http://www.ralnoro.com/xml/schema/sas-svcs/result-package-service-generated}GetEntryIdPackageEntryBaseServiceInterfaceResponse")
    public JAXBElement<String> getEntryId(String packageEntryBaseServiceInterfaceId)
    {
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
        final java.lang.String ret;
        try {
        String uriStr = (String) SessionUtils
                .getObjectFromSession(packageEntryBaseServiceInterfaceId);
        if (uriStr != null)
        {
            try
            {
                URI uri = new URI(uriStr);
                StickyRandomPolicy.setSelectionTarget(uri);
            }
            catch (URISyntaxException e)
            {
                throw new RuntimeException("Syntax error in URI: " + uriStr, e);
            }
        }
        // The delegate takes no argument; the id holder set above is the only thing identifying
        // the object whose entry id is returned.
        ret = 
            viewerServiceInterface.getEntryId();
        } finally {
            StatefulServiceIdHolder.clear(); 
        }
        final JAXBElement<String> retDoc = new ObjectFactory().createString(ret);
        return retDoc;
    }

}
