/*
 * Binds the XMI.header element as a fixed sequence of typed children: one documentation string
 * followed by any number of model, metamodel, metametamodel and import entries, each list holding
 * instances of the matching class. The propOrder makes marshalling emit the children in that
 * sequence, whatever order the lists were filled in.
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
@XmlType(name = "", propOrder = {
    "xmiDocumentation",
    "xmiModel",
    "xmiMetamodel",
    "xmiMetametamodel",
    "xmiImport"
})
@XmlRootElement(name = "XMI.header")
public class XMIHeader {

    // Plain text content. Unlike the sibling lists it holds a single value, and it stays null when
    // the element is absent.
    @XmlElement(name = "XMI.documentation")
    protected String xmiDocumentation;
    @XmlElement(name = "XMI.model")
    protected List<XMIModel> xmiModel;
    @XmlElement(name = "XMI.metamodel")
    protected List<XMIMetamodel> xmiMetamodel;
    @XmlElement(name = "XMI.metametamodel")
    protected List<XMIMetametamodel> xmiMetametamodel;
    @XmlElement(name = "XMI.import")
    protected List<XMIImport> xmiImport;

    public String getXMIDocumentation() {
        return xmiDocumentation;
    }

    public void setXMIDocumentation(String value) {
        this.xmiDocumentation = value;
    }

    // Each list getter creates its list on the first call and returns it live. An empty list and a
    // never-touched null field both produce no elements when marshalled.
    public List<XMIModel> getXMIModel() {
        if (xmiModel == null) {
            xmiModel = new ArrayList<XMIModel>();
        }
        return this.xmiModel;
    }

    public List<XMIMetamodel> getXMIMetamodel() {
        if (xmiMetamodel == null) {
            xmiMetamodel = new ArrayList<XMIMetamodel>();
        }
        return this.xmiMetamodel;
    }

    public List<XMIMetametamodel> getXMIMetametamodel() {
        if (xmiMetametamodel == null) {
            xmiMetametamodel = new ArrayList<XMIMetametamodel>();
        }
        return this.xmiMetametamodel;
    }

    public List<XMIImport> getXMIImport() {
        if (xmiImport == null) {
            xmiImport = new ArrayList<XMIImport>();
        }
        return this.xmiImport;
    }

}
