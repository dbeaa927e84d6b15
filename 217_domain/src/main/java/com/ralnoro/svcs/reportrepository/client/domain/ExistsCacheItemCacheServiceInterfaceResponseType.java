package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for ExistsCacheItemCacheServiceInterfaceResponseType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ExistsCacheItemCacheServiceInterfaceResponseType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="cacheItemExists" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExistsCacheItemCacheServiceInterfaceResponseType", propOrder = {"cacheItemExists"})
public class ExistsCacheItemCacheServiceInterfaceResponseType implements Serializable {
    // Kept fixed so Java-serialized instances stay readable across builds.
    private static final long serialVersionUID = 1L;

    // Primitive, so an absent element unmarshals as false and cannot be told apart from an item
    // reported as missing.
    protected boolean cacheItemExists;

    /**
     * Gets the value of the cacheItemExists property.
     * 
     */
    public boolean isCacheItemExists()
    {
        return cacheItemExists;
    }

    /**
     * Sets the value of the cacheItemExists property.
     * 
     */
    public void setCacheItemExists(boolean value)
    {
        this.cacheItemExists = value;
    }

}
