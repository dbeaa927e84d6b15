/*
 * Declares the operations for building, querying and converting a directive model. By their
 * signatures, a Flow comes from createDirectiveFlow or parseDirective, createStep takes that Flow
 * and returns a Node, addModel takes a Node and returns a Model, and the add methods then fill in
 * that Model. Parameter and Property lists are passed around as plain Lists, and the typed lookups
 * return them as java.util.Properties.
 */
package com.ralnoro.svcs.dm.directive;

import com.ralnoro.svcs.dm.dataflow.model.client.Clause;
import com.ralnoro.svcs.dm.dataflow.model.client.Column;
import com.ralnoro.svcs.dm.dataflow.model.client.Execution;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Input;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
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

import java.util.List;
import java.util.Properties;

/**
 * Directive Factory is a central point for common operations on the directive model.
 */

public interface IDirectiveFactory {
    ModelUtil getModelUtil();

    Execution getExecutionFromFlow(Flow aimedFlow);

    Flow createDirectiveFlow();

    Node createStep(Flow inDirective, String inStepId, String inStepName);

    List<Parameter> getDiscovery(Flow flow);

    List<Parameter> getNodeDiscoveryByType(Node inStep);

    Model addModel(Node inStep, String inModelType);

    /**
     * Takes the list itself rather than its owner, so it accepts any Parameter list, including
     * those returned by getDiscovery or getNodeDiscoveryByType.
     */
    void addParameter(List<Parameter> inDiscovery, String inParameterName, String inValue);

    Column addColumn(Model inModel, String inName, String inType, String inLength, String inScale);

    /**
     * Same as the five-argument overload but without a scale; length and scale are both passed as
     * strings.
     */
    Column addColumn(Model inModel, String inName, String inType, String inLength);

    void addParameterWithType(List<Parameter> inStepDiscovery, String inParameterName, String inValue, String inType);

    Producer addProducer(Model inModel, String inName, String inType, String inValue, Priority inPriority);

    Output addOutput(Model inModel, int inInsertionPoint, String inName, String inType);

    Input addInput(Model inModel, int inInsertionPoint, String inName, String inType);

    String generateDynamicSlotParameterName(Model inModel, String inName, int inIndex);

    /**
     * Dependencies can be declared at three levels, Model, Node and Flow, each taking the owner
     * first and the dependency second.
     */
    void addDependency(Model owner, Model dependency);

    void addDependencyToNode(Node owner, Node dependency);

    void addDependencyToFlow(Flow owner, Flow inDependency);

    void addProperty(List<Property> inProperties, String inPropertyName, String inValue);

    /**
     * Returns java.util.Properties filtered by a type string; getPropertiesByTypeAsJavaProperties
     * does the same for Property lists.
     */
    Properties getParametersByTypeAsProperties(List<Parameter> parameters, String type);

    Input getModelInputByType(Model inReporterModel, String inType);

    Node getOwningNodeForModel(Flow inDirective, Model inModel);

    Output getModelOutputByType(Model inReporterModel, String inType);

    /**
     * The Flow-to-text counterpart of parseDirective.
     */
    String getDirectiveFlowAsString(Flow inFlow);

    Flow parseDirective(String inDirectiveText);

    Predicate createPredicate();

    Operand createOperand();

    /**
     * List form of getModelInputByType, for when a model may have several inputs of one type;
     * getModelOutputsByType pairs with getModelOutputByType in the same way.
     */
    List<Input> getModelInputsByType(Model inReporterModel, String inType);

    List<Output> getModelOutputsByType(Model inReporterModel, String inType);

    Properties getPropertiesByTypeAsJavaProperties(List<Property> inProperties, String inType);
    
    /**
     * Same as getPropertiesByTypeAsJavaProperties but with no type filter.
     */
    Properties getPropertiesAsJavaProperties(List<Property> inProperties);

    /**
     * Get a Column instance from the Dataflow model.
     *
     * @return Column
     */
    Column createColumn();

    /**
     * Constructs a Column instance and initializes its properties from
     * the given parameters.
     * @param inName column name
     * @param inType column type
     * @param inLength column length
     * @param inScale column scale
     * @return Column
     */
    Column createColumn(String inName, String inType, String inLength, String inScale);

    /**
     * Get a Clause instance from the Dataflow model.
     *
     * @return Clause
     */
    Clause createClause();

    /**
     * Takes the Model as well as the Clause and the Table it attaches.
     */
    void addTableToClause(Model inModel, Clause inExpression, Table inTable);

    /**
     * Get a Table instance from the Dataflow model.
     *
     * @return Table
     */
    Table createTable();
}
