package com.ralnoro.svcs.dm.directive;

import com.google.common.base.Strings;
import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Ordering;
import com.ralnoro.svcs.dm.dataflow.model.client.Clause;
import com.ralnoro.svcs.dm.dataflow.model.client.Column;
import com.ralnoro.svcs.dm.dataflow.model.client.DateAdapter;
import com.ralnoro.svcs.dm.dataflow.model.client.Execution;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.FlowNodeType;
import com.ralnoro.svcs.dm.dataflow.model.client.Input;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.ModelObjectFactory;
import com.ralnoro.svcs.dm.dataflow.model.client.ModelUtil;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.dataflow.model.client.Operand;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.dataflow.model.client.Parameter;
import com.ralnoro.svcs.dm.dataflow.model.client.Predicate;
import com.ralnoro.svcs.dm.dataflow.model.client.Priority;
import com.ralnoro.svcs.dm.dataflow.model.client.Producer;
import com.ralnoro.svcs.dm.dataflow.model.client.Property;
import com.ralnoro.svcs.dm.dataflow.model.client.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Allows code generators to manipulate the object model in a centralized fashion.
 */
public class DirectiveFactory implements IDirectiveFactory {
	
	/**
	 * Named after the runtime class, so a subclass logs under its own name.
	 */
	Logger _logger=LoggerFactory.getLogger(this.getClass());
	
	/**
	 * Injected by resource name. Nearly every method reads it, so it must be set before any of
	 * them is called.
	 */
	@Resource(name="modelObjectFactory")
	ModelObjectFactory _modelFactory=null;
	
	@Override
	public ModelUtil getModelUtil() {
		return _modelFactory.getModelUtil();
	}

	/**
	 * Creates and initializes a Flow for directive execution.
	 * 
	 * @return Created Flow object.
	 */
	@Override
	public Flow createDirectiveFlow() {
		// A new flow always gets type "Directive", version 2.1 and the current date as its created
		// time.
		Flow returnValue=_modelFactory.createFlow();
		returnValue.setType("Directive");
		returnValue.setVersion(2.1);
		returnValue.setCreated(DateAdapter.getDateXMLFromDateJava(DateAdapter.getCurrentDate()));
		return returnValue;
	}
	 /**
	 * Adds a new Node to the Flow object.
	 * 
	 * @param flow The Flow object to which the Node is added.
	 * @param type The Node's type specification.
	 * @param label A meaningful label for the Node.
	 * @return The newly added Node.
	 * 
	 */
	@Override
	public Node createStep(Flow flow,String type,String label) {
		return _modelFactory.getModelUtil().addNode(flow, type, label);
	}
	/**
	 * Retrieve an ordered list of parameters from flow parameters, flow models, and node models.
	 * 
	 * 
	 * @param flow The Flow object from which a list of parameters will be generated.
	 * @return a list of all parameters expressed in the Flow, or null if an invalid Flow is provided.
	 * 
	 */
	@Override
	public List<Parameter> getDiscovery(Flow flow) {
		// A null flow gives null rather than an empty list, so callers must check for null.
		if (null == flow) {
			return null;
		}
		// The first parameter seen for a key wins. Flow parameters therefore beat flow models,
		// which beat node models. Example: flow parameter limit/int=10 and node parameter
		// limit/int=20 both key to "limit.int", and only 10 is kept.
		Map<String, Parameter> paramMap = new HashMap<String, Parameter>();
		getUniqueParametersFromList(paramMap, flow.getParameters());
		
		getUniqueParametersFromModels(paramMap,flow.getModels());
		
		// Only each entry's own getModels() is read. Entries nested inside these are not searched.
		List<FlowNodeType> nodesNFlows = flow.getNodesAndFlows();
		for(FlowNodeType flowNodeType : nodesNFlows) {
			getUniqueParametersFromModels(paramMap,flowNodeType.getModels());
		}
		List<Parameter> returnValue = new ArrayList<Parameter>();
		returnValue.addAll(paramMap.values());
		// Sorts by name, then type, then value. Null types and values sort first, but names are
		// compared without null handling, so every name must be non-null.
		Ordering<Parameter> pc = new Ordering<Parameter>() {

            @Override
            public int compare(Parameter p1, Parameter p2) {
                return ComparisonChain.start()
                        .compare(p1.getName(), p2.getName())
                        .compare(p1.getType(), p2.getType(), Ordering.natural().nullsFirst())
                        .compare(p1.getValue(), p2.getValue(), Ordering.natural().nullsFirst()).result();
            }
        };
        pc.nullsFirst();
        Collections.sort(returnValue, pc);
		return returnValue;
	}

