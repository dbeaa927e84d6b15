package com.ralnoro.dm.datadirector.model.conversion;

import com.google.common.base.Strings;
import com.ralnoro.dm.datadirector.spi.model.conversion.IClientToMidTierModelConverter;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.svcs.dm.dataflow.model.client.Column;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.dataflow.model.client.Priority;
import com.ralnoro.svcs.dm.directive.DirectiveFactory;
import com.ralnoro.svcs.dm.directive.DirectiveParameterManager;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Generated flow for Profile transform
 *
 */
public class ProfileDirectiveConverter extends AbstractClientToMidTierModelConverter implements IClientToMidTierModelConverter{

    /**
     * The name of the transformation
     */
    private static final String TRANSFORMATION_NAME = "Profile Data";

    /**
     * Key for columns list in a directive
     */
    private static final String COLUMNS_KEY = "selectedColumns";

    /**
     * Key for private columns list in a directive
     */
    private static final String COLUMNS_KEY_PRIVATE = "$" + COLUMNS_KEY;

    /**
     * Key for group of columns to be profiled
     */
    private static final String COLUMN_LIST_KEY = "column_list";

    /**
     * Used internally to determine if a station is the last table to be profiled
     */
    private static final String LAST_TABLE_KEY = "isLastTableInFlow";

    /**
     * Used internally to determine if station is the only table to be profiled
     */
    private static final String ONLY_TABLE_KEY = "isOnlyTableInFlow";

    /**
     * URI path to folder for profiler data server resources
     */
    private static final String EXECUTION_PROFILE_BASE_OUTPUT_URL = "/SASWebProfile/";

    /**
     * Producer id of the task that generates SAS code for profile
     */
    public static String ID = "com.ralnoro.svcs.dm.batch.tasks.GenerateProfileTask";

    /**
     * Name of action to invoke to generate SAS code for profile
     */
    public static String ACTION = "generate";

    @Autowired
    private DirectiveFactory _flowFactory;

    @Autowired
    private IObjectFactoryManager _factoryManager;

