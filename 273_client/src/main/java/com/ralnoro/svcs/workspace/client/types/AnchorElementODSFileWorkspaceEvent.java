package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>
 * Java class for AnchorElementODSFileWorkspaceEvent complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AnchorElementODSFileWorkspaceEvent", propOrder = { "destination",
        "destinationSubType", "directoryID", "reference", "label" })
public class AnchorElementODSFileWorkspaceEvent extends ODSFileWorkspaceEvent
        implements Serializable {

    // Fixed so earlier serialized instances still deserialize. Changing it makes old streams fail
    // with InvalidClassException.
    private final static long serialVersionUID = 1L;
    // FIELD access binds these fields directly, so the setters are skipped during unmarshalling.
    // Each field must stay listed in propOrder, which orders these elements after the inherited
    // ones.
    @XmlElement(name = "Destination", required = true)
    protected String destination;
    @XmlElement(name = "DestinationSubType", required = true)
    protected String destinationSubType;
    // Primitive, so a missing DirectoryID element leaves 0 and marshalling always writes a value.
    // A real 0 cannot be told apart from an absent one.
    @XmlElement(name = "DirectoryID")
    protected int directoryID;
    @XmlElement(name = "Reference", required = true)
    protected String reference;
    // required only shapes the schema. A null label is left out of the output rather than
    // rejected.
    @XmlElement(name = "Label", required = true)
    protected String label;

    /**
     * Gets the value of the destination property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDestination() {
        return destination;
    }

    /**
     * Sets the value of the destination property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDestination(String value) {
        this.destination = value;
    }

    /**
     * Gets the value of the destinationSubType property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDestinationSubType() {
        return destinationSubType;
    }

    /**
     * Sets the value of the destinationSubType property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDestinationSubType(String value) {
        this.destinationSubType = value;
    }

    /**
     * Gets the value of the directoryID property.
     * 
     */
    public int getDirectoryID() {
        return directoryID;
    }

    /**
     * Sets the value of the directoryID property.
     * 
     */
    public void setDirectoryID(int value) {
        this.directoryID = value;
    }

    /**
     * Gets the value of the reference property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getReference() {
        return reference;
    }

    /**
     * Sets the value of the reference property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setReference(String value) {
        this.reference = value;
    }

    /**
     * Gets the value of the label property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getLabel() {
        return label;
    }

    /**
     * Sets the value of the label property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setLabel(String value) {
        this.label = value;
    }

}
