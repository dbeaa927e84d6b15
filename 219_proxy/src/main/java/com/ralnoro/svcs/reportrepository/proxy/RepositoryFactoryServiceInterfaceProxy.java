/*
 * Client-side proxy for the repository factory web service. Each operation builds a request
 * element through the domain ObjectFactory, sends it to the stored endpoint with a freshly created
 * ProxyHelper under the digest security policy, and then either unwraps the response element or
 * turns the helper's fault into an exception. The endpoint comes either from a service registry
 * lookup or straight from the caller. Both url and stsClient are read at call time, so a setter
 * takes effect on the next operation.
 */
package com.ralnoro.svcs.reportrepository.proxy;

import com.ralnoro.svcs.commons.webservice.client.ProxyHelper;
import com.ralnoro.svcs.commons.webservice.client.SecurityTokenServiceClient;
import com.ralnoro.svcs.commons.webservice.client.ServiceRegistryClient;
import com.ralnoro.svcs.reportrepository.client.RepositoryFactoryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.ClearCacheRepositoryFactoryServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.ExceptionType;
import com.ralnoro.svcs.reportrepository.client.domain.GetCacheStatusRepositoryFactoryServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.GetCacheStatusRepositoryFactoryServiceInterfaceResponseType;
import com.ralnoro.svcs.reportrepository.client.domain.GetReportRepositoriesRepositoryFactoryServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.GetReportRepositoryRepositoryFactoryServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.GetReportRepositoryRepositoryFactoryServiceInterfaceResponseType;
import com.ralnoro.svcs.reportrepository.client.domain.ReposNameListType;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryExceptionHolder;

import javax.xml.bind.JAXBElement;

import java.io.Serializable;
import java.util.List;

import javax.xml.namespace.QName;

public class RepositoryFactoryServiceInterfaceProxy implements Serializable, RepositoryFactoryServiceInterface {
    private static final long serialVersionUID = 1L;

    /**
     * Endpoint that every operation posts to; set by either constructor or by setServiceUrl.
     */
    private String url;

    /**
     * Token client handed to each ProxyHelper; the registry constructor leaves it null until
     * setStsClient is called.
     */
    private SecurityTokenServiceClient stsClient;

    /**
     * Resolves the endpoint through the service registry at serviceRegistryUrl, using the entry
     * registered as ReportRepositoryService; no token client is set here.
     */
    public RepositoryFactoryServiceInterfaceProxy(String serviceRegistryUrl) {
        ServiceRegistryClient srClient = new ServiceRegistryClient(serviceRegistryUrl);
        srClient.obtainServices();
        url = srClient.getServiceURL("ReportRepositoryService");
    }
    
    /**
     * Skips the registry and uses the given endpoint and token client as they are.
     */
    public RepositoryFactoryServiceInterfaceProxy(String serviceUrl, SecurityTokenServiceClient stsClient) {
        url = serviceUrl;
        this.stsClient = stsClient;
    }

    
	/**
	 * @param stsClient the security token service client to set
	 */
	public void setStsClient(SecurityTokenServiceClient stsClient) {
		this.stsClient = stsClient;
	}

    
	/**
	 * @param serviceUrl the url to set
	 */
	public void setServiceUrl(String serviceUrl) {
		this.url = serviceUrl;
	}
        
    /**
     * Sends an empty clear-cache request and returns nothing on success. A fault is rethrown as a
     * RuntimeException, which keeps only the message when the fault is itself a RuntimeException
     * and uses the fault's toString otherwise.
     */
    public void clearCache() {
        String action = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2/RepositoryFactoryServiceInterface/clearCache";
        ClearCacheRepositoryFactoryServiceInterfaceRequestType arg = new com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory().createClearCacheRepositoryFactoryServiceInterfaceRequestType();
        JAXBElement argDoc = new com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory().createClearCacheRepositoryFactoryServiceInterfaceRequest(arg);
         // A new helper is made on every call and set up for JAXB marshalling of the client domain
         // package; the token client and the policy resource are set on it before call.
         ProxyHelper helper = new ProxyHelper("jaxbMarshaller", "com.ralnoro.svcs.reportrepository.client.domain");
         helper.setSecurityTokenServiceClient(stsClient);
         helper.setSecurityPolicy("com/ralnoro/svcs/commons/webservice/client/security/securityPolicyDigestClient.xml");
         helper.call(url, action, argDoc);
         // A null fault is the success signal, and the return document is not needed for this
         // operation.
         if (helper.getFault() == null) {
            return;
        }
        else if (helper.getFault() instanceof RuntimeException) {
            throw new RuntimeException(((RuntimeException)helper.getFault()).getMessage());
        }
        else {
            throw new RuntimeException("Unknown Exception thrown: " + helper.getFault().toString());
        }        
    }

