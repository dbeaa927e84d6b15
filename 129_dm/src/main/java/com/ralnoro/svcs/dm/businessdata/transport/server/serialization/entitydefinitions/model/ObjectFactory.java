package com.ralnoro.svcs.dm.businessdata.transport.server.serialization.entitydefinitions.model;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content
 * interface and Java element interface in this package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Holds the same URI as the default namespace in package-info; change both together, or
	 * element names will stop matching.
	 */
	public final static String MDF_URL = "http://www.dataflux.com/mdf/1.0";
	/**
	 * Namespace of the bdn_path, version and versionID elements in Entity and Field.
	 */
	public final static String BDN_URL = "http://www.dataflux.com/bdn/2.4";
	
	/**
	 * QNames are built once and shared by every JAXBElement created below.
	 */
	private final static QName _Description_QNAME = new QName(MDF_URL, "description");
	private final static QName _Note_QNAME = new QName(MDF_URL, "note");
	private final static QName _BdnPath_QNAME = new QName(BDN_URL, "bdn_path");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of schema derived classes for this package.
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link AttributeGroup }
	 * 
	 */
	public AttributeGroup createAttributeGroup() {
		// Each create method returns a new, unshared instance. JAXB finds this class through
		// @XmlRegistry when the context is built for the package.
		return new AttributeGroup();
	}

	/**
	 * Create an instance of {@link Entity }
	 * 
	 */
	public Entity createEntity() {
		return new Entity();
	}

	/**
	 * Create an instance of {@link Condition }
	 * 
	 */
	public Condition createCondition() {
		return new Condition();
	}

	/**
	 * Create an instance of {@link Prop }
	 * 
	 */
	public Prop createProp() {
		return new Prop();
	}

	/**
	 * Create an instance of {@link Field }
	 * 
	 */
	public Field createField() {
		return new Field();
	}

	/**
	 * Create an instance of {@link Datafluxdocument }
	 * 
	 */
	public Datafluxdocument createDatafluxdocument() {
		return new Datafluxdocument();
	}

	/**
	 * Create an instance of {@link Value }
	 * 
	 */
	public Value createValue() {
		return new Value();
	}

	/**
	 * Create an instance of {@link Matchcode }
	 * 
	 */
	public Matchcode createMatchcode() {
		return new Matchcode();
	}

	/**
	 * Create an instance of {@link Fields }
	 * 
	 */
	public Fields createFields() {
		return new Fields();
	}

	/**
	 * Create an instance of {@link Conditions }
	 * 
	 */
	public Conditions createConditions() {
		return new Conditions();
	}

	/**
	 * Create an instance of {@link Standardize }
	 * 
	 */
	public Standardize createStandardize() {
		return new Standardize();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = MDF_URL, name = "description")
	public JAXBElement<String> createDescription(String value) {
		// A null scope is stored as GlobalScope, marking a top-level element. The value is passed
		// through unchanged, null included.
		return new JAXBElement<String>(_Description_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = MDF_URL, name = "note")
	public JAXBElement<String> createNote(String value) {
		return new JAXBElement<String>(_Note_QNAME, String.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = BDN_URL, name = "bdn_path")
	public JAXBElement<String> createBdnPath(String value) {
		return new JAXBElement<String>(_BdnPath_QNAME, String.class, null, value);
	}

}
