package com.ralnoro.dm.sparkrunner.config.model;

import com.ralnoro.dm.sparkrunner.config.marshal.CDataAdapter;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <code>Input</code> represents an input parameter defined in a Configuration Fragment.
 * 
 */
public class Input {
	/**
	 * Marshalled as the "name" attribute through the annotation on getName.
	 */
	private String _name;
	/**
	 * Mapped to the "type" attribute through the annotation on setType; JAXB accepts either
	 * accessor of a getter/setter pair.
	 */
	private String _type;
	private String _contents;
	
	/**
	 * Sets the name of the input parameter
	 * 
	 * @param name <code>String</code> of name
	 */
	public void setName(String name) {
		_name = name;
	}

	/**
	 * Returns the name of the input parameter 
	 * 
	 * @return <code>String</code> of name
	 */
	@XmlAttribute
	public String getName() {
		return _name;
	}
	
	/**
	 * Sets the data type name
	 * 
	 * @param type <code>String</code> type name
	 */
	@XmlAttribute
	public void setType(String type) {
		_type = type;
	}

	/**
	 * Returns the data type name 
	 * 
	 * @return <code>String</code> of type
	 */
	public String getType() {
		return _type;
	}

	/**
	 * Sets the input parameter value, filtered by the <code>CDataAdapter</code>,
	 * that will wrap Strings in CDATA declarations only if they contain
	 * a '&lt;' character.
	 * 
	 * @param contents <code>String</code> of initial value.
	 * @see com.ralnoro.dm.sparkrunner.config.marshal.CDataAdapter
	 */
	@XmlJavaTypeAdapter(CDataAdapter.class)
	@XmlValue
	public void setContents(String contents) {
		// The element text is stored unchanged; CDATA markers are already removed by the XML
		// parser, and the adapter adds them back on output only when the text contains '<'.
		_contents = contents;
	}

	/**
	 * Returns the input parameter value as a String.
	 * 
	 * @return <code>String</code> of initial value.
	 */
	public String getContents() {
		return _contents;
	}
}
