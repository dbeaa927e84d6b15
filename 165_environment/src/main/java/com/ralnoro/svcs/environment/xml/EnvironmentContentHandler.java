package com.ralnoro.svcs.environment.xml;

import com.ralnoro.svcs.environment.Component;
import com.ralnoro.svcs.environment.Environment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.xml.XMLConstants;

import org.apache.commons.lang.LocaleUtils;
import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/**
 * This implementation of the SAX ContentHandler is used to parse and extract the 
 * details of a set of SAS Usable Platform environment definitions.
 * 
 */
public class EnvironmentContentHandler implements ContentHandler {
	private static final String XSD_ENVIRONMENT = "environment";
	private static final String XSD_DESCRIPTION = "desc";
	private static final String XSD_BLOCK_DESCRIPTION = "block-desc";
	private static final String XSD_TOOLTIP = "tooltip";
	private static final String XSD_SERVICE_REGISTRY = "service-registry";
	private static final String XSD_COMPONENT = "component";
	private static final String XSD_IOM_HOST = "host";
	private static final String XSD_IOM_PORT = "port";
	private static final String XSD_NAMING_INITIAL = "java-naming-factory-initial";
	private static final String XSD_NAMING_URL = "java-naming-provider-url";

	private static final String ATTR_NAME = "name";
	private static final String ATTR_DEFAULT = "default";
	private static final String ATTR_LANG = "lang";
	private static final String ATTR_INTERFACE_TYPE = "interface-type";
	private static final String ATTR_PLATFORM_VERSION = "platform-version";

	/**
	 * This stays null until the first environment end tag, so a document without one yields null
	 * rather than an empty list.
	 */
	private List<Environment> environments;

	private Environment environment;

	private Component component;

	/**
	 * The buffer is replaced at every start tag, so at an end tag it holds only the text since the
	 * last start tag. For the leaf elements read here, that is their whole text.
	 */
	private StringBuffer elementContent;
	
	private String interfaceType;
	
	private Locale locale;

	// Getters that are used to collect the environments parsed from the source 
	// environment definitions.

	public List<Environment> getEnvironments() {
		return environments;
	}

