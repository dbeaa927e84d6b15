/*
 * Checks whether a named project exists under a project path. The path and name are read from the
 * JAXB request and passed to the injected project content service. Its boolean answer goes into
 * the response's project-exists field, which is returned inside a new JAXB element.
 */
package com.ralnoro.svcs.reportrepository.endpoint;

import com.ralnoro.svcs.commons.webservice.impl.AbstractMarshallingPayloadEndpoint;
import com.ralnoro.svcs.reportrepository.client.ProjectContentServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.ExistsProjectContentServiceInterfaceRequestType;
import com.ralnoro.svcs.reportrepository.client.domain.ExistsProjectContentServiceInterfaceResponseType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;

import javax.xml.bind.JAXBElement;

public class ExistsProjectContentServiceInterfaceRequestEndpoint extends AbstractMarshallingPayloadEndpoint {

    /**
     * Null until injected; calling before that throws NullPointerException at the exists call.
     */
    private ProjectContentServiceInterface projectContentServiceInterface;

    public void setProjectContentServiceInterface(ProjectContentServiceInterface projectContentServiceInterface) {
        this.projectContentServiceInterface = projectContentServiceInterface;
    }

    @SuppressWarnings("unchecked")
    public Object invokeInternal(Object obj) throws Exception {
    	
        JAXBElement<ExistsProjectContentServiceInterfaceRequestType> schemaTypeElem =
                (JAXBElement<ExistsProjectContentServiceInterfaceRequestType>) obj;
        // The earlier cast is unchecked, so a wrapper with the wrong value type throws
        // ClassCastException only here.
        ExistsProjectContentServiceInterfaceRequestType schemaType = schemaTypeElem.getValue();
        
        
       	String projectPathUrl = schemaType.getProjectPathUrl();
    	String projectName = schemaType.getProjectName();
        	 

    	// Path first, then name; both are plain strings, so the compiler would not catch them
    	// swapped.
    	boolean ret = projectContentServiceInterface.exists(projectPathUrl,projectName);
        	
       	//create return argument object.
    	ExistsProjectContentServiceInterfaceResponseType retArg = new ObjectFactory().createExistsProjectContentServiceInterfaceResponseType();
    	// A false answer comes back as an ordinary response, not as a fault.
    	retArg.setProjectExists(ret);

      
    	//create return element object.
    	JAXBElement<ExistsProjectContentServiceInterfaceResponseType> retArgElem = new ObjectFactory().createExistsProjectContentServiceInterfaceResponse(retArg);
    	
    	return retArgElem;
    }
}
