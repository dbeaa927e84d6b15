package com.ralnoro.datamanagement.dataflow;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class DataFlowStepPropertySet {

	private final Map<String, DataFlowStepProperty> mProps = new HashMap<String, DataFlowStepProperty>();

	/**
	 * Retrieves a named DataFlow step property.
	 *
	 * @param name Name of the DataFlow step property to locate, case insensitive.
	 * @param createIfNotThere Indicates whether a new property should be generated if the property isn't already found.
	 * @return The property, when the property already exists, or was created, otherwise null.
	 */
	public DataFlowStepProperty getProperty(final String name, final boolean createIfNotThere) {
		// Lookup lowercases the name with the default locale, so names differing only in case
		// share one property.
		DataFlowStepProperty prop = mProps.get(name.toLowerCase());
		if ((null == prop) && createIfNotThere) {
			// Names are stored in lower case.
			prop = new DataFlowStepProperty();
			mProps.put(name.toLowerCase(), prop);
		}
		return prop;
	}

	/**
	 * Loads the properties contained in a propset element.
	 *
	 * @param propSet The propset element to load.
	 */
	public void load(final Element propSet) {
		// prop elements at any depth are read, and several prop elements with the same name feed
		// one property.
		final NodeList props = propSet.getElementsByTagName("prop");
		for (int i = 0; i < props.getLength(); ++i) {
			final Element propElem = (Element) props.item(i);
			if (!propElem.hasAttribute("name")) {
				continue;
			}
			final DataFlowStepProperty prop = getProperty(propElem.getAttribute("name"), true);
			final NodeList values = propElem.getElementsByTagName("value");
			int index = 0;
			for (int j = 0; j < values.getLength(); ++j) {
				final Element value = (Element) values.item(j);
				if (!value.hasChildNodes()) {
					continue;
				}
				// The first child is read as text and trimmed, then inserted after the values
				// already read from this prop element.
				final String valueStr = ((Text) value.getFirstChild()).getData().trim();
				prop.setValue(index++, valueStr);
			}
		}
	}

}
