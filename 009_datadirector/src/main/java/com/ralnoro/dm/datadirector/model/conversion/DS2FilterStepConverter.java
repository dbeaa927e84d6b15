package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.svcs.dm.dataflow.model.client.Column;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Input;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.dataflow.model.client.Operand;
import com.ralnoro.svcs.dm.dataflow.model.client.Parameter;
import com.ralnoro.svcs.dm.dataflow.model.client.Predicate;
import com.ralnoro.svcs.dm.dataflow.model.client.Priority;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.UIOperand;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.UIParameter;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.UIPredicate;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

// when converting nested filters, each filter group, together with the AndOr selection preceding it, becomes a separate predicate in the root predicate list
// a group combined with the previous one is wrapped in an AllOf or AnyOf predicate depending on its AndOr selection
// the AndOr selection for the first filter group is ignored
public class DS2FilterStepConverter extends AbstractClientToMidTierModelConverter {

    /**
     * This value is matched exactly, with case, against UI parameter names.
     */
    protected static final String UI_PARAMETER_AND_OR_NAME = "AndOr"; // parameter name in UI model that identifies the AndOr logic combining filter groups
    /**
     * This is compared exactly, with case. Any other AndOr value is treated as OR.
     */
    protected static final String UI_PARAMETER_AND_OR_VALUE_AND = "and"; // parameter value that stands for "AND" logic which is contained in the UI AndOr parameter
    private static final String FILTER_LIST_KEY = "filters";
    protected static final String EXPRESSION_KEY = "filterExpression";
    private static final String FLOW_NODE_TYPE = "Transformation.SASCode.Filter";

    /**
     * This is used as-is as the single filter parameter name, with no placeholders filled in.
     */
    protected static final String FILTER_PARAMETER_NAME_FORMAT = "CQS.Model.FilterList";

    private static final String CQS_MODEL_FILTER_PROPERTY = "CQS_Model_FilterList";
    private static final String GENERATION_PRODUCER_TARGET = "com.ralnoro.svcs.dm.batch.tasks.GenerateFilterDS2IP";
    private static final String EXECUTION_PRODUCER_TARGET = "com.ralnoro.svcs.dm.batch.tasks.ExecuteSASCodeTask";
    private static final String FILTER_TRANSFORMATION_NAME = "Filter";

    @Override
    public Object convertModel(Object oStep, Map<String, Object> parameters) {

        // cast input model
        IStep step = (IStep) oStep;

        // cast parameters as needed
        Flow flow = (Flow) parameters.get("flow");
        IDirective directive = (IDirective) parameters.get("directive");

        // Without a directive there are no outputs to read, so no node is created and the caller
        // gets null.
        if (directive == null) {
            return null;
        }

        // create filter flow node
        Node filterNode = addNode(flow, step, directive, parameters);

        // container for the generation model
        Model generationModel = null;

        // build generation model
        generationModel = addGenerationModel(flow, filterNode, step, directive, parameters);

        // build execution model
        addExecutionModel(flow, filterNode, step, directive, parameters, generationModel);

        return filterNode;
    }

    /**
     * This is a subclass hook that supplies the flow node type passed to createStepNode.
     */
    protected String getNodeType() {
        return FLOW_NODE_TYPE;
    }

    /**
     * This is a subclass hook that supplies the node name passed to createStepNode.
     */
    protected String getNodeName() {
        return FILTER_TRANSFORMATION_NAME;
    }

    protected Node createStepNode(Flow flow) {
        Node filterNode = _flowFactory.createStep(flow, getNodeType(), getNodeName());
        return filterNode;
    }

    /**
     * This records which node property holds the filter list input.
     */
    protected void addNodeProperties(Node filterNode) {
        _flowFactory.addProperty(filterNode.getProperties(), "UserPropertyForInput", CQS_MODEL_FILTER_PROPERTY);
    }

