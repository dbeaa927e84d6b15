/*
 * Builds flow-model operands and flat flow properties from directive and step data for code
 * generation, then reads those properties back. JDBC table inputs and outputs are added to a Model
 * with connection parameters taken from a server lookup. Source and target table metadata and
 * converted advanced options are written onto a Flow as numbered "_tmp_dataSource..." properties,
 * and the option readers later parse them from a name-to-value map. The output-table writers first
 * read the flow's stored counts, so each new table or option continues the numbering. Column
 * helpers turn model columns or fetched table metadata into ColumnMeta and can fill in a default
 * type and length. Injected fields supply the default execution environment and the default string
 * column type and length.
 */
package com.ralnoro.dm.datadirector.model.conversion.util;

import com.google.common.base.Strings;
import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.dm.datadirector.model.conversion.TableOptionConverterInterface;
import com.ralnoro.dm.datadirector.model.conversion.TableOptionKeyValue;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IOutputMetadata;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.dm.datadirector.spi.model.ui.Step;
import com.ralnoro.dm.datadirector.spi.util.DirectiveUtil;
import com.ralnoro.svcs.dm.batch.util.IUtil;
import com.ralnoro.svcs.dm.dataflow.model.client.Clause;
import com.ralnoro.svcs.dm.dataflow.model.client.Column;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.FlowNodeType;
import com.ralnoro.svcs.dm.dataflow.model.client.Input;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.dataflow.model.client.Operand;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.dataflow.model.client.Parameter;
import com.ralnoro.svcs.dm.dataflow.model.client.Predicate;
import com.ralnoro.svcs.dm.dataflow.model.client.Property;
import com.ralnoro.svcs.dm.directive.IDirectiveFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IJdbcServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Schema;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.TableMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.DataServiceInterface;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang.RandomStringUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

/**
 * The annotated fields are filled by container field injection. An instance built directly with
 * new has a null logger, a null default environment, a null type and a zero length, so it must be
 * obtained from the container.
 */
public class ConversionUtil {
    @Log
    private Logger _logger;

    /**
     * Returned by getDefaultExecutionEnvironment and substituted when a directive names no
     * environment or names the default marker string.
     */
    @Resource(name = "dmDefaultExecutionEnvironment")
    private String _defaultExecutionEnvironment;

    /**
     * Type name that applyDefaultType assigns to a column that has no type at all.
     */
    @Value("@{sas.dm.hive.column.type.string.default:VARCHAR}")
    private String _defaultStringColumnType;

    /**
     * Display size that applyDefaultLength assigns when requiresTypeAndLengthReplacement reports a
     * column as needing it.
     */
    @Value("@{sas.dm.hive.column.length.string.default:255}")
    private int _defaultStringColumnLength;

    /*
     * Constants for adding/retrieving table options
     */
    private static final int TABLE_SUBSTRING_MAX_LENGTH = 10;
    /**
     * With the 10-character prefix cap above, a temp table name is at most 30 characters long. A
     * 4-letter table name gives 4 + 20 = 24, and any name of 10 or more letters gives 30.
     */
    private static final int RANDOM_STRING_LENGTH = 20;

    /**
     * Base keys into the directive outputs. Each is passed through ResolveOutputKey with the
     * current step before lookup, so the same base key can map to a different entry for each step.
     */
    private static final String TARGET_TABLE_OUTPUT_KEY = "targetTable";
    private static final String DATA_SOURCE_OUTPUT_KEY = "sourceTables";
    private static final String ADVANCED_PARAMETERS_KEY = "advancedParameters";
    /**
     * Holds a list of option maps that is matched by position with the source-table list;
     * processDirectiveInputsWithPerTableOptions uses it in place of the single shared map.
     */
    private static final String ADVANCED_PARAMETERS_PERTABLE_KEY = "advancedParametersPerTable";

    /**
     * Used only to build the connectionURI parameter value from a JDBC server.
     */
    @Autowired
    private IUtil _util;

    /**
     * Resolves the output key for the given step via DirectiveUtil
     *
     * @param step the step to use for resolving the output key
     * @param unsuffixedKey the key, not including the _# suffix
     * @return the resolved key
     */
    public String ResolveOutputKey(IStep step, String unsuffixedKey) {
        // Instance wrapper around the static resolver, so the processDirective methods and callers
        // resolve keys through this bean.
        return DirectiveUtil.ResolveOutputKey(step, unsuffixedKey);
    }

    /**
     * Resolves the output key from a map of directive outputs via DirectiveUtil
     *
     * @param directiveOutputs a map of directive output keys to values
     * @param unsuffixedKey the key, not including the _# suffix
     * @return the resolved key
     */
    public String ResolveOutputKeyFromDirectiveOutputs(Map<String, Object> directiveOutputs, String unsuffixedKey) {
        // Same resolution as above, but driven by the outputs map instead of the step.
        return DirectiveUtil.ResolveOutputKeyFromDirectiveOutputs(directiveOutputs, unsuffixedKey);
    }

    /**
     * Adds a table operand to a flow model
     *
     * @param generationModel the model to add the input to
     * @param iSlot the slot to place it in
     * @param uri the table URI
     * @param tableName the table name
     */
    public void addModelInputFromTableURI(Model generationModel, int iSlot, String uri, String tableName, final IObjectFactoryManager factoryManager,
            final IDirectiveFactory flowFactory, IServerDataService serverDataService) {
        // Stays null when no server data service is passed, which sends the method to the error
        // branch below without adding anything.
        IJdbcServer hadoopServer = null;

        // A null or empty URI logs an error and leaves the model unchanged.
        if (!Strings.isNullOrEmpty(uri)) {

            // verify that the uri hasn't already been added
            List<Input> modelInputs = generationModel.getInputs();

            // Duplicates are found by exact string equality against each input's URI; the first
            // match returns at once, leaving the model unchanged.
            for (Input input : modelInputs) {
                if (uri.equals(input.getUri())) {
                    // abort
                    _logger.debug("Input is already added, skipping");
                    return;
                }
            }

            // A URI that cannot be parsed yields null, which is logged as an error; no input is
            // added.
            IResourcePath path = ResourcePath.parse(uri);
            if (null != path) {
                if (null != serverDataService) {
                    // The JDBC server is looked up from the parsed path; when it is null, no input
                    // is created.
                    hadoopServer = serverDataService.getServer(IJdbcServer.class, path);
                }

                if (null != hadoopServer) {
                    // Schema lookup is optional; the "schema" parameter is only added below when
                    // one is found.
                    Schema schema = factoryManager.getObject(path, Schema.class);

                    // The new input goes into the caller's slot, and its URI is the resource URI
                    // of the parsed path rather than the raw argument.
                    Input input = flowFactory.addInput(generationModel, iSlot, "JDBC.DATA.TABLE_REF", path.getResourceURI());
                    // Parameters are appended in a fixed order: table name, host, port, optional
                    // schema, auth domain, auth type, connection string, driver class, optional
                    // connection manager, and then one per JDBC property.
                    flowFactory.addParameterWithType(input.getParameters(), "tablename", "JDBC.TABLENAME", tableName);

                    flowFactory.addParameterWithType(input.getParameters(), "server", "JDBC.OPTIONS", hadoopServer.getHostName());
                    // The port int is sent as its decimal string, so 10000 becomes "10000".
                    flowFactory.addParameterWithType(input.getParameters(), "port", "JDBC.OPTIONS", Integer.toString(hadoopServer.getPort()));
                    if (null != schema) {
                        flowFactory.addParameterWithType(input.getParameters(), "schema", "JDBC.OPTIONS", schema.getName());
                    }
                    flowFactory.addParameterWithType(input.getParameters(), "authDomain", "JDBC.OPTIONS", hadoopServer.getAuthDomain());
                    flowFactory.addParameterWithType(input.getParameters(), "authType", "JDBC.OPTIONS", hadoopServer.getAuthType());

                    // send connectionURI for "generic" JDBC servers
                    flowFactory.addParameterWithType(input.getParameters(), "connectionURI", "JDBC.OPTIONS", _util.getConnectionString(hadoopServer));
                    flowFactory.addParameterWithType(input.getParameters(), "className", "JDBC.OPTIONS", hadoopServer.getDriverClassName());
                    // The connection-manager parameter is only sent when the server defines one,
                    // so consumers must treat it as optional.
                    if (hadoopServer.getConnectionManager() != null) {
                        flowFactory.addParameterWithType(input.getParameters(), "sqoopClassName", "JDBC.OPTIONS", hadoopServer.getConnectionManager());
                    }
                    // add jdbcProperties as individual parameters for this server
                    addJdbcConnectionParameters(flowFactory, hadoopServer, input.getParameters());

                } else {
                    _logger.error("Could not obtain Hadoop Server information");
                }
            } else {
                _logger.error("Unable to parse URI into resource path object.");
            }
        } else {
            _logger.error("Invalid URI specified for input table");
        }
    }

