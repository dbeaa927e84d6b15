/*
 * Field-bound JAXB data for one lineage resource. Each value is a plain get/set pair with no
 * checks, so any of them may be null.
 */
package sas.svcs.dm.datadirector.lineage.schema;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.datatype.XMLGregorianCalendar;

/** A resource of the lineage (directive, node, table, column): id, label, object type, date, properties. */
@XmlAccessorType(XmlAccessType.FIELD)
public class Resource {
    protected String id;
    protected String label;
    /**
     * A BigInteger, so an XML integer value fits without a range limit.
     */
    protected BigInteger objectType;
    protected XMLGregorianCalendar date;
    /**
     * Unlike Properties.getProperty, this getter creates nothing, so it stays null until
     * setProperties is called.
     */
    protected Properties properties;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public BigInteger getObjectType() { return objectType; }
    public void setObjectType(BigInteger objectType) { this.objectType = objectType; }
    public XMLGregorianCalendar getDate() { return date; }
    public void setDate(XMLGregorianCalendar date) { this.date = date; }
    public Properties getProperties() { return properties; }
    public void setProperties(Properties properties) { this.properties = properties; }
}