	/**
	 * Same order as getDiscovery, but with no null ordering. Name, type and value must all be
	 * non-null on both sides.
	 */
	public class ParameterComparable implements Comparator<Parameter> {

        @Override
        public int compare(Parameter p1, Parameter p2) {
            return ComparisonChain.start()
                    .compare(p1.getName(), p2.getName()).compare(p1.getType(), p2.getType())
                    .compare(p1.getValue(), p2.getValue()).result();
        }
	}
	/**
	 * Retrieve a list of parameters from node models.
	 * 
	 * @param filterNode The Node object from which a list of parameters will be generated.
	 * @return A list of all parameters expressed in the Node models, or null if filterNode is null.
	 * 
	 */
	@Override
	public List<Parameter> getNodeDiscoveryByType(Node filterNode) {
		// A null node gives null. Otherwise the list is built from a HashMap and is not sorted,
		// unlike getDiscovery.
		if (null == filterNode) {
			return null;
		}
		Map<String, Parameter> paramMap = new HashMap<String, Parameter>();
		getUniqueParametersFromModels(paramMap,filterNode.getModels());
		List<Parameter> returnValue = new ArrayList<Parameter>();
		returnValue.addAll(paramMap.values());
		return returnValue;
	}
	/**
	 * Extracts a map of all parameters in a list of models. 
	 * 
	 * @param paramMap The Map to which the unique parameters are added.
	 * @param models The List of model whose parameters are added to paramMap.
	 * 
	 */
	private void getUniqueParametersFromModels(Map<String, Parameter> paramMap, List<Model> models) {
		// The models list must be non-null. An empty list adds nothing.
		for(Model model : models) {
			List<Parameter> modelParams = model.getParameters();
			getUniqueParametersFromList(paramMap, modelParams);				
		}
	}
	/**
	 * Extracts a map of all parameters from a List of Parameters. 
	 * 
	 * 
	 * @param paramMap the Map in which the unique parameters are added.
	 * @param modelParams The List to extract Parameters from.
	 * 
	 */
	private void getUniqueParametersFromList(Map<String, Parameter> paramMap,List<Parameter> modelParams) {
		// Later parameters with an existing key are dropped even if their value differs, so the
		// caller's call order decides which value survives.
		for(Parameter parameter : modelParams) {
			String targetKey = generateParamMapKey(parameter);
			if(!paramMap.containsKey(targetKey)) {
				paramMap.put(targetKey, parameter);
			}
		}
	}
	/**
	 * Generates a key (name, or name + datatype) to add to paramMap.
	 * 
	 * @param parameter  A Parameter from which the key is extracted
	 * @return A key Parameter in [name.type] format if parameter.type is not null or simply [name] if parameter.type is null.
	 * 
	 */
	private String generateParamMapKey(Parameter parameter) {
		// Example: name "rows" with type "int" gives "rows.int", and a null type gives "rows". A
		// parameter literally named "rows.int" with no type collides with the first. A null name
		// works only when the type is also null.
		String returnValue = parameter.getName();
		if(null != parameter.getType())
		{	StringBuilder builder=new StringBuilder(returnValue); 
			builder.append(".");
			builder.append(parameter.getType());
			return builder.toString();
		}
		return returnValue;
	}
	/**
	 * Adds a Model of type type to the specified Node.
	 * 
	 * 
	 * @param filterNode The Node to which the Model is added.
	 * @param type The type of specification of the model
	 * @return The Model object added to filterNode or null if an invalid Node is specified.
	 */
	@Override
	public Model addModel(Node filterNode, String type) {
		// A null node returns null without touching the model utility.
		if(null == filterNode) {
			return null;
		}
		Model returnValue = _modelFactory.getModelUtil().addModel(filterNode, type);
		return returnValue;
	}
	/**
	 * Adds name/value pair to a list of Parameter objects.
	 * 
	 * @param params A List of Parameter objects to which the name and value are added.
	 * @param name The name of the parameter to be added to parameters.
	 * @param value The value of the parameter to be added to parameters.
	 * 
	 */
	@Override
	public void addParameter(List<Parameter> params,String name, String value) {
		// A null list is ignored silently; nothing is created.
		if(null == params) {
			return;
		}
		_modelFactory.getModelUtil().addParameterValue(params,name,value);
	}
	/**
	 * Creates a Column, adds it to model if model is not null, and sets only the properties that are not null or empty.
	 * 
	 * @param model The Model that the column belongs to
	 * @param name The name value of the Column.
	 * @param label The label value of the Column.
	 * @param type The type value of the Column.
	 * @param sourceName The sourceName value of the Column.
	 * @return Returns the newly created Column.
	 * 
	 */
	@Override
	public Column addColumn(Model model,String name, String label, String type, String sourceName) {
		// The column is attached to the model before its fields are set. Null and empty strings
		// are both treated as absent and leave the field at its default.
		Column returnValue = _modelFactory.createColumn();
		if(null != model) {
			model.getColumns().add(returnValue);
		}
		if(!Strings.isNullOrEmpty(name)) {
			returnValue.setName(name);
		}
		if(!Strings.isNullOrEmpty(label)) {
			returnValue.setLabel(label);
		}
		if(!Strings.isNullOrEmpty(type)) {
			returnValue.setType(type);
		}
		if(!Strings.isNullOrEmpty(sourceName)) {
			returnValue.setSourceName(sourceName);
		}
		return returnValue;
	}

