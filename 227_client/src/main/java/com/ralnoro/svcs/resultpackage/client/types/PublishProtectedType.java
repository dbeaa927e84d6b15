package com.ralnoro.svcs.resultpackage.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The settings of a publication to a transport that needs a sign-in (the base of the LDAP settings).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PublishProtectedType", propOrder = {})
public class PublishProtectedType extends PublishBaseType implements Serializable
{
    private static final long serialVersionUID = 1L;
}
