/*
 * JAXB binding for a fieldsType element whose only content is a sequence of field children, read
 * and written straight through the protected list.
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
 * The list of field elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "fieldsType", propOrder = {
    "fields"
})
public class FieldsType
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    @XmlElement(name = "field")
    protected List<Field> fields;

    // Live list, created on first call and never null.
    public List<Field> getFields() {
        // No field children leave the list null, so it is built here and callers can append
        // entries without a setter.
        if (fields == null) {
            fields = new ArrayList<Field>();
        }
        return this.fields;
    }

}
