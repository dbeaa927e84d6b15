package com.ralnoro.svcs.dm.profile.model.job;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for profileReportTable complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="profileReportTable">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}dbtable" minOccurs="0"/>
 *         &lt;element ref="{}textfile" minOccurs="0"/>
 *         &lt;element ref="{}fields" minOccurs="0"/>
 *         &lt;element ref="{}statement" minOccurs="0"/>
 *         &lt;element ref="{}filter" minOccurs="0"/>
 *         &lt;element ref="{}brules" minOccurs="0"/>
 *         &lt;element ref="{}cmetrics" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="version" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="parent_report" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="uri" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="type" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="total_rows" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="filtered_rows" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="sample_interval" type="{http://www.w3.org/2001/XMLSchema}int" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "profileReportTable", propOrder = { "dbtable", "textfile", "fields", "statement", "filter", "brules", "cmetrics" })
@XmlRootElement(name = "dmprofiletable")
public class Dmprofiletable implements Serializable {

	// Changing this breaks deserialization of instances serialized earlier.
	private static final long serialVersionUID = 1L;
	// dbtable and textfile are both optional and independent; nothing here requires exactly one of
	// them to be set.
	protected Dbtable dbtable;
	protected Textfile textfile;
	// Child elements are written in propOrder order: dbtable, textfile, fields, statement, filter,
	// brules, cmetrics. Renaming a field means updating propOrder, or the JAXB context fails to
	// build.
	protected FieldsType fields;
	protected String statement;
	// statement and filter are stored as plain text; nothing here parses or checks them.
	protected String filter;
	// BrulesType and CmetricsType have no root element, so the element names brules and cmetrics
	// come from these field names.
	protected BrulesType brules;
	protected CmetricsType cmetrics;
	// id, parent_report and type are required by the schema, but this class does not check them;
	// their setters accept null.
	@XmlAttribute(required = true)
	protected String id;
	@XmlAttribute
	protected String version;
	// The underscored XML names come from these annotations, so renaming the fields leaves the XML
	// unchanged.
	@XmlAttribute(name = "parent_report", required = true)
	protected String parentReport;
	@XmlAttribute
	protected String uri;
	@XmlAttribute(required = true)
	protected String type;
	// Integer so an unset count is null and the attribute is omitted; xs:int caps the value at
	// 2,147,483,647 rows.
	@XmlAttribute(name = "total_rows")
	protected Integer totalRows;
	@XmlAttribute(name = "filtered_rows")
	protected Integer filteredRows;
	// Null when sample_interval was absent; no range is checked, so zero or negative values are
	// kept as given.
	@XmlAttribute(name = "sample_interval")
	protected Integer sampleInterval;

	/**
	 * Gets the value of the dbtable property.
	 * 
	 * @return possible object is {@link Dbtable }
	 * 
	 */
	public Dbtable getDbtable() {
		// Null when no dbtable element was read.
		return dbtable;
	}

	/**
	 * Sets the value of the dbtable property.
	 * 
	 * @param value
	 *            allowed object is {@link Dbtable }
	 * 
	 */
	public void setDbtable(Dbtable value) {
		this.dbtable = value;
	}

	/**
	 * Gets the value of the textfile property.
	 * 
	 * @return possible object is {@link Textfile }
	 * 
	 */
	public Textfile getTextfile() {
		return textfile;
	}

	/**
	 * Sets the value of the textfile property.
	 * 
	 * @param value
	 *            allowed object is {@link Textfile }
	 * 
	 */
	public void setTextfile(Textfile value) {
		this.textfile = value;
	}

	/**
	 * Gets the value of the fields property.
	 * 
	 * @return possible object is {@link FieldsType }
	 * 
	 */
	public FieldsType getFields() {
		return fields;
	}

	/**
	 * Sets the value of the fields property.
	 * 
	 * @param value
	 *            allowed object is {@link FieldsType }
	 * 
	 */
	public void setFields(FieldsType value) {
		this.fields = value;
	}

	/**
	 * Gets the value of the statement property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStatement() {
		return statement;
	}

	/**
	 * Sets the value of the statement property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStatement(String value) {
		this.statement = value;
	}

	/**
	 * Gets the value of the filter property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFilter() {
		return filter;
	}

	/**
	 * Sets the value of the filter property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFilter(String value) {
		this.filter = value;
	}

	/**
	 * Gets the value of the brules property.
	 * 
	 * @return possible object is {@link BrulesType }
	 * 
	 */
	public BrulesType getBrules() {
		// Null when the table had no brules element; getBrules().getBrules() then throws
		// NullPointerException.
		return brules;
	}

	/**
	 * Sets the value of the brules property.
	 * 
	 * @param value
	 *            allowed object is {@link BrulesType }
	 * 
	 */
	public void setBrules(BrulesType value) {
		this.brules = value;
	}

	/**
	 * Gets the value of the cmetrics property.
	 * 
	 * @return possible object is {@link CmetricsType }
	 * 
	 */
	public CmetricsType getCmetrics() {
		// Null when no cmetrics element was read; check before reading its list.
		return cmetrics;
	}

	/**
	 * Sets the value of the cmetrics property.
	 * 
	 * @param value
	 *            allowed object is {@link CmetricsType }
	 * 
	 */
	public void setCmetrics(CmetricsType value) {
		this.cmetrics = value;
	}

	/**
	 * Gets the value of the id property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setId(String value) {
		this.id = value;
	}

	/**
	 * Gets the value of the version property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * Sets the value of the version property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setVersion(String value) {
		this.version = value;
	}

	/**
	 * Gets the value of the parentReport property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getParentReport() {
		return parentReport;
	}

	/**
	 * Sets the value of the parentReport property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setParentReport(String value) {
		this.parentReport = value;
	}

	/**
	 * Gets the value of the uri property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUri() {
		return uri;
	}

	/**
	 * Sets the value of the uri property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUri(String value) {
		this.uri = value;
	}

	/**
	 * Gets the value of the type property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setType(String value) {
		this.type = value;
	}

	/**
	 * Gets the value of the totalRows property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getTotalRows() {
		// Null when total_rows was absent; unboxing it into an int then throws
		// NullPointerException.
		return totalRows;
	}

	/**
	 * Sets the value of the totalRows property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setTotalRows(Integer value) {
		// Accepts any Integer, including null, which removes total_rows from the output.
		this.totalRows = value;
	}

	/**
	 * Gets the value of the filteredRows property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getFilteredRows() {
		// Also nullable, independently of getTotalRows; either can be null while the other is set.
		return filteredRows;
	}

	/**
	 * Sets the value of the filteredRows property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setFilteredRows(Integer value) {
		this.filteredRows = value;
	}

	/**
	 * Gets the value of the sampleInterval property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getSampleInterval() {
		return sampleInterval;
	}

	/**
	 * Sets the value of the sampleInterval property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setSampleInterval(Integer value) {
		this.sampleInterval = value;
	}

}
