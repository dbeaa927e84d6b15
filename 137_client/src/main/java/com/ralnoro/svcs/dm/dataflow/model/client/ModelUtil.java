package com.ralnoro.svcs.dm.dataflow.model.client;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class implements utilities to process model objects.
 * 
 */
public class ModelUtil implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * class logger
	 */
	Logger _logger = LoggerFactory.getLogger(this.getClass());
	/**
	 * the factory used to create model objects.
	 */
	ModelObjectFactory _factory = null;

	/**
	 * Constructor
	 * 
	 * @param factory
	 *            the factory used to create model objects.
	 */
	public ModelUtil(ModelObjectFactory factory) {
		// Every method that creates an element calls _factory, so a null factory only fails at the
		// first such call, with a NullPointerException.
		_factory = factory;
	}

	/**
	 * Adds a new property or edits the value of an existing property of a node
	 * 
	 * @param view
	 *            the node to change
	 * 
	 * @param name
	 *            the name of the property.
	 * @param value
	 *            the value of the property.
	 */
	public void addNodeProperty(Node view, String name, String value) {
		// A null node is ignored without notice; nothing is added and nothing reports it.
		if (null == view)
			return;
		// The existing property is found by exact, case-sensitive name. A property in the list
		// with a null name throws a NullPointerException.
		addPropertyValue(view.getProperties(), name, value);

	}

	/**
	 * Adds the parameter to the first model in the node
	 * 
	 * @param node
	 * @param name
	 * @param value
	 * @return true or false based on success.
	 */
	public boolean addNodeParameter(Node node, String name, String value) {
		if (null == node)
			return false;
		// This may change the node even if the add later matters little: a node with no models
		// gets a new empty model attached here.
		Model model = this.getModelFromNode(node);
		return addModelParameter(model, name, value);
	}

	/**
	 * Adds the parameter to the first model in the node
	 * 
	 * @param node
	 * @param name
	 * @param type
	 * @param value
	 * @return true or false based on success.
	 */
	public boolean addNodeParameterWithType(Node node, String name,
			String type, String value) {
		if (null == node)
			return false;
		// Only the first model of the node is used; any later models never receive the parameter.
		Model model = this.getModelFromNode(node);
		return addModelParameterWithType(model, name, type, value);
	}

	/**
	 * Adds the parameter to the supplied model
	 * 
	 * @param model
	 * @param name
	 * @param value
	 * @return true or false based on success.
	 */
	public boolean addModelParameter(Model model, String name, String value) {
		if (null == model)
			return false;

		// Matches on name only, ignoring type, so a typed parameter with the same name gets its
		// value overwritten.
		return addParameterValue(model.getParameters(), name, value);
	}

	/**
	 * Adds the parameter to the supplied predicate
	 * 
	 * @param predicate
	 * @param name
	 * @param value
	 * @return true or false based on success.
	 */
	public boolean addPredicateParameter(Predicate predicate, String name,
			String value) {
		if (null == predicate)
			return false;

		return addParameterValue(predicate.getParameters(), name, value);
	}

	/**
	 * Adds the parameter to the supplied predicate
	 * 
	 * @param predicate
	 * @param name
	 * @param type
	 * @param value
	 * @return true or false based on success.
	 */
	public boolean addModelParameterWithType(Predicate predicate, String name,
			String type, String value) {
		// Despite the name, this overload works on a predicate. An existing entry is reused only
		// when both name and type match.
		if (null == predicate)
			return false;

		return addParameterValueWithType(predicate.getParameters(), name, type,
				value);
	}

	/**
	 * Adds the parameter to the supplied model
	 * 
	 * @param model
	 * @param name
	 * @param type
	 * @param value
	 * @return true or false based on success.
	 */
	public boolean addModelParameterWithType(Model model, String name,
			String type, String value) {
		if (null == model)
			return false;

		// The same name with a different type adds a second parameter rather than replacing the
		// first.
		return addParameterValueWithType(model.getParameters(), name, type,
				value);
	}

	/**
	 * Converts a java Date to an XML Date
	 * 
	 * @param date
	 *            the java date to convert
	 * @return the XML date
	 * 
	 * @deprecated use the DateAdapter class on annotations instead.
	 */
	@Deprecated
	public XMLGregorianCalendar getXMLDateFromJavaDate(Date date) {
		return DateAdapter.getDateXMLFromDateJava(date);
	}

	/**
	 * Converts a XML Date to a Java Date
	 * 
	 * @param date
	 *            the XML date to convert
	 * @return the java date
	 * 
	 * @deprecated use the DateAdapter class on annotations instead.
	 */
	@Deprecated
	public Date getDateXMLDate(XMLGregorianCalendar date) {
		return DateAdapter.getDateJavaFromDateXML(date);
	}

	/**
	 * Gets the current java date.
	 * 
	 * @return the current java date.
	 * 
	 * @deprecated use the DateAdapter class on annotations instead.
	 */
	@Deprecated
	public Date getCurrentDate() {
		return DateAdapter.getCurrentDate();
	}

	/**
	 * Adds or edits a property in an existing connector
	 * 
	 * @param connector
	 * @param name
	 * @param value
	 */
	public void addConnectorProperty(Connector connector, String name,
			String value) {
		if (null == connector)
			return;
		addPropertyValue(connector.getProperties(), name, value);

	}

	/**
	 * Adds a dependency to a node's model
	 * 
	 * @param container
	 *            the node whose model gets the dependency
	 * @param dependency
	 *            the node whose model is to be referenced
	 */
	public void addDependencyToNode(Node container, Node dependency) {

		// There is no null check here; a null node throws. Either node gets a new empty model if
		// it has none.
		Model cModel = getModelFromNode(container);
		Model dModel = getModelFromNode(dependency);
		addDependencyToModel(cModel, dModel);
	}

	/**
	 * Adds a dependency to a model
	 * 
	 * @param container
	 *            the model to add the dependency to
	 * @param dependency
	 *            the model to be referenced
	 */
	public void addDependencyToModel(Model container, Model dependency) {

		// Created before the duplicate scan and simply dropped if a match is found.
		Dependency newDependency = this._factory.createDependency();
		List<Dependency> dependencies = container.getDependencies();

		for (Dependency dep : dependencies) {
			// Entries with a null value never match. A null dependency id never matches either, so
			// each call with one appends another entry.
			if (dep.getValue() != null && dep.getValue().equals(dependency.getId()))
				return; //quick out because we found the dependency already exists
		}
		
		// if we get here then the dep does not exist so add it.
		dependencies.add(newDependency);

		newDependency.setValue(dependency.getId());
	}


	/**
	 * Adds a dependency to a flow referencing another flow.
	 * 
	 * @param container
	 *            the flow to add the dependency to
	 * @param dependency
	 *            the flow to be referenced
	 */
	public void addDependencyToFlow(Flow container, Flow dependency) {

		// Same duplicate rule as addDependencyToModel, but applied to the flow's own dependency
		// list.
		Dependency newDependency = this._factory.createDependency();
		List<Dependency> dependencies = container.getDependencies();

		for (Dependency dep : dependencies) {
			if (dep.getValue() != null && dep.getValue().equals(dependency.getId()))
				return; //quick out because we found the dependency already exists
		}
		
		// if we get here then the dep does not exist so add it.
		dependencies.add(newDependency);

		newDependency.setValue(dependency.getId());
	}
	
	/**
	 * used internally to get the model used by a target node.
	 * @param node
	 * @return the first model of the node, created and added if the node has none
	 */
	private Model getModelFromNode(Node node) {
		Model model = null;

		List<Model> models = node.getModels();
		// Getting the model has a side effect: an empty model list gets one new model, so later
		// calls return that same one.
		if (models.size() == 0) {
			model = this._factory.createModel();
			models.add(model);
		} else {
			model = models.get(0);
		}
		return model;
	}

	/**
	 * Appends at the end of the flow's list. The label becomes the node's name, and no id is set
	 * here.
	 */
	public Node addNode(Flow flow, String type, String label) {
		Node newNode = this._factory.createNode();
		newNode.setType(type);
		newNode.setName(label);
		flow.getNodesAndFlows().add(newNode);
		return newNode;
	}

	/**
	 * Adds a Model and associates it with supplied node with the supplied type
	 * @param node the node to associate the Model with
	 * @param type the type of Model to create
	 * @return the model that was created
	 */
	public Model addModel(Node node, String type) {
		// Appends rather than replaces. Helpers that take a Node only use the first model, so a
		// model added here after others is not reached by them.
		Model newNode = this._factory.createModel();
		newNode.setType(type);
		node.getModels().add(newNode);
		return newNode;
	}


	/**
	 * Adds a Model and associates it with supplied execution with the supplied type
	 * @param flow the execution to associate the Model with
	 * @param type the type of Model to create
	 * @return the model that was created
	 */
	public Model addModel(Execution flow, String type) {
		Model newNode = this._factory.createModel();
		newNode.setType(type);
		flow.getModels().add(newNode);
		return newNode;
	}

	/**
	 * Adds an output element to the supplied model
	 * 
	 * @param model
	 *            the model for the new output
	 * @param uri
	 *            the uri of the output
	 * @param key
	 *            the parameter name at the location pointed to.
	 * @param value
	 *            the value for the supplied parameter name
	 * @return the output object created
	 */
	public Output addOutput(Model model, String uri, String key, String value) {

		// first we need to determine if we can add to an existing output object
		// or not
		for (Output out : model.getOutputs()) {
			// The first output with the exact same uri is reused. Repeated calls with one uri
			// gather their parameters on a single output. A stored null uri throws.
			if (out.getUri().equals(uri)) {

				this.addParameterValue(out.getParameters(), key, value);
				return out;
			}
		}

		// no output lets create
		Output out = this._factory.createOutput();
		// The output is attached before its uri is set. Both finish before return, so callers only
		// ever see it complete.
		model.getOutputs().add(out);
		out.setUri(uri);

		// add parm to it.
		this.addParameterValue(out.getParameters(), key, value);

		return out;
	}

	/**
	 * Adds an output element to the first model in the node
	 * 
	 * @param node
	 *            the Node to add the output to
	 * @param uri
	 *            the uri of the output
	 * @param key
	 *            the parameter name at the location pointed to.
	 * @param value
	 *            the value for the supplied parameter name
	 * @return the output object created
	 */
	public Output addOutput(Node node, String uri, String key, String value) {

		Model model = getModelFromNode(node);

		return this.addOutput(model, uri, key, value);
	}

	/**
	 * Adds an input element to the supplied model
	 * 
	 * @param model
	 *            the model for the new input
	 * @param uri
	 *            the uri of the input
	 * @param key
	 *            the parameter name at the location pointed to.
	 * @param value
	 *            the value for the supplied parameter name
	 * @return the input object created
	 */

	public Input addInput(Model model, String uri, String key, String value) {

		// first we need to determine if we can add to an existing input object
		// or not
		for (Input in : model.getInputs()) {
			// Same reuse rule as addOutput: inputs are matched by exact uri, and the first match
			// wins.
			if (in.getUri().equals(uri)) {
				this.addParameterValue(in.getParameters(), key, value);
				return in;
			}
		}

		// no input lets create
		Input in = this._factory.createInput();
		model.getInputs().add(in);
		in.setUri(uri);

		// add parm to it.
		this.addParameterValue(in.getParameters(), key, value);

		return in;
	}

	/**
	 * Adds an input element to the first model in the node
	 * 
	 * @param node
	 *            the Node to add the input to
	 * @param uri
	 *            the uri of the input
	 * @param key
	 *            the parameter name at the location pointed to.
	 * @param value
	 *            the value for the supplied parameter name
	 * @return the input object created
	 */
	public Input addInput(Node node, String uri, String key, String value) {

		Model model = getModelFromNode(node);

		return this.addInput(model, uri, key, value);
	}

	/**
	 * Adds the key and value as a name value pair to the specified list of
	 * Parameters. If the key exists in the list the current value will be
	 * overwritten.
	 * 
	 * @param paramList
	 *            the parameter list
	 * @param key
	 *            the name of the parameter
	 * @param value
	 *            the value of the parameter
	 * 
	 * @return true or false based on success.
	 */
	public boolean addParameterValue(List<Parameter> paramList, String key,
			String value) {
		for (Parameter parameter : paramList) {
			// Case-sensitive, as is getParameterValue with its true flag, so "Name" and "name" are
			// kept as two parameters.
			if (parameter.getName().equals(key)) {
				parameter.setValue(value);
				return true;
			}
		}
		// the parameter was not already in the list so we'll add it.
		Parameter parameter = this._factory.createParameter();
		paramList.add(parameter);
		parameter.setName(key);
		parameter.setValue(value);

		// This never returns false. The boolean is only there for callers that test it.
		return true;
	}

	/**
	 * Adds the key and value as a name value pair to the specified list of
	 * Parameters. If a parameter with the key and type exists in the list the
	 * current value will be overwritten.
	 * 
	 * @param paramList
	 *            the parameter list
	 * @param key
	 *            the name of the parameter
	 * @param type
	 *            the type of the parameter
	 * @param value
	 *            the value of the parameter
	 * 
	 * @return true or false based on success.
	 */
	public boolean addParameterValueWithType(List<Parameter> paramList,
			String key, String type, String value) {
		for (Parameter parameter : paramList) {
			// StringUtils.equals is null-safe, so a null type only matches a parameter whose type
			// is also null.
			if (StringUtils.equals(parameter.getName(), key)
					&& StringUtils.equals(parameter.getType(), type)) {
				parameter.setValue(value);
				return true;
			}
		}
		// the parameter was not already in the list so we'll add it.
		Parameter parameter = this._factory.createParameter();
		paramList.add(parameter);
		parameter.setName(key);
		parameter.setType(type);
		parameter.setValue(value);

		return true;
	}

	/**
	 * Adds a table to the clause
	 * 
	 * @param clause
	 *            the clause to add the table too.
	 * @param table
	 *            the table to add to the clause
	 * 
	 * @return true or false based on success.
	 */
	public boolean addTableToClause(Clause clause, Table table) {

		// No duplicate check. The same table can be added more than once, and the result is always
		// true.
		clause.getTables().add(table);

		return true;
	}

	/**
	 * Adds a new connector without source or target to the flow.
	 * 
	 * @param flow
	 *            the flow to add the connector to
	 * @param label
	 *            the label for the connector
	 * @return the connector added to the flow
	 */
	public Connector addConnector(Flow flow, String label) {
		Connector connector = this._factory.createConnector();
		flow.getConnectors().add(connector);
		connector.setName(label);
		return connector;
	}

	/**
	 * Adds a source to connector
	 * 
	 * @param connector
	 *            , the connector to add to
	 * @param one
	 *            , the node or flow that owns the source
	 * @return the new source object
	 */
	public Source addSource(Connector connector, FlowNodeType one) {
		Source source = this._factory.createSource();
		// The id is copied at this moment; a later change to the node's id does not reach this
		// source. Duplicate sources are allowed.
		source.setValue(one.getId());
		connector.getSources().add(source);
		return source;
	}

	/**
	 * Adds a target to connector
	 * 
	 * @param connector
	 *            , the connector to add to
	 * @param two
	 *            , the node or flow that owns the target
	 * @return the new target object
	 */
	public Target addTarget(Connector connector, FlowNodeType two) {
		Target target = this._factory.createTarget();
		target.setValue(two.getId());
		connector.getTargets().add(target);
		return target;
	}

	/**
	 * Adds a new connector between two nodes or flows.
	 * 
	 * @param flow
	 *            the flow to add the connector to
	 * @param label
	 *            the label for the connector
	 * @param source
	 *            , the node or flow that owns the source
	 * @param target
	 *            , the node or flow that owns the target
	 * @return the connector added to the flow
	 */
	public Connector addConnector(Flow flow, String label, FlowNodeType source,
			FlowNodeType target) {

		// The connector is already in the flow before its ends are set. Both ends refer to nodes
		// or flows by id only.
		Connector c = this.addConnector(flow, label);

		this.addSource(c, source);
		this.addTarget(c, target);

		return c;
	}

	/**
	 * Sets the 'Producer' element of the parent with the supplied attribute.
	 * 
	 * @param node
	 *            The node the model element that is to receive the producer
	 *            element
	 * @param target
	 *            the artifact that this element is the producer of, typically
	 *            this is the id of a node or flow
	 * @param action
	 *            the action the producer used to create the artifact, typically
	 *            this is the id of a node or flow
	 * @param type
	 *            the type of the producer.
	 * @param priority
	 *            the priority of the producer
	 * 
	 * @return the producer object created.
	 */
	public Producer setProducer(Node node, String target, String action,
			String type, Priority priority) {

		// A null node gives null, unlike the Model overload, which would throw.
		if (null == node)
			return null;

		Model model = this.getModelFromNode(node);

		return this.setProducer(model, target, action, type, priority);

	}

	/**
	 * Sets the 'Producer' element of the parent with the supplied attribute.
	 * 
	 * @param model
	 *            The model element that is to receive the producer element
	 * @param target
	 *            the artifact that this element is the producer of, typically
	 *            this is the id of a node or flow
	 * @param action
	 *            the action the producer used to create the artifact, typically
	 *            this is the id of a node or flow
	 * @param type
	 *            the type of the producer.
	 * @param priority
	 *            the priority of the producer
	 * 
	 * @return the producer object created.
	 */
	public Producer setProducer(Model model, String target, String action,
			String type, Priority priority) {

		// An existing producer is reused. All four fields are overwritten, even with null, and its
		// parameters are kept.
		Producer returnValue = model.getProducer();

		if (null == returnValue) {
			returnValue = this._factory.createProducer();
			model.setProducer(returnValue);
		}

		returnValue.setTarget(target);
		returnValue.setAction(action);
		returnValue.setPriority(priority);
		returnValue.setType(type);

		return returnValue;
	}

	/**
	 * Updates or adds a property to the list of properties of an element of the
	 * Flow.xsd file
	 * 
	 * @param plist
	 *            the list of properties to update
	 * @param name
	 *            the name of the property to update/add
	 * @param value
	 *            the value of the property
	 * @return the Property created
	 */
	public Property addPropertyValue(List<Property> plist, String name,
			String value) {
		for (Property property : plist) {
			if (property.getName().equals(name)) {
				// found property do update
				property.setValue(value);
				return property;
			}
		}
		// prop not found so create new and add
		Property prop = this._factory.createProperty();
		plist.add(prop);
		prop.setName(name);
		prop.setValue(value);
		return prop;
	}

	/**
	 * Returns an execution object based on a job
	 * 
	 * @param job
	 *            the job to use to generate the execution object
	 * @return an execution object
	 */
	public Execution getExecutionFromFlow(Flow job) {

		Execution returnValue = this._factory.createExecution();

		// populate parameters.
		List<Parameter> eParms = returnValue.getParameters();
		List<Parameter> fParms = job.getParameters();

		// Only name and value are copied, not type. If the flow has a=1 then a=2, the execution
		// ends with the single parameter a=2.
		for (Parameter parameter : fParms) {
			addParameterValue(eParms, parameter.getName(), parameter.getValue());
		}

		returnValue.setModified(this
				.getXMLDateFromJavaDate(this.getCurrentDate()));
		returnValue.setName(job.getName());
		returnValue.setType(job.getType());

		// The same Model objects are shared, not copied. A change made through the execution shows
		// up on the flow's nodes.
		addFlowModelsToList(returnValue.getModels(), job);

		// Set again after the models are gathered, so the later timestamp is the one kept.
		returnValue.setModified(this
				.getXMLDateFromJavaDate(this.getCurrentDate()));

		return returnValue;
	}

	/**
	 * Depth-first, in list order: a node's models come before those of any later sibling sub-flow.
	 * Entries that are neither Node nor Flow are skipped, and a flow that contains itself never
	 * ends.
	 */
	public void addFlowModelsToList(List<Model> models, Flow flow) {

		List<FlowNodeType> nodes = flow.getNodesAndFlows();

		for (FlowNodeType node : nodes) {
			// check the type of node to determine if we need to recurse or not

			if (node instanceof Node) {
				// a modelObject, add it.
				List<Model> nodeModels = ((Node) node).getModels();

				for (Model model : nodeModels) {
					models.add(model);
				}

			} else if (node instanceof Flow) {
				Flow subFlow = ((Flow) node);
				// a flow so recurse
				addFlowModelsToList(models, subFlow);
			}
		}
	}

	/**
	 * Returns the value for the supplied key in the supplied parameter list
	 * 
	 * @param params
	 *            the list of parameters
	 * @param key
	 *            the key for the parameter value
	 * @return the value of the parameter or null if no parameter exists with
	 *         the supplied key
	 */
	public String getParameterValue(List<Parameter> params, String key) {
		for (Parameter parameter : params) {
			// Passing true makes this an exact match. A null key matches a parameter whose name is
			// null. A parameter whose value is null cannot be told apart from a missing one.
			if (isEqual(key, parameter.getName(), true)) {
				return parameter.getValue();
			}
		}
		return null;
	}

	/**
	 * Returns the value for the supplied key in the supplied property list
	 * 
	 * @param props
	 *            the list of properties
	 * @param key
	 *            the key for the property value
	 * @return the value of the property or null if no property exists with
	 *         the supplied key
	 */
	public String getPropertyValue(List<Property> props, String key) {

		for (Property property : props) {
			if (isEqual(key, property.getName(), true)) {
				return property.getValue();
			}
		}
		return null;
	}

	/**
	 * Compares two objects for equality. Each object is checked to see if its
	 * null.
	 * 
	 * @param obj1
	 * @param obj2
	 * @return true of false based upon whether the properties are equal.
	 */
	public static boolean isEqual(Object obj1, Object obj2) {
		// The identity check covers both being null. If only obj1 is null the result is false, and
		// obj2.equals is never called.
		return ((obj1 == obj2) || ((obj1 != null) && obj1.equals(obj2)));
	}

	/**
	 * Same as isEqual(Object,Object) but specific for Strings.
	 * 
	 * @param obj1
	 * @param obj2
	 * @return true or false based upon whether the strings are equal.
	 */
	public static boolean isEqual(String obj1, String obj2) {
		// This overload is picked at compile time when both arguments are typed as String.
		return ((obj1 == obj2) || ((obj1 != null) && obj1.equals(obj2)));
	}

	/**
	 * Same as isEqual(Object,Object) but specific for Strings, optionally
	 * ignoring case.
	 * 
	 * @param obj1
	 * @param obj2
	 * @param caseSensitive
	 * @return true or false based upon whether the strings are equal.
	 */
	public static boolean isEqual(String obj1, String obj2,
			boolean caseSensitive) {
		// With caseSensitive false, "Name" and "NAME" are equal. With true they are not.
		return ((obj1 == obj2) || ((obj1 != null) && (caseSensitive ? obj1
				.equals(obj2) : obj1.equalsIgnoreCase(obj2))));
	}
}
