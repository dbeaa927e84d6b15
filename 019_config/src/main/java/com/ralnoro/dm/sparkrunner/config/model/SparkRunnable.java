package com.ralnoro.dm.sparkrunner.config.model;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * <code>SparkRunnable</code> represents the Object class for parsing 
 * user inputs into SparkRunnable arguments
 * 
 */
public class SparkRunnable {
	
	/**
	 * Read from the "type" attribute of each SparkRunnable element.
	 */
	private String _type;
	/**
	 * One Input per repeated "input" element; this is null when no input elements are present, so
	 * callers must check for null.
	 */
	private List<Input> _inputs;
	
	/**
	 * Returns the type of SparkRunnable specified by user
	 * 
	 * @return <code>String</code> representing the type of the SparkRunnable
	 */
	@XmlAttribute
	public String getType() {
	    return _type;
	}

	/**
	 * Sets the type of the SparkRunnable
	 * 
	 * @param value <code>String</code> representing the type of the SparkRunnable
	 */
	public void setType(String value) {
	    _type = value;
	}

	/**
	 * Returns a List of <code>Input</code> objects containing
	 * declarations for all expected inputs.
	 * 
	 * @return <code>List</code> of <code>Input</code> objects
	 *         or null if no inputs are declared.
	 */
	@XmlElement(name = "input")
	public List<Input> getInputs() {
	    return _inputs;
	}

	/**
	 * Sets the List of <code>Input</code> objects
	 * 
	 * @param value
	 *            <code>List</code> of <code>Input</code> objects
	 */
	public void setInputs(List<Input> value) {
	    _inputs = value;
	}	
}
