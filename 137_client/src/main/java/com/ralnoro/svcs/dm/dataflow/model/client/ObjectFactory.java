package com.ralnoro.svcs.dm.dataflow.model.client;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.ralnoro.svcs.dm.dataflow.model.client
 * package.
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

	private final static QName _ModelObject_QNAME = new QName("", "ModelObject");
	private final static QName _FlowNodeElement_QNAME = new QName("", "flowNodeElement");
	private final static QName _ModelParameterObject_QNAME = new QName("", "parameterObject");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package:
	 * com.ralnoro.svcs.dm.dataflow.model.client
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link Model }
	 * 
	 */
	public Model createModel() {
		// Each create method returns a new, unattached instance. Callers must add it to a parent
		// list themselves.
		return new Model();
	}

	/**
	 * Create an instance of {@link Source }
	 * 
	 */
	public Source createSource() {
		return new Source();
	}

	/**
	 * Create an instance of {@link Output }
	 * 
	 */
	public Output createOutput() {
		return new Output();
	}

	/**
	 * Create an instance of {@link Clause }
	 * 
	 */
	public Clause createClause() {
		return new Clause();
	}

	/**
	 * Create an instance of {@link Dependency }
	 * 
	 */
	public Dependency createDependency() {
		return new Dependency();
	}

	/**
	 * Create an instance of {@link Table }
	 * 
	 */
	public Table createTable() {
		return new Table();
	}

	/**
	 * Create an instance of {@link InputOutputType }
	 * 
	 */
	public InputOutputType createInputOutputType() {
		return new InputOutputType();
	}

	/**
	 * Create an instance of {@link Target }
	 * 
	 */
	public Target createTarget() {
		return new Target();
	}

	/**
	 * Create an instance of {@link Parameter }
	 * 
	 */
	public Parameter createParameter() {
		return new Parameter();
	}

	/**
	 * Create an instance of {@link SimpleValueObject }
	 * 
	 */
	public SimpleValueObject createSimpleValueObject() {
		return new SimpleValueObject();
	}

	/**
	 * Create an instance of {@link Producer }
	 * 
	 */
	public Producer createProducer() {
		return new Producer();
	}

	/**
	 * Create an instance of {@link Predicate }
	 * 
	 */
	public Predicate createPredicate() {
		return new Predicate();
	}

	/**
	 * Create an instance of {@link Execution }
	 * 
	 */
	public Execution createExecution() {
		return new Execution();
	}

	/**
	 * Create an instance of {@link Input }
	 * 
	 */
	public Input createInput() {
		return new Input();
	}

	/**
	 * Create an instance of {@link Node }
	 * 
	 */
	public Node createNode() {
		return new Node();
	}

	/**
	 * Create an instance of {@link Column }
	 * 
	 */
	public Column createColumn() {
		return new Column();
	}

	/**
	 * Create an instance of {@link ConnectorSlotType }
	 * 
	 */
	public ConnectorSlotType createConnectorSlotType() {
		return new ConnectorSlotType();
	}

	/**
	 * Create an instance of {@link Operand }
	 * 
	 */
	public Operand createOperand() {
		return new Operand();
	}

	/**
	 * Create an instance of {@link FlowNodeType }
	 * 
	 */
	public FlowNodeType createFlowNodeType() {
		// A bare FlowNodeType is neither Node nor Flow, so ModelUtil.addFlowModelsToList skips it.
		return new FlowNodeType();
	}

	/**
	 * Create an instance of {@link Property }
	 * 
	 */
	public Property createProperty() {
		return new Property();
	}

	/**
	 * Create an instance of {@link Flow }
	 * 
	 */
	public Flow createFlow() {
		return new Flow();
	}

	/**
	 * Create an instance of {@link Resource }
	 * 
	 */
	public Resource createResource() {
		return new Resource();
	}

	/**
	 * Create an instance of {@link Connector }
	 * 
	 */
	public Connector createConnector() {
		return new Connector();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ModelObjectType }
	 * {@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "ModelObject")
	public JAXBElement<ModelObjectType> createModelObject(ModelObjectType value) {
		// A null scope declares a global element that can appear anywhere, and its value is
		// written with the declared ModelObjectType.
		return new JAXBElement<ModelObjectType>(_ModelObject_QNAME,
				ModelObjectType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link FlowNodeType }
	 * {@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "flowNodeElement")
	public JAXBElement<FlowNodeType> createFlowNodeElement(FlowNodeType value) {
		return new JAXBElement<FlowNodeType>(_FlowNodeElement_QNAME,
				FlowNodeType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Object }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "", name = "parameterObject", scope = Model.class)
	@XmlIDREF
	public JAXBElement<Object> createModelParameterObject(Object value) {
		// Recognized only inside a Model. Because of @XmlIDREF, the value is written as a
		// reference to the target's ID instead of inline content, so the target needs an ID.
		return new JAXBElement<Object>(_ModelParameterObject_QNAME,
				Object.class, Model.class, value);
	}

}
