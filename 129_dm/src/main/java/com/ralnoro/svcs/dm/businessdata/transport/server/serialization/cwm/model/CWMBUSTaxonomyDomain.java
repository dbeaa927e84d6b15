/*
 * Wraps the CWMBUS:Taxonomy.domain child, which holds zero or more CWM:Namespace elements in
 * document order. A CWMBUSTaxonomy keeps these wrappers in its mixed child list.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.cwm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "cwmNamespace" })
@XmlRootElement(name = "CWMBUS:Taxonomy.domain")
public class CWMBUSTaxonomyDomain {

    @XmlElement(name = "CWM:Namespace")
    protected List<CWMNamespace> cwmNamespace;

    // Creates the list on first use and returns the field itself, so namespaces are added to it
    // directly.
    public List<CWMNamespace> getCWMNamespace() {
        if (cwmNamespace == null) {
            cwmNamespace = new ArrayList<CWMNamespace>();
        }
        return cwmNamespace;
    }

}
