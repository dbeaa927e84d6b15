/*
 * JAXB root wrapper for a list of ObjectTypeData, each marshalled as a type element that carries
 * its attributes; the no-argument constructor leaves the list null.
 */
package com.ralnoro.svcs.web.data.types;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.List;

/**
 * The <code>Types</code> element contains all the object types.
 *
 * @see ObjectTypeData
 */
@XmlRootElement
public class ObjectTypes {
    List<ObjectTypeData> types;

    public ObjectTypes() {
    }

    public ObjectTypes(List<ObjectTypeData> types) {
        this.types = types;
    }

    @XmlElement(name = "type")
    public List<ObjectTypeData> getTypes() {
        return types;
    }
}
