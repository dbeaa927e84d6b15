/*
 * Wraps a list of ApplicationData so it marshals as one root element, with each entry written as
 * an application element; the list-taking constructor keeps the caller's list itself.
 */
package com.ralnoro.svcs.web.data.config;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

@XmlRootElement
public class Applications
{
    @XmlElement(name = "application")
    public List<ApplicationData> getApplications()
    {
        return applications;
    }

    List<ApplicationData> applications = new ArrayList<ApplicationData>();

    public Applications()
    {
    }

    public Applications(List<ApplicationData> applications)
    {
        this.applications = applications;
    }
}