	/**
	 * Creates a Column, adds it to model if model is not null, and sets only the properties that are not null or empty.
	 * 
	 * @param model The Model that the column belongs to.
	 * @param name The name value of the Column.
	 * @param label The label value of the Column.
	 * @param type The type value of the Column.
	 * @return Returns the newly created Column.
	 * 
	 */
	@Override
	public Column addColumn(Model model,String name, String label, String type) {
		// Passing null leaves sourceName unset.
		return addColumn(model,name,label,type,null);
	}

	/**
	 * Adds name/type/value tuple to a list of Parameter objects.
	 * 
	 * @param params A List of Parameter objects to which the name, type, and value will be added.
	 * 
	 * @param name The name of the parameter to be added to params.
	 * @param type The type of the parameter to be added to params.
	 * @param value The value of the parameter to be added to params.
	 * 
	 * 
	 */
	@Override
	public void addParameterWithType(List<Parameter> params,String name, String type,String value) {
		// A null list is ignored silently.
		if(null == params) {
			return;
		}
		_modelFactory.getModelUtil().addParameterValueWithType(params,name,type,value);
	}
	/**
	 * Adds a Producer to model that will generate the specified type of object.
	 * 
	 * @param model Will be decorated with the newly created producer.
	 * @param type The type of the producer being created.
	 * @param target The target that will be executed to create the object.
	 * @param action The action performed on the target.
	 * @param priority The priority of the producer.
	 * @return Newly created Producer object or null if an invalid model is specified.
	 * 
	 */
	@Override
	public Producer addProducer(Model model,String type,String target,String action, Priority priority) {
		// A null model gives null. Otherwise setProducer replaces any producer the model already
		// had.
		Producer returnValue=null;
		if(null == model) {
			return returnValue;
		}
		returnValue = _modelFactory.createProducer();
		model.setProducer(returnValue);
		returnValue.setType(type);
		returnValue.setAction(action);
		returnValue.setTarget(target);
		returnValue.setPriority(priority);
		return returnValue;
	}
	
	/**
	 * Adds an output to the list of outputs.
	 * 
	 * @param model The model to which the output is added.
	 * @param slot The slot parameter to be added.
	 * @param type The type parameter to be added.
	 * @param uri The uri parameter to be added.
	 * @return Newly created Output object or null if an invalid Model is specified.
	 * 
	 */
	@Override
	public Output addOutput(Model model,int slot,String type,String uri) {
		Output returnValue=null;
		if(null == model) {
			return returnValue;
		}
		// Appended with no check for an existing output on the same slot.
		returnValue = _modelFactory.createOutput();
		model.getOutputs().add(returnValue);
		returnValue.setSlot(slot);
		returnValue.setType(type);
		returnValue.setUri(uri);
		return returnValue;
	}
	/**
	 * Adds an Input to the list of inputs.
	 * 
	 * @param model The model to which the input is added.
	 * @param slot The slot parameter to be added.
	 * @param type The type parameter to be added.
	 * @param uri The uri parameter to be added.
	 * @return Newly created Input object or null if an invalid Model is specified.
	 * 
	 */