    /**
     * Returns the cache status string from the response and maps faults the same way as
     * clearCache.
     */
    public String getCacheStatus() {
        String action = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2/RepositoryFactoryServiceInterface/getCacheStatus";
        GetCacheStatusRepositoryFactoryServiceInterfaceRequestType arg = new com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory().createGetCacheStatusRepositoryFactoryServiceInterfaceRequestType();
        JAXBElement argDoc = new com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory().createGetCacheStatusRepositoryFactoryServiceInterfaceRequest(arg);
         ProxyHelper helper = new ProxyHelper("jaxbMarshaller", "com.ralnoro.svcs.reportrepository.client.domain");
         helper.setSecurityTokenServiceClient(stsClient);
         helper.setSecurityPolicy("com/ralnoro/svcs/commons/webservice/client/security/securityPolicyDigestClient.xml");
         Object retDoc = helper.call(url, action, argDoc);
         // The fault is tested before retDoc is cast, and on a fault the return document is never
         // read.
         if (helper.getFault() == null) {
            JAXBElement retDocType = (JAXBElement)retDoc;
            GetCacheStatusRepositoryFactoryServiceInterfaceResponseType retType = (GetCacheStatusRepositoryFactoryServiceInterfaceResponseType)retDocType.getValue();
            String retArg = retType.getCacheStatus();  
            return retArg;
        }
        else if (helper.getFault() instanceof RuntimeException) {
            throw new RuntimeException(((RuntimeException)helper.getFault()).getMessage());
        }
        else {
            throw new RuntimeException("Unknown Exception thrown: " + helper.getFault().toString());
        }        
    }

    /**
     * Asks the service for the repository name that matches pathUrl, which is the only field set
     * on the request.
     */
    public String getReportRepository(String pathUrl) throws RepositoryExceptionHolder {
        String action = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2/RepositoryFactoryServiceInterface/getReportRepository";
        GetReportRepositoryRepositoryFactoryServiceInterfaceRequestType arg = new com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory().createGetReportRepositoryRepositoryFactoryServiceInterfaceRequestType();
        arg.setPathUrl(pathUrl);  
        JAXBElement argDoc = new com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory().createGetReportRepositoryRepositoryFactoryServiceInterfaceRequest(arg);
         ProxyHelper helper = new ProxyHelper("jaxbMarshaller", "com.ralnoro.svcs.reportrepository.client.domain");
         helper.setSecurityTokenServiceClient(stsClient);
         helper.setSecurityPolicy("com/ralnoro/svcs/commons/webservice/client/security/securityPolicyDigestClient.xml");
         Object retDoc = helper.call(url, action, argDoc);

         if (helper.getFault() == null) {
            JAXBElement retDocType = (JAXBElement)retDoc;
            GetReportRepositoryRepositoryFactoryServiceInterfaceResponseType retType = (GetReportRepositoryRepositoryFactoryServiceInterfaceResponseType)retDocType.getValue();
            String retArg = retType.getReposName();  
            return retArg;
        }
        else if (helper.getFault() instanceof JAXBElement && ((JAXBElement)helper.getFault()).getName().equals(
                  new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2","RepositoryException"))) {
            JAXBElement exDoc = (JAXBElement)helper.getFault();
            ExceptionType ex = (ExceptionType)exDoc.getValue();
            RepositoryExceptionHolder e = new RepositoryExceptionHolder();
            e.setExceptionType(ex);
            throw e;
      
        }       
        else if (helper.getFault() instanceof RuntimeException) {
            // Only the message is carried over, and the original exception is not attached as a
            // cause.
            throw new RuntimeException(((RuntimeException)helper.getFault()).getMessage());
        }
        else {
            throw new RuntimeException("Unknown Exception thrown: " + helper.getFault().toString());
        }        
    }

    /**
     * Returns the repository names held by the ReposNameListType response as a raw List, and maps
     * faults the same way as getReportRepository.
     */
    public List getReportRepositories() throws RepositoryExceptionHolder {
        String action = "http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2/RepositoryFactoryServiceInterface/getReportRepositories";
        GetReportRepositoriesRepositoryFactoryServiceInterfaceRequestType arg = new com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory().createGetReportRepositoriesRepositoryFactoryServiceInterfaceRequestType();
        JAXBElement argDoc = new com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory().createGetReportRepositoriesRepositoryFactoryServiceInterfaceRequest(arg);
         ProxyHelper helper = new ProxyHelper("jaxbMarshaller", "com.ralnoro.svcs.reportrepository.client.domain");
         helper.setSecurityTokenServiceClient(stsClient);
         helper.setSecurityPolicy("com/ralnoro/svcs/commons/webservice/client/security/securityPolicyDigestClient.xml");
         Object retDoc = helper.call(url, action, argDoc);
         if (helper.getFault() == null) {
            JAXBElement retDocType = (JAXBElement)retDoc;
            ReposNameListType retType = (ReposNameListType)retDocType.getValue();
            List retArg = retType.getReposName();  
            return retArg;
        }
        else if (helper.getFault() instanceof JAXBElement && ((JAXBElement)helper.getFault()).getName().equals(
                  new QName("http://www.ralnoro.com/xml/schema/sas-svcs/reportrepository-9.2","RepositoryException"))) {
            JAXBElement exDoc = (JAXBElement)helper.getFault();
            ExceptionType ex = (ExceptionType)exDoc.getValue();
            RepositoryExceptionHolder e = new RepositoryExceptionHolder();
            e.setExceptionType(ex);
            throw e;
		}
        else if (helper.getFault() instanceof RuntimeException) {
            throw new RuntimeException(((RuntimeException)helper.getFault()).getMessage());
        }
        else {
            // Reached for any fault that is neither the RepositoryException element nor a
            // RuntimeException, for example a JAXBElement with another name.
            throw new RuntimeException("Unknown Exception thrown: " + helper.getFault().toString());
        }        
    }

}
