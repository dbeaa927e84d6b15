/*
 * Exposes a stateful utilities service as SOAP operations, each selected by its WS-Addressing
 * action and payload root element. Every operation follows the same sequence. It records the
 * caller's service id in StatefulServiceIdHolder. It looks up a URI string stored in the session
 * under that id and, when one exists, passes it to StickyRandomPolicy as the selection target. It
 * then calls the matching method on the injected UtilitiesServiceInterface and clears the id in a
 * finally block. getFormatService also reads the id of the service it creates and stores the
 * policy's chosen URI in the session under that new id, which is the same lookup key shape these
 * operations read.
 */
package com.ralnoro.svcs.workspace.endpoint;

import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.commons.webservice.impl.annotation.RequestSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.ResponseSchemaElement;
import com.ralnoro.svcs.commons.webservice.impl.annotation.StatefulSchemaElement;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceResultIdHolder;
import com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.workspace.client.OptionErrorHolder;
import com.ralnoro.svcs.workspace.client.SetOptionsExceptionHolder;
import com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface;
import com.ralnoro.svcs.workspace.client.types.GetHostEnvVariable;
import com.ralnoro.svcs.workspace.client.types.GetHostEnvVariableResponse;
import com.ralnoro.svcs.workspace.client.types.GetHostInfoResponse;
import com.ralnoro.svcs.workspace.client.types.GetOptions;
import com.ralnoro.svcs.workspace.client.types.GetOptionsResponse;
import com.ralnoro.svcs.workspace.client.types.NameValuePair;
import com.ralnoro.svcs.workspace.client.types.ObjectFactory;
import com.ralnoro.svcs.workspace.client.types.OptionType;
import com.ralnoro.svcs.workspace.client.types.SetOptions;
import com.ralnoro.svcs.workspace.client.types.UtilitiesServiceInfo;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Calendar;

import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;

import org.springframework.ws.server.endpoint.annotation.Endpoint;
import org.springframework.ws.server.endpoint.annotation.PayloadRoot;
import org.springframework.ws.soap.addressing.server.annotation.Action;

/**
 * The <code>UtilitiesServiceInterfaceEndpoint</code> class represents the endpoint
 * related to SAS Web Services.
 */
@Endpoint
public class UtilitiesServiceInterfaceEndpoint {
    /**
     * Delegate that does the real work for every operation. Each handler calls it only after the
     * session lookup and routing step, so it must be injected through the setter before any
     * request is dispatched.
     */
    private UtilitiesServiceInterface utilitiesServiceInterface;

    /**
     * Injection point for the delegate. Nothing here checks for null, so passing null defers the
     * failure to the first request.
     */
    public void setUtilitiesServiceInterface(UtilitiesServiceInterface utilitiesServiceInterface) {
        this.utilitiesServiceInterface = utilitiesServiceInterface;
    }

    /**
     * Ends the stateful utilities service identified by the id. The annotations bind this method
     * to the destroy action and request element, and mark the id as the stateful element. The
     * delegate's returned string goes back wrapped as a service id element.
     */
    @Action(
        "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/UtilitiesServiceInterface/destroy"
    )
    @PayloadRoot(
        localPart = "DestroyUtilitiesServiceInterfaceRequest",
        namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated"
    )
    @RequestSchemaElement(
        "{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}DestroyUtilitiesServiceInterfaceRequest"
    )
    @StatefulSchemaElement(
        "{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}UtilitiesServiceInterfaceId"
    )
    @ResponseSchemaElement(
        "{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}DestroyUtilitiesServiceInterfaceResponse"
    )
    public JAXBElement<String> destroy(String utilitiesServiceInterfaceId)
            throws GeneralServiceExceptionHolder
    {
        // The id is set before the try, so the finally block below always has something to clear
        // once the try is entered. The delegate call runs while this id is set.
        StatefulServiceIdHolder.setId(utilitiesServiceInterfaceId);
        String ret;
        try {
        // Look up the uri:
        String uriStr = (String) SessionUtils.getObjectFromSession(
                utilitiesServiceInterfaceId);
        // A null result means no URI was recorded for this id. The policy then gets no selection
        // target, and the delegate is still called.
        if (uriStr != null)
        {
            try
		    {
		        // Parsing is strict. A stored string that is not a valid URI never reaches the
		        // policy.
		        URI uri = new URI(uriStr);	        
		        StickyRandomPolicy.setSelectionTarget(uri);
		    }
		    catch (URISyntaxException e)
		    {
		        // The checked URISyntaxException is rethrown unchecked with the raw string in the
		        // message. Because this happens inside the outer try, the finally block still
		        // clears the id.
		        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
		    }
	    }
        // Runs with the id and any selection target already set. Exceptions from here, including
        // GeneralServiceExceptionHolder, propagate after the finally block runs.
        ret = utilitiesServiceInterface.destroy();
        } finally {
            // Runs on success and on failure, so the id set for this request does not stay in the
            // holder after the method exits.
            StatefulServiceIdHolder.clear();
        }
        // Wrapping happens after the holder is cleared. Building the response element needs no
        // stateful context.
        JAXBElement<String> retDoc = new ObjectFactory().createServiceID(ret);
        return retDoc;
    }

