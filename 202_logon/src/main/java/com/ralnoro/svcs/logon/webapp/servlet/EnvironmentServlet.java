/*
 * Answers GET requests with an XML document that describes one default environment, built from the
 * URLs of service-registry entries found through the injected registry client. The registry entry
 * is looked up first by the client interface's class name and then by a fixed name. When neither
 * lookup finds it, the request fails with 503. A SOAP registry entry is written only when one is
 * found. setRegistry must be called before any request is served, because doGet uses the field
 * without a check.
 */
package com.ralnoro.svcs.logon.webapp.servlet;

import com.ralnoro.svcs.registry.client.RegisteredService;
import com.ralnoro.svcs.registry.client.ServiceRegistryInterface;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class EnvironmentServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;
	private ServiceRegistryInterface registry;

	public void setRegistry(ServiceRegistryInterface registry) {
        this.registry = registry;
    }	

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
    	RegisteredService service = registry.getServiceByInterface(null, ServiceRegistryInterface.class.getName());
    	if(null == service) {
    		// Fallback name in another package, tried only when the lookup by class name returns
    		// null.
    		service = registry.getServiceByInterface(null, "com.ralnoro.svcs.registry.ServiceRegistryInterface");
    	}
    	if(null == service) {
    		// Nothing has been written to the response yet, so the error status can still be sent.
    		response.sendError(HttpServletResponse.SC_SERVICE_UNAVAILABLE);
    		return;
    	}
    	// Optional: when null, the SOAP element is left out of the document.
    	RegisteredService soapService = registry.getServiceByInterface(null, "ServiceRegistry SOAP");
    	
    	response.setContentType("text/xml;charset=UTF-8");
    	PrintWriter writer = response.getWriter();
    	writer.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
    	writer.println("<environments xmlns=\"http://www.ralnoro.com/xml/schema/sas-environments-9.2\"");
    	writer.println("    xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"");
    	writer.println("    xsi:schemaLocation=\"http://www.ralnoro.com/xml/schema/sas-environments-9.2");
    	writer.println("        http://www.ralnoro.com/xml/schema/sas-environments-9.2/sas-environments-9.2.xsd");
    	writer.println("\">");
    	writer.println();
    	writer.println("    <environment name=\"default\" default=\"true\">");
    	writer.println("        <desc>Default SAS Environment</desc>");
    	writer.println("        <service-registry>" + service.getUrl() + "</service-registry>");
    	if(null != soapService) {
    		writer.println("        <service-registry interface-type=\"soap\">" + soapService.getUrl() + "</service-registry>");
    	}
    	writer.println("    </environment>");
    	writer.println();
    	writer.println("</environments>");
    }
}
