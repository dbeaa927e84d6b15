/*
 * Carries a fault detail that JAXB binds straight from the fields, writing a Message element
 * followed by Domains elements.
 */
package com.ralnoro.svcs.authentication.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Says that the caller has no identity (credentials) for the authentication domains of a server
 * that a service must reach for it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MissingIdentityForDomainInfo", propOrder = {"message", "domains"})
public class MissingIdentityForDomainInfo implements Serializable
{
    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Message", required = true)
    protected String message;

    // Each list entry becomes its own repeated Domains element; an empty or null list writes none.
    @XmlElement(name = "Domains")
    protected List<String> domains;

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        this.message = value;
    }

    public List<String> getDomains() {
        // Creates the list on first access and returns the field itself, so callers fill it in
        // place: on a new instance, getDomains().add(d) stores d in this object.
        if (domains == null) {
            domains = new ArrayList<String>();
        }
        return this.domains;
    }

    public void setDomains(List<String> value) {
        this.domains = value;
    }
}