    /**
     * Asks the current utilities service for its format service. It returns the new service's id,
     * which is taken from StatefulServiceResultIdHolder rather than from the delegate's return
     * value.
     */
    @Action(
        "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/UtilitiesServiceInterface/getFormatService"
    )
    @PayloadRoot(
        localPart = "GetFormatServiceUtilitiesServiceInterfaceRequest",
        namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated"
    )
    @RequestSchemaElement(
        "{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetFormatServiceUtilitiesServiceInterfaceRequest"
    )
    @StatefulSchemaElement(
        "{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}UtilitiesServiceInterfaceId"
    )
    @ResponseSchemaElement(
        "{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetFormatServiceUtilitiesServiceInterfaceResponse"
    )
    public JAXBElement<String> getFormatService(String utilitiesServiceInterfaceId)
            throws GeneralServiceExceptionHolder
    {
        // The id is set before the try, as in the other operations. The finally block below also
        // has a second holder to drain.
        StatefulServiceIdHolder.setId(utilitiesServiceInterfaceId);
        String retElem;
        try {
        // Look up the uri:
        String uriStr = (String) SessionUtils.getObjectFromSession(
                utilitiesServiceInterfaceId);
        // Same routing step as in destroy. No stored URI means no target is set, and a malformed
        // one becomes a RuntimeException.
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
        // The delegate's return value is ignored. The id of the created format service is expected
        // in StatefulServiceResultIdHolder once this call finishes.
        utilitiesServiceInterface.getFormatService();
        } finally {
            StatefulServiceIdHolder.clear();
            // The result id is read inside finally, so the holder is cleared even when the
            // delegate throws. In that case the value read here is discarded as the exception
            // propagates.
            retElem = StatefulServiceResultIdHolder.getId();
            // Clearing right after reading means a result id from this call cannot be picked up by
            // a later getFormatService on the same holder.
            StatefulServiceResultIdHolder.clear();
        }
        // Asks the policy which URI it chose. When it returns null, nothing is stored, and later
        // requests on the new id find no URI and skip routing.
        URI uri = StickyRandomPolicy.getRandomChoice();
        if (uri != null)
            SessionUtils.putObjectInSession(retElem, uri.toString());
        // The element is built directly with the FormatServiceInterfaceId QName, String as
        // declared type and a null scope, instead of through ObjectFactory. If no result id was
        // set, its value is whatever the holder returned.
        JAXBElement<String> retDoc = new JAXBElement<String>(
                new QName("http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated",
                        "FormatServiceInterfaceId"),
                String.class, null, retElem);
        return retDoc;
    }

    /**
     * Returns the host DNS name reported by the delegate. Routing and id handling are identical to
     * destroy, and the string is wrapped by ObjectFactory as the GetHostDNSName response element.
     */
    @Action(
        "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/UtilitiesServiceInterface/getHostDNSName"
    )
    @PayloadRoot(
        localPart = "GetHostDNSNameUtilitiesServiceInterfaceRequest",
        namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated"
    )
    @RequestSchemaElement(
        "{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetHostDNSNameUtilitiesServiceInterfaceRequest"
    )
    @StatefulSchemaElement(
        "{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}UtilitiesServiceInterfaceId"
    )
    @ResponseSchemaElement(
        "{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetHostDNSNameUtilitiesServiceInterfaceResponse"
    )
    public JAXBElement<String> getHostDNSName(String utilitiesServiceInterfaceId)
            throws GeneralServiceExceptionHolder
    {
        // Sets the stateful context for the delegate call, and the finally block below undoes it.
        StatefulServiceIdHolder.setId(utilitiesServiceInterfaceId);
        String ret;
        try {
        // Look up the uri:
        String uriStr = (String) SessionUtils.getObjectFromSession(
                utilitiesServiceInterfaceId);
        // Routing is optional here too. A missing session entry still lets the delegate call
        // proceed, and an unparsable one aborts before it.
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
        // The delegate's answer is held in ret until the finally block has cleared the id.
        ret = utilitiesServiceInterface.getHostDNSName();
        } finally {
            StatefulServiceIdHolder.clear();
        }
        JAXBElement<String> retDoc = new ObjectFactory().createGetHostDNSNameResponse(ret);
        return retDoc;
    }