    /**
     * Adds a table operand to a flow model
     *
     * @param model the model to add the output to
     * @param tableName the table name
     * @param uri the table URI to add as an output
     * @param factoryManager
     */
    public void addModelOutputsFromTableURI(Model model, String tableName, String uri, final IObjectFactoryManager factoryManager, final IDirectiveFactory flowFactory, IServerDataService serverDataService) {
        // The output counterpart of addModelInputFromTableURI. It also ensures the model has a
        // Parameter output, and it always places the table output in slot 0.
        IJdbcServer hadoopServer = null;

        if (!Strings.isNullOrEmpty(uri)) {
            List<Output> modelOutputs = model.getOutputs();

            // One pass records two separate facts: whether this exact table URI is already an
            // output, and whether any output of type "Parameter" exists, whatever its URI.
            boolean isParameterAdded = false;
            boolean isTableAdded = false;
            for (Output output : modelOutputs) {
                if (uri.equals(output.getUri())) {
                    isTableAdded = true;
                }
                if (output.getType().equals("Parameter")) {
                    isParameterAdded = true;
                }
            }

            // include parameter output
            if (!isParameterAdded) {
                // The Parameter output is added in slot 0, with a name generated for the "Output"
                // slot, before the table is resolved. It therefore remains even when the server
                // lookup or URI parsing below fails.
                flowFactory.addOutput(model, 0, "Parameter",
                        flowFactory.generateDynamicSlotParameterName(model, "Output", 0));
            } else {
                _logger.debug("Parameter already found, not adding");
            }

            if (!isTableAdded) {
                // The table output is built only when its URI is not yet present, so calling this
                // twice with the same URI adds it once.
                IResourcePath path = ResourcePath.parse(uri);
                if (null != path) {
                    if (null != serverDataService) {
                        hadoopServer = serverDataService.getServer(IJdbcServer.class, ResourcePath.parse(uri));
                    }

                    if (null != hadoopServer) {
                        // Unlike the input method, there is no slot argument; the table output
                        // always goes into slot 0, alongside the Parameter output.
                        Output output = flowFactory.addOutput(model, 0, "JDBC.DATA.TABLE_REF", path.getResourceURI());
                        // Schema is optional here as well; without it, the "schema" parameter is
                        // omitted.
                        Schema schema = factoryManager.getObject(path, Schema.class);
                        flowFactory.addParameterWithType(output.getParameters(), "tablename", "JDBC.TABLENAME", tableName);

                        flowFactory.addParameterWithType(output.getParameters(), "server", "JDBC.OPTIONS", hadoopServer.getHostName());
                        flowFactory.addParameterWithType(output.getParameters(), "port", "JDBC.OPTIONS", Integer.toString(hadoopServer.getPort()));
                        if (null != schema) {
                            flowFactory.addParameterWithType(output.getParameters(), "schema", "JDBC.OPTIONS", schema.getName());
                        }
                        flowFactory.addParameterWithType(output.getParameters(), "authDomain", "JDBC.OPTIONS", hadoopServer.getAuthDomain());
                        flowFactory.addParameterWithType(output.getParameters(), "authType", "JDBC.OPTIONS", hadoopServer.getAuthType());

                        // send connectionURI for "generic" JDBC servers
                        flowFactory.addParameterWithType(output.getParameters(), "connectionURI", "JDBC.OPTIONS", _util.getConnectionString(hadoopServer));
                        flowFactory.addParameterWithType(output.getParameters(), "className", "JDBC.OPTIONS", hadoopServer.getDriverClassName());
                        if (hadoopServer.getConnectionManager() != null) {
                            flowFactory.addParameterWithType(output.getParameters(), "sqoopClassName", "JDBC.OPTIONS", hadoopServer.getConnectionManager());
                        }

                        // add jdbcProperties as individual parameters for this server
                        addJdbcConnectionParameters(flowFactory, hadoopServer, output.getParameters());
                    } else {
                        _logger.error("Could not obtain Hadoop Server information");
                    }
                } else {
                    _logger.error("Unable to create resource path for URI: " + uri);
                }
            } else {
                _logger.debug("Output table already found, not adding output: " + uri);
            }
        } else {
            _logger.error("Invalid URI specified for output table");
        }
    }

    /**
     * Adds all jdbcproperties as individual parameters in the given parameter list
     *
     * @param flowFactory
     * @param jdbcServer
     * @param parameters
     */
    public void addJdbcConnectionParameters(final IDirectiveFactory flowFactory,
            final IJdbcServer jdbcServer,
            final List<Parameter> parameters) {
        // dont do anything if these parameters are not provided
        if (flowFactory == null || parameters == null) {
            // Without a factory or a target list, nothing can be added, so the method warns and
            // returns without side effects.
            _logger.warn("Missing required parameters. No connection properties will be specified on the jdbc connection.");
            return;
        }

        // A null server is not an error here; it only means there are no properties to copy.
        if (jdbcServer == null) {
            _logger.debug("No jdbc server specified. Nothing to do.");
            return;
        }

        // A null or empty property map from the server adds no parameters.
        Map<String, String> connectionParams = jdbcServer.getJdbcProperties();

        if (connectionParams == null || connectionParams.size()
                == 0) {
            _logger.debug("No JDBC connection properties defined on the specified server.");
            return;
        }

        // add jdbc connection properties as name = value to property list
        for (Map.Entry<String, String> entry : connectionParams.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();

            // skip entries without a key
            if (key == null) {
                // Entries with a null key are skipped; a null value is still passed through as the
                // parameter value.
                continue;
            }

            // add this as a connection property
            flowFactory.addParameterWithType(parameters,
                    String.format("ConnectionProperty_%s", key),
                    "JDBC.OPTIONS",
                    value);

            _logger.trace("Adding connection parameter {} to parameters list",
                    key);
        }
    }

    /**
     * Searches a node for a model of the specified type
     *
     * @param node the node to search
     * @param type the model type to search for
     * @return the model or null if not found
     */
    public Model findModel(Node node, String type) {
        // Returns the first model whose type equals the requested one. Null entries in the node's
        // model list are skipped, and the node's model list itself is expected to be non-null.
        Model found = null;
        List<Model> models = node.getModels();
        for (Model model : models) {
            if (model != null && model.getType().equals(type)) {
                found = model;
                break;
            }
        }
        return found;
    }

