/*
 * Acts as a client-side proxy for a service registry web service. Each operation builds a request
 * bean through the generated ObjectFactory and wraps it as a JAXB element. It then passes that
 * element with a SOAP action URI to one shared ProxyHelperNew, which sends it to the URL given at
 * construction. The untyped reply is cast to the matching response element and unwrapped into the
 * value returned. The helper's security settings are made in the constructor, and setStsClient
 * changes the same helper, so it affects only later calls. Every ProxyHelperException and
 * RuntimeException is rethrown as a plain RuntimeException.
 */
package com.ralnoro.svcs.registry.ws.client.proxy;

import com.ralnoro.svcs.commons.webservice.client.ProxyHelperException;
import com.ralnoro.svcs.commons.webservice.client.ProxyHelperNew;
import com.ralnoro.svcs.commons.webservice.client.SecurityTokenServiceClient;
import com.ralnoro.svcs.registry.ws.client.GetService;
import com.ralnoro.svcs.registry.ws.client.GetServiceEx;
import com.ralnoro.svcs.registry.ws.client.GetServiceExResponse;
import com.ralnoro.svcs.registry.ws.client.GetServiceResponse;
import com.ralnoro.svcs.registry.ws.client.GetServices;
import com.ralnoro.svcs.registry.ws.client.GetServicesEx;
import com.ralnoro.svcs.registry.ws.client.GetServicesExResponse;
import com.ralnoro.svcs.registry.ws.client.GetServicesFilteredByKeyword;
import com.ralnoro.svcs.registry.ws.client.GetServicesFilteredByKeywordResponse;
import com.ralnoro.svcs.registry.ws.client.GetServicesResponse;
import com.ralnoro.svcs.registry.ws.client.ObjectFactory;
import com.ralnoro.svcs.registry.ws.client.RegisteredService;
import com.ralnoro.svcs.registry.ws.client.ServiceParameters;
import com.ralnoro.svcs.registry.ws.client.ServiceRegistryInterface;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.JAXBElement;

public class ServiceRegistryInterfaceProxy implements Serializable, ServiceRegistryInterface {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Endpoint address passed unchanged to every helper.call; it is fixed for the life of the
	 * proxy.
	 */
	private String url = null;
    private ProxyHelperNew helper;
    private SecurityTokenServiceClient stsClient;

    /**
     * Stores the URL without any check, so a bad address is not reported here. The helper is given
     * a digest policy but told security is optional, so calls may go out without it.
     */
    public ServiceRegistryInterfaceProxy(String URL) {
        url = URL;
        helper = new ProxyHelperNew();
        // Use default policy
        helper.setSecurityPolicy("com/ralnoro/svcs/commons/webservice/client/security/securityPolicyDigestClient.xml");
        // Allow no security
        helper.setSecurityOptional(true);
    }

    /**
     * The token client is handed to the shared helper, so every operation called on this proxy
     * afterwards uses it.
     */
    public void setStsClient(SecurityTokenServiceClient sts) {
        helper.setSecurityTokenServiceClient(sts);
        stsClient = sts;
    }

