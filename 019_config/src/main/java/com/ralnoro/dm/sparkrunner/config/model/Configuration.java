package com.ralnoro.dm.sparkrunner.config.model;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;

/**
 * <code>Configuration</code> describes a set of parameterized instructions on
 * how to perform a function within SparkRunner.
 * 
 */
public class Configuration {
	/**
	 * Each list is filled from the repeated "input", "output" or "option" elements named on the
	 * getters, and stays null when none appear, so callers must check for null.
	 */
	private List<Input> _inputs;
	/**
	 * Output and Option extend Input, so their entries carry the same name and type attributes and
	 * text contents.
	 */
	private List<Output> _outputs;
	private List<Option> _options;
	
	/**
	 * Returns a List of <code>Input</code> objects containing
	 * declarations for all expected inputs.
	 * 
	 * @return <code>List</code> of <code>Input</code> objects
	 *         or null if no inputs are declared.
	 */
	@XmlElement(name = "input")
	public List<Input> getInputs() {
	    // The stored list itself is returned, so changes made through it affect this
	    // Configuration.
	    return _inputs;
	}

	/**
	 * Sets the List of <code>Input</code> objects
	 * 
	 * @param value
	 *            <code>List</code> of <code>Input</code> objects
	 */
	public void setInputs(List<Input> value) {
	    // The given list is kept as it is, so later changes to it show up here.
	    _inputs = value;
	}
	
	/**
	 * Returns a List of <code>Output</code> objects containing
	 * declarations for all expected outputs.
	 * 
	 * @return <code>List</code> of <code>Output</code> objects
	 *         or null if no outputs are declared.
	 */
	@XmlElement(name = "output")
	public List<Output> getOutputs() {
	    return _outputs;
	}

	/**
	 * Sets the List of <code>Output</code> objects
	 * 
	 * @param value
	 *            <code>List</code> of <code>Output</code> objects
	 */
	public void setOutputs(List<Output> value) {
	    _outputs = value;
	}

	/**
	 * Returns a List of <code>Option</code> objects containing
	 * declarations for all expected options.
	 * 
	 * @return <code>List</code> of <code>Option</code> objects
	 *         or null if no options are declared.
	 */
	@XmlElement(name = "option")
	public List<Option> getOptions() {
	    return _options;
	}

	/**
	 * Sets the List of <code>Option</code> objects
	 * 
	 * @param value
	 *            <code>List</code> of <code>Option</code> objects
	 */
	public void setOptions(List<Option> value) {
	    _options = value;
	}
}
