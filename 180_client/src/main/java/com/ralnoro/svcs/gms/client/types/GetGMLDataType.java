package com.ralnoro.svcs.gms.client.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request payload of the GetGMLData element. propOrder fixes the order of child elements in the
 * XML, so reordering it changes what the service receives. The class has no XmlRootElement, so it
 * must be wrapped with ObjectFactory.createGetGMLData before marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetGMLDataType", propOrder = {
    "name",
    "location",
    "subset",
    "id",
    "projection",
    "xRes",
    "yRes"
})
public class GetGMLDataType implements Serializable {

	private static final long serialVersionUID = 1L;

	// Name is the only required element. The other fields are optional and are omitted from the
	// XML when null.
	@XmlElement(name = "Name", required = true)
    protected String name;
    @XmlElement(name = "Location")
    protected String location;
    @XmlElement(name = "Subset")
    protected String subset;
    @XmlElement(name = "Id")
    protected String id;
    @XmlElement(name = "Projection")
    protected String projection;
    // The resolutions are boxed Integers so an unset value stays null and is omitted. A primitive
    // int would always be sent, as 0 when unset.
    @XmlElement(name = "XRes")
    protected Integer xRes;
    @XmlElement(name = "YRes")
    protected Integer yRes;

    /**
     * Gets the value of the name property.
     * 
     * @return the name as a String.
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value the name as a String.
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the location property.
     * 
     * @return the location as a String.
     *     
     */
    public String getLocation() {
        return location;
    }

    /**
     * Sets the value of the location property.
     * 
     * @param value the location as a String.
     *     
     */
    public void setLocation(String value) {
        this.location = value;
    }

    /**
     * Gets the value of the subset property.
     * 
     * @return the subset as a String.
     *     
     */
    public String getSubset() {
        return subset;
    }

    /**
     * Sets the value of the subset property.
     * 
     * @param value the subset as a String.
     *     
     */
    public void setSubset(String value) {
        this.subset = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return the id as a String.
     *     
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value the id as a String.
     *     
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the projection property.
     * 
     * @return the projection as a String.
     *     
     */
    public String getProjection() {
        return projection;
    }

    /**
     * Sets the value of the projection property.
     * 
     * @param value the projection as a String.
     *     
     */
    public void setProjection(String value) {
        this.projection = value;
    }

    /**
     * Gets the value of the xRes property.
     * 
     * @return the X resolution as a Integer.
     *     
     */
    public Integer getXRes() {
        return xRes;
    }

    /**
     * Sets the value of the xRes property.
     * 
     * @param value the X resolution as a Integer.
     *     
     */
    public void setXRes(Integer value) {
        this.xRes = value;
    }

    /**
     * Gets the value of the yRes property.
     * 
     * @return the Y resolution as a Integer.
     *     
     */
    public Integer getYRes() {
        return yRes;
    }

    /**
     * Sets the value of the yRes property.
     * 
     * @param value the Y resolution as a Integer.
     *     
     */
    public void setYRes(Integer value) {
        this.yRes = value;
    }
}
