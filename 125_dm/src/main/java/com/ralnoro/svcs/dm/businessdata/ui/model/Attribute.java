/*
 * A label and value pair that is serialized as two XML attributes.
 */
package com.ralnoro.svcs.dm.businessdata.ui.model;

import javax.xml.bind.annotation.XmlAttribute;

public class Attribute {
	@XmlAttribute
	public String label;
	
	@XmlAttribute
	public String value;

	@Override
    public String toString() {
        return label + '=' + value;
    }
}