    /**
     * Filters a mixed list of flow entries down to the Node instances, keeping their order; other
     * FlowNodeType kinds are dropped, and a null list gives an empty result.
     */
    public List<Node> getNodes(List<FlowNodeType> nodeTypes) {
        List<Node> nodes = new ArrayList<>();
        if (null != nodeTypes) {
            for (FlowNodeType nodeType : nodeTypes) {
                if (nodeType instanceof Node) {
                    nodes.add((Node) nodeType);
                }
            }
        }
        return nodes;
    }

    /**
     * Finds the index of the node with the specified nodeId from the flow
     *
     * @param flow A flow that may contain nodes
     * @param nodeId the node ID of the node to find
     * @return The index of the node in the list of Flow Nodes, or -1 if not found
     */
    public int findNodeIndex(Flow flow,
            String nodeId) {
        // -1 is returned when the flow or id is null, when the flow has no entry list, or when no
        // Node has the id.
        int index = -1;

        if (flow != null && nodeId != null) {
            // use nodes here
            List<FlowNodeType> models = flow.getNodesAndFlows();

            if (models == null) {
                return index;
            }

            int modelsLength = models.size();
            // The index counts every entry, including non-Node entries, so it is a position in
            // getNodesAndFlows() itself. For [subflow, nodeA, nodeB], looking up nodeB's id
            // returns 2.
            for (int i = 0; i < modelsLength; i++) {
                FlowNodeType node = models.get(i);
                // Only Node instances are compared. StringUtils.equals treats two nulls as equal,
                // but a null nodeId never reaches this point.
                if (node != null && node instanceof Node) {
                    if (StringUtils.equals(node.getId(), nodeId)) {
                        // found the matching node
                        return i;
                    }
                }
            }
        }

        return index;
    }

    /**
     * Searches a flow for a node with the specified type
     *
     * @param flow the flow to search
     * @param type the node type to search for
     * @return the node or null if not found
     */
    public Node findNode(Flow flow, String type) {
        Node found = null;
        // Returns the first Node of the type, in list order. Because StringUtils.equals is
        // null-safe, a null type matches a Node whose type is null.
        List<FlowNodeType> models = flow.getNodesAndFlows();
        for (FlowNodeType node : models) {
            if (node instanceof Node && StringUtils.equals(node.getType(), type)) {
                found = (Node) node;
                break;
            }
        }
        return found;
    }

    /**
     * Searches a flow for all nodes with the specified type
     *
     * @param flow the flow to search
     * @param type the node type to search for
     * @return the matching nodes, empty if none are found
     */
    public List<Node> findNodes(Flow flow, String type) {
        // Collects every matching Node, in flow order; no match gives an empty list, never null.
        List<Node> found = new ArrayList<>();
        List<FlowNodeType> models = flow.getNodesAndFlows();
        for (FlowNodeType node : models) {
            if (node instanceof Node && StringUtils.equals(node.getType(), type)) {
                found.add((Node) node);
            }
        }
        return found;
    }

    /**
     * Returns a column from the model along with its physical column name
     *
     * @param generationModel Model to retrieve a column from
     * @param colURI URI reference to a column
     * @return Column with a physical column name, or null when column couldn't be found
     */
    public Column getColumnFromModelHive(Model generationModel, String colURI) {
        // Matches on the exact column URI string without parsing. A null URI or no match returns
        // null.
        if (colURI == null) {
            return null;
        }
        List<Column> existingColumns = generationModel.getColumns();
        for (Column column : existingColumns) {
            if (colURI.equals(column.getUri())) {
                return column;
            }
        }
        return null;
    }

    /**
     * Matches by parsed resource-path names instead of raw URIs. It compares the column's own
     * name, its parent's name and its grandparent's name against the requested URI, and returns
     * the first column where all three agree.
     */
    public Column getColumnFromModel(Model generationModel, String colURI) {
        IResourcePath path = ResourcePath.parse(colURI);
        List<Column> existingColumns = generationModel.getColumns();
        for (Column column : existingColumns) {
            IResourcePath pathForColumn = ResourcePath.parse(column.getUri());
            // A non-empty source name replaces the last path segment, but only on this parsed
            // copy; the column itself is not modified. A column whose URI ends in "c1" with source
            // name "c2" therefore matches a requested URI ending in "c2".
            if (column.getSourceName() != null && column.getSourceName().length() > 0) {
                pathForColumn.setName(column.getSourceName());
            }
            // All three levels must match. Two columns with the same name under different parents,
            // or different grandparents, do not collide.
            if (path.getName().equals(pathForColumn.getName())
                    && path.getParent().getName().equals(pathForColumn.getParent().getName())
                    && path.getParent().getParent().getName().equals(pathForColumn.getParent().getParent().getName())) {
                return column;
            }
        }
        return null;
    }

    /**
     * Extracts and attaches the advanced options from a directive source tables to a flow
     *
     * @param directive The directive containing the source tables
     * @param step The step containing the input table advanced parameter options
     * @param flow The flow to add the properties to
     * @param flowFactory The factory which is used to add the properties to the flow
     * @param factoryManager
     */
    public void processDirectiveInputs(IDirective directive,
            IStep step,
            Flow flow,
            IDirectiveFactory flowFactory,
            IObjectFactoryManager factoryManager,
            TableOptionConverterInterface optionConverter) {

        // Any missing required argument makes the call a silent no-op; only the option converter
        // may be null.
        if (null == directive || null == step || null == flow || null == flowFactory || null == factoryManager) {
            return;
        }
        Map<String, Object> directiveOutputs = directive.getOutputs();
        // The outputs are expected to hold a List of Table under the resolved source key, and an
        // option map under the resolved advanced-parameters key.
        List<Table> sourceTables = (List<Table>) directiveOutputs.get(ResolveOutputKey(step, DATA_SOURCE_OUTPUT_KEY));
        // One option map is shared by every source table, so each table receives the same
        // converted option set.
        Map<String, Object> options = (Map<String, Object>) directiveOutputs.get(ResolveOutputKey(step, ADVANCED_PARAMETERS_KEY));

        // add metadata on source tables
        flowFactory.addProperty(flow.getProperties(), "_tmp_dataSourceTable.count", String.valueOf(sourceTables.size()));
        int counter = 0;

        // For tables [A, B], this writes _tmp_dataSourceTable.0.name for A and
        // _tmp_dataSourceTable.1.name for B, plus an id for each table whose resource path
        // resolves.
        for (Table table : sourceTables) {
            if (table != null) {
                // The id property is written only when the factory manager resolves a resource
                // path; the name property is always written.
                IResourcePath path = factoryManager.getResourcePath(table.getObjectType(), table);
                if (null != path) {
                    flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.id", counter), path.getResourceURI());
                }
                flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.name", counter), table.getName());

                // When there is no option map, no property.count key is written for this table,
                // and the readers then return no options for it.
                if (null != options) {
                    int propertyCount = 0;
                    // Without a converter, the loop is skipped and the table gets a property count
                    // of 0.
                    if (optionConverter != null) {
                        for (Map.Entry<String, Object> entry : options.entrySet()) {
                            // A single option entry can expand into several key/value results, and
                            // each result gets its own numbered type/name/value triple. Two
                            // results for table 0 are written as property.0.* and property.1.*,
                            // followed by property.count = 2.
                            List<TableOptionKeyValue> tableOpts = optionConverter.getCodegenOptionNameAndValue(entry.getKey(), entry.getValue());
                            if (null != tableOpts) {
                                for (TableOptionKeyValue val : tableOpts) {
                                    flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.property.%d.type", counter, propertyCount), val.getType());

                                    flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.property.%d.name", counter, propertyCount), val.getKey());

                                    flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.property.%d.value", counter, propertyCount), val.getValue());

                                    propertyCount++;
                                }
                            }
                        }
                    }

                    // The count is written after the triples and equals the number of triples,
                    // which is what getInputTableOptionsFromMap loops over.
                    flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.property.count", counter), Integer.toString(propertyCount));
                }

                // Advances only for non-null tables, so the numbered indexes stay dense.
                counter++;
            }
        }
    }

