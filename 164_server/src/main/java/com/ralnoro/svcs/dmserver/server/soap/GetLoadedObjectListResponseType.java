package com.ralnoro.svcs.dmserver.server.soap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GetLoadedObjectListResponseType complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="GetLoadedObjectListResponseType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="slotsLeft" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="loadedObj" type="LoadedObjectDefinition" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetLoadedObjectListResponseType", propOrder = {"slotsLeft", "loadedObj"})
public class GetLoadedObjectListResponseType {

    // Required int in the schema. As a primitive it reads 0 both when the server sends 0 and when
    // the element is missing, so the two cannot be told apart here.
    protected int slotsLeft;
    // Comes after slotsLeft in propOrder, so slotsLeft is always written first. Renaming either
    // field means updating propOrder as well.
    protected List<LoadedObjectDefinition> loadedObj;

    /**
     * Gets the value of the slotsLeft property.
     *
     */
    public int getSlotsLeft() {
        return slotsLeft;
    }

    /**
     * Sets the value of the slotsLeft property.
     *
     */
    public void setSlotsLeft(int value) {
        this.slotsLeft = value;
    }

    /**
     * Gets the value of the loadedObj property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the loadedObj property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLoadedObj().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link LoadedObjectDefinition }
     */
    public List<LoadedObjectDefinition> getLoadedObj() {
        // Never returns null. Adding to the returned list changes what is marshalled.
        if (loadedObj == null) {
            loadedObj = new ArrayList<LoadedObjectDefinition>();
        }
        return this.loadedObj;
    }

}
