package com.ralnoro.svcs.resultsetviewing.types;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the order of the child elements in the XML. With a non-empty propOrder, JAXB
 * requires every mapped field to be listed, so a new field must be added here as well or the JAXB
 * context fails to build.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResultSetOptionsType", propOrder = {
    "libraryName",
    "tableName",
    "tableType",
    "options",
    "readPassword",
    "writePassword",
    "alterPassword",
    "dual"
})
/**
 * This structure provides a mechanism where the RSV may be made to create a table in a specific library
 * with a specific name that can be read at a later time. This is not a capability that is provided directly in JDBC.
 * Further the implementation of this capability is driver specific.  In SAS, this naming scheme is acknowledge so
 * that the specifics of the name can be passed through via a Table attribute.
 *
 */
public class ResultSetOptionsType
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // LibraryName, TableName and TableType are required in the schema, but nothing in this class
    // enforces that, and the fields can still be null in Java.
    @XmlElement(name = "LibraryName", required = true)
    protected String libraryName;
    @XmlElement(name = "TableName", required = true)
    protected String tableName;
    @XmlElement(name = "TableType", required = true)
    protected String tableType;
    // Options is carried as a single free-form string, and this class does no parsing of it.
    @XmlElement(name = "Options")
    protected String options;
    // The three password fields are ordinary fields: Java serialization writes them and JAXB
    // marshals them as elements like any other value.
    @XmlElement(name = "ReadPassword")
    protected String readPassword;
    @XmlElement(name = "WritePassword")
    protected String writePassword;
    @XmlElement(name = "AlterPassword")
    protected String alterPassword;
    // Boolean rather than boolean, so an unset Dual leaves the element out instead of sending
    // false.
    @XmlElement(name = "Dual")
    protected Boolean dual;

    /**
     * Gets the value of the libraryName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLibraryName() {
        return libraryName;
    }

    /**
     * Sets the value of the libraryName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLibraryName(String value) {
        this.libraryName = value;
    }

    /**
     * Gets the value of the tableName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTableName() {
        return tableName;
    }

    /**
     * Sets the value of the tableName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTableName(String value) {
        this.tableName = value;
    }

    /**
     * Gets the value of the tableType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTableType() {
        return tableType;
    }

    /**
     * Sets the value of the tableType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTableType(String value) {
        this.tableType = value;
    }

    /**
     * Gets the value of the options property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOptions() {
        return options;
    }

    /**
     * Sets the value of the options property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOptions(String value) {
        this.options = value;
    }

    /**
     * Gets the value of the readPassword property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReadPassword() {
        // From here on the accessors are not paired in order: setWritePassword precedes
        // getWritePassword, and setReadPassword comes last, after getAlterPassword.
        return readPassword;
    }

    /**
     * Sets the value of the writePassword property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWritePassword(String value) {
        this.writePassword = value;
    }

    /**
     * Gets the value of the writePassword property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWritePassword() {
        return writePassword;
    }

    /**
     * Sets the value of the alterPassword property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAlterPassword(String value) {
        this.alterPassword = value;
    }

    /**
     * Gets the value of the alterPassword property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAlterPassword() {
        return alterPassword;
    }

    /**
     * Sets the value of the readPassword property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReadPassword(String value) {
        this.readPassword = value;
    }

    /**
     * Gets the value of the dual property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isDual() {
        return dual;
    }

    /**
     * Sets the value of the dual property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setDual(Boolean value) {
        this.dual = value;
    }

}