    /**
     * Extracts and attaches the advanced options from directive source tables to a flow
     *
     * @param directive The directive containing the source tables
     * @param step The step containing the input table advanced parameter options
     * @param flow The flow to add the properties to
     * @param flowFactory The factory which is used to add the properties to the flow
     * @param factoryManager
     * @param optionConverter The converter to generate the code for advanced options
     */
    public void processDirectiveInputsWithPerTableOptions(IDirective directive,
            IStep step,
            Flow flow,
            IDirectiveFactory flowFactory,
            IObjectFactoryManager factoryManager,
            TableOptionConverterInterface optionConverter) {

        // Same preconditions as processDirectiveInputs; any missing required argument returns
        // without writing.
        if (null == directive || null == step || null == flow || null == flowFactory || null == factoryManager) {
            return;
        }
        Map<String, Object> directiveOutputs = directive.getOutputs();
        List<Table> sourceTables = (List<Table>) directiveOutputs.get(ResolveOutputKey(step, DATA_SOURCE_OUTPUT_KEY));
        // The per-table option list must have exactly one entry per source table, null tables
        // included. When the sizes differ, the method returns before writing any property.
        List<Map<String, Object>> optionsPerTable = (List<Map<String, Object>>) directiveOutputs.get(ResolveOutputKey(step, ADVANCED_PARAMETERS_PERTABLE_KEY));

        // ensure all sourceTables have an entry in the optionsPerTable list

        if (sourceTables.size() != optionsPerTable.size()) {
            return;
        }

        // add metadata on source tables
        flowFactory.addProperty(flow.getProperties(), "_tmp_dataSourceTable.count", String.valueOf(sourceTables.size()));
        int counter = 0;
        // Position i picks both the table and its option map, while counter gives the property
        // index. For [null, T], T's options come from optionsPerTable.get(1) but are written under
        // index 0.
        for (int i = 0; i < sourceTables.size(); i++) {
            Table table = sourceTables.get(i);
            if (table != null) {
                IResourcePath path = factoryManager.getResourcePath(table.getObjectType(), table);
                if (null != path) {
                    flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.id", counter), path.getResourceURI());
                }
                flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.name", counter), table.getName());

                // add advancedOptions for this particular table
                Map<String, Object> options = optionsPerTable.get(i);
                // A null map at a table's position writes no property count for that table, as in
                // the shared-option version.
                if (null != options) {
                    int propertyCount = 0;
                    if (optionConverter != null) {
                        for (Map.Entry<String, Object> entry : options.entrySet()) {
                            List<TableOptionKeyValue> tableOpts = optionConverter.getCodegenOptionNameAndValue(entry.getKey(), entry.getValue());
                            if (null != tableOpts) {
                                for (TableOptionKeyValue val : tableOpts) {
                                    flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.property.%d.type", counter, propertyCount), val.getType());

                                    flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.property.%d.name", counter, propertyCount), val.getKey());

                                    flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.property.%d.value", counter, propertyCount), val.getValue());

                                    propertyCount++;
                                }
                            }
                        }
                    }

                    // Property numbering restarts at 0 for each table, and this count covers only
                    // the current table's triples.
                    flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceTable.%d.property.count", counter), Integer.toString(propertyCount));
                }

                counter++;
            }
        }
    }

    /**
     * Extracts and attaches the advanced options from a directive target table/s to a flow
     */
    public void processDirectiveOutputs(IDirective directive,
            IStep step,
            Flow flow,
            IDirectiveFactory flowFactory,
            IObjectFactoryManager factoryManager,
            TableOptionConverterInterface optionConverter) {

        // Only the directive and the flow factory are checked here; the step, flow and factory
        // manager are passed on as given.
        if (directive == null) {
            _logger.warn("Skip processing directive outputs on null directive");
            return;
        }
        if (flowFactory == null) {
            _logger.warn("Skip processing directive outputs because the provided flow factory was null");
            return;
        }

        Map<String, Object> directiveOutputs = directive.getOutputs();
        // Target tables share a single option map, resolved with the same advanced-parameters key
        // that the input path uses.
        List<Table> outputTables = (List<Table>) directiveOutputs.get(ResolveOutputKey(step, TARGET_TABLE_OUTPUT_KEY));
        Map<String, Object> options = (Map<String, Object>) directiveOutputs.get(ResolveOutputKey(step, ADVANCED_PARAMETERS_KEY));

        // add metadata on target tables
        if (outputTables != null && outputTables.size() > 0) {
            // Each table first gets its id, name and temp-name properties, which fixes its index;
            // its options are then written under that same index.
            for (Table table : outputTables) {
                int tableIndex = addOutputTablePropertyToFlow(table, flow, flowFactory, factoryManager);
                if (options != null) {
                    // Options are skipped entirely when the map is missing, so these tables get no
                    // property count.
                    addOutputTableOptionsPropertiesToFlow(table, tableIndex, options, flow, flowFactory, factoryManager, optionConverter);
                }
            }
        } else {
            // An absent or empty target list writes nothing and only warns.
            _logger.warn("no output tables detected");
        }
    }

    /**
     * Numbering continues from the table's stored property count, or from 0 when it is missing or
     * not a number. Converted options are written as numbered triples and the new count is stored.
     * For example, a stored count of "2" plus one converted option writes property.2.* and sets
     * the count to 3.
     */
    public void addOutputTableOptionsPropertiesToFlow(Table table, int index, Map<String, Object> options, Flow flow, IDirectiveFactory flowFactory, IObjectFactoryManager factoryManager, TableOptionConverterInterface optionConverter) {

        // The lookup is a snapshot taken before any writes; properties added during this call are
        // not visible in it.
        Map<String, String> directiveProperties = buildDirectivePropertyLookupTable(flow);

        String propertyCountKey = String.format("_tmp_dataSourceOutputTable.%d.property.count", index);
        int propertyCount = 0;

        // An unparseable stored count is logged at debug level and numbering restarts at zero,
        // which reuses indexes that are already present.
        if (directiveProperties.containsKey(propertyCountKey)) {
            int currentPropertyCount = 0;

            try {
                currentPropertyCount = Integer.parseInt(directiveProperties.get(propertyCountKey));
            } catch (NumberFormatException e) {
                _logger.debug("unexpected value found at directive property key {}: {}.  Starting count from zero", propertyCountKey, directiveProperties.get(propertyCountKey));
                currentPropertyCount = 0;
            }
            propertyCount = currentPropertyCount;
        }

        // With null options the indexed count is left untouched; the flat overload below is still
        // called and does nothing for null.
        if (null != options) {

            for (Map.Entry<String, Object> entry : options.entrySet()) {
                // The converter is used without a null check, so it must be non-null whenever
                // options is non-null.
                List<TableOptionKeyValue> tableOpts = optionConverter.getCodegenOptionNameAndValue(entry.getKey(), entry.getValue());
                if (null != tableOpts) {
                    for (TableOptionKeyValue val : tableOpts) {
                        flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceOutputTable.%d.property.%d.type", index, propertyCount), val.getType());

                        flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceOutputTable.%d.property.%d.name", index, propertyCount), val.getKey());

                        flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceOutputTable.%d.property.%d.value", index, propertyCount), val.getValue());
                        propertyCount++;
                    }
                }
            }

            // Written once, after all triples, so the stored count always equals the highest index
            // written plus one.
            flowFactory.addProperty(flow.getProperties(), propertyCountKey, Integer.toString(propertyCount));

        } else {
            _logger.debug("no options found on output table");
        }
        // The same options are also recorded under the flat, unindexed keys, so the flat record
        // accumulates options from every output table handled.
        addOutputTableOptionsPropertiesToFlow(table, options, flow, flowFactory, factoryManager, optionConverter);
    }