    @Override
    protected Node addNode(Flow flow, IStep step, IDirective directive, Map<String, Object> parameters) {

        // create filter flow node with blank configuration
        Node filterNode = createStepNode(flow);
        // set step description
        filterNode.setDescription(step.getDescription());
        // add properties to filter node
        addNodeProperties(filterNode);

        // add generation model to node
        _flowFactory.addModel(filterNode, getGenerationModelId());

        // add execution model to node
        _flowFactory.addModel(filterNode, getExecutionModelId());

        return filterNode;
    }

    @Override
    protected String getGenerationProducer() {
        return GENERATION_PRODUCER_TARGET;
    }

    @Override
    protected String getGenerationProducerType() {
        return "SASCode.Generation";
    }

    @Override
    protected Model addGenerationModel(Flow flow, Node filterNode, IStep step, IDirective directive, Map<String, Object> parameters) {

        _logger.debug("building code generation model...");

        // retrieve DS2 filter code generation model from flow
        Model generationModel = findModel(filterNode, getGenerationModelId());

        if (generationModel != null) {

            _logger.debug("adding producer to code generation model");
            _flowFactory.addProducer(generationModel, getGenerationProducerType(), getGenerationProducer(), "generate", Priority.NORMAL);

            // harvest column list results from directive
            List<ColumnMeta> columnList = findColumnList(step, directive);

            // continue if column list is not null
            if (columnList != null) {

                _logger.debug("located columnList containing {} columns", columnList.size());

                // add a parameter for each column to the generation model
                int counter = 0;
                for (ColumnMeta column : columnList) {
                    if (column != null) {
                        Column modelColumn = new Column();
                        modelColumn.setName(column.getName());
                        modelColumn.setType(column.getTypeName());
                        IResourcePath r = factoryManager.getResourcePath(column.getObjectType(), column);
                        modelColumn.setUri(r.getResourceURI());

                        // The counter advances only for non-null columns, so parameter indices
                        // stay contiguous. For columns [a, null, b] the parameters are Column0 = a
                        // and Column1 = b.
                        String columnParameterName = String.format("CQS.Model.ColumnList.Column%1$d", counter);

                        _logger.debug("adding parameter {}, {}", columnParameterName, column.getName());
                        _flowFactory.addParameterWithType(generationModel.getParameters(), columnParameterName, "SAS.COLUMN_NAME", column.getName());

                        counter++;
                    }
                }
            }

            // localized: root level predicate
            Predicate oModelRootPredicate = null;

            // retrieve predicateList from step
            UIPredicate oUIRootPredicate = findPredicateList(step, directive);

            // if filters predicates exist, build model filter syntax
            if (oUIRootPredicate != null) {

                // this is the root level predicate, all other predicates are added to this predicate
                oModelRootPredicate = resolvePredicateChildren(oUIRootPredicate);
                if (oModelRootPredicate != null) {
                    // Add the root and its children to the model predicate
                    generationModel.getPredicates().add(oModelRootPredicate);
                    // The whole filter list is logged as one entry because it is stored as a
                    // single root predicate.
                    _logger.debug("located predicateList containing {} filters", 1);

                    // build parameter entry for model, the filter list is handled as a single predicate
                    String filterParameterName = FILTER_PARAMETER_NAME_FORMAT;
                    _logger.debug("adding parameter {}, {}", filterParameterName, oModelRootPredicate.getType());
                    // The value of this parameter is the root predicate's type, not the filter
                    // text.
                    _flowFactory.addParameterWithType(generationModel.getParameters(), filterParameterName, "SAS.FILTER", oModelRootPredicate.getType());
                }
            } else {
                // if predicateList doesn't exist, build model filter syntax using raw filter expression

                // locate filter expression in step
                String filterExpression = findWhereExpression(step, directive, EXPRESSION_KEY);

                // add filter expression as a predicate on generation model
                if (filterExpression != null && filterExpression.length() > 0) {
                    // localized: root level predicate is a single predicate
                    oModelRootPredicate = new Predicate();

                    Parameter expressionParameter = new Parameter();

                    expressionParameter.setName("expression");
                    expressionParameter.setValue(filterExpression);
                    oModelRootPredicate.getParameters().add(expressionParameter);
                    // This always evaluates false unless canProcessHierarchicalFilters is
                    // overridden to return true. Only then is the raw expression typed
                    // "FreeformExpression" and wrapped in a "Parens" predicate.
                    if (canProcessHierarchicalFilters() && oModelRootPredicate.getType() == null) {

                        // Programmatically add predicate group around filter expression
                        Predicate oFilterPredicate = oModelRootPredicate;
                        oFilterPredicate.setType("FreeformExpression");
                        oModelRootPredicate = new Predicate();
                        // To add the parentheses requires that the type of the predicate be a "Parens"
                        oModelRootPredicate.setType("Parens");
                        oModelRootPredicate.getPredicates().add(oFilterPredicate);
                    }
                    // Add the root and its children to the model predicate
                    generationModel.getPredicates().add(oModelRootPredicate);

                }
            }

            // add inputs, and outputs to generation model
            addCodeGenerationInputs(generationModel, flow, step, directive, parameters);
            addCodeGenerationOutputs(generationModel, flow, step, directive, parameters);

        } else {
            _logger.warn("unable to locate code generation model");
        }

        _logger.debug("generation model building complete");

        return generationModel;
    }