    // Method signature for service getServices.
    //   ReturnArg    input    JAXBElement<com.ralnoro.svcs.registry.ws.client.GetServices>
    //   ReturnArg    output    JAXBElement<com.ralnoro.svcs.registry.ws.client.GetServicesResponse>
    //   ReturnArg    return    com.ralnoro.svcs.registry.ws.client.GetServicesResponse
    public GetServicesResponse getServices() {
        // SOAP action URI naming the operation on the service. Each method has its own, and it
        // must match the server's operation or the call is routed wrongly.
        String action = "http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2/ServiceRegistryInterface/getServices";
        // The operation takes no inputs, so the bean stays empty. A second factory call then wraps
        // it as the root element the marshaller needs.
        GetServices arg = ( new ObjectFactory() ).createGetServices();
        JAXBElement<GetServices> argDoc = ( new ObjectFactory() ).createGetServices(arg);

        GetServicesResponse retType = null;
        try {

            // The last two arguments name the marshaller and the package whose generated classes
            // form the JAXB context used to marshal the request and unmarshal the reply.
            Object retDoc = helper.call(url, action, argDoc, "jaxbMarshaller", "com.ralnoro.svcs.registry.ws.client");

            // Because of erasure, this cast checks only that the reply is a JAXBElement. A wrong
            // payload type fails at the getValue assignment instead, with a ClassCastException
            // that the RuntimeException handler rewraps.
            @SuppressWarnings("unchecked")
            JAXBElement<GetServicesResponse> retDocType = (JAXBElement<GetServicesResponse>) retDoc;

            // Returns the whole response bean, whereas the other operations unwrap a field from
            // it.
            retType = retDocType.getValue();
            return retType;

        }
        catch( ProxyHelperException phe ) {
            // A declared exception thrown by the called API.
            throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
        }
        catch( RuntimeException e ) {
            // Only the message is kept: the new exception has no cause, so the original type and
            // stack trace are lost. A NullPointerException with no message becomes an exception
            // whose message is null.
            throw new RuntimeException(e.getMessage());
        }
    }

    // Method signature for service getServicesEx.
    //   ReturnArg    input    JAXBElement<com.ralnoro.svcs.registry.ws.client.GetServicesEx>
    //   ReturnArg    output    JAXBElement<com.ralnoro.svcs.registry.ws.client.GetServicesExResponse>
    //   ReturnArg    return    java.util.List<com.ralnoro.svcs.registry.ws.client.RegisteredService>
    public List<RegisteredService> getServicesEx() {
        String action = "http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2/ServiceRegistryInterface/getServicesEx";
        GetServicesEx arg = ( new ObjectFactory() ).createGetServicesEx();
        JAXBElement<GetServicesEx> argDoc = ( new ObjectFactory() ).createGetServicesEx(arg);

        // Left unassigned because each catch block throws, so the return below is reached only
        // after a successful call.
        List<RegisteredService> retArg;
        try {

            Object retDoc = helper.call(url, action, argDoc, "jaxbMarshaller", "com.ralnoro.svcs.registry.ws.client");

            @SuppressWarnings("unchecked")
            JAXBElement<GetServicesExResponse> retDocType = (JAXBElement<GetServicesExResponse>) retDoc;

            GetServicesExResponse retType = retDocType.getValue();

            // Unwraps the list of registered services from the response bean, which is what
            // callers receive.
            retArg = retType.getServices();
        }
        catch( ProxyHelperException phe ) {
            // A declared exception thrown by the called API.
            throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
        }
        catch( RuntimeException e ) {
            throw new RuntimeException(e.getMessage());
        }

        return retArg;
    }

    // Method signature for service getServicesFilteredByKeyword.
    //   ReturnArg                 input    JAXBElement<com.ralnoro.svcs.registry.ws.client.GetServicesFilteredByKeyword>
    //   ReturnArg                 output    JAXBElement<com.ralnoro.svcs.registry.ws.client.GetServicesFilteredByKeywordResponse>
    //   ReturnArg                 return    java.util.List<com.ralnoro.svcs.registry.ws.client.RegisteredService>
    //   arg1    keyword           input     java.util.List<java.lang.String>
    public List<RegisteredService> getServicesFilteredByKeyword(List<String> keyword) {
        String action = "http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2/ServiceRegistryInterface/getServicesFilteredByKeyword";
        GetServicesFilteredByKeyword arg = ( new ObjectFactory() ).createGetServicesFilteredByKeyword();
        // The caller's keyword list is set on the bean before wrapping, so it is marshalled as
        // part of the request.
        arg.setKeywords( keyword );
        JAXBElement<GetServicesFilteredByKeyword> argDoc = ( new ObjectFactory() ).createGetServicesFilteredByKeyword(arg);

        List<RegisteredService> retArg;
        try {

            // Uses the same marshaller and context package as the other operations; only the
            // action and the request element differ.
            Object retDoc = helper.call(url, action, argDoc, "jaxbMarshaller", "com.ralnoro.svcs.registry.ws.client");

            @SuppressWarnings("unchecked")
            JAXBElement<GetServicesFilteredByKeywordResponse> retDocType = (JAXBElement<GetServicesFilteredByKeywordResponse>) retDoc;

            GetServicesFilteredByKeywordResponse retType = retDocType.getValue();

            // Unwraps the filtered service list from the response bean.
            retArg = retType.getServices();
        }

        catch( ProxyHelperException phe ) {
            // A declared exception thrown by the called API.
            throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
        }
        catch( RuntimeException e ) {
            // Same rewrapping as the other operations, keeping only the message.
            throw new RuntimeException(e.getMessage());
        }

        return retArg;
    }