    /**
     * Returns host information. It carries no ResponseSchemaElement annotation, and the delegate's
     * GetHostInfoResponse object is returned as the response itself.
     */
    @Action(
        "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/UtilitiesServiceInterface/getHostInfo"
    )
    @PayloadRoot(
        localPart = "GetHostInfoUtilitiesServiceInterfaceRequest",
        namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated"
    )
    @RequestSchemaElement(
        "{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetHostInfoUtilitiesServiceInterfaceRequest"
    )
    @StatefulSchemaElement(
        "{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}UtilitiesServiceInterfaceId"
    )
    public GetHostInfoResponse getHostInfo(String utilitiesServiceInterfaceId)
            throws GeneralServiceExceptionHolder
    {
        // Id context for the delegate call. It is cleared in the finally block on every exit from
        // the try.
        StatefulServiceIdHolder.setId(utilitiesServiceInterfaceId);
        GetHostInfoResponse ret;
        try {
        // Look up the uri:
        String uriStr = (String) SessionUtils.getObjectFromSession(
                utilitiesServiceInterfaceId);
        // Routes to the stored URI when the session has one for this id.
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
        // The delegate builds the whole response object. This method adds no wrapping.
        ret = utilitiesServiceInterface.getHostInfo();
        } finally {
            StatefulServiceIdHolder.clear();
        }
        // Plain alias of ret, returned unchanged. A null from the delegate is returned as null.
        GetHostInfoResponse retElem = ret;
        return retElem;
    }

    /**
     * Queries a host environment variable. The request object is passed to the delegate as
     * received, and the delegate's response object is returned without wrapping.
     */
    @Action(
        "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/UtilitiesServiceInterface/getHostEnvironment"
    )
    @PayloadRoot(
        localPart = "GetHostEnvironmentUtilitiesServiceInterfaceRequest",
        namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated"
    )
    @RequestSchemaElement(
        "{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetHostEnvironmentUtilitiesServiceInterfaceRequest"
    )
    @StatefulSchemaElement(
        "{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}UtilitiesServiceInterfaceId"
    )
    public GetHostEnvVariableResponse getHostEnvironment(
            String utilitiesServiceInterfaceId,
            GetHostEnvVariable getHostEnvVariableElem) throws GeneralServiceExceptionHolder
    {
        // Only an alias. The request is not validated or copied here before it reaches the
        // delegate.
        GetHostEnvVariable getHostEnvVariable = getHostEnvVariableElem;
        // The id is set after the alias, so the request argument itself is not part of the
        // stateful context.
        StatefulServiceIdHolder.setId(utilitiesServiceInterfaceId);
        GetHostEnvVariableResponse ret;
        try {
        // Look up the uri:
        String uriStr = (String) SessionUtils.getObjectFromSession(
                utilitiesServiceInterfaceId);
        // Optional routing, following the same rules as the other operations.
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
        // The delegate receives the unmodified request object.
        ret = utilitiesServiceInterface.getHostEnvironment(
                getHostEnvVariable);
        } finally {
            StatefulServiceIdHolder.clear();
        }
        GetHostEnvVariableResponse retElem = ret;
        return retElem;
    }

