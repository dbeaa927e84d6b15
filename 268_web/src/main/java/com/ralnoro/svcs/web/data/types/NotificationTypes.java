/*
 * JAXB root wrapper that marshals a list of Type entries as repeated type elements, shaped like
 * ActionTypes; the no-argument constructor leaves the list null.
 */
package com.ralnoro.svcs.web.data.types;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.List;

@XmlRootElement
public class NotificationTypes {
    List<Type> types;

    public NotificationTypes() {
    }

    public NotificationTypes(List<Type> types) {
        this.types = types;
    }

    @XmlElement(name = "type")
    public List<Type> getTypes() {
        return types;
    }
}