    /**
     * Writes options under unindexed keys, continuing from the flat count. This is the layout that
     * getOutputTableOptionsFromMap without an index reads.
     */
    public void addOutputTableOptionsPropertiesToFlow(Table table, Map<String, Object> options, Flow flow, IDirectiveFactory flowFactory, IObjectFactoryManager factoryManager,
            TableOptionConverterInterface optionConverter) {

        Map<String, String> directiveProperties = buildDirectivePropertyLookupTable(flow);

        // A single flow-wide count shared by all output tables, unlike the per-index count in the
        // overload above.
        String propertyCountKey = "_tmp_dataSourceOutputTable.property.count";
        int propertyCount = 0;

        if (directiveProperties.containsKey(propertyCountKey)) {
            int currentPropertyCount = 0;

            try {
                currentPropertyCount = Integer.parseInt(directiveProperties.get(propertyCountKey));
            } catch (NumberFormatException e) {
                _logger.debug("unexpected value found at directive property key {}: {}.  Starting count from zero", propertyCountKey, directiveProperties.get(propertyCountKey));
                currentPropertyCount = 0;
            }
            propertyCount = currentPropertyCount;
        }

        if (null != options) {

            for (Map.Entry<String, Object> entry : options.entrySet()) {
                List<TableOptionKeyValue> tableOpts = optionConverter.getCodegenOptionNameAndValue(entry.getKey(), entry.getValue());
                if (null != tableOpts) {
                    for (TableOptionKeyValue val : tableOpts) {
                        flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceOutputTable.property.%d.type", propertyCount), val.getType());

                        flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceOutputTable.property.%d.name", propertyCount), val.getKey());

                        flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceOutputTable.property.%d.value", propertyCount), val.getValue());
                        propertyCount++;
                    }
                }
            }

            // The flat count is rewritten after each batch. When names repeat in the property
            // list, the lookup keeps the last value, so it reads as the newest count.
            flowFactory.addProperty(flow.getProperties(), "_tmp_dataSourceOutputTable.property.count", Integer.toString(propertyCount));
        }
    }

    /**
     * Assigns the next output-table index from the stored output-table count. It writes id, name
     * and temp name under both flat and indexed keys, then stores count + 1. It returns the index,
     * or -1 for a null table.
     */
    public int addOutputTablePropertyToFlow(Table table, Flow flow, IDirectiveFactory flowFactory, IObjectFactoryManager factoryManager) {
        int outputTablePropertyIndex = 0;

        int currentOutputTableCount = 0;
        if (table != null) {

            Map<String, String> directiveProperties = buildDirectivePropertyLookupTable(flow);

            // When there is no stored count, the index is 0. A stored count of "1" gives index 1,
            // and the count is rewritten as "2".
            if (directiveProperties.containsKey("_tmp_dataSourceOutputTable.count")) {

                try {
                    currentOutputTableCount = Integer.parseInt(directiveProperties.get("_tmp_dataSourceOutputTable.count"));
                } catch (NumberFormatException e) {
                    _logger.debug("unexpected value in directive properties at key {}: {}", "_tmp_dataSourceOutputTable.count", directiveProperties.get("_tmp_dataSourceOutputTable.count"));
                }
                outputTablePropertyIndex = currentOutputTableCount;
            }
            // If the stored count is not a number, the parse fails, the index falls back to 0 and
            // the count is written as 1.
            currentOutputTableCount++;

            // The id properties are written only when a resource path resolves; getOutputTableUri
            // then returns null for that index.
            IResourcePath path = factoryManager.getResourcePath(table.getObjectType(), table);
            if (null != path) {
                String tableUri = path.getResourceURI();
                // The flat id is rewritten for each table, so it holds the most recent table's
                // URI. getOutputTableUri(flow) uses it only when index 0 has no id.
                flowFactory.addProperty(flow.getProperties(), "_tmp_dataSourceOutputTable.id", tableUri);
                flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceOutputTable.%d.id", outputTablePropertyIndex), tableUri);
            }

            String tableName = table.getName();
            flowFactory.addProperty(flow.getProperties(), "_tmp_dataSourceOutputTable.name", tableName);
            flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceOutputTable.%d.name", outputTablePropertyIndex), tableName);

            // temp name: a prefix of the table name followed by random characters
            StringBuilder tempTableName = new StringBuilder();
            // Names shorter than 10 characters are kept whole, and longer ones are cut to their
            // first 10. "customer_orders" gives "customer_o" followed by 20 random alphanumeric
            // characters.
            if (tableName.length() < TABLE_SUBSTRING_MAX_LENGTH) {
                tempTableName.append(tableName);
            } else {
                tempTableName.append(tableName.substring(0, TABLE_SUBSTRING_MAX_LENGTH));
            }
            // The random suffix makes each call produce a different temp name, even for the same
            // table.
            tempTableName.append(RandomStringUtils.randomAlphanumeric(RANDOM_STRING_LENGTH));
            flowFactory.addProperty(flow.getProperties(), "_tmp_dataSourceOutputTable.tempname", tempTableName.toString());
            flowFactory.addProperty(flow.getProperties(), String.format("_tmp_dataSourceOutputTable.%d.tempname", outputTablePropertyIndex), tempTableName.toString());

            _logger.debug("setting {} to {}", "_tmp_dataSourceOutputTable.count", currentOutputTableCount);
            // Written last, so the next call to this method picks up this table's index + 1.
            flowFactory.addProperty(flow.getProperties(), "_tmp_dataSourceOutputTable.count", Integer.toString(currentOutputTableCount));
            return outputTablePropertyIndex;
        } else {
            _logger.warn("skipping adding null output table to flow");
        }
        return -1;
    }

    /**
     * Maps each step output-metadata key to its default value. Null entries are skipped, a null
     * step or list gives an empty map, and for a repeated key the last entry wins.
     */
    public Map<String, String> buildStepPropertyLookupTable(IStep step) {
        Map<String, String> propertyHash = new HashMap<String, String>();
        if (null != step) {
            List<IOutputMetadata> stepProperties = step.getOutputMetadata();
            if (null != stepProperties) {
                for (IOutputMetadata property : stepProperties) {
                    if (null != property) {
                        propertyHash.put(property.getKey(), property.getDefaultValue());
                    }
                }
            }
        }
        return propertyHash;
    }

    /**
     * Converts a property list to a name-to-value map. When a name occurs more than once, the last
     * entry's value is kept, which is how rewritten count properties read back as their newest
     * value.
     */
    public Map<String, String> buildPropertyLookupTable(List<Property> properties) {
        Map<String, String> propertyHash = new HashMap<>();
        if (properties != null) {
            for (Property property : properties) {
                if (property != null) {
                    propertyHash.put(property.getName(), property.getValue());
                }
            }
        }
        return propertyHash;
    }