    // If there was an error processing the incoming UI predicate return null
    protected Predicate resolvePredicateChildren(UIPredicate oUIRootPredicate) {

        Predicate oModelRootPredicate = new Predicate();

        // Save the type for the predicate for the root
        oModelRootPredicate.setType(oUIRootPredicate.getType());

        // When nested filters are supported, an untyped predicate becomes a Parens predicate
        String sPredicateTypeToUse;
        // An untyped UI predicate becomes "Parens" only when nesting is enabled. Otherwise the
        // type is passed through unchanged, even when it is null.
        if (canProcessHierarchicalFilters()) {
            // If the type is set - just pass it through as is
            // otherwise set it to parens
            if (oUIRootPredicate.getType() == null) {
                sPredicateTypeToUse = "Parens";
            } else {
                sPredicateTypeToUse = oUIRootPredicate.getType();
            }
        } else {
            sPredicateTypeToUse = oUIRootPredicate.getType();
        }
        oModelRootPredicate.setType(sPredicateTypeToUse);

        // remember the last filter predicate in case we need to combine that with the next one
        Predicate lastFilterPredicate = null;
        // Traverse the UI predicate's list of predicates and process each one
        List<UIPredicate> lPredicates = oUIRootPredicate.getPredicates();
        for (int i = 0; i < lPredicates.size(); i++) {
            // stored untouched for addition to model filter predicate list
            UIPredicate oUIFilterPredicate = lPredicates.get(i);

            // model predicate reflecting UI filter entry
            Predicate oModelFilterPredicate = null;

            // get operand(s), for decomposition into model inputs
            List<UIOperand> lOperands = oUIFilterPredicate.getOperands();

            // get parameter(s), for decomposition into model inputs
            List<UIParameter> lParameters = oUIFilterPredicate.getParameters();
            // determine UI filter characteristics based on parameter(s)
            boolean isCaseInsensitive = true;
            // The parameter name match ignores case, but the value must be exactly "true". Any
            // other value, such as "TRUE", makes the filter case sensitive. If the parameter is
            // absent, the filter stays case insensitive. If it occurs more than once, the last one
            // wins.
            for (UIParameter oParameter : lParameters) {
                // determine whether we're dealing with a case sensitive filter
                if (oParameter.getName().compareToIgnoreCase("IsCaseInsensitive") == 0) {
                    if (oParameter.getValue().compareTo("true") == 0) {
                        isCaseInsensitive = true;
                    } else {
                        isCaseInsensitive = false;
                    }
                }
            }
            // Determine if we need to recursively call this same method
            if (canProcessHierarchicalFilters()) {
                // The recursive call builds the child's own type and nested children. Its null
                // result means a date error somewhere below, and it is passed straight up.
                oModelFilterPredicate = resolvePredicateChildren(oUIFilterPredicate);

                if (oModelFilterPredicate == null) {
                    // We must have encountered an error if no model predicate was returned
                    return null;
                }
            } else {
                // Without nesting, only one level is read. The UI predicate's own children are
                // never visited, and only its type, operands and parameters are copied.
                oModelFilterPredicate = new Predicate();
                oModelFilterPredicate.setType(oUIFilterPredicate.getType());
            }
            for (int iOperand = 0; iOperand < lOperands.size(); iOperand++) {
                UIOperand oUIOperand = lOperands.get(iOperand);

                Operand oModelOperand = new Operand();

                // set expression type
                oModelOperand.setExpressionType(oUIOperand.getExpressionType());
                // set reference
                oModelOperand.setReference(oUIOperand.getReference());
                // set type
                oModelOperand.setType(oUIOperand.getType());

                // process dates into model operand if exist in UI operand
                if (oUIOperand.getDates() != null) {
                    List<Date> lDates = oUIOperand.getDates();
                    for (int iDates = 0; iDates < lDates.size(); iDates++) {
                        Date oCurrentDate = lDates.get(iDates);
                        // A single missing date aborts the whole conversion. The null return
                        // travels up through every recursive level to the caller, which then adds
                        // no predicate at all.
                        if (oCurrentDate == null) {
                            _logger.warn("No date entered for filter condition.  Need to enter date.");
                            return null;
                        }
                        GregorianCalendar oGregorianCalendar = new GregorianCalendar();
                        oGregorianCalendar.setTime(oCurrentDate);
                        try {
                            // A new DatatypeFactory is obtained for every date. The calendar
                            // carries the default time zone of the GregorianCalendar created
                            // above.
                            XMLGregorianCalendar oXMLGregorianCalendar = DatatypeFactory.newInstance().newXMLGregorianCalendar(oGregorianCalendar);
                            oModelOperand.getDates().add(oXMLGregorianCalendar);
                        } catch (DatatypeConfigurationException e) {
                            _logger.error("Error producing date argument for DS2 filter", e);
                        }
                    }
                }

                if (oUIOperand.getValue() != null) {
                    oModelOperand.setValue(oUIOperand.getValue().toString());
                }

                // process columnMeta into model operand if exist in UI operand
                // Note: column should always exist in operand index 0, and value in operand index 1
                if (iOperand == 0) {
                    // The first operand must carry a column. Its name and type are copied into a
                    // new model Column.
                    ColumnMeta oUIColumn = oUIOperand.getColumn();
                    Column oModelColumn = new Column();
                    oModelColumn.setName(oUIColumn.getName());
                    oModelColumn.setType(oUIColumn.getTypeName());

                    oModelOperand.setColumn(oModelColumn);

                    oModelOperand.setType(oUIOperand.getType());

                    // otherwise the second operand holds the value, upper-cased for case-insensitive filters
                } else if (iOperand == 1) {
                    // This overwrites the value set just above with its upper-cased form, so "abc"
                    // becomes "ABC". Only the second operand is changed. The column operand at
                    // index 0 and any later operands keep their original case.
                    if (isCaseInsensitive) {
                        if (oUIOperand.getValue() != null) {
                            String sValue = oUIOperand.getValue().toString().toUpperCase();
                            oModelOperand.setValue(sValue);
                        }
                    }
                }

                oModelFilterPredicate.getOperands().add(oModelOperand);

            }

            // If an AndOr parameter connects this predicate group with the previous one,
            //  the two predicates are grouped under an "AllOf" or "AnyOf" parent predicate,
            //  which then replaces the previous predicate in the root
            //  replaceLastPredicate is set to true when the AndOr parameter directs it to combine two predicate groups together
            Predicate filterPredicateToAdd = oModelFilterPredicate;
            boolean replaceLastPredicate = false;

            // When nesting is enabled, the AndOr parameter is used up here and never copied to the
            // model predicate. When nesting is disabled, AndOr falls through to the else branch
            // and is copied like any other parameter.
            for (int iParameter = 0; iParameter < lParameters.size(); iParameter++) {
                UIParameter oUIParameter = lParameters.get(iParameter);

                // If this predicate group is hierarchical and the parameter indicates how a previously processed predicate group should be combined with this predicate group
                if (canProcessHierarchicalFilters() && oUIParameter.getName().equals(UI_PARAMETER_AND_OR_NAME)) {
                    // The first group's AndOr is ignored, because there is nothing before it to
                    // combine with.
                    if (lastFilterPredicate == null) {
                        // nothing to be done if this is the first filter group processed
                    } else {
                        // Only the exact, case-sensitive value "and" gives AllOf. Every other
                        // value, such as "AND" or "or", gives AnyOf.
                        boolean isAnd = (oUIParameter.getValue().equals(UI_PARAMETER_AND_OR_VALUE_AND));
                        // Create the parent predicate for connecting the current predicate with the last predicate processed
                        filterPredicateToAdd = new Predicate();

                        if (isAnd) {
                            filterPredicateToAdd.setType("AllOf");
                        } else {
                            filterPredicateToAdd.setType("AnyOf");
                        }
                        filterPredicateToAdd.getPredicates().add(lastFilterPredicate);
                        filterPredicateToAdd.getPredicates().add(oModelFilterPredicate);
                        replaceLastPredicate = true;
                    }
                } else {
                    // otherwise this is a normal UI parameter, copy to model input
                    Parameter oModelParameter = new Parameter();
                    oModelParameter.setName(oUIParameter.getName());
                    oModelParameter.setType(oUIParameter.getType());
                    oModelParameter.setValue(oUIParameter.getValue());

                    oModelFilterPredicate.getParameters().add(oModelParameter);
                }
            }
            // The chain is left-nested. The previous entry is removed from the root and re-added
            // inside the new AllOf or AnyOf parent. lastFilterPredicate then points at that
            // parent, so the next AndOr wraps the combined result again. For groups A, B (and), C
            // (or) the root ends as [AnyOf(AllOf(A, B), C)].
            if (replaceLastPredicate) {
                // remove the last predicate from the root
                oModelRootPredicate.getPredicates().remove(lastFilterPredicate);
            }
            // Add the current predicate (or the combined parent predicate) to the root
            oModelRootPredicate.getPredicates().add(filterPredicateToAdd);

            // retain the last filter group processed for possible combination in the next loop
            lastFilterPredicate = filterPredicateToAdd;

        }
        return oModelRootPredicate;
    }

