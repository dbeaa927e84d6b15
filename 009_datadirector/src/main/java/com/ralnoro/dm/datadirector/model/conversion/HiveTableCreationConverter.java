package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.dm.datadirector.spi.service.IStreamService;
import com.ralnoro.dm.datadirector.spi.service.ImportFileIntoHiveException;
import com.ralnoro.dm.datadirector.spi.util.CSVStreamProcessor;
import com.ralnoro.dm.datadirector.spi.util.StreamProcessor;
import com.ralnoro.dm.datadirector.util.MiscUtils;
import com.ralnoro.svcs.dm.dataflow.model.client.Column;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.TableInfo;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IWSFolderService;
import com.ralnoro.svcs.dm.shared.spi.ITypeGuessingService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Client to mid-tier Hive table creation converter transforms output from
 * another step in a Directive into a parameter in the RegisterHiveTable's
 * output models
 */
public class HiveTableCreationConverter extends AbstractSQLQueryConverter {

    private static final String FLOW_NODE_TYPE = "Action.SQL.RegisterHiveTable";

    @Autowired
    private IWSFolderService _wsFolderService;
    
    @Autowired
    private ITypeGuessingService typeGuessingSvc;
    
    @Autowired
    private MiscUtils _miscUtils;
    
    @Autowired
    private IStreamService streamService;

    public HiveTableCreationConverter() {
	// Generation and execution producers with their task classes. The node type must match the
	// "Action.SQL.RegisterHiveTable" node this converter handles.
	super("JDBCCode.Generation",
	    "com.ralnoro.svcs.dm.batch.tasks.GenerateRegisterHiveTableTask",
	    "JDBCCode.Execution",
	    "com.ralnoro.svcs.dm.batch.tasks.ExecuteSQLCodeJDBCTask",
	    FLOW_NODE_TYPE);
    }
    
    @Override
    protected String getExecutionModelId() {
	return "Transformation.JDBC.SQL.Execution";
    }
    
    @Override
    protected String getGenerationModelId() {
	return "Transformation.JDBC.SQL.Generation";
    }
    
    
    /**
     * Registering the table produces no data for downstream models, so the execution model has no
     * outputs.
     */
    @Override
    protected List<Output> addExecutionModelOutputs(Model executionModel, Flow flow,  Map<String, Object> params, Model generationModel) {
	// No outputs are added to the execution model
	return new ArrayList<Output>();
    }
    
    /**
     * Add Hive registration information to the generation model in the IFlow
     * 
     * @param node
     *            The flow node that holds the generation model
     * @param step
     *            The client IStep that includes columns in directive
     * @param directive
     *            The directive
     */
    @Override
    protected Model addGenerationModel(Flow flow, Node node, IStep step, IDirective directive, Map<String, Object> params) {
	// add producer and add generation model
	_logger.debug("building code generation model...");
	// The generation model is looked up on the node rather than created, so it must already exist
	// there.
	Model generationModel = conversionUtil.findModel(node, getGenerationModelId());
	
	if (generationModel != null) {
	    // add columns to table generation model
	    addColumns(flow, step, directive, generationModel);
	} else {
	    // log non-success
	    _logger.warn("unable to locate code generation model");
	}
	
	// log success
	_logger.debug("generation model building complete");
	return generationModel;
    }

