/*
 * JAXB binds the name and value fields directly under FIELD access. The accessors hold no logic,
 * so either value may be null.
 */
package sas.svcs.dm.datadirector.lineage.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/** A named value of a resource. */
@XmlAccessorType(XmlAccessType.FIELD)
public class Property {
    protected String name;
    protected String value;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