    @Override
    protected String getExecutionProducer() {
        return EXECUTION_PRODUCER_TARGET;
    }

    @Override
    protected String getExecutionModelProducerType() {
        return "SASCode.Execution";
    }

    @Override
    protected Model addExecutionModel(Flow flow, Node filterNode, IStep step, IDirective directive, Map<String, Object> parameters, Model generationModel) {

        _logger.debug("building execution model...");

        // retrieve code execution model from flow
        Model executionModel = findModel(filterNode, getExecutionModelId());

        // if model exists, update producer information appropriately
        if (executionModel != null) {

            _logger.debug("adding producer to execution model");

            // add producer to execution model
            _flowFactory.addProducer(executionModel, getExecutionModelProducerType(), getExecutionProducer(), "executeAction", Priority.NORMAL);

            // if input model is specified, add dependency, and input reference
            if (generationModel != null) {
                _logger.debug("establishing dependency between execution and generation models");

                // add dependency from execution model to generation model
                _flowFactory.addDependency(executionModel, generationModel);

                // add model inputs
                addExecutionModelInputs(executionModel, filterNode, step, directive, parameters);

            } else {
                _logger.warn("unable to establish dependency between code execution and code generation models because the code generation model could not be found");
            }

            // add output(s) to execution model
            addExecutionModelOutputs(executionModel, flow, step, directive, parameters, generationModel);
        } else {
            _logger.warn("unable to locate execution model");
        }

        _logger.debug("execution model building complete");

        return executionModel;
    }

