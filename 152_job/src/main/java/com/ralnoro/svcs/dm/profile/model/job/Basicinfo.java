package com.ralnoro.svcs.dm.profile.model.job;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.w3._2001.xmlschema.Adapter1;

/**
 * <p>
 * Java class for basicinfoType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="basicinfoType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}description" minOccurs="0"/>
 *         &lt;element ref="{}options" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="outlier-count" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="freq-count" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="date" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 *       &lt;attribute name="enddate" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 *       &lt;attribute name="user" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="total-tables" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *       &lt;attribute name="total-errors" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *       &lt;attribute name="job-version" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "basicinfoType", propOrder = { "description", "options" })
@XmlRootElement(name = "basicinfo")
public class Basicinfo implements Serializable {

	// Part of the Java serialization form; changing it makes instances serialized under the old
	// value fail to deserialize.
	private static final long serialVersionUID = 1L;

	/**
	 * User-provided description of job
	 */
	protected String description;

	// With FIELD access JAXB reads and writes the fields themselves, not the accessors, so
	// description and options become child elements in propOrder order. Renaming either field
	// means changing propOrder to match, or the JAXB context fails to build.
	protected Options options;

	// Integer rather than int, so an unset count stays null and JAXB leaves the attribute out
	// instead of writing 0.
	@XmlAttribute(name = "outlier-count")
	protected Integer outlierCount;

	@XmlAttribute(name = "freq-count")
	protected Integer freqCount;

	/**
	 * Date this job was created.
	 */
	@XmlAttribute
	@XmlJavaTypeAdapter(Adapter1.class)
	@XmlSchemaType(name = "dateTime")
	protected Date date;

	/**
	 * Date the profile completed
	 */
	@XmlAttribute
	@XmlJavaTypeAdapter(Adapter1.class)
	@XmlSchemaType(name = "dateTime")
	protected Date enddate;

	/**
	 * ID of user performing profile
	 */
	@XmlAttribute
	protected String user;

	/**
	 * Total tables in job
	 */
	@XmlAttribute(name = "total-tables")
	protected BigInteger totalTables;

	/**
	 * Total errors/warnings
	 */
	@XmlAttribute(name = "total-errors")
	protected BigInteger totalErrors;

	// xs:integer has no upper bound, which is why this and the two totals above are BigInteger
	// rather than int or long.
	@XmlAttribute(name = "job-version")
	protected BigInteger jobVersion;

	/**
	 * Gets the value of the description property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the value of the description property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDescription(String value) {
		// Passing null removes the description element from the next marshalled output.
		this.description = value;
	}

	/**
	 * Gets the value of the options property.
	 * 
	 * @return possible object is {@link Options }
	 * 
	 */
	public Options getOptions() {
		return options;
	}

	/**
	 * Sets the value of the options property.
	 * 
	 * @param value
	 *            allowed object is {@link Options }
	 * 
	 */
	public void setOptions(Options value) {
		this.options = value;
	}

	/**
	 * Gets the value of the outlierCount property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getOutlierCount() {
		// Null when the attribute was absent; unboxing it straight into an int then throws
		// NullPointerException.
		return outlierCount;
	}

	/**
	 * Sets the value of the outlierCount property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setOutlierCount(Integer value) {
		this.outlierCount = value;
	}

	/**
	 * Gets the value of the freqCount property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getFreqCount() {
		return freqCount;
	}

	/**
	 * Sets the value of the freqCount property.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setFreqCount(Integer value) {
		this.freqCount = value;
	}

	/**
	 * Gets the value of the date property.
	 * 
	 * @return possible object is {@link Date }
	 * 
	 */
	public Date getDate() {
		// Returns the stored Date itself, not a copy. The date and enddate fields are converted by
		// Adapter1, not by the DateAdapter in this package, so changes to DateAdapter's format do
		// not reach them.
		return date;
	}

	/**
	 * Sets the value of the date property.
	 * 
	 * @param value
	 *            allowed object is {@link Date }
	 * 
	 */
	public void setDate(Date value) {
		// Keeps the caller's Date instance, so later changes the caller makes to it show up here.
		this.date = value;
	}

	/**
	 * Gets the value of the enddate property.
	 * 
	 * @return possible object is {@link Date }
	 * 
	 */
	public Date getEnddate() {
		return enddate;
	}

	/**
	 * Sets the value of the enddate property.
	 * 
	 * @param value
	 *            allowed object is {@link Date }
	 * 
	 */
	public void setEnddate(Date value) {
		this.enddate = value;
	}

	/**
	 * Gets the value of the user property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUser() {
		return user;
	}

	/**
	 * Sets the value of the user property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setUser(String value) {
		this.user = value;
	}

	/**
	 * Gets the value of the totalTables property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getTotalTables() {
		return totalTables;
	}

	/**
	 * Sets the value of the totalTables property.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setTotalTables(BigInteger value) {
		// Any value is accepted, including negative ones; nothing here bounds the total.
		this.totalTables = value;
	}

	/**
	 * Gets the value of the totalErrors property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getTotalErrors() {
		return totalErrors;
	}

	/**
	 * Sets the value of the totalErrors property.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setTotalErrors(BigInteger value) {
		this.totalErrors = value;
	}

	/**
	 * Gets the value of the jobVersion property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getJobVersion() {
		return jobVersion;
	}

	/**
	 * Sets the value of the jobVersion property.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setJobVersion(BigInteger value) {
		this.jobVersion = value;
	}

}