	@Override
	public Input addInput(Model model,int slot,String type,String uri) {
		Input returnValue=null;
		if(null == model) {
			return returnValue;
		}
		// Appended with no check for an existing input on the same slot.
		returnValue = _modelFactory.createInput();
		model.getInputs().add(returnValue);
		returnValue.setSlot(slot);
		returnValue.setType(type);
		returnValue.setUri(uri);
		return returnValue;
	}
	/**
	 * Generates a unique parameter name for a dynamic Slot in model.
	 * 
	 * @param model the Model to which the parameter is added.
	 * @param type The type tag of the parameter.
	 * @param slot The slot number of the parameter.
	 * @return The name of the parameter to be associated with slot provided as a String in the following format: [model.id].[type].[slot].
	 */
	@Override
	public String generateDynamicSlotParameterName(Model model,String type,int slot) {
		// Example: model id "m1", type "input", slot 2 gives "m1.input.2". The model must be
		// non-null, and a null id is appended as the text "null".
		StringBuilder builder = new StringBuilder();
		builder.append(model.getId());
		builder.append(".");
		builder.append(type);
		builder.append(".");
		builder.append(slot);
		return builder.toString();
	}
	/**
	 * 
	 * Establishes dep as a dependency for model.
	 * 
	 * @param model The Model to which the dependency will be established.
	 * @param dep The Model that will be registered as a dependency.
	 * 
	 */
	@Override
	public void addDependency(Model model, Model dep) {
		// Unlike the add methods above, there is no null check here; arguments go straight to the
		// model utility.
		_modelFactory.getModelUtil().addDependencyToModel(model, dep);		
	}
	/**
	 * Adds dependency to container.
	 * @param container The Node to which the dependency will be established.
	 * 
	 * @param dependency  The Node to be set as a dependency.
	 * 
	 */
	@Override
	public void addDependencyToNode(Node container,Node dependency) {
		_modelFactory.getModelUtil().addDependencyToNode(container, dependency);
	}
	/**
	 * Adds dependency to container.
	 * @param container The Flow to which the dependency will be established.
	 * @param dependency The Flow to be set as dependency.
	 * 
	 * 
	 * 
	 */
	@Override
	public void addDependencyToFlow(Flow container,Flow dependency) {
		_modelFactory.getModelUtil().addDependencyToFlow(container, dependency);
	}
	@Override
	public void addProperty(List<Property> properties, String name,
			String value) {
		if(null == properties) {
			return;
		}
		_modelFactory.getModelUtil().addPropertyValue(properties,name,value);
	}
	@Override
	public Properties getParametersByTypeAsProperties(List<Parameter> parameters, String parameterType) {
		// Every parameter type must be non-null. Properties rejects null keys and values, so a
		// matching parameter with a null name or value throws.
		Properties returnValue=new Properties();
		for(Parameter parameter : parameters) {
			if(parameter.getType().equals(parameterType)) {
				returnValue.put(parameter.getName(), parameter.getValue());
			}			  
		}
		return returnValue;
	}
	@Override
	public Properties getPropertiesByTypeAsJavaProperties(
			List<Property> inproperties, String parameterType) {
		Properties returnValue=new Properties();
		// Every property type must be non-null, and matches must have a non-null name and value
		// for Properties.put.
		for(Property property : inproperties) {
			if(property.getType().equals(parameterType)) {
				returnValue.put(property.getName(),property.getValue());
			}			
		}
		return returnValue;
	}
	@Override
	public Properties getPropertiesAsJavaProperties(List<Property> inproperties) {
		Properties returnValue=new Properties();
		// Properties with the same name overwrite, so the last one in the list wins.
		for(Property property : inproperties) {
				returnValue.put(property.getName(),property.getValue());		
		}
		return returnValue;
	}
	@Override
	public Input getModelInputByType(Model model, String type) {
		Input returnValue = null;
		// No break, so the last matching input is returned. Returns null when none match. Every
		// input type must be non-null.
		for(Input input : model.getInputs()) {
			if(input.getType().equals(type)) {
				returnValue = input;
			}
		}
		return returnValue;
	}
	@Override
	public List<Input> getModelInputsByType(Model model,String type) {
		List<Input> returnValue = new ArrayList<Input>();
		// Keeps the matches in the model's input order.
		for(Input input : model.getInputs()) {
			if(input.getType().equals(type)) {
				returnValue.add(input);
			}
		}
		return returnValue;
	}
	@Override
	public Node getOwningNodeForModel(Flow flow, Model inputModel) {
		Node returnValue=null;
		// The model itself must be non-null. A null or empty id, or a null flow, returns null.
		if(!Strings.isNullOrEmpty(inputModel.getId()) && null != flow)
		{
			List<FlowNodeType> nodes = flow.getNodesAndFlows();
			for(FlowNodeType flowNodeType : nodes) {
				// Once a node is found, later entries are skipped, so the first owning node in
				// flow order wins. Nested flows are not searched.
				if(null == returnValue && flowNodeType instanceof Node)
				{
					Node current = (Node)flowNodeType;
					List<Model> models=current.getModels();
					for(Model model:models)
					{
						if(inputModel.getId().equals(model.getId()))	{
							returnValue=current;
							// Leaves only the model loop; the null check above stops the outer
							// loop from replacing the match.
							break;
						}
					}
				}
			}
		}
		return returnValue;
	}
	@Override
	public Output getModelOutputByType(Model model, String type) {
		Output returnValue = null;
		// No break, so the last matching output is returned, or null when none match.
		for(Output output : model.getOutputs()) {
			if(output.getType().equals(type)) {
				returnValue = output;
			}
		}
		return returnValue;
	}
	@Override
	public List<Output> getModelOutputsByType(Model model, String type) {
		List<Output> returnValue = new ArrayList<Output>();
		for(Output output : model.getOutputs()) {
			if(output.getType().equals(type)) {
				returnValue.add(output);
			}
		}
		return returnValue;
	}
	/**
	 * @param flow  The Flow to serialize into xml
	 * @return The input flow serialized as an xml string, or an empty string if serialization fails
	 */
	@Override
	public String getDirectiveFlowAsString(Flow flow) {
		// An empty string signals failure, because any exception is logged and swallowed.
		String returnValue="";
		try {
			returnValue = _modelFactory.toXML(flow);
		}
		catch(Exception ex) {
			_logger.error("Error deserializing model",ex);
		}
		return returnValue;
	}
	/**
	 * Deserializes flowString and returns a Flow object.
	 * 
	 * @param flowString The xml string to deserialize
	 * @return Flow represented by flowString parameter, or null if flowString cannot be parsed
	 */
	@Override
	public Flow parseDirective(String flowString) {
		Flow returnValue=null;
		try {
			// Null signals failure. The whole input string is written to the error log.
			returnValue = _modelFactory.fromXML(flowString,Flow.class);
		}
		catch(Exception ex) {
			_logger.error("Error parsing directive: " + flowString,ex);
		}
		return returnValue;
	}
	@Override
	public Predicate createPredicate() {
		return _modelFactory.createPredicate();
	}
	@Override
	public Operand createOperand() {
		return _modelFactory.createOperand();
	}
	/**
	 * Queries job and retrieves its associated execution
	 * @param job The Flow to query.
	 * @return The execution of job as returned by the model utility. 
	 */
	@Override
	public Execution getExecutionFromFlow(Flow job) {
		return _modelFactory.getModelUtil().getExecutionFromFlow(job);
	}
	@Override
	public Column createColumn() {
		return _modelFactory.createColumn();
	}
	/**
	 * 
	 * @param label The label of a new Column to be added
	 * @param name The name of the Column to be added
	 * @param type The type of the Column to be added
	 * @param uri The Uri of the Column to be added
	 * @return The newly created column
	 */
	@Override
	public Column createColumn(String label, String name, String type, String uri) {
		// Unlike addColumn, all four fields are set even when null or empty, and the column is not
		// attached to any model.
		Column returnValue=_modelFactory.createColumn();
		returnValue.setLabel(label);
		returnValue.setName(name);
		returnValue.setType(type);
		returnValue.setUri(uri);
		return returnValue;
	}
	/**
	* Initializes a Clause for execution that can be added to model.
	*
	* @return Created Clause object.
	*/
	@Override
	public Clause createClause() {
		Clause returnValue=_modelFactory.createClause();
		return returnValue;
	}
	@Override
	public Table createTable() {
		return _modelFactory.createTable();
	}
	/**
	 * 
	 * @param model Not used
	 * @param clause The clause that will add the table to its list of tables
	 * @param oTableToAdd The Table to add; ignored if the clause already has a table with the same URI
	 */
	@Override
	public void addTableToClause(Model model, Clause clause, Table oTableToAdd) {
		// Duplicates are detected by URI only. Every table already in the clause must have a
		// non-null URI.
		List<Table> existingTables = clause.getTables();
		for (Table table : existingTables) {
			if(table.getUri().equals(oTableToAdd.getUri())) {
				return;
			}
		}				
		// Reached only when no existing table shares the new table's URI.
		_modelFactory.getModelUtil().addTableToClause(clause, oTableToAdd);
	}
}
