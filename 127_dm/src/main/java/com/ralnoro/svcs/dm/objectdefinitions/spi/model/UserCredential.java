/*
 * Holds a user's principal, credential, domain and mechanism, and implements the authentication
 * client's simple identity interface as well as Serializable. The principal and credential are
 * typed Object, so any representation can be carried. The XML mapping comes from the annotated
 * getters: principal and credential as elements, domain as an attribute.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import com.ralnoro.svcs.authentication.client.SimpleIdentityInterface;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "usercredential")
public class UserCredential implements SimpleIdentityInterface, Serializable
{
    private static final long serialVersionUID = -29136698469714596L;
    private Object            userName;
    private Object            password;
    private String            domain;
    private String            mechanism;

    public UserCredential()
    {
    }

    /**
     * This constructor leaves mechanism null.
     */
    public UserCredential(Object user, Object pass, String domain)
    {
        this.userName = user;
        this.password = pass;
        this.domain = domain;
    }

    /**
     * The principal is stored in the userName field and the credential in the password field, so
     * the field names differ from the property names.
     */
    public void setPrincipal(Object userName)
    {
        this.userName = userName;
    }

    @XmlElement
    public Object getPrincipal()
    {
        return this.userName;
    }

    public void setCredential(Object credential)
    {
        this.password = credential;
    }

    @XmlElement
    public Object getCredential()
    {
        return this.password;
    }
    
    public String getMechanism() {
        return mechanism;
    }

    public void setMechanism(String value) {
        this.mechanism = value;
    }

    public void setDomain(String domain)
    {
        this.domain = domain;
    }

    @XmlAttribute
    public String getDomain()
    {
        return domain;
    }
}