    // Method signature for service getService.
    //   ReturnArg    input    JAXBElement<com.ralnoro.svcs.registry.ws.client.GetService>
    //   ReturnArg    output    JAXBElement<com.ralnoro.svcs.registry.ws.client.GetServiceResponse>
    //   ReturnArg    return    com.ralnoro.svcs.registry.ws.client.RegisteredService
    //   arg1    name    input    java.lang.String
    public RegisteredService getService(java.lang.String name) {
        String action = "http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2/ServiceRegistryInterface/getService";
        GetService arg = ( new ObjectFactory() ).createGetService();
        // The name sent to the registry to pick one service; it is set before wrapping so that it
        // is marshalled.
        arg.setName( name );
        JAXBElement<GetService> argDoc = ( new ObjectFactory() ).createGetService(arg);

        RegisteredService retArg;
        try {

            Object retDoc = helper.call(url, action, argDoc, "jaxbMarshaller", "com.ralnoro.svcs.registry.ws.client");

            @SuppressWarnings("unchecked")
            JAXBElement<GetServiceResponse> retDocType = (JAXBElement<GetServiceResponse>) retDoc;

            GetServiceResponse retType = retDocType.getValue();

            // Unwraps the single registered service from the response bean.
            retArg = retType.getRegisteredService();
        }
        catch( ProxyHelperException phe ) {
            // A declared exception thrown by the called API.
            throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
        }
        catch( RuntimeException e ) {
            throw new RuntimeException(e.getMessage());
        }

        return retArg;

    }

    // Method signature for service getServiceEx.
    //   ReturnArg            input    JAXBElement<com.ralnoro.svcs.registry.ws.client.GetServiceEx>
    //   ReturnArg            output    JAXBElement<com.ralnoro.svcs.registry.ws.client.GetServiceExResponse>
    //   ReturnArg            return    com.ralnoro.svcs.registry.ws.client.RegisteredService
    //   arg1    serviceParameters    input    com.ralnoro.svcs.registry.ws.client.ServiceParameters
    public RegisteredService getServiceEx(ServiceParameters serviceParameters) {
        String action = "http://www.ralnoro.com/xml/schema/sas-svcs/serviceregistry-9.2/ServiceRegistryInterface/getServiceEx";
        GetServiceEx arg = ( new ObjectFactory() ).createGetServiceEx();
        // The caller's parameter object becomes the request's only content.
        arg.setServiceParameters(serviceParameters);
        JAXBElement<GetServiceEx> argDoc = ( new ObjectFactory() ).createGetServiceEx(arg);

        RegisteredService retArg;
        try {

            Object retDoc = helper.call(url, action, argDoc, "jaxbMarshaller", "com.ralnoro.svcs.registry.ws.client");

            @SuppressWarnings("unchecked")
            JAXBElement<GetServiceExResponse> retDocType = (JAXBElement<GetServiceExResponse>) retDoc;

            GetServiceExResponse retType = retDocType.getValue();

            // Like getService, returns the single registered service unwrapped from the response.
            retArg = retType.getRegisteredService();
        }
        catch( ProxyHelperException phe ) {
            // A declared exception thrown by the called API.
            throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
        }
        catch( RuntimeException e ) {
            // Same rewrapping as the other operations, keeping only the message.
            throw new RuntimeException(e.getMessage());
        }

        return retArg;
    }
}