    /**
     * Returns the host server's current time. The delegate's Calendar is wrapped by ObjectFactory
     * as the GetHostServerTime response element.
     */
    @Action(
        "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/UtilitiesServiceInterface/getHostServerTime"
    )
    @PayloadRoot(
        localPart = "GetHostServerTimeUtilitiesServiceInterfaceRequest",
        namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated"
    )
    @RequestSchemaElement(
        "{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetHostServerTimeUtilitiesServiceInterfaceRequest"
    )
    @StatefulSchemaElement(
        "{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}UtilitiesServiceInterfaceId"
    )
    @ResponseSchemaElement(
        "{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetHostServerTimeUtilitiesServiceInterfaceResponse"
    )
    public JAXBElement<Calendar> getHostServerTime(String utilitiesServiceInterfaceId)
            throws GeneralServiceExceptionHolder
    {
        // Stateful id for the time query, released in the finally block.
        StatefulServiceIdHolder.setId(utilitiesServiceInterfaceId);
        Calendar ret;
        try {
        // Look up the uri:
        String uriStr = (String) SessionUtils.getObjectFromSession(
                utilitiesServiceInterfaceId);
        // Routing step, the same for every operation here.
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
        // The Calendar comes straight from the delegate. This method does no conversion.
        ret = utilitiesServiceInterface.getHostServerTime();
        } finally {
            StatefulServiceIdHolder.clear();
        }
        // Wrapping after the finally block means a delegate exception skips this step entirely.
        JAXBElement<Calendar> retDoc = new ObjectFactory().createGetHostServerTimeResponse(
                ret);
        return retDoc;
    }

    /**
     * Returns descriptive information about the utilities service. The delegate's
     * UtilitiesServiceInfo is wrapped by ObjectFactory into its element.
     */
    @Action(
        "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/UtilitiesServiceInterface/getInfo"
    )
    @PayloadRoot(
        localPart = "GetInfoUtilitiesServiceInterfaceRequest",
        namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated"
    )
    @RequestSchemaElement(
        "{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetInfoUtilitiesServiceInterfaceRequest"
    )
    @StatefulSchemaElement(
        "{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}UtilitiesServiceInterfaceId"
    )
    public JAXBElement<UtilitiesServiceInfo> getInfo(String utilitiesServiceInterfaceId)
            throws GeneralServiceExceptionHolder
    {
        // Stateful id for the info query, cleared in the finally block.
        StatefulServiceIdHolder.setId(utilitiesServiceInterfaceId);
        UtilitiesServiceInfo ret;
        try {
        // Look up the uri:
        String uriStr = (String) SessionUtils.getObjectFromSession(
                utilitiesServiceInterfaceId);
        // Sends the call to the stored URI when the session has one for this id.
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
        // Delegate call made under the id and any selection target.
        ret = utilitiesServiceInterface.getInfo();
        } finally {
            StatefulServiceIdHolder.clear();
        }
        JAXBElement<UtilitiesServiceInfo> retElem = new ObjectFactory().createUtilitiesServiceInfo(
                ret);
        return retElem;
    }

    /**
     * Sets one option from a name and value pair. The method returns nothing, and option failures
     * surface as OptionErrorHolder from the delegate.
     */
    @Action(
        "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/UtilitiesServiceInterface/setOption"
    )
    @PayloadRoot(
        localPart = "SetOptionUtilitiesServiceInterfaceRequest",
        namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated"
    )
    @RequestSchemaElement(
        "{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}SetOptionUtilitiesServiceInterfaceRequest"
    )
    @StatefulSchemaElement(
        "{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}UtilitiesServiceInterfaceId"
    )
    public void setOption(String utilitiesServiceInterfaceId,
            JAXBElement<NameValuePair> setOptionElem) throws OptionErrorHolder,
            GeneralServiceExceptionHolder
    {
        // Unwrapped before the id is set. A null element fails here before the holder is touched,
        // so there is nothing to clear.
        NameValuePair setOption = setOptionElem.getValue();
        // Set only after the request has been unwrapped.
        StatefulServiceIdHolder.setId(utilitiesServiceInterfaceId);
        try {
        // Look up the uri:
        String uriStr = (String) SessionUtils.getObjectFromSession(
                utilitiesServiceInterfaceId);
        // Same optional routing; a malformed stored URI prevents the option from being set.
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
        // The pair is passed on unchanged. Any exception leaves through the finally block.
        utilitiesServiceInterface.setOption(setOption);
        } finally {
            StatefulServiceIdHolder.clear();
        }
    }

