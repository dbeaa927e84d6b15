/*
 * Stand-in for the platform's ServiceURL: one published service instance as the service URL table
 * records it (the service interface, the context it is published in, its object type for content
 * services, and the servlet context and servlet whose concatenation is its URL).
 */
package com.ralnoro.framework.services.config.dao;

import java.io.Serializable;
import java.util.Date;

public class ServiceURL implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String service;
    private String servletContext;
    private String servlet;
    private Date updatedDTTM;
    private String context;
    private String objectType;

    public ServiceURL()
    {
    }

    public ServiceURL(String service, String servletContext, String servlet, Date updatedDTTM, String context)
    {
        this.service = service;
        this.servletContext = servletContext;
        this.servlet = servlet;
        this.updatedDTTM = updatedDTTM;
        this.context = context;
    }

    public String getService()
    {
        return service;
    }

    public void setService(String service)
    {
        this.service = service;
    }

    public String getServletContext()
    {
        return servletContext;
    }

    public void setServletContext(String servletContext)
    {
        this.servletContext = servletContext;
    }

    public String getServlet()
    {
        return servlet;
    }

    public void setServlet(String servlet)
    {
        this.servlet = servlet;
    }

    public Date getUpdatedDTTM()
    {
        return updatedDTTM;
    }

    public void setUpdatedDTTM(Date updatedDTTM)
    {
        this.updatedDTTM = updatedDTTM;
    }

    public String getContext()
    {
        return context;
    }

    public void setContext(String context)
    {
        this.context = context;
    }

    public String getObjectType()
    {
        return objectType;
    }

    public void setObjectType(String objectType)
    {
        this.objectType = objectType;
    }

    /** The service's URL: its servlet context followed by its servlet. */
    public String getURL()
    {
        String sc = servletContext == null ? "" : servletContext;
        String s = servlet == null ? "" : servlet;
        if (!sc.endsWith("/") && !s.startsWith("/") && !s.isEmpty())
        {
            return sc + "/" + s;
        }
        return sc + s;
    }

    /**
     * The key the service is discovered under: its context and service, and for a content service
     * a '-' and its object type ("/sas/auto/services/a.B", "/sas/auto/content/services/a.B-doc").
     */
    public String getKey()
    {
        String key = context + service;
        return objectType == null ? key : key + '-' + objectType;
    }

    @Override
    public String toString()
    {
        return getURL() + " (" + getKey() + ")";
    }
}