    @Override
    protected List<Input> addExecutionModelInputs(Model executionModel, Node filterNode, IStep step, IDirective directive, Map<String, Object> parameters) {

        _logger.debug("adding execution model inputs...");

        if (executionModel != null) {

            // get code generation model, for dynamic slot parameter name
            Model generationModel = findModel(filterNode, getGenerationModelId());

            if (generationModel != null) {

                // add input reference to code generation model, exclusively using first dynamic slot
                _flowFactory.addInput(executionModel, 0, "Parameter", _flowFactory.generateDynamicSlotParameterName(generationModel, "Output", 0));

            } else {
                _logger.warn("unable to add input reference to code generation model because the generation model was unable to be located");
            }

            // The count covers every input on the model, including any that were present before
            // this call.
            _logger.debug("successfully added {} exection model inputs", executionModel.getInputs().size());

            // return input list for model
            return executionModel.getInputs();
        }

        _logger.warn("skip adding execution model inputs because the provided model was null");

        // return null
        return null;
    }

    protected String findWhereExpression(IStep step, IDirective directive, String keyName) {

        // expression
        String filterExpression = null;

        _logger.debug("locating where expression in step...");

        // localize directive outputs
        Map<String, Object> directiveOutputs = directive.getOutputs();

        // attempt to retrieve key
        if (directiveOutputs.get(conversionUtil.ResolveOutputKey(step, keyName)) instanceof String) {
            filterExpression = (String) directiveOutputs.get(conversionUtil.ResolveOutputKey(step, keyName));
        }

        if (filterExpression == null) {
            _logger.warn("unable to locate where expression in directive outputs");
        }

        // return results
        return filterExpression;
    }

