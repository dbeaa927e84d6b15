/*
 * Client-side proxy for the repository utility web service, which offers a single ping of a DAV
 * directory. The constructor resolves the endpoint from the service registry entry named
 * ReportRepositoryService. pingDAVServer builds its request through the domain ObjectFactory,
 * sends it with a new ProxyHelper, and either returns the boolean from the response or maps the
 * fault to an exception.
 */
package com.ralnoro.svcs.reportrepository.proxy;

import com.ralnoro.svcs.commons.webservice.client.ProxyHelper;
import com.ralnoro.svcs.commons.webservice.client.ServiceRegistryClient;
import com.ralnoro.svcs.reportrepository.client.UtilServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.ExceptionType;
import com.ralnoro.svcs.reportrepository.client.domain.PingDAVServerUtilServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.PingDAVServerUtilServiceInterfaceResponseType;
import com.ralnoro.svcs.reportrepository.client.domain.ServiceExceptionHolder;

import javax.xml.bind.JAXBElement;

import java.io.Serializable;

import javax.xml.namespace.QName;

public class UtilServiceInterfaceProxy implements Serializable, UtilServiceInterface {
    private static final long serialVersionUID = 1L;

    /**
     * Endpoint resolved once at construction; there is no setter, so it stays fixed for the life
     * of the proxy.
     */
    private String url;
    

    public UtilServiceInterfaceProxy(String serviceRegistryUrl) {
        ServiceRegistryClient srClient = new ServiceRegistryClient(serviceRegistryUrl);
        srClient.obtainServices();
        url = srClient.getServiceURL("ReportRepositoryService");
    }

    /**
     * Sends dirPathUrl as the request's only field and returns the response's ping result. Unlike
     * the repository factory proxy, the helper here is given no token client and no security
     * policy before the call.
     */
    public boolean pingDAVServer(String dirPathUrl) throws ServiceExceptionHolder {
        String action = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2/UtilServiceInterface/pingDAVServer";
        PingDAVServerUtilServiceInterfaceRequestType arg = new com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory().createPingDAVServerUtilServiceInterfaceRequestType();
        arg.setDirPathUrl(dirPathUrl);
        JAXBElement argDoc = new com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory().createPingDAVServerUtilServiceInterfaceRequest(arg);
         ProxyHelper helper = new ProxyHelper("jaxbMarshaller", "com.ralnoro.svcs.reportrepository.client.domain");
         Object retDoc = helper.call(url, action, argDoc);
         if (helper.getFault() == null) {
            JAXBElement retDocType = (JAXBElement)retDoc;
            PingDAVServerUtilServiceInterfaceResponseType retType = (PingDAVServerUtilServiceInterfaceResponseType)retDocType.getValue();
            boolean retArg = retType.isPingResult();  
            return retArg;
        }
        else if (helper.getFault() instanceof JAXBElement && ((JAXBElement)helper.getFault()).getName().equals(
                  new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2","ServiceException"))) {
            JAXBElement exDoc = (JAXBElement)helper.getFault();
            ExceptionType ex = (ExceptionType)exDoc.getValue();
            ServiceExceptionHolder e = new ServiceExceptionHolder();
            e.setExceptionType(ex);
            throw e;
         }
        else if (helper.getFault() instanceof RuntimeException) {
            throw new RuntimeException(((RuntimeException)helper.getFault()).getMessage());
        }
        else {
            throw new RuntimeException("Unknown Exception thrown: " + helper.getFault().toString());
        }        
    }

}
