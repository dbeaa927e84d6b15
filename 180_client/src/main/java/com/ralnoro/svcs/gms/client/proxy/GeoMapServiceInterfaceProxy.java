package com.ralnoro.svcs.gms.client.proxy;

import com.ralnoro.svcs.commons.webservice.client.ProxyHelperException;
import com.ralnoro.svcs.commons.webservice.client.ProxyHelperHttpInvokerHolder;
import com.ralnoro.svcs.commons.webservice.client.ProxyHelperNew;
import com.ralnoro.svcs.commons.webservice.client.SecurityTokenServiceClient;
import com.ralnoro.svcs.commons.webservice.client.ServiceRegistryClient;
import com.ralnoro.svcs.gms.client.GMSExceptionHolder;
import com.ralnoro.svcs.gms.client.GeoMapServiceInterface;
import com.ralnoro.svcs.gms.client.types.GMSException;
import com.ralnoro.svcs.gms.client.types.GetGMLDataResponseType;
import com.ralnoro.svcs.gms.client.types.GetGMLDataType;
import com.ralnoro.svcs.gms.client.types.ObjectFactory;

import java.io.Serializable;

import javax.xml.bind.JAXBElement;

/**
 * Client-side Java proxy for geomapservice-9.3#GeoMapServiceInterface
 */
public class GeoMapServiceInterfaceProxy
    implements Serializable, GeoMapServiceInterface {

    private static final long serialVersionUID = 1L;

    private String url;

    private ProxyHelperNew helper;

    private SecurityTokenServiceClient stsClient;

    private boolean useHttpInvokerRemoting;

    private GeoMapServiceInterface bean;

    /**
     * 
     * @param soaManagerURL the service registry url
     */
    public GeoMapServiceInterfaceProxy(String soaManagerURL) {

        // A registry URL containing SASWIPSoapServices selects the SOAP path. Any other value,
        // including null, selects HTTP invoker remoting.
        if (soaManagerURL != null && soaManagerURL.contains("SASWIPSoapServices")) {
            ServiceRegistryClient srClient = new ServiceRegistryClient(soaManagerURL);
            // Registry services are loaded first, and the GeoMapService endpoint URL is then read
            // from them.
            srClient.obtainServices();
            url = srClient.getServiceURL("GeoMapService");

            helper = new ProxyHelperNew();
            helper
            .setSecurityPolicy(
                "com/ralnoro/svcs/commons/webservice/client/security/securityPolicyDigestClient.xml");
            helper.setSecurityOptional(true);
        } else {
            // In remoting mode, helper and url stay null, so getGMLData must never reach the SOAP
            // branch.
            useHttpInvokerRemoting = true;
            ProxyHelperHttpInvokerHolder phiHolder = ProxyHelperHttpInvokerHolder.getInstance("wip",
                soaManagerURL, null);
            bean = (GeoMapServiceInterface) phiHolder.getBean("geoMapService");
        }
    }

    /**
     * Empty constructor; the remoting bean is expected to be set with setBean().
     */
    public GeoMapServiceInterfaceProxy() {
        // No bean is set here; setBean must be called before getGMLData.
        useHttpInvokerRemoting = true;
    }

    /**
     * Use bean (for remoting) instead of proxy (web service)
     * 
     * @return bean for interface
     */
    public GeoMapServiceInterface getBean() {
        return bean;
    }

    /**
     * Call this with a bean (obtained from a remoting holder) as parameter to make proxy use
     * remoting instead of web service
     * 
     * @param bean - remoting bean to use
     */
    public void setBean(GeoMapServiceInterface bean) {
        this.bean = bean;
    }

    /**
     * @param stsClient the stsClient
     */
    @Deprecated
    public void setStsClient(SecurityTokenServiceClient stsClient) {
        // Only call this on a proxy built for the SOAP path, because helper exists only there.
        this.helper.setSecurityTokenServiceClient(stsClient); 
        this.stsClient = stsClient;
    }

    /**
     * Gets the GML data.
     * 
     * @param name the name as a String
     * @param location the location as a String
     * @param subset the subSet as a String
     * @param id the Id as a String
     * @param projection the projection as a String
     * @param xRes the X-Resolution as an Integer
     * @param yRes the Y-Resolution as an Integer
     * @return the GML data as a String.
     * @throws GMSExceptionHolder exception thrown by Remote method if any.
     */
    @Override
    public String getGMLData(
        java.lang.String name,
        java.lang.String location,
        java.lang.String subset,
        java.lang.String id,
        java.lang.String projection,
        java.lang.Integer xRes,
        java.lang.Integer yRes)
    throws GMSExceptionHolder {

        // Remoting delegates directly to the bean. Exceptions from the bean, including
        // GMSExceptionHolder, pass through unchanged.
        if (useHttpInvokerRemoting) {
            GeoMapServiceInterface bean = getBean();
            String retArg = bean.getGMLData(name, location, subset, id, projection, xRes, yRes);
            return retArg;
        }
        final String action = "http://www.ralnoro.com/xml/schema/sas-svcs/geomapservice-9.3/wsdl/GeoMapServiceInterface/getGMLData";

        // Each argument maps to one request element. Null optional arguments are left out of the
        // XML.
        GetGMLDataType arg = new ObjectFactory().createGetGMLDataType();

        arg.setName(name);
        arg.setLocation(location);
        arg.setSubset(subset);
        arg.setId(id);
        arg.setProjection(projection);
        arg.setXRes(xRes);
        arg.setYRes(yRes);

        JAXBElement<GetGMLDataType> argDoc = new ObjectFactory().createGetGMLData(arg);

        try {
            // The request is marshalled with JAXB, using the types package as context. The action
            // string names the getGMLData operation.
            Object retDoc = helper
                .call(
                    url,
                    "http://www.ralnoro.com/xml/schema/sas-svcs/geomapservice-9.3/wsdl/GeoMapServiceInterface/getGMLData",
                    argDoc, "jaxbMarshaller", "com.ralnoro.svcs.gms.client.types");

            // The response comes back wrapped in a JAXBElement whose value is the response type.
            JAXBElement<?> retDocType = (JAXBElement) retDoc;
            GetGMLDataResponseType retType = (GetGMLDataResponseType) retDocType.getValue();
            String retArg = retType.getResult();

            return retArg;
        } catch (ProxyHelperException phe) {
            // A GMSException fault becomes a checked GMSExceptionHolder that holds the server's
            // fault document. Its own getMessage is null because the no-arg constructor is used.
            if (phe.getFault() instanceof GMSException) {
                GMSException exDoc = (GMSException) phe.getFault();
                GMSExceptionHolder e = new GMSExceptionHolder();
                e.setGMSException(exDoc);
                throw e;
            } else
                throw new RuntimeException("Unknown Exception thrown: " + phe.getFault());
        } catch (RuntimeException e) {
            // Runtime failures, including the unknown-fault one above, are rethrown as a new
            // RuntimeException that carries only the message text.
            throw new RuntimeException(e.getMessage());
        }
    }
}
