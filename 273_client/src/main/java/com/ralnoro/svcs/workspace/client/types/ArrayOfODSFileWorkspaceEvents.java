package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "odsFileWorkspaceEvents" })
@XmlRootElement(name = "ArrayOfODSFileWorkspaceEvents")
public class ArrayOfODSFileWorkspaceEvents implements Serializable {

    // @XmlRootElement lets this anonymous type be marshalled on its own as an
    // ArrayOfODSFileWorkspaceEvents document.
    private final static long serialVersionUID = 1L;
    // required only marks the element mandatory in the schema. An empty list still marshals with
    // no ODSFileWorkspaceEvent elements. Subclass entries keep their own fields only if the JAXB
    // context knows the subclass.
    @XmlElement(name = "ODSFileWorkspaceEvent", required = true)
    protected List<ODSFileWorkspaceEvent> odsFileWorkspaceEvents;

    /**
     * Gets the value of the odsFileWorkspaceEvents property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getODSFileWorkspaceEvents().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ODSFileWorkspaceEvent }
     * 
     * 
     */
    public List<ODSFileWorkspaceEvent> getODSFileWorkspaceEvents() {
        // Never returns null, even when the document held no events.
        if (odsFileWorkspaceEvents == null) {
            odsFileWorkspaceEvents = new ArrayList<ODSFileWorkspaceEvent>();
        }
        return this.odsFileWorkspaceEvents;
    }

    public void setODSFileWorkspaceEvents(List<ODSFileWorkspaceEvent> odsFileWorkspaceEvents) {
        // Keeps the caller's list. Null is replaced on the next get.
        this.odsFileWorkspaceEvents = odsFileWorkspaceEvents;
    }
}
