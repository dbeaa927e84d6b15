/*
 * Extends the result package specifier with two credential strings, which JAXB writes as UserName
 * then Password elements after the inherited content, reading and writing the fields directly.
 */
package com.ralnoro.svcs.resultpackage.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The location of a result package whose transport needs a user and password.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProtectedResultPackageSpecifier", propOrder = {"userName", "password"})
public class ProtectedResultPackageSpecifier extends ResultPackageSpecifier implements Serializable
{
    private static final long serialVersionUID = 1L;

    // Both credential fields stay null until set or unmarshalled; the accessors store and return
    // the strings exactly as given, with no checks.
    @XmlElement(name = "UserName")
    protected String userName;

    @XmlElement(name = "Password")
    protected String password;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String value) {
        this.userName = value;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        this.password = value;
    }
}