	// SAX XML content callbacks invoked to handle specific environment definitions

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		// SAX may deliver one text node in several chunks, so the chunks are appended rather than
		// assigned.
		elementContent.append(new String(ch, start, length));
	}

	@Override
	public void endDocument() throws SAXException {
	}

	@Override
	public void endElement(String uri, String localName, String name) throws SAXException {
		// Complete processing the current environment and add it to the 
		// environments list
		if (localName.equals(XSD_ENVIRONMENT)) {
			if (null == environments) {
				environments = new ArrayList<>();
			}
			environments.add(environment);
		// Set a description for whatever environment parsing is in progress
		} else if (localName.equals(XSD_DESCRIPTION)) {
			// The locale set at the start tag is cleared here, so a following unlocalized desc,
			// block-desc or tooltip is not filed under it. All three element kinds share this one
			// field.
			if (locale != null) {
				environment.setDescription(locale, elementContent.toString());
				locale = null;
			} else {
				environment.setDescription(elementContent.toString());
			}
		// Set a block description for whatever environment parsing is in progress
		} else if (localName.equals(XSD_BLOCK_DESCRIPTION)) {
			if (locale != null) {
				environment.setBlockDescription(locale, elementContent.toString());
				locale = null;
			} else {
				environment.setBlockDescription(elementContent.toString());
			}
		// Set a tool tip for whatever environment parsing is in progress
		} else if (localName.equals(XSD_TOOLTIP)) {
			if (locale != null) {
				environment.setTooltip(locale, elementContent.toString());
				locale = null;
			} else {
				environment.setTooltip(elementContent.toString());
			}
		// Add a new service registry location for this environment
		// If this registry is of type "java", then it is also used as the main registry location
		} else if (localName.equals(XSD_SERVICE_REGISTRY)) {
			String url = elementContent.toString();
			// Only the java type also fills the older single serviceRegistry field. Every type,
			// java included, goes into the registry map.
			if (Environment.JAVA_INTERFACE_TYPE.equals(this.interfaceType)) {
				environment.setServiceRegistry(url);
			}
			// If the interface-type attribute was absent, interfaceType is null and the URL is
			// stored under the null key.
			environment.addRegistry(this.interfaceType, url);
		// Add all of the information for a platform component in the current parsing process
		} else if (localName.equals(XSD_COMPONENT)) {
			// The component is added at its end tag, after its naming child elements have filled
			// it in. Its key is the name taken from the start tag.
			environment.setComponent(component);
		// Set the initial context for the current component being parsed
		} else if (localName.equals(XSD_NAMING_INITIAL)) {
			component.setInitialContext(elementContent.toString());
		// Set the provider URL for the current component being parsed
		} else if (localName.equals(XSD_NAMING_URL)) {
			component.setProviderUrl(elementContent.toString());
		// Set the IOM host name for the current parsing environment
		} else if (localName.equals(XSD_IOM_HOST)) {
			environment.setIOMServerHost(elementContent.toString());
		// Set the IOM port for the current parsing environment
		} else if (localName.equals(XSD_IOM_PORT)) {
			int port = 0;
			try {
				// The text is not trimmed, so surrounding whitespace makes parsing fail. The
				// SAXException aborts the whole parse.
				port = Integer.parseInt(elementContent.toString());
			} catch (NumberFormatException nfe) {
				throw new SAXException("Unable to parse <iom-client-connection><port> value.");
			}
			environment.setIOMServerPort(port);
		}
	}

	@Override
	public void endPrefixMapping(String prefix) throws SAXException {
	}

	@Override
	public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
	}

	@Override
	public void processingInstruction(String target, String data) throws SAXException {
	}

	@Override
	public void setDocumentLocator(Locator locator) {
	}

	@Override
	public void skippedEntity(String name) throws SAXException {
	}

	@Override
	public void startDocument() throws SAXException {
	}

	@Override
	public void startElement(String uri, String localName, String name, Attributes atts) throws SAXException {
		// Reset the element content buffer of each new element discovered in the xml
		elementContent = new StringBuffer();

		// Create a new environment to begin accumulating values parsed from the 
		// source document
		if (localName.equals(XSD_ENVIRONMENT)) {
			// An empty namespace URI selects the unqualified attribute. A missing name gives null.
			String ename = atts.getValue("", ATTR_NAME);
			environment = new Environment(ename);

			// flag this environment as the default if that attribute is set to true.
			String def = atts.getValue("", ATTR_DEFAULT);
			// A missing attribute, or any value other than "true" ignoring case, leaves the
			// environment not default.
			if (Boolean.valueOf(def).booleanValue()) {
				environment.setDefault(true);
			}
			
			// set the platform version of this environment if specified
			String version = atts.getValue("", ATTR_PLATFORM_VERSION);
			if (null != version) {
				environment.setPlatformVersion(version);
			}
		// Pick up the optional xml:lang locale of a description, block description or tool tip
		} else if (localName.equals(XSD_DESCRIPTION) || localName.equals(XSD_BLOCK_DESCRIPTION) || localName.equals(XSD_TOOLTIP)) {
			// The lang attribute is read from the XML namespace, that is xml:lang. Without it,
			// locale stays null and the text is stored unlocalized.
			String lang = atts.getValue(XMLConstants.XML_NS_URI, ATTR_LANG);
			if (null != lang) {
				/* Currently, there are a couple of ways Locale can be specified. "fr_CA" syntax is
				 * currently valid. As is BCP 47 compliant "fr-CA" syntax. In order to reconcile this,
				 * '-' chars are replaced by '_' chars. */
				locale = LocaleUtils.toLocale(lang.replace('-', '_'));
			}
		// Start the parsing process for a component definition
		} else if (localName.equals(XSD_COMPONENT)) {
			String cname = atts.getValue("", ATTR_NAME);
			component = new Component(cname);
		// Begin parsing the service registry for this environment definition.
		} else if (localName.equals(XSD_SERVICE_REGISTRY)) {
			// This is kept until the next service-registry start tag and read at the matching end
			// tag.
			this.interfaceType = atts.getValue("", ATTR_INTERFACE_TYPE);
		}
		// NOTE: This parser explicitly does not parse any information from the  
		// "iom-client-connection" element except the host name and port 
		// number. These two pieces of data are tacitly assumed to be used only 
		// during authentications using SAS Credentials
	}

	@Override
	public void startPrefixMapping(String prefix, String uri) throws SAXException {
	}
}