    /**
     * Add column information to an IFlow generation model
     * 
     * @param step
     *            The client IStep that includes columns in directive
     * @param directive
     *            The directive
     * @param generationModel
     *            The midtier Model that contains column metadata if any
     */
    protected void addColumns(Flow flow, IStep step, IDirective directive,
	    Model generationModel) {
        _logger.debug("building Select statement in converter ...");
        
	if (generationModel != null) {
	    Map<String, String> propertyHash = conversionUtil.buildDirectivePropertyLookupTable(flow);
	    
	    // Get input table options
	    List<TableOptionKeyValue> optionsList = conversionUtil
		    .getInputTableOptionsFromMap(propertyHash, 0, null);
	    
	    // Set options in local variables
	    String delimiterToken = null;
	    String fileDelimiter = null;
	    String hiveDelimiter = null;
	    String escapeCharacter = null;
	    String columnKey = null;
	    boolean useInputDelimiter = false;
	    boolean containsHeaderRow = false;
	    
	    // When a key repeats, the last value wins. Only "true", in any case, turns on the two
	    // boolean options.
	    for (TableOptionKeyValue opt : optionsList) {
		if (opt.getKey().equals("delimiter")) {
		    delimiterToken = opt.getValue();
		} else if (opt.getKey().equals("escapeCharacter")) {
		    escapeCharacter = opt.getValue();
		} else if (opt.getKey().equals("useInputDelimiter")) {
		    String value = opt.getValue();
		    if (StringUtils.isNotEmpty(value) && value.equalsIgnoreCase("true")) {
			useInputDelimiter = true;
		    }
		} else if (opt.getKey().equals("containsHeaderRow")) {
		    String value = opt.getValue();
                    if (StringUtils.isNotEmpty(value) && value.equalsIgnoreCase("true")) {
                        containsHeaderRow = true;
                    }
		} else if (opt.getKey().equals("columnListKey")) {
		    columnKey = opt.getValue();
		}
	    }
	    // The file delimiter is always used to read the source file. The Hive delimiter reaches
	    // the model only when "useInputDelimiter" is true.
	    fileDelimiter = _miscUtils.getDelimiterFromToken(delimiterToken);
	    hiveDelimiter = _miscUtils.getHiveDelimiterFromToken(delimiterToken);
	    
	    // Add hive delimiter parameter to model
	    // Need to add escape parameter up on the flow
	    if (StringUtils.isNotEmpty(hiveDelimiter) && useInputDelimiter) {
		_flowFactory.addParameter(generationModel.getParameters(), "delimiter", hiveDelimiter);
	    }
	    if (StringUtils.isNotEmpty(escapeCharacter)) {
		_flowFactory.addParameter(generationModel.getParameters(), "escapeCharacter", escapeCharacter);
	    }
	    
	    // Add table ref to model
	    String outputTableURI = propertyHash.get(String.format("_tmp_dataSourceOutputTable.id"));
	    // output table source file should exist in directive property hash map (if user created)
	    String inputTableURI = propertyHash.get(String.format("_tmp_dataSourceTable.%d.id", 0));
	    // assume a Hive table for now
	    if (null != outputTableURI) {
		IResourcePath outputTablePath = ResourcePath.parse(outputTableURI);
		if (null != outputTablePath) {
		    boolean resolveKey = false;
		    // Add columns from input table if they were not specified 
		    // by the step (e.g. Hive Regen operation)
		    if (StringUtils.isEmpty(columnKey)) {
			// With no key from the step, the default "columns" key is used and resolveKey asks for
			// it to be resolved against the step.
			columnKey = "columns";
			resolveKey = true;
			_logger
				.warn("Hive Create Table converter expected to be given key name to column list but key name was not found.");
		    }
		    
		    // Check for columns available from another step
		    List<ColumnMeta> columnList = findSelectColumnsList(step, directive, columnKey, resolveKey);
		    
		    if (columnList != null) {
			// Log and add columns specified by the user
			_logger.debug(
				"located columnList containing {} columns",
				columnList.size());
			addColumnsToFlow(generationModel, columnList);
		    } else {
			// Without a column list from another step, column types are inferred from the source
			// file named by the input table URI.
			IResourcePath rpath = ResourcePath.parse(inputTableURI);
			if (null != rpath) {
			    // retrieve CSV source file name
			    List<List<String>> contentsList = (List<List<String>>) streamService.readFile(
			                                                                      _wsFolderService.getFileFullPath(rpath),
			                                                                      (StreamProcessor) new CSVStreamProcessor(fileDelimiter, 10, containsHeaderRow));
			    // The same value, 10, is given to the CSV reader and to the type guesser. The
			    // header flag is also shared, so the two stay consistent.
			    TableInfo tableInfo = typeGuessingSvc.guessTypes(contentsList, containsHeaderRow, 10);
			    Table table = tableInfo.getTable();
			    List<ColumnMeta> lst = new ArrayList<ColumnMeta>();
		            for (com.ralnoro.svcs.federation.rest.model.ColumnMeta meta :  table.getMetadata().getColumns()) {
		                // The cast through Object compiles for any element; at run time it
		                // succeeds only if each element is also the spi ColumnMeta type.
		                lst.add((ColumnMeta) (Object) meta);
		            }
                            addColumnsToFlow(generationModel, lst);
			}
		    }
		}
	    }
	} else {
	    _logger.warn("unable to locate code generation model");
	}
	_logger.debug("building Select statement in converter complete ...");
    }
    
    /**
     * Duplicates are detected by column resource URI. A second column with the same URI aborts the
     * whole import with "DUPLICATE_COLUMN_NAMES".
     */
    private void addColumnsToFlow(Model generationModel, List<ColumnMeta> columnList) {
	for (ColumnMeta column : columnList) {
	    IResourcePath colpath = factoryManager.getResourcePath(column.getObjectType(), column);
	    String colURI = colpath.getResourceURI();
	    boolean bColumnExistsInModel = isColumnInModel(generationModel, colURI);
	    if (!bColumnExistsInModel) {
		Column flowCol = null;
		// The original column name is passed only when present, which keeps the four-argument form
		// for columns that were not renamed.
		if (column.getOriginalColumnName() == null) {
		    flowCol = _flowFactory.addColumn(generationModel,
			    column.getName(), column.getLabel(),
			    column.getTypeName());
		} else {
		    flowCol = _flowFactory.addColumn(generationModel,
			    column.getName(), column.getLabel(),
			    column.getTypeName(), column
			    .getOriginalColumnName());
		}

		// Override length to displaysize supplied by sql
		// metadata
		flowCol.setLength(Integer.toString(column.getDisplaySize()));
		flowCol.setUri(colURI);
	    } else {
		throw new ImportFileIntoHiveException("Duplicate column name defined: " + column.getName(), null,
			"DUPLICATE_COLUMN_NAMES", new String[]{column.getName()});
	    }
	}
    }
}
