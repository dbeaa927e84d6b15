package com.ralnoro.svcs.resultsetviewing.types;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Every field in this class is an XML attribute, so no propOrder is given and attribute order
 * carries no meaning. With field access, JAXB binds these fields directly and does not use the
 * getters and setters. All attributes are optional: a null field is simply left out of the
 * element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ColumnMetadataType")
/**
 * This type is a rough match to the ResultSetMetaData as well as to the DatabaseTableMetaData result set that can be defined for
 * the OLE DB API.  Most defined attributes are defined as optional.
 *
 */
public class ColumnMetadataType
    extends ColumnMetadataHeaderType
    implements Serializable
{

    /**
     * This stays at 1, so Java serialization accepts streams written before a field was added or
     * removed. Fields absent from such a stream come back null.
     */
    private final static long serialVersionUID = 1L;
    @XmlAttribute(name = "CatalogName")
    protected String catalogName;
    /**
     * In ResultSetMetaData terms, this is the fully qualified Java class name of the column's
     * values, such as java.lang.String.
     */
    @XmlAttribute(name = "ColumnClassName")
    protected String columnClassName;
    /**
     * The schema type positiveInteger admits only values of 1 or more. The Java type is BigInteger
     * and the setter does not check the value, so that range is carried only by the schema.
     */
    @XmlAttribute(name = "ColumnDisplaySize")
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger columnDisplaySize;
    /**
     * In ResultSetMetaData terms, the label is the suggested display title. For a column selected
     * with AS it is the alias, which can differ from the column name.
     */
    @XmlAttribute(name = "ColumnLabel")
    protected String columnLabel;
    @XmlAttribute(name = "ColumnTypeName")
    protected String columnTypeName;
    /**
     * In ResultSetMetaData terms, a DECIMAL(10,2) column has precision 10 and scale 2.
     */
    @XmlAttribute(name = "Precision")
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger precision;
    @XmlAttribute(name = "Scale")
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger scale;
    @XmlAttribute(name = "SchemaName")
    protected String schemaName;
    @XmlAttribute(name = "TableName")
    protected String tableName;
    /**
     * The flag attributes use Boolean, not boolean, so null can stand for a value that was not
     * reported, and the attribute is then omitted. Their isX getters return that Boolean, and
     * using one directly in a condition unboxes it and throws NullPointerException when it is
     * null.
     */
    @XmlAttribute(name = "AutoIncrement")
    protected Boolean autoIncrement;
    @XmlAttribute(name = "CaseSensitive")
    protected Boolean caseSensitive;
    @XmlAttribute(name = "Currency")
    protected Boolean currency;
    /**
     * Nullable is numeric rather than Boolean because it has three states.
     * ResultSetMetaData.isNullable reports columnNoNulls as 0, columnNullable as 1 and
     * columnNullableUnknown as 2, and an int of that kind fits here. Unlike the attributes around
     * it, this one has no positiveInteger restriction, so 0 is a valid schema value.
     */
    @XmlAttribute(name = "Nullable")
    protected BigInteger nullable;
    @XmlAttribute(name = "Searchable")
    protected Boolean searchable;
    @XmlAttribute(name = "Signed")
    protected Boolean signed;
    /**
     * Format and informat attributes form two parallel groups of name, decimal, length and width.
     * Each attribute is independent and optional, so a name may arrive without its sizes, and the
     * sizes may arrive without a name.
     */
    @XmlAttribute(name = "FormatName")
    protected String formatName;
    @XmlAttribute(name = "FormatDecimal")
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger formatDecimal;
    @XmlAttribute(name = "FormatLength")
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger formatLength;
    @XmlAttribute(name = "FormatWidth")
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger formatWidth;
    @XmlAttribute(name = "InformatName")
    protected String informatName;
    @XmlAttribute(name = "InformatDecimal")
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger informatDecimal;
    @XmlAttribute(name = "InformatLength")
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger informatLength;
    @XmlAttribute(name = "InformatWidth")
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger informatWidth;

    /**
     * Gets the value of the catalogName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCatalogName() {
        return catalogName;
    }

    /**
     * Sets the value of the catalogName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCatalogName(String value) {
        this.catalogName = value;
    }

    /**
     * Gets the value of the columnClassName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getColumnClassName() {
        return columnClassName;
    }

    /**
     * Sets the value of the columnClassName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setColumnClassName(String value) {
        this.columnClassName = value;
    }

    /**
     * Gets the value of the columnDisplaySize property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getColumnDisplaySize() {
        return columnDisplaySize;
    }

    /**
     * Sets the value of the columnDisplaySize property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setColumnDisplaySize(BigInteger value) {
        this.columnDisplaySize = value;
    }

    /**
     * Gets the value of the columnLabel property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getColumnLabel() {
        return columnLabel;
    }

    /**
     * Sets the value of the columnLabel property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setColumnLabel(String value) {
        this.columnLabel = value;
    }

    /**
     * Gets the value of the columnTypeName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getColumnTypeName() {
        return columnTypeName;
    }

    /**
     * Sets the value of the columnTypeName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setColumnTypeName(String value) {
        this.columnTypeName = value;
    }

    /**
     * Gets the value of the precision property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getPrecision() {
        return precision;
    }

    /**
     * Sets the value of the precision property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setPrecision(BigInteger value) {
        this.precision = value;
    }

    /**
     * Gets the value of the scale property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getScale() {
        return scale;
    }

    /**
     * Sets the value of the scale property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setScale(BigInteger value) {
        this.scale = value;
    }

    /**
     * Gets the value of the schemaName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSchemaName() {
        return schemaName;
    }

    /**
     * Sets the value of the schemaName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSchemaName(String value) {
        this.schemaName = value;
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
     * Gets the value of the autoIncrement property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isAutoIncrement() {
        return autoIncrement;
    }

    /**
     * Sets the value of the autoIncrement property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setAutoIncrement(Boolean value) {
        this.autoIncrement = value;
    }

    /**
     * Gets the value of the caseSensitive property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isCaseSensitive() {
        return caseSensitive;
    }

    /**
     * Sets the value of the caseSensitive property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setCaseSensitive(Boolean value) {
        this.caseSensitive = value;
    }

    /**
     * Gets the value of the currency property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isCurrency() {
        return currency;
    }

    /**
     * Sets the value of the currency property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setCurrency(Boolean value) {
        this.currency = value;
    }

    /**
     * Gets the value of the nullable property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getNullable() {
        // This returns the raw numeric code. Compare it using equals with BigInteger.valueOf, not
        // with ==, since BigInteger values are objects.
        return nullable;
    }

    /**
     * Sets the value of the nullable property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setNullable(BigInteger value) {
        this.nullable = value;
    }

    /**
     * Gets the value of the searchable property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isSearchable() {
        return searchable;
    }

    /**
     * Sets the value of the searchable property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setSearchable(Boolean value) {
        this.searchable = value;
    }

    /**
     * Gets the value of the signed property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isSigned() {
        return signed;
    }

    /**
     * Sets the value of the signed property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setSigned(Boolean value) {
        this.signed = value;
    }

    /**
     * Gets the value of the formatName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFormatName() {
        return formatName;
    }

    /**
     * Sets the value of the formatName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFormatName(String value) {
        this.formatName = value;
    }

    /**
     * Gets the value of the formatDecimal property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getFormatDecimal() {
        return formatDecimal;
    }

    /**
     * Sets the value of the formatDecimal property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setFormatDecimal(BigInteger value) {
        this.formatDecimal = value;
    }

    /**
     * Gets the value of the formatLength property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getFormatLength() {
        return formatLength;
    }

    /**
     * Sets the value of the formatLength property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setFormatLength(BigInteger value) {
        this.formatLength = value;
    }

    /**
     * Gets the value of the formatWidth property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getFormatWidth() {
        return formatWidth;
    }

    /**
     * Sets the value of the formatWidth property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setFormatWidth(BigInteger value) {
        this.formatWidth = value;
    }

    /**
     * Gets the value of the informatName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInformatName() {
        return informatName;
    }

    /**
     * Sets the value of the informatName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInformatName(String value) {
        this.informatName = value;
    }

    /**
     * Gets the value of the informatDecimal property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getInformatDecimal() {
        return informatDecimal;
    }

    /**
     * Sets the value of the informatDecimal property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setInformatDecimal(BigInteger value) {
        this.informatDecimal = value;
    }

    /**
     * Gets the value of the informatLength property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getInformatLength() {
        return informatLength;
    }

    /**
     * Sets the value of the informatLength property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setInformatLength(BigInteger value) {
        this.informatLength = value;
    }

    /**
     * Gets the value of the informatWidth property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getInformatWidth() {
        return informatWidth;
    }

    /**
     * Sets the value of the informatWidth property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setInformatWidth(BigInteger value) {
        this.informatWidth = value;
    }

}