    /**
     * A null flow gives an empty map; otherwise a new map is built, and changes to it do not
     * affect the flow.
     */
    public Map<String, String> buildDirectivePropertyLookupTable(Flow flow) {
        Map<String, String> propertyHash = new HashMap<String, String>();
        if (flow != null) {
            return buildPropertyLookupTable(flow.getProperties());
        }
        return propertyHash;

    }

    /**
     * Copies the directive's own property map, so callers can modify the result freely; a null
     * directive or null map gives an empty map.
     */
    public Map<String, String> buildDirectivePropertyLookupTable(IDirective directive) {
        Map<String, String> propertyHash = new HashMap<String, String>();
        if (directive != null) {
            Map<String, String> properties = directive.getProperties();
            if (properties != null) {
                for (Map.Entry<String, String> entry : properties.entrySet()) {
                    propertyHash.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return propertyHash;
    }

    /**
     * Reverses the per-table input layout: it reads the table's property count, then each numbered
     * type/name/value triple. A triple missing its name or value is dropped, while a null type is
     * kept.
     */
    public List<TableOptionKeyValue> getInputTableOptionsFromMap(Map<String, String> propertyHash, int tableNumber, TableOptionConverterInterface optionConverter) {
        List<TableOptionKeyValue> options = new ArrayList<TableOptionKeyValue>();

        String countKey = String.format("_tmp_dataSourceTable.%d.property.count", tableNumber);
        if (propertyHash.containsKey(countKey)) {
            // The count must be a decimal string; unlike the writers, a non-numeric value throws
            // NumberFormatException here instead of falling back to 0.
            int count = Integer.valueOf(propertyHash.get(countKey));
            for (int i = 0; i < count; i++) {

                String type = propertyHash.get(String.format("_tmp_dataSourceTable.%d.property.%d.type", tableNumber, i));

                String name = propertyHash.get(String.format("_tmp_dataSourceTable.%d.property.%d.name", tableNumber, i));
                String value = propertyHash.get(String.format("_tmp_dataSourceTable.%d.property.%d.value", tableNumber, i));

                // Index gaps are tolerated: a missing triple is skipped without stopping the loop,
                // so the result can be shorter than the count.
                if (null != name && null != value) {
                    options.add(new TableOptionKeyValue(type, name, value));
                }

            }
        }
        return options;
    }

    /**
     * Constructs a map containing all of the input table properties stored in the provided property map
     *
     * @param propertyHash A map containing all of the input table metadata
     * @param tableNumber The index indicating which input table to retrieve from the propertyHash results
     * @return A map containing a distinct entry for each property of the Input table specified by TableNumber
     */

    public Map<String, TableOptionKeyValue> getInputTableOptionsMap(Map<String, String> propertyHash, int tableNumber, TableOptionConverterInterface optionConverter) {
        // Same parsing as the list version, but keyed by option name, so a later index with the
        // same name replaces an earlier one.
        Map<String, TableOptionKeyValue> options = new HashMap<>();

        String countKey = String.format("_tmp_dataSourceTable.%d.property.count", tableNumber);

        if (propertyHash.containsKey(countKey)) {
            int count = Integer.valueOf(propertyHash.get(countKey));

            for (int i = 0; i < count; i++) {

                String type = propertyHash.get(String.format("_tmp_dataSourceTable.%d.property.%d.type", tableNumber, i));

                String name = propertyHash.get(String.format("_tmp_dataSourceTable.%d.property.%d.name", tableNumber, i));
                String value = propertyHash.get(String.format("_tmp_dataSourceTable.%d.property.%d.value", tableNumber, i));

                if (null != name && null != value) {
                    options.put(name, new TableOptionKeyValue(type, name, value));
                }

            }
        }
        return options;
    }

    /**
     * Reads the indexed output-table options written by addOutputTableOptionsPropertiesToFlow with
     * an index, from a name-to-value map such as buildDirectivePropertyLookupTable returns.
     */
    public List<TableOptionKeyValue> getOutputTableOptionsFromStep(Map<String, String> propertyHash, int tableIndex, TableOptionConverterInterface optionConverter) {
        List<TableOptionKeyValue> options = new ArrayList<>();

        String countKey = String.format("_tmp_dataSourceOutputTable.%d.property.count", tableIndex);
        if (propertyHash.containsKey(countKey)) {
            int count = Integer.valueOf(propertyHash.get(countKey));

            for (int i = 0; i < count; i++) {
                String type = propertyHash.get(String.format("_tmp_dataSourceOutputTable.%d.property.%d.type", tableIndex, i));
                String name = propertyHash.get(String.format("_tmp_dataSourceOutputTable.%d.property.%d.name", tableIndex, i));
                String value = propertyHash.get(String.format("_tmp_dataSourceOutputTable.%d.property.%d.value", tableIndex, i));
                if (null != name && null != value) {
                    options.add(new TableOptionKeyValue(type, name, value));
                }
            }
        }
        return options;
    }

    @Deprecated
    public List<TableOptionKeyValue> getOutputTableOptionsFromStep(Map<String, String> propertyHash, TableOptionConverterInterface optionConverter) {
        return getOutputTableOptionsFromMap(propertyHash, optionConverter);
    }

    /**
     * Reads the flat output options, which accumulate across all output tables. A non-numeric
     * count throws NumberFormatException.
     */
    public List<TableOptionKeyValue> getOutputTableOptionsFromMap(Map<String, String> propertyHash, TableOptionConverterInterface optionConverter) {
        List<TableOptionKeyValue> options = new ArrayList<>();

        String countKey = "_tmp_dataSourceOutputTable.property.count";
        if (propertyHash.containsKey(countKey)) {
            int count = Integer.valueOf(propertyHash.get(countKey));

            for (int i = 0; i < count; i++) {
                String type = propertyHash.get(String.format("_tmp_dataSourceOutputTable.property.%d.type", i));
                String name = propertyHash.get(String.format("_tmp_dataSourceOutputTable.property.%d.name", i));
                String value = propertyHash.get(String.format("_tmp_dataSourceOutputTable.property.%d.value", i));

                if (null != name && null != value) {
                    options.add(new TableOptionKeyValue(type, name, value));
                }
            }
        }
        return options;
    }

    /**
     * Same layout and result as the indexed getOutputTableOptionsFromStep.
     */
    public List<TableOptionKeyValue> getOutputTableOptionsFromMap(Map<String, String> propertyHash, int tableIndex, TableOptionConverterInterface optionConverter) {
        List<TableOptionKeyValue> options = new ArrayList<>();

        String countKey = String.format("_tmp_dataSourceOutputTable.%d.property.count", tableIndex);
        if (propertyHash.containsKey(countKey)) {
            int count = Integer.valueOf(propertyHash.get(countKey));

            for (int i = 0; i < count; i++) {
                String type = propertyHash.get(String.format("_tmp_dataSourceOutputTable.%d.property.%d.type", tableIndex, i));
                String name = propertyHash.get(String.format("_tmp_dataSourceOutputTable.%d.property.%d.name", tableIndex, i));
                String value = propertyHash.get(String.format("_tmp_dataSourceOutputTable.%d.property.%d.value", tableIndex, i));

                if (null != name && null != value) {
                    options.add(new TableOptionKeyValue(type, name, value));
                }
            }
        }
        return options;
    }

    /**
     * Indexed output options keyed by name; with a repeated name, the higher index wins.
     */
    public Map<String, TableOptionKeyValue> getOutputTableOptionsMap(Map<String, String> propertyHash, int tableIndex, TableOptionConverterInterface optionConverter) {
        Map<String, TableOptionKeyValue> options = new HashMap<>();

        String countKey = String.format("_tmp_dataSourceOutputTable.%d.property.count", tableIndex);
        if (propertyHash.containsKey(countKey)) {
            int count = Integer.valueOf(propertyHash.get(countKey));

            for (int i = 0; i < count; i++) {
                String type = propertyHash.get(String.format("_tmp_dataSourceOutputTable.%d.property.%d.type", tableIndex, i));
                String name = propertyHash.get(String.format("_tmp_dataSourceOutputTable.%d.property.%d.name", tableIndex, i));
                String value = propertyHash.get(String.format("_tmp_dataSourceOutputTable.%d.property.%d.value", tableIndex, i));

                if (null != name && null != value) {
                    options.put(name, new TableOptionKeyValue(type, name, value));
                }
            }
        }
        return options;
    }

    /**
     * Flat output options keyed by name. Since the flat record merges all tables, a name used by
     * several tables keeps the last one written.
     */
    public Map<String, TableOptionKeyValue> getOutputTableOptionsMap(Map<String, String> propertyHash, TableOptionConverterInterface optionConverter) {
        Map<String, TableOptionKeyValue> options = new HashMap<>();

        String countKey = "_tmp_dataSourceOutputTable.property.count";
        if (propertyHash.containsKey(countKey)) {
            int count = Integer.valueOf(propertyHash.get(countKey));

            for (int i = 0; i < count; i++) {
                String type = propertyHash.get(String.format("_tmp_dataSourceOutputTable.property.%d.type", i));
                String name = propertyHash.get(String.format("_tmp_dataSourceOutputTable.property.%d.name", i));
                String value = propertyHash.get(String.format("_tmp_dataSourceOutputTable.property.%d.value", i));

                if (null != name && null != value) {
                    options.put(name, new TableOptionKeyValue(type, name, value));
                }
            }
        }
        return options;
    }

    /**
     * Prefers the indexed id of the first output table, then falls back to the flat id; it returns
     * null when neither property exists.
     */
    public String getOutputTableUri(Flow flow) {
        String uri = getOutputTableUri(flow, 0);
        if (uri == null) {
            Map<String, String> propertyHash = buildDirectivePropertyLookupTable(flow);
            uri = propertyHash.get("_tmp_dataSourceOutputTable.id");
        }
        return uri;
    }

    /**
     * Returns null when no id was written for that index, for example when that table's resource
     * path did not resolve.
     */
    public String getOutputTableUri(Flow flow, int outputTableIndex) {
        Map<String, String> propertyHash = buildDirectivePropertyLookupTable(flow);
        String uri = propertyHash.get(String.format("_tmp_dataSourceOutputTable.%d.id", outputTableIndex));
        return uri;
    }

    /**
     * Extract Columns from the first input table operand from the first generate model on the provided node
     *
     * @param node A node definition
     * @return a list of ColumnMeta instances
     */
    public List<ColumnMeta> getColumnsFromFirstInputTable(Node node, IObjectFactoryManager objectFactoryManager, DataServiceInterface dataService) {
        return getColumnsFromFirstInputTable(node, objectFactoryManager, dataService, true);
    }

    /**
     * Extract Columns from the first input table operand from the first generate model on the provided node
     *
     * @param node A node definition
     * @param replaceNoLengthCharacterTypeWithString when set to true, will replace the type of any char column, or varchar column without a length, with a type of "string"
     * @return a list of ColumnMeta instances
     */
    public List<ColumnMeta> getColumnsFromFirstInputTable(Node node, IObjectFactoryManager objectFactoryManager,
            DataServiceInterface dataService, boolean replaceNoLengthCharacterTypeWithString) {
        // Only the first model whose producer action is "generate" is examined.
        Model generationModel = findModelWithProducerAction(node, "generate");
        List<ColumnMeta> columns = new ArrayList<>();
        if (generationModel == null) {
            _logger.info("returning an empty list because no generation model was found");
            return columns;
        }

        List<Input> inputs = generationModel.getInputs();

        if (inputs == null) {
            _logger.info("returning an empty list because no inputs were found in the generation model");
            return columns;
        }
        Input tableInput = null;
        // Takes the first input whose type is one of the two table-reference types; inputs of any
        // other type are skipped.
        for (Input input : inputs) {
            if (input != null &&
                    ("SAS.DATA.TABLE_REF".equals(input.getType()) || "JDBC.DATA.TABLE_REF".equals(input.getType()))) {
                tableInput = input;
                break;
            }
        }

        if (tableInput == null) {
            _logger.info("returning an empty column list because no input table was found in the generation model");
            return columns;
        }

        String inputTableUri = tableInput.getUri();

        // lookup the table from the factory
        Table inputTable = tableFromUri(inputTableUri, objectFactoryManager);

        // The input URI is resolved to a Table through the factory manager, and the table's
        // metadata is then fetched from the data service. Null metadata gives an empty list.
        TableMeta tableMeta = dataService.getTableMetadata(inputTable);

        if (tableMeta == null) {
            _logger.info("returning an empty column list because there was a problem getting the metadata for the input table specified in the generation model");
            return columns;
        }

        // Each fetched column is converted in order; a null column list gives an empty result.
        List<com.ralnoro.svcs.federation.rest.model.ColumnMeta> fedCols = tableMeta.getColumns();

        if (fedCols != null) {
            for (com.ralnoro.svcs.federation.rest.model.ColumnMeta fedCol : fedCols) {
                ColumnMeta col = createColumnMeta(fedCol);

                if (col != null) {
                    // With the flag set, character columns that lack a usable length are retyped
                    // as "string".
                    if (replaceNoLengthCharacterTypeWithString) {
                        setNoLengthCharacterTypeToString(col);
                    }
                    columns.add(col);
                }
            }
        }

        return columns;
    }

    public List<ColumnMeta> getColumnsFromNode(Node node) {
        // Defaults to no type or length fixing.
        return getColumnsFromNode(node, false);
    }

    public List<ColumnMeta> getColumnsFromNode(Node node, boolean fixLengthAndType) {
        // Defaults to no retyping to "string".
        return getColumnsFromNode(node, fixLengthAndType, false);
    }

    /**
     * The retype flag takes precedence: when it is true, fixLengthAndType is ignored for every
     * column.
     */
    public List<ColumnMeta> getColumnsFromNode(Node node, boolean fixLengthAndType, boolean replaceNoLengthCharacterTypeWithString) {
        List<ColumnMeta> columnList = new ArrayList<>();

        if (node == null) {
            _logger.debug("returning empty list because the supplied node was null");
            return columnList;
        }

        Model generationModel = findModelWithProducerAction(node, "generate");

        if (generationModel == null) {
            _logger.debug("returning empty list because the node contained no generation model");
            return columnList;
        }

        // The list is copied so that adding the clause columns does not modify the model's own
        // list. The model's column list must be non-null.
        List<Column> columns = new ArrayList<>(generationModel.getColumns());

        // Columns referenced by clause operands are appended after the model's columns; duplicates
        // are not removed.
        columns.addAll(getOutputColumnsFromClauses(generationModel.getClauses()));

        for (Column column : columns) {
            ColumnMeta colMeta = createColumnMeta(column);

            if (colMeta != null) {
                if (replaceNoLengthCharacterTypeWithString) {
                    setNoLengthCharacterTypeToString(colMeta);
                } else if (fixLengthAndType==true) {
                    applyDefaultType(colMeta);
                    applyDefaultLength(colMeta);
                }
                columnList.add(colMeta);
            }
        }

        return columnList;
    }

    /**
     * Walks clauses, predicates and operands in order, collecting the column of each operand whose
     * type is exactly "Column". Null predicate and operand lists are skipped.
     */
    public List<Column> getOutputColumnsFromClauses(List<Clause> clauses) {
        List<Column> columns = new ArrayList<>();

        if (clauses != null) {
            for (Clause clause : clauses) {
                List<Predicate> predicateList = clause.getPredicates();
                if (predicateList != null) {
                    for (Predicate predicate : predicateList) {
                        if (predicate != null) {
                            List<Operand> operands = predicate.getOperands();
                            if (operands != null) {
                                for (Operand operand : operands) {
                                    if (operand != null && "Column".equals(operand.getType())) {
                                        columns.add(operand.getColumn());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return columns;
    }

    /**
     * Sets the display size to the injected default only for columns that
     * requiresTypeAndLengthReplacement flags; a null column is ignored.
     */
    public void applyDefaultLength(ColumnMeta columnMeta) {
        if (columnMeta == null) {
            return;
        }

        if (requiresTypeAndLengthReplacement(columnMeta)) {
            int defaultColumnLength = getDefaultColumnLength();
            columnMeta.setDisplaySize(defaultColumnLength);
            _logger.debug("applying default column length {} to column with name {}", defaultColumnLength, columnMeta.getName());
        }
    }

    /**
     * Returns true for a null type, for "char" in any case, or for "varchar" in any case with a
     * display size below 1. For example, "CHAR" gives true, "varchar" with size 0 gives true,
     * "varchar" with size 50 gives false, and "int" gives false.
     */
    public boolean requiresTypeAndLengthReplacement(ColumnMeta columnMeta) {
        if (columnMeta == null) {
            return false;
        }

        // check that the type is missing, character or
        // varchar with no length
        if (columnMeta.getTypeName() != null
                && !"char".equalsIgnoreCase(columnMeta.getTypeName())
                && !("varchar".equalsIgnoreCase(columnMeta.getTypeName()) && (columnMeta.getDisplaySize() < 1))) {

            return false;
        }
        return true;
    }

    /**
     * Only a null type is replaced; an empty type name is kept as it is.
     */
    public void applyDefaultType(ColumnMeta columnMeta) {
        if (columnMeta == null) {
            return;
        }

        if (columnMeta.getTypeName() == null) {
            String defaultColumnType = getDefaultStringColumnType();
            columnMeta.setTypeName(defaultColumnType);
            _logger.debug("applying default column type {} to column with name {}", defaultColumnType, columnMeta.getName());
        }

    }

    /**
     * Uses the same test as the length default, so a null type, a char type, or a varchar type
     * with no length all become "string".
     */
    public void setNoLengthCharacterTypeToString(ColumnMeta columnMeta) {
        if (columnMeta == null) {
            return;
        }

        if (requiresTypeAndLengthReplacement(columnMeta)) {
            // set the column type to string
            columnMeta.setTypeName("string");

        }
    }

    public String getDefaultStringColumnType() {
        return _defaultStringColumnType;
    }

    public int getDefaultColumnLength() {
        return _defaultStringColumnLength;
    }

    /**
     * Get the first model on the node with the matching producer action.
     *
     * @param node
     * @param action
     * @return a model if a model is found on the node with a producer action that matches 'action' parameter; null otherwise
     */
    public Model findModelWithProducerAction(Node node, String action) {
        // Returns null when the node or action is null, when the node has no models, or when no
        // model's producer action equals the action.
        if (node != null && action != null) {
            List<Model> models = node.getModels();
            if (models != null && models.size() >= 1) {
                Model targetModel = null;

                for (Model model : models) {
                    // Null models and models without a producer are skipped; the first match, in
                    // list order, is returned.
                    if (model != null && model.getProducer() != null && action.equals(model.getProducer().getAction())) {
                        targetModel = model;
                        break;
                    }
                }
                return targetModel;
            } else {
                _logger.debug("returning null because the node contained no models");
                return null;
            }

        } else {
            _logger.debug("returning null because the node and/or the action was null node: {}, action: {}", node, action);
            return null;
        }

    }

    public Table tableFromUri(String uri, IObjectFactoryManager objectFactoryManager) {
        // A plain lookup by path string through the factory manager; the result depends on that
        // manager's resolution.
        return objectFactoryManager.getObjectByPath(uri, Table.class);
    }

    public ColumnMeta createColumnMeta() {
        ColumnMeta out = new ColumnMeta();
        return out;
    }

    /**
     * Converts a fetched metadata column. The source name fills both the name and the
     * original-name fields.
     */
    public ColumnMeta createColumnMeta(com.ralnoro.svcs.federation.rest.model.ColumnMeta column) {
        ColumnMeta out = createColumnMeta();
        out.setName(column.getName());
        out.setLabel(column.getLabel());
        out.setDisplaySize(column.getDisplaySize());
        out.setTypeName(column.getTypeName());

        // the original column name is the name from the source table
        out.setOriginalColumnName(column.getName());
        return out;
    }

    /**
     * Converts a flow-model column. A non-numeric length throws NumberFormatException, and a null
     * length leaves the display size at its default. The original name is the column's source
     * name, which may be null.
     */
    public ColumnMeta createColumnMeta(Column column) {
        ColumnMeta out = createColumnMeta();
        out.setName(column.getName());
        out.setLabel(column.getLabel());
        String columnLength = column.getLength();
        if (columnLength != null) {
            out.setDisplaySize(Integer.parseInt(columnLength));
        }
        out.setTypeName(column.getType());

        // the original column name is the column's source name
        out.setOriginalColumnName(column.getSourceName());
        return out;
    }

    /**
     * Provides a map version of the Properties that exist on this flow.
     *
     * @param flow
     * @return a map of property names to values
     */
    public Map<String, String> getMapFromFlowProperties(Flow flow) {
        Map<String, String> outMap = new HashMap<>();
        List<Property> flowProperties = flow.getProperties();
        if (flowProperties != null) {
            for (Property prop : flowProperties) {
                if (prop != null) {
                    outMap.put(prop.getName(), prop.getValue());
                }
            }
        }
        return outMap;
    }

    /**
     * A convenience method for getting the preferred execution environment from the directive.
     **/
    public String getPreferredExecutionEnvironment(IDirective directive) {
        // Always resolves the marker, so callers get the injected default when the directive names
        // none.
        return getPreferredExecutionEnvironment(directive, true);
    }

    /**
     * Starts from the literal "DEFAULT_EXECUTION_ENVIRONMENT". A directive with properties
     * replaces it with its PREFERRED_EXECUTION_ENVIRONMENT value, which is null when that key is
     * absent. With resolveDefault, a null value or the marker becomes the injected default.
     * Without it, the method can return null (directive present but key absent) or the marker
     * itself (no directive).
     */
    public String getPreferredExecutionEnvironment(IDirective directive, boolean resolveDefault) {
        // the default is "DEFAULT_EXECUTION_ENVIRONMENT".
        String preferredExecutionEnvironment = "DEFAULT_EXECUTION_ENVIRONMENT";

        if (directive != null && directive.getProperties() != null) {
            Map<String, String> directiveProperties = directive.getProperties();
            preferredExecutionEnvironment = directiveProperties.get("PREFERRED_EXECUTION_ENVIRONMENT");
        }

        if (resolveDefault == true && (preferredExecutionEnvironment == null || preferredExecutionEnvironment.equals("DEFAULT_EXECUTION_ENVIRONMENT"))) {
            preferredExecutionEnvironment = getDefaultExecutionEnvironment();
        }
        return preferredExecutionEnvironment;
    }

    public String getDefaultExecutionEnvironment() {
        return _defaultExecutionEnvironment;
    }

    public IStep createNewStep() {
        // Returns a fresh Step with no data set; callers must populate it themselves.
        return new Step();
    }

}
