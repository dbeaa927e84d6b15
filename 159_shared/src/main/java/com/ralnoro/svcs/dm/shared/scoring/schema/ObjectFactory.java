package com.ralnoro.svcs.dm.shared.scoring.schema;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface in the com.ralnoro.svcs.dm.shared.scoring.schema package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Empty namespace URI makes Score an unqualified root element, matching the empty namespace in
	 * the XmlElementDecl below.
	 */
	private final static QName _Score_QNAME = new QName("", "Score");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package: com.ralnoro.svcs.dm.shared.scoring.schema
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link Variable.Type }
	 * 
	 */
	public Variable.Type createVariableType() {
		return new Variable.Type();
	}

	/**
	 * Create an instance of {@link Score.Output }
	 * 
	 */
	public Score.Output createScoreOutput() {
		return new Score.Output();
	}

	/**
	 * Create an instance of {@link Score }
	 * 
	 */
	public Score createScore() {
		return new Score();
	}

	/**
	 * Create an instance of {@link Score.Input }
	 * 
	 */
	public Score.Input createScoreInput() {
		return new Score.Input();
	}

	/**
	 * Create an instance of {@link Variable }
	 * 
	 */
	public Variable createVariable() {
		return new Variable();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Score }
	 * {@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "Score")
	public JAXBElement<Score> createScore(Score value) {
        // Score has no XmlRootElement annotation, so marshalling it as a document root needs this
        // wrapper. The null scope marks Score as a global element declaration.
        return new JAXBElement<Score>(_Score_QNAME, Score.class, null, value);
    }

}
