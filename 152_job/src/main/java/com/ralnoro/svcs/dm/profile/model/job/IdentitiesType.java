/*
 * JAXB binding for an identitiesType element holding repeated identity children, each an Identity
 * with a type attribute and a numeric count as its text.
 */
package com.ralnoro.svcs.dm.profile.model.job;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The list of identity elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "identitiesType", propOrder = {
    "identities"
})
public class IdentitiesType
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "identity")
    protected List<Identity> identities;

    // Live list, created on first call and never null.
    public List<Identity> getIdentities() {
        // The list is created on first read, so a document with no identity children still yields
        // an empty, writable list here.
        if (identities == null) {
            identities = new ArrayList<Identity>();
        }
        return this.identities;
    }

}
