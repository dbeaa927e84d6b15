/*
 * JAXB root wrapper that marshals a list of Type entries as repeated type elements; the
 * no-argument constructor leaves that list null.
 */
package com.ralnoro.svcs.web.data.types;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.List;

@XmlRootElement
public class ActionTypes {
    List<Type> types;

    public ActionTypes() {
    }

    public ActionTypes(List<Type> types) {
        this.types = types;
    }

    @XmlElement(name = "type")
    public List<Type> getTypes() {
        return types;
    }
}
