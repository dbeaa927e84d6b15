/*
 * JAXB-bound holder of a resource's properties. The list is created on first get, so the getter
 * never returns null and callers add to the list it returns.
 */
package sas.svcs.dm.datadirector.lineage.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** The properties of a resource. */
@XmlAccessorType(XmlAccessType.FIELD)
public class Properties {
    protected List<Property> property;

    public List<Property> getProperty() {
        if (property == null) {
            property = new ArrayList<Property>();
        }
        return property;
    }
}