    /**
     * {@inheritDoc}
     */
    @Override
    public Object convertModel(Object clientModel, Map<String, Object> params) {

        IStep stepModel = (IStep) clientModel;
        Flow flow = (Flow) params.get("flow");
        IDirective directive = (IDirective) params.get("directive");
        if (directive == null) {
            _logger.debug("null Directive object when converting profile directive");
            return null;
        }

        //If we need to generate different profile items per table
        //use the isSeparateReport output in IStep to determine this
        boolean generateSeparateJobsForTables = generateSeparateJobs(stepModel, directive);
        // An empty result means no profile nodes are created and the flow is returned unchanged.
        List<List<ColumnMeta>> columnSets = generateColumnSets(directive, generateSeparateJobsForTables);

        for (int i = 0; i < columnSets.size(); i++) {
            final List<ColumnMeta> columnList = columnSets.get(i);
            // One Profile node is created per column set, for example one per table when separate
            // reports are requested.
            Node profileNode = _flowFactory.createStep(flow, "Profile.SASCode", getTransformationName());
            profileNode.setDescription(stepModel.getDescription());
            // params is shared across iterations and these keys are overwritten each time. The
            // helpers below read them, and the caller's map keeps the last iteration's values.
            params.put(COLUMN_LIST_KEY, columnList);
            params.put("isSeparateReport", generateSeparateJobsForTables);

            Model codeGenerationModel = addGenerationModel(flow, profileNode, stepModel, directive, params);
            // The execution model is added to the node before addExecutionModel runs.
            _flowFactory.addModel(profileNode, getExecutionModelId());

            //determine if we need to put an outputspec on our "latest" job
            params.put(LAST_TABLE_KEY, i == columnSets.size()-1 ? true : false);

            //determine if we have only one table to profile
            params.put(ONLY_TABLE_KEY, columnSets.size() == 1 ? true : false);

            addExecutionModel(flow, profileNode, stepModel, directive, params, codeGenerationModel);
        }
        // Unlike the other converters, this returns the flow, because it may add several nodes.
        return flow;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Model addGenerationModel(Flow flow, Node node, IStep step, IDirective directive, Map<String, Object> params) {
        _logger.debug("building code generation model...");
        // The model is added before the column check, so a missing list still leaves an empty
        // generation model on the node while null is returned.
        Model codeGenerationModel = _flowFactory.addModel(node, getGenerationModelId());

        List<ColumnMeta> columns = (List<ColumnMeta>) params.get(COLUMN_LIST_KEY);
        if (columns == null) {
            _logger.debug("Could not find column list when creating profile job to build generation model");
            return null;
        }

        Boolean generateSeparateJobs = (Boolean) params.get("isSeparateReport");
        if (generateSeparateJobs == null) {
            generateSeparateJobs = false;
        }

        String location = findOutput(step, directive, "reportLocation", String.class);
        String name = findOutput(step, directive, "reportName", String.class);

        _flowFactory.addParameter(codeGenerationModel.getParameters(), "reportLocation", location);
        _flowFactory.addParameter(codeGenerationModel.getParameters(), "reportName", name);
        _flowFactory.addParameter(codeGenerationModel.getParameters(), "isSeparateReport", generateSeparateJobs ? "true" : "false");

        addColumnsToModel(codeGenerationModel, columns);

        _logger.debug("adding producer to code generation model");
        // One random id serves as both job and report. addExecutionModel reads both values back
        // and copies them onto the check model.
        String jobLocation = UUID.randomUUID().toString();
        _flowFactory.addParameter(codeGenerationModel.getParameters(), "job", jobLocation);
        _flowFactory.addParameter(codeGenerationModel.getParameters(), "report", jobLocation);
        _flowFactory.addProducer(codeGenerationModel, "SASCode.Generation", ID, ACTION, Priority.NORMAL);

        //Add a dynamic output param that is irrelevent but should exist
        _flowFactory.addOutput(codeGenerationModel, 0, "Parameter",
                _flowFactory.generateDynamicSlotParameterName(codeGenerationModel, "Output", 0));

        _logger.debug("generation model building complete");
        return codeGenerationModel;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Model addExecutionModel(Flow flow, Node node, IStep step, IDirective directive,
            Map<String, Object> params, Model generationModel) {

        //Super method does much work for us--creates execution model, sets producer type
        //and adds generation model inputs to exeuction model
        Model executionModel = super.addExecutionModel(flow, node, step, directive, params, generationModel);

        //Grab some values for later on from params
        Boolean generateSeparateJobs = (Boolean) params.get("isSeparateReport");
        if (generateSeparateJobs == null) {
            generateSeparateJobs = false;
        }

        Boolean isLastTable = (Boolean) params.get(LAST_TABLE_KEY);
        if (isLastTable == null) {
            isLastTable = false;
        }

        Boolean isOnlyTable = (Boolean) params.get(ONLY_TABLE_KEY);
        if (isOnlyTable == null) {
            isOnlyTable = false;
        }


        DirectiveParameterManager modelParams = new DirectiveParameterManager(generationModel.getParameters());
        String jobPath = modelParams.getParameterValue("job");
        String reportPath = modelParams.getParameterValue("report");

        // The check model must exist on the node before addCheckExecutionModel, which finds it by
        // this id.
        _flowFactory.addModel(node, "Transformation.SASCode.Profile.Check");
        Model checkModel = addCheckExecutionModel(flow, node, step, directive, params, executionModel);
        // Single report, or only one table: every job gets the "-1" output. Separate reports: only
        // the last table's job gets the base URL output. With 3 separate tables, only the third
        // job gets an output.
        if (!generateSeparateJobs || isOnlyTable) {
            // single report, so every job gets the output
            _flowFactory.addOutput(checkModel, 0, "SAS.EXTERNAL_FILE.REF.PROFILE", "-1");
        } else if(generateSeparateJobs) {
            if(isLastTable) {
                _flowFactory.addOutput(checkModel, 0, "SAS.EXTERNAL_FILE.REF.PROFILE", EXECUTION_PROFILE_BASE_OUTPUT_URL);
            }
        }

        _flowFactory.addParameter(checkModel.getParameters(), "job", jobPath);
        _flowFactory.addParameter(checkModel.getParameters(), "report", reportPath);

        //Add inputs to execution model
        addCodeGenerationInputs(checkModel, flow, step, directive, params);

        return executionModel;
    }

    /**
     * Builds the check execution model of the profile node.
     *
     */
    protected Model addCheckExecutionModel(Flow flow, Node node, IStep step, IDirective directive,
            Map<String, Object> params, Model profileExec) {

        _logger.debug("building execution model...");
        // If the column list is missing, the producer is already added when null is returned, and
        // that null becomes checkModel above.
        Model executionModel = findModel(node, "Transformation.SASCode.Profile.Check");
        if (executionModel != null) {
            _logger.debug("adding producer to execution model");
            _flowFactory.addProducer(executionModel, "SASCode.Execution", "com.ralnoro.svcs.dm.batch.tasks.ExecuteProfileCheckTask",
                    "executeAction", Priority.NORMAL);
            List<ColumnMeta> columns = (List<ColumnMeta>) params.get(COLUMN_LIST_KEY);
            if (columns == null) {
                _logger.debug("Could not find column list when creating profile job to build generation model");
                return null;
            }
            _logger.debug("located columnList containing {} columns", columns.size());
            addColumnsToModel(executionModel, columns);
        } else {
            _logger.warn("unable to locate execution model");
        }
        _logger.debug("execution model building complete");
        return executionModel;
    }

    /**
     * @see IClientToMidTierModelConverter#getGenerationModelId()
     */
    @Override
    public String getGenerationModelId() {
        return "Transformation.SASCode.Profile.Generation";
    }

    /**
     * @see IClientToMidTierModelConverter#getExecutionModelId()
     */
    @Override
    public String getExecutionModelId() {
        return "Transformation.SASCode.Profile.Execution";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getTransformationName() {
        return TRANSFORMATION_NAME;
    }

    /**
     * Reads the isSeparateReport output of the step; false when absent
     */
    private boolean generateSeparateJobs(IStep step, IDirective directive) {
        // An absent output, or one that is not a Boolean, counts as false.
        Boolean sTables = findOutput(step, directive, "isSeparateReport", Boolean.class);
        return sTables == null ? false : sTables.booleanValue();
    }

    /**
     * Helper method to find proper target class type to cast output object to
     * @param step IStep object to evaluate on
     * @param directive Directive object to evaluate on
     * @param key Directive key that maps to output object
     * @param targetClass Class this object needs to be
     * @return object from directive
     */
    private <T> T findOutput(IStep step, IDirective directive, String key, Class<T> targetClass) {
        // Returns null when the key cannot be resolved, the output is missing, or its type differs
        // from targetClass. Only the last two cases are logged.
        Object result = null;
        _logger.debug("locating outputs in step...");

        Map<String, Object> directiveOutputs = directive.getOutputs();
        String correctKey = conversionUtil.ResolveOutputKey(step, key);
        if (!Strings.isNullOrEmpty(correctKey)) {
            result = directiveOutputs.get(correctKey);
            if (result == null) {
                _logger.warn("unable to locate " + key + " in directive outputs.");
            } else {
                _logger.debug("found object" + key + "in directive outputs");
                if (targetClass.isInstance(result)) {
                    return targetClass.cast(result);
                } else {
                    _logger.warn(String.format("found object %s in directive outputs but its type was not as expected. Found type %s but expected %s.",
                            key, result.getClass().getName(), targetClass.getName()));
                }
            }

        }
        return null;
    }

    /**
     * Creates list of list of ColumnMeta objects. If separateColumnsbyTable is true,
     * we will return list with more than 1 list inside
     *
     * @param directive Directive object that holds column list on steps
     * @param separateColumnsByTable Flag to separate columns per table or not
     * @return List of list of ColumnMeta. If separateColumnsByTable is true, you will
     * get more than one list inside.
     */
    private List<List<ColumnMeta>> generateColumnSets(IDirective directive, boolean separateColumnsByTable) {
        List<List<ColumnMeta>> columnSets = new ArrayList<List<ColumnMeta>>();

        _logger.debug("looking for column list on directive steps");
        List<ColumnMeta> columns = null;

        // The first step with a column list wins. Within a step, the public key is tried before
        // the "$"-prefixed private key.
        for (IStep s: directive.getSteps()) {
            columns = findColumnList(s, directive, COLUMNS_KEY);
            if (columns == null) {
                //Check for private column key
                columns = findColumnList(s, directive, COLUMNS_KEY_PRIVATE);
            }
            if (columns != null) {
                break;
            }
        }

        if (columns != null) {
            _logger.debug("located columnList containing {} columns", columns.size());
            if (separateColumnsByTable) {
                _logger.debug("separating column list by table name");
                // Sets come out in HashMap order, not column order, so which table is treated as
                // last is not tied to the order of the columns.
                HashMap<String, List<ColumnMeta>> tables = new HashMap<String, List<ColumnMeta>>();
                for (ColumnMeta c: columns) {
                    // Columns with a null table name are grouped together, because HashMap accepts
                    // a null key.
                    String tableName = c.getTableName();
                    if (tables.containsKey(tableName)) {
                        tables.get(tableName).add(c);
                    } else {
                        List<ColumnMeta> columnList = new ArrayList<ColumnMeta>();
                        columnList.add(c);
                        tables.put(tableName, columnList);
                    }
                }

                for (List<ColumnMeta> table: tables.values()) {
                    columnSets.add(table);
                }
            } else {
                _logger.debug("returning all columns found as single list");
                columnSets.add(columns);
            }
        }

        return columnSets;
    }

    /**
     * Method to add columns to a model using the DirectiveFactory
     * @param model Model to create columns on
     * @param columns  List of ColumnMeta objects to convert to model columns
     */
    private void addColumnsToModel(Model model, List<ColumnMeta> columns) {
        for (ColumnMeta column : columns) {
            // Null columns, and columns for which no resource path is found, are skipped without
            // logging.
            if (column != null) {
                IResourcePath path = _factoryManager.getResourcePath(column.getObjectType(), column);
                if (null != path) {
                    Column flowCol = _flowFactory.addColumn(model, column.getName(), column.getLabel(), column.getTypeName());
                    flowCol.setUri(path.getResourceURI());
                }
            }
        }
    }
    
}