    protected UIPredicate findPredicateList(IStep step, IDirective directive) {

        // predicate list (may be nested);
        UIPredicate oPredicate = null;

        _logger.debug("locating predicateList in step...");

        // harvest filter results from directive
        Map<String, Object> directiveOutputs = directive.getOutputs();

        // attempt to retrieve key
        if (directiveOutputs.get(conversionUtil.ResolveOutputKey(step, FILTER_LIST_KEY)) instanceof UIPredicate) {
            oPredicate = (UIPredicate) directiveOutputs.get(conversionUtil.ResolveOutputKey(step, FILTER_LIST_KEY));
        } else if (directiveOutputs.get(conversionUtil.ResolveOutputKey(step, FILTER_LIST_KEY)) instanceof String) {
            _logger.warn("Expecting a predicate.  Found a string.");
        }
        if (oPredicate == null) {
            _logger.warn("unable to locate filters (predicate) in directive outputs");
        }
        return oPredicate;
    }

    @Override
    protected List<ColumnMeta> findColumnList(IStep step, IDirective directive) {

        _logger.debug("locating columnList in step...");

        // column list
        List<ColumnMeta> columnList;


        columnList = null;

        // retrieve columns element
        Map<String, Object> directiveOutputs = directive.getOutputs();

        // The cast checks only that the value is a List, and a non-list value throws
        // ClassCastException here. Element types are not checked until the list is iterated, and
        // null elements are skipped by the caller.
        columnList = (List<ColumnMeta>) directiveOutputs.get(conversionUtil.ResolveOutputKey(step, "columns"));


        if (columnList == null) {
            _logger.warn("unable to locate columnList in directive outputs");
        }

        // return list of columns
        return columnList;
    }

    @Override
    public String getGenerationModelId() {
        return "Transformation.SASCode.Filter.Generation";
    }

    @Override
    public String getExecutionModelId() {
        return "Transformation.SASCode.Filter.Execution";
    }

    /**
     * Subclasses override this to enable nested filter groups. That turns on recursion, Parens
     * typing, AndOr combining and the wrapping of raw expressions.
     */
    protected boolean canProcessHierarchicalFilters() {
        // nested filter groups are not supported here
        return false;
    }

}
