/*
 * Defines the ListFilerefs root XML element, which holds one required array of booleans.
 */
package com.ralnoro.svcs.workspace.client.types;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"fieldInclusionMask"})
@XmlRootElement(name = "ListFilerefs")
public class ListFilerefs
    implements Serializable
{

    private static final long serialVersionUID = 1L;

    /**
     * Boolean values indicating the fields of interest
     */
    @XmlElement(name = "FieldInclusionMask", required = true)
    protected ArrayOfBooleansType fieldInclusionMask;
    
    // Returns the stored array object, not a copy. This class does not define which position in
    // the mask stands for which field.
    public ArrayOfBooleansType getFieldInclusionMask() {
        return fieldInclusionMask;
    }

    public void setFieldInclusionMask(ArrayOfBooleansType value) {
        this.fieldInclusionMask = value;
    }

}
