package com.ralnoro.dm.sparkrunner.config.model;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * <code>SparkRunner</code> is the root&mdash;implictly describes
 * the input for a Spark job.
 * 
 */
@XmlRootElement(name = "SparkRunner")
public class SparkRunner {
	// private fields
	private Configuration _configuration;
	/**
	 * The root holds at most one "Configuration" element and any number of "SparkRunnable"
	 * elements. These capitalized names are case-sensitive and differ from the lowercase input,
	 * output and option elements.
	 */
	private List<SparkRunnable> _sparkRunnables;
	
	/**
	 * Returns a Configuration object.
	 *  
	 * @return <code>Configuration</code>
	 *         or null if no configurations are defined.
	 */
	@XmlElement(name="Configuration")
	public Configuration getConfiguration() {
	    // This is null when the document has no Configuration element.
	    return _configuration;
	}

	/**
	 * Sets the Configuration object.
	 * 
	 * @param value
	 *            <code>Configuration</code>
	 */
	public void setConfiguration(Configuration value) {
	    _configuration = value;
	}

	/**
	 * Returns a List of <code>SparkRunnable</code> objects.
	 *  
	 * @return <code>List</code> of <code>SparkRunnable</code> objects
	 *         or null if no SparkRunnable are declared.
	 */	
	@XmlElement(name = "SparkRunnable")
	public List<SparkRunnable> getSparkRunnables() {
	    return _sparkRunnables;
	}

	/**
	 * Sets the list of <code>SparkRunnable</code> objects.
	 * 
	 * @param value
	 *            <code>List[SparkRunnable]</code>
	 */
	public void setSparkRunnables(List<SparkRunnable> value) {
	    _sparkRunnables = value;
	}	
}