    /**
     * Sets several options in one call. The SetOptions request goes to the delegate unchanged, and
     * failures surface as SetOptionsExceptionHolder or GeneralServiceExceptionHolder.
     */
    @Action(
        "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/UtilitiesServiceInterface/setOptions"
    )
    @PayloadRoot(
        localPart = "SetOptionsUtilitiesServiceInterfaceRequest",
        namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated"
    )
    @RequestSchemaElement(
        "{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}SetOptionsUtilitiesServiceInterfaceRequest"
    )
    @StatefulSchemaElement(
        "{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}UtilitiesServiceInterfaceId"
    )
    public void setOptions(String utilitiesServiceInterfaceId, SetOptions setOptionsElem)
            throws SetOptionsExceptionHolder, GeneralServiceExceptionHolder
    {
        // Alias only. No checks are made on the request before the delegate sees it.
        SetOptions setOptions = setOptionsElem;
        // Id for the batch call, cleared in the finally block below.
        StatefulServiceIdHolder.setId(utilitiesServiceInterfaceId);
        try {
        // Look up the uri:
        String uriStr = (String) SessionUtils.getObjectFromSession(
                utilitiesServiceInterfaceId);
        // Routing happens before any option is applied.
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
        // The whole batch goes to the delegate in one call. This method has no partial handling.
        utilitiesServiceInterface.setOptions(setOptions);
        } finally {
            StatefulServiceIdHolder.clear();
        }
    }

    /**
     * Reads one option by name. The name is unwrapped from its JAXB element, and the delegate's
     * OptionType comes back wrapped by ObjectFactory as the GetOption response element.
     */
    @Action(
        "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/UtilitiesServiceInterface/getOption"
    )
    @PayloadRoot(
        localPart = "GetOptionUtilitiesServiceInterfaceRequest",
        namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated"
    )
    @RequestSchemaElement(
        "{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetOptionUtilitiesServiceInterfaceRequest"
    )
    @StatefulSchemaElement(
        "{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}UtilitiesServiceInterfaceId"
    )
    public JAXBElement<OptionType> getOption(String utilitiesServiceInterfaceId,
            JAXBElement<String> getOptionElem) throws OptionErrorHolder,
            GeneralServiceExceptionHolder
    {
        // Unwrapped before the id is set, as in setOption. A null element fails here before any
        // stateful context exists.
        String getOption = getOptionElem.getValue();
        // Stateful id for the lookup, cleared in the finally block.
        StatefulServiceIdHolder.setId(utilitiesServiceInterfaceId);
        OptionType ret;
        try {
        // Look up the uri:
        String uriStr = (String) SessionUtils.getObjectFromSession(
                utilitiesServiceInterfaceId);
        // Optional routing to the stored URI.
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
        // The bare option name goes to the delegate, which may throw OptionErrorHolder.
        ret = utilitiesServiceInterface.getOption(getOption);
        } finally {
            StatefulServiceIdHolder.clear();
        }
        // Wrapping happens outside the try, so a delegate failure skips it.
        JAXBElement<OptionType> retElem = new ObjectFactory().createGetOptionResponse(ret);
        return retElem;
    }

    /**
     * Reads several options in one call. The GetOptions request goes to the delegate as received,
     * and its GetOptionsResponse is returned without wrapping.
     */
    @Action(
        "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice/wsdl/UtilitiesServiceInterface/getOptions"
    )
    @PayloadRoot(
        localPart = "GetOptionsUtilitiesServiceInterfaceRequest",
        namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated"
    )
    @RequestSchemaElement(
        "{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}GetOptionsUtilitiesServiceInterfaceRequest"
    )
    @StatefulSchemaElement(
        "{http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated}UtilitiesServiceInterfaceId"
    )
    public GetOptionsResponse getOptions(String utilitiesServiceInterfaceId,
            GetOptions getOptionsElem) throws GeneralServiceExceptionHolder
    {
        // Alias only; the request is passed on as is.
        GetOptions getOptions = getOptionsElem;
        // Stateful id for the batch read, released in the finally block.
        StatefulServiceIdHolder.setId(utilitiesServiceInterfaceId);
        GetOptionsResponse ret;
        try {
        // Look up the uri:
        String uriStr = (String) SessionUtils.getObjectFromSession(
                utilitiesServiceInterfaceId);
        // Same routing rules as every other operation in this endpoint.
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
        // The delegate builds the complete response.
        ret = utilitiesServiceInterface.getOptions(getOptions);
        } finally {
            // Clears the id on success and on failure alike, keeping the holder empty between
            // requests handled here.
            StatefulServiceIdHolder.clear();
        }
        GetOptionsResponse retElem = ret;
        return retElem;
    }
}
