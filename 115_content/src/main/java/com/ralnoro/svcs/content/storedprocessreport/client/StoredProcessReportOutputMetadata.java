package com.ralnoro.svcs.content.storedprocessreport.client;

import java.io.Serializable;
import java.util.Date;

/**
 * Defines a Stored Process Report Output metadata object.
 */
public class StoredProcessReportOutputMetadata implements Serializable {
	/**
	 * Plain holder with no checks in any setter. Every field keeps the value it was last given.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * This is 0 until set. Nothing here assigns or increments it.
	 */
	private long _generation;

	private Date _creationDate;

	private Date _expirationDate;

	/**
	 * Nothing here derives expired from the expiration date, or valid from the error or condition
	 * code. All of them are set independently.
	 */
	private boolean _expired;

	private boolean _valid;

	private String _creator;

	private int _conditionCode;

	private String _name;

	private String _error;

	/**
	 * Gets the creation date.
	 * 
	 * @return the creation date.
	 */
	public Date getCreationDate() {
		// Returns the stored mutable Date itself, so changing it alters this object.
		return _creationDate;
	}

	/**
	 * Sets the creation date.
	 * 
	 * @param creationDate
	 *            the creation date.
	 */
	public void setCreationDate(Date creationDate) {
		// Keeps the caller's Date, not a copy.
		_creationDate = creationDate;
	}

	/**
	 * Gets the creator.
	 * 
	 * @return the creator.
	 */
	public String getCreator() {
		return _creator;
	}

	/**
	 * Sets the creator.
	 * 
	 * @param creator
	 *            the creator.
	 */
	public void setCreator(String creator) {
		_creator = creator;
	}

	/**
	 * Gets the error condition.
	 * 
	 * @return the error condition.
	 */
	public String getError() {
		return _error;
	}

	/**
	 * Sets the error condition.
	 * 
	 * @param error
	 *            the error condition.
	 */
	public void setError(String error) {
		_error = error;
	}

	/**
	 * Gets the SAS conditionCode.
	 * 
	 * @return the SAS conditionCode.
	 */
	public int getSASConditionCode() {
		// Under JavaBeans naming the property is "SASConditionCode", not "conditionCode", because
		// the name starts with two capitals. Renaming this pair changes how bean-based tools see
		// it.
		return _conditionCode;
	}

	/**
	 * Sets the SAS conditionCode.
	 * 
	 * @param conditionCode
	 *            the SAS conditionCode.
	 */
	public void setSASConditionCode(int conditionCode) {
		_conditionCode = conditionCode;
	}

	/**
	 * Gets the expiration date.
	 * 
	 * @return the expiration date.
	 */
	public Date getExpirationDate() {
		return _expirationDate;
	}

	/**
	 * Sets the expiration date.
	 * 
	 * @param expirationDate
	 *            the expiration date.
	 */
	public void setExpirationDate(Date expirationDate) {
		// Keeps the caller's Date, not a copy. Setting it does not update the expired flag.
		_expirationDate = expirationDate;
	}

	/**
	 * Gets the generation number for the package.
	 * 
	 * @return the generation number for the package.
	 */
	public long getGeneration() {
		return _generation;
	}

	/**
	 * Sets the generation number for the package.
	 * 
	 * @param generation
	 *            the generation number for the package.
	 */
	public void setGeneration(long generation) {
		_generation = generation;
	}

	/**
	 * Returns true if the package has expired.
	 * 
	 * @return true if the package has expired.
	 */
	public boolean isExpired() {
		return _expired;
	}

	/**
	 * Sets true if the package has expired.
	 * 
	 * @param expired
	 *            true if the package has expired.
	 */

	public void setExpired(boolean expired) {
		_expired = expired;
	}

	/**
	 * Returns true if the package is valid.
	 * 
	 * @return true if the package is valid.
	 */
	public boolean isValid() {
		return _valid;
	}

	/**
	 * Sets true if the package is valid.
	 * 
	 * @param valid
	 *            true if the package is valid.
	 */
	public void setValid(boolean valid) {
		_valid = valid;
	}

	/**
	 * Gets the package's name.
	 * 
	 * @return the package's name.
	 */
	public String getName() {
		return _name;
	}

	/**
	 * Sets the package's name.
	 * 
	 * @param name
	 *            the package's name.
	 */
	public void setName(String name) {
		_name = name;
	}
}
