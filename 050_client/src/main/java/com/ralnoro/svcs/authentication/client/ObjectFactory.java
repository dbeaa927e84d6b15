/*
 * Registers with JAXB how to create the fault detail type and how to wrap it as the root element
 * MissingIdentityForDomainInfo in the authentication schema namespace.
 */
package com.ralnoro.svcs.authentication.client;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * The XML elements of the authentication client's messages.
 */
@XmlRegistry
public class ObjectFactory
{
    private final static QName _MissingIdentityForDomainInfo_QNAME = new QName(
            "http://www.ralnoro.com/xml/schema/sas-svcs/authentication", "MissingIdentityForDomainInfo");

    public MissingIdentityForDomainInfo createMissingIdentityForDomainInfo()
    {
        return new MissingIdentityForDomainInfo();
    }

    @XmlElementDecl(namespace = "http://www.ralnoro.com/xml/schema/sas-svcs/authentication", name = "MissingIdentityForDomainInfo")
    public JAXBElement<MissingIdentityForDomainInfo> createMissingIdentityForDomainInfo(MissingIdentityForDomainInfo value)
    {
        // A null scope declares a global element rather than one local to a type.
        return new JAXBElement<MissingIdentityForDomainInfo>(_MissingIdentityForDomainInfo_QNAME,
                MissingIdentityForDomainInfo.class, null, value);
    }
}
