/*
 * Builds an Oozie workflow that copies one JDBC table into Hive: a Sqoop import action writes
 * delimited text to an HDFS directory, and a Hive action then runs generated DDL. initialize must
 * run first. It reads the model's JDBC input and output, hands the connection and Hadoop details
 * to the shared GenerateOozieTask, and stores the columns, predicates, split column and target
 * paths that later methods read. generateActions assembles the Sqoop argument list from a
 * driver-specific options provider. generateHiveQL builds a CREATE TABLE statement plus either a
 * LOAD DATA or a LOCATION clause. execute and generateCodeOnly pass those results to
 * GenerateOozieTask, which renders or runs the workflow.
 */
package com.ralnoro.svcs.dm.batch.tasks.oozie;

import com.google.common.base.Strings;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.common.query.model.OozieWorkflowActionDto;
import com.ralnoro.svcs.common.query.model.OozieWorkflowHiveActionDto;
import com.ralnoro.svcs.common.query.model.OozieWorkflowSqoopActionDto;
import com.ralnoro.svcs.dm.batch.AbstractDataDirectorException;
import com.ralnoro.svcs.dm.batch.ArchitectEngineException;
import com.ralnoro.svcs.dm.batch.service.BatchCodeGenTasklet;
import com.ralnoro.svcs.dm.batch.service.DirectiveParseContext;
import com.ralnoro.svcs.dm.batch.sqoop.ISqoopOptionsProvider;
import com.ralnoro.svcs.dm.batch.tasks.sqoop.SqoopOptionsProviderFactory;
import com.ralnoro.svcs.dm.batch.utils.DDLTranslatorProxyUtil;
import com.ralnoro.svcs.dm.batch.utils.GenerateSASCodeUtils;
import com.ralnoro.svcs.dm.dataflow.model.client.Column;
import com.ralnoro.svcs.dm.dataflow.model.client.Input;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.ModelObjectFactory;
import com.ralnoro.svcs.dm.dataflow.model.client.ModelUtil;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.dataflow.model.client.Predicate;
import com.ralnoro.svcs.dm.ddltranslator.ColumnMetadata;
import com.ralnoro.svcs.dm.directive.DirectiveParameterManager;
import com.ralnoro.svcs.dm.hadoop.spi.service.IHadoopConfigurationService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;
import com.ralnoro.svcs.dm.shared.util.IdentityUtils;

import javax.annotation.Resource;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.batch.core.StepContribution;
import org.springframework.batch.core.scope.context.ChunkContext;
import org.springframework.batch.repeat.RepeatStatus;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 
 * Generates the Oozie workflow which contains the Sqoop/Hive actions necessary to import a table data into Hadoop.
 * 
 */
public class GenerateSqoopImportTask implements BatchCodeGenTasklet, ApplicationContextAware {
	private static final Logger log = LogManager.getLogger(GenerateSqoopImportTask.class);
	/**
	 * Key of the model parameter checked in initialize; any non-empty value stored under it sets
	 * bypassSQOOPGeneration.
	 */
	public final static String SQOOP_CODE = "SQL_CODE";
    protected static final String NULL_TOKEN = "\\\\N";
    /**
     * Escape sequences are passed as literal text to Sqoop's terminator options through
     * getFieldTerminator and getLineTerminator; the doubled backslash in the Java source leaves a
     * single backslash in the string.
     */
    protected static final String FIELD_TERMINATOR = "\\001";
    protected static final String LINE_TERMINATOR = "\\012";

	
    /**
     * Model predicates and columns are captured in initialize and handed to the options provider
     * in generateActions; columns also chooses and orders the columns in the Hive DDL.
     */
    private List<Predicate> predicates;
    private List<Column> columns;
    /**
     * Value of the SQOOP_SPLIT_COLUMN model parameter; it may be null, and the options provider
     * decides which column, if any, is passed as --split-by.
     */
    private String splitByColumn;
    /**
     * Concrete HDFS path used in the Hive DDL: either under the Oozie app directory or the
     * output's table location.
     */
    private String targetDir;
    /**
     * The form given to Sqoop's --target-dir; without a table location it uses the Oozie EL
     * function wf:appPath(), so the path resolves when the workflow runs.
     */
    private String targetDirParameterized;
    /**
     * Built under the workflow app path with the URL-encoded table name even when a table location
     * is set; it is always the first Sqoop prepare-delete path.
     */
    private String urlEncodedTargetDir;
    private boolean replaceTarget = false;
    /**
     * Shared workflow generator obtained in setApplicationContext; initialize configures it before
     * the generate methods read its jdbcData, hadoopData and file paths.
     */
    protected GenerateOozieTask oozieTask;
    protected ModelUtil modelUtil;
    /**
     * Object path of the input table; generateActions and generateHiveQL each resolve it again to
     * a Table through objectFactory.
     */
    private String inputUri;
    
    @Autowired
    @Qualifier("dmGenerateSASCodeUtils")
    private GenerateSASCodeUtils generateSASCodeUtils;   
    /**
     * Set in initialize when the model already carries source code under SQOOP_CODE; execute then
     * skips generateActions and passes null actions.
     */
    protected boolean bypassSQOOPGeneration = false;
    
    
    @Autowired
    private IObjectFactoryManager objectFactory;

    @Autowired
    private SqoopOptionsProviderFactory sqoopOptionsProviderFactory;
    
    @Autowired
    private DDLTranslatorProxyUtil ddlTranslatorProxyUtil;
    
    @Autowired
    protected IHadoopConfigurationService hadoopConfigService;
    
    @Autowired
    protected UserSessionFactory userSessionFactory;
    
    @Resource(name="dmIdentityUtils")
    protected IdentityUtils identityUtils;
    
    /**
     * Value of the output's hdfsTableLocation property. When non-empty, Sqoop appends into that
     * directory and the Hive table is declared over it, instead of loading from the app directory.
     */
    private String hiveTableLocation;
    
    @Autowired
    public void setModelFactory(@Qualifier("modelObjectFactory") ModelObjectFactory modelFactory) {
        // Only the ModelUtil is kept from the injected factory; initialize uses it to read the
        // split-column parameter.
        modelUtil  = modelFactory.getModelUtil();
    }    
    
    /**
     * Initializes the task with the Dataflow model
     * @param ctx
     * @param model
     */
    public void initialize(DirectiveParseContext ctx, Model model) {
    	
        // Input and output are both located by the same JDBC table-reference type; if either is
        // absent, a MISSINGTABLE error is thrown.
        Input inData = ctx.getModelInputByType(model, "JDBC.DATA.TABLE_REF");
        if( null == inData ) {
            throw new ArchitectEngineException("No input table defined for Copy Data To Hadoop", null, "MISSINGTABLE");
        }

        DirectiveParameterManager inputDataParamMgr = new DirectiveParameterManager(inData.getParameters());
        // Bundles the input's connection parameters with the local user's identity; oozieTask
        // later exposes the same data as oozieTask.jdbcData.
        JdbcData jdbcData = new JdbcData(inputDataParamMgr, userSessionFactory.getLocalUser(), identityUtils);
        
     // get model input uri
        inputUri = inData.getUri();
        
		Output output = ctx.getModelOutputByType(model, "JDBC.DATA.TABLE_REF");
		if (output == null) {
			throw new ArchitectEngineException("No output table defined for Copy Data To Hadoop", null, "MISSINGTABLE");
		}
		DirectiveParameterManager outputDataParamMgr = new DirectiveParameterManager(output.getParameters());
		// An empty or absent value selects the app-directory layout in the branch below.
		hiveTableLocation = outputDataParamMgr.getParameterValueByType(
				"HADOOP.PROPERTY", "hdfsTableLocation");
		//hdfs table location can be specified by the name : "hdfsTableLocation"
        GenerateOozieTask.HadoopData hadoopData = oozieTask.new HadoopData(outputDataParamMgr);
		
		// Runs before the target path computation below, which reads oozieTask.oozieAppDir, and
		// before any generate method reads oozieTask's data.
		oozieTask.initialize(ctx, model, jdbcData, hadoopData);
        predicates = model.getPredicates();
        columns = model.getColumns();
        splitByColumn = modelUtil.getParameterValue(model.getParameters(), "SQOOP_SPLIT_COLUMN");

        // Example: with no table location and a table named ORDERS, targetDir is the app directory
        // plus /ORDERS, and Sqoop writes to ${wf:appPath()}/ORDERS.
        if (StringUtils.isEmpty(hiveTableLocation)) {
	        targetDir = oozieTask.oozieAppDir + "/" + jdbcData.jdbcTableName;
	        targetDirParameterized = "${wf:appPath()}/" + jdbcData.jdbcTableName;
		} else {
			// With a table location, both forms are the same concrete path taken from the output,
			// so Sqoop writes straight into the Hive table's directory.
			targetDir = generateSASCodeUtils.getTableLocationFromRootLocation(output, "JDBC.TABLENAME");
			targetDirParameterized = targetDir;
		}
        try {
			// URL encoding escapes characters such as spaces in the table name for use in the
			// delete path.
			urlEncodedTargetDir = "${wf:appPath()}/" + URLEncoder.encode(jdbcData.jdbcTableName, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is a charset every Java platform must support, so this fallback to the
			// unencoded parameterized path is not expected to run.
			log.warn("Failed to URL encode path fragment: " + targetDirParameterized, e);
			urlEncodedTargetDir = targetDirParameterized;
		}
        
        //get the source code parameters. If they are not empty, ignore SQOOP generation
        DirectiveParameterManager modelParams = new DirectiveParameterManager(model.getParameters());
        String strSourceCode = modelParams.getParameterValue(SQOOP_CODE);
        
        // Any non-empty value triggers the bypass, whatever its content; nothing here resets the
        // flag to false once it is set.
        if (!Strings.isNullOrEmpty(strSourceCode)) {
        	bypassSQOOPGeneration = true;
        	log.debug("Found source code parameter, setting bypassSQOOPGeneration to true");
        }        

    }
    
    /**
     * Generate the Oozie workflow code
     */
    public String generateCodeOnly() throws AbstractDataDirectorException {
        // Generates both actions regardless of bypassSQOOPGeneration, unlike execute.
        List<OozieWorkflowActionDto> actions = generateActions();
        return oozieTask.generateOozie(actions);
    }
    
    /**
     * Gets the field terminator (overridable)
     * @return
     */
    protected String getFieldTerminator() {
    	// Subclasses may return a different escape sequence; this value feeds only Sqoop's
    	// --fields-terminated-by argument.
    	return FIELD_TERMINATOR;
    }
    
    /**
     * Gets the line terminator (overridable)
     * @return
     */
    protected String getLineTerminator() {
    	// Overridable like the field terminator; this value feeds only Sqoop's
    	// --lines-terminated-by argument.
    	return LINE_TERMINATOR;
    }

    /**
     * Generate the Sqoop actions
     * @return 
     * @throws AbstractDataDirectorException 
     */
    protected List<OozieWorkflowActionDto> generateActions() throws AbstractDataDirectorException {

    	List<OozieWorkflowActionDto> retval = new ArrayList<OozieWorkflowActionDto>();

    	// get the data from the uri
		Table inputTable = objectFactory.getObjectByPath(this.inputUri, Table.class);
		
		// The options provider is chosen by the JDBC driver class, so the connect string, query,
		// split column, driver and connection manager all come from driver-specific logic.
		ISqoopOptionsProvider activeOptionsProvider = sqoopOptionsProviderFactory.create(oozieTask.jdbcData.jdbcDriverClass);
		// initialize the options provider
		activeOptionsProvider.initialize(inputTable, columns, predicates, oozieTask.jdbcData, splitByColumn);
    	

		// 1 - Set the arguments to the SQOOP action
		List<String> sqoop = new ArrayList<String>();
		// Sqoop arguments are separate list items: the tool name comes first, then option and
		// value pairs.
		sqoop.add("import");

    	sqoop.add("--connect");
    	sqoop.add(activeOptionsProvider.getConnectString());
    	// Common arguments from oozieTask are inserted right after the connect string and before
    	// the query options.
    	List<String> commonArgs = oozieTask.getCommonSqoopArgs();
		for (int i = 0; i < commonArgs.size(); i++) {
			String arg = commonArgs.get(i);
			sqoop.add(arg);
		}

		// The provider's where-clause value is what Sqoop receives as its --query argument.
		String whereClause = activeOptionsProvider.getWhereClause();
    	sqoop.add("--query");
    	sqoop.add(whereClause);

    	// --split-by and --driver are added only when the provider returns a non-null value;
    	// --connection-manager also needs a non-empty string.
    	if(null != activeOptionsProvider.getSplitByColumnName()){
    		sqoop.add("--split-by");
    		sqoop.add(activeOptionsProvider.getSplitByColumnName());
    	}

    	if( activeOptionsProvider.getDriverClass() != null ) {
            sqoop.add("--driver");
        	sqoop.add(activeOptionsProvider.getDriverClass());
    	}

        String connectionManager = activeOptionsProvider.getConnectionManagerClass();
        if( connectionManager != null  &&  connectionManager.length() > 0 ) {
        	sqoop.add("--connection-manager");
        	sqoop.add(connectionManager);
        }

        sqoop.add("--target-dir");
    	sqoop.add(targetDirParameterized);
        GenerateOozieTask.ExtendedHadoopData hadoopData = new GenerateOozieTask.ExtendedHadoopData(oozieTask.jdbcData, connectionManager);
        // The null format comes from ExtendedHadoopData built from the JDBC data and connection
        // manager; the same token serves both string and non-string columns.
        String nullToken = hadoopData.null_format;
        sqoop.add("--null-string");
        sqoop.add(nullToken);
        sqoop.add("--null-non-string");
        sqoop.add(nullToken);
    	sqoop.add("--fields-terminated-by");
    	sqoop.add(getFieldTerminator());
    	sqoop.add("--lines-terminated-by");
    	sqoop.add(getLineTerminator());
    	
    	//if hive table location specified, append sqoop data
    	if (!StringUtils.isEmpty(hiveTableLocation)) {
    		sqoop.add("--append");
    	}

		OozieWorkflowSqoopActionDto sqoopAction = new OozieWorkflowSqoopActionDto();
        sqoopAction.setActionName("action-1");
        sqoopAction.setName("sqoop");
        sqoopAction.setSqoopArgs(sqoop);
        // Sqoop and Hive both take oozieTask's common configuration unless a subclass overrides
        // these getters.
        sqoopAction.setConfiguration(this.getSqoopConfigurationOptions()); //set configuration for this sqoop action
        //prepare to delete unused target paths
        List<String> deletePaths = new ArrayList<String>(2);
        // An Oozie prepare delete removes this path before Sqoop starts, so a directory left by an
        // earlier run does not block the import.
        deletePaths.add("${nameNode}"+urlEncodedTargetDir);
        if (replaceTarget) {
        	GenerateOozieTask.ExtendedHadoopData extendedHadoopData = oozieTask.getExtendedHadoopData(oozieTask.jdbcData, connectionManager);
            if (extendedHadoopData != null) {
                String deletePathFragment;
                try {
          			deletePathFragment = URLEncoder.encode(extendedHadoopData.location, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                	log.warn("Failed to encode delete path fragment: " + extendedHadoopData.location, e);
                	deletePathFragment = extendedHadoopData.location;
                }
                deletePaths.add("${nameNode}" + deletePathFragment);
            }
        }
        sqoopAction.setSqoopPrepareDeletePaths(deletePaths);
        retval.add(sqoopAction);
    	

    	// 2 - HIVE action
    	OozieWorkflowHiveActionDto hiveAction = new OozieWorkflowHiveActionDto();
    	hiveAction.setActionName("action-2");
    	hiveAction.setName("hive");
    	// The Hive action runs the HiveQL file path held by oozieTask, with its job XML file as
    	// the job configuration.
    	hiveAction.setScript(oozieTask.hiveQLFileParameterized);
    	hiveAction.setJobTracker("${jobTracker}");
    	hiveAction.setNameNode("${nameNode}");
    	hiveAction.setJobXmls(Collections.singletonList(oozieTask.jobXmlFileParameterized));
    	// On a secured cluster the action references the credential named hive_credentials.
    	if( hadoopConfigService.isSecure() ) {
        	hiveAction.setCredName("hive_credentials");
    	}
    	//add hive configurations here
    	hiveAction.setConfiguration(this.getHiveConfigurationOptions());
    	retval.add(hiveAction);

    	// List order is Sqoop as action-1, then Hive as action-2.
    	return retval;
    }
    
    /**
     * Gets properties to configure Hive
     * @return
     */
    protected Map<String, String> getHiveConfigurationOptions() {
    	Map<String, String> configOptions = oozieTask.getCommonConfigurationOptions();
      	return configOptions;
    } 
    
    /**
     * Gets properties to configure Sqoop
     * @return
     */
    protected Map<String, String> getSqoopConfigurationOptions() {
    	Map<String, String> configOptions = oozieTask.getCommonConfigurationOptions();
      	return configOptions;
    }    
    
    /**
     * Generate the Hive DDL code and move the Sqoop output into the table location
     * @return
     */
    protected String generateHiveQL() {
    	StringBuffer hiveQL = new StringBuffer();

    	// get the data from the uri
		Table inputTable = objectFactory.getObjectByPath(this.inputUri, Table.class);

		// When the model lists columns, they pick and order the Hive columns; otherwise every
		// translated column is placed by its ordinal position.
		int columnsSize = columns.size();
		
		/* Note: if model columns are defined, they select the entries of colMap;
		 * otherwise all entries of colMap are used, ordered by ordinal position
		 */
		Map<String, ColumnMetadata> colMap = ddlTranslatorProxyUtil.toHiveColumnMappings(inputTable);
		    	
    	
        // Schema, table and column names are wrapped in backticks so that Hive accepts reserved
        // words and special characters in them.
        hiveQL.append("CREATE TABLE IF NOT EXISTS `");
        hiveQL.append(oozieTask.hadoopData.hiveSchemaName);
        hiveQL.append("`.`");
        hiveQL.append(oozieTask.hadoopData.hiveTableName);
        hiveQL.append("` (");
        
        ColumnMetadata[] targetColumns = null;
        if (columnsSize > 0) {
        	targetColumns = new ColumnMetadata[columnsSize];
        	for (int i = 0; i < columnsSize; i++) {
        		Column col = columns.get(i);
        		// A model column with no entry in colMap leaves a null slot, which the output loop
        		// skips.
        		targetColumns[i] = colMap.get(col.getName());
        	}
        } else {
        	Set<String> keys = colMap.keySet();
        	targetColumns = new ColumnMetadata[keys.size()];
        	for (String key : keys) {
        		ColumnMetadata colMeta = colMap.get(key);
        		// Ordinal positions are 1-based, and an entry outside 1..size is dropped. Example:
        		// with three entries at positions 1, 2 and 5, the array has length 3 and its last
        		// slot stays null.
        		if (colMeta != null && colMeta.ordinalPosition > 0 && colMeta.ordinalPosition <= keys.size()) {
        			targetColumns[colMeta.ordinalPosition - 1] = colMeta;
        		}
        	}
        }

        // Tracks the first written column, so commas go only between non-null columns.
        boolean first = true;
        for (ColumnMetadata colMeta : targetColumns) {
        	if (colMeta != null) {
				if (first) {
					first = false;
				} else {
					hiveQL.append(", ");
				}
				hiveQL.append("`");
				hiveQL.append(colMeta.name);
				hiveQL.append("` ");
				// A missing type name falls back to STRING.
				hiveQL.append(StringUtils.isNotEmpty(colMeta.dataTypeName) ? colMeta.dataTypeName : "STRING");
	            /* if the datatypeName is VARCHAR or CHAR, append size specification */
		        if ("VARCHAR".equals(colMeta.dataTypeName) || "CHAR".equals(colMeta.dataTypeName)) {
		        	hiveQL.append("(").append(colMeta.columnSize).append(") ");
		        }				
			}
        }

        // Uses the same escape sequences as FIELD_TERMINATOR and LINE_TERMINATOR, so Hive splits
        // the Sqoop output files the same way Sqoop wrote them.
        hiveQL.append(") ROW FORMAT DELIMITED FIELDS TERMINATED BY '\\001' LINES TERMINATED BY '\\012' STORED AS TEXTFILE");
        // Without a table location, LOAD DATA INPATH moves the Sqoop output from the app-directory
        // target into the table. With one, the table is declared over the directory Sqoop appended
        // into. IF NOT EXISTS leaves an existing table's definition unchanged.
        if (StringUtils.isEmpty(hiveTableLocation)) {
	        hiveQL.append(";");
	        
	        hiveQL.append("\n");
	        hiveQL.append("LOAD DATA INPATH '");
	        hiveQL.append(targetDir);
	        hiveQL.append("' INTO TABLE `");
	        hiveQL.append(oozieTask.hadoopData.hiveSchemaName);
	        hiveQL.append("`.`");
	        hiveQL.append(oozieTask.hadoopData.hiveTableName);
	        hiveQL.append("`;");
        } else {
        	//do not move the file, just construct the create table ddl and append the location
        	hiveQL.append("\n").append("LOCATION '")
        		.append(targetDir)
        		.append("';");
        }

        return hiveQL.toString();
    }
    
    /**
     * Execute the tasklet
     */
    public RepeatStatus execute(StepContribution step, ChunkContext chunk) throws Exception {

    	String hiveQL = null;
    	
    	List<OozieWorkflowActionDto> actions = null; 
    	// In bypass mode actions stays null, and oozieTask.execute receives null actions with the
    	// HiveQL.
    	if (!bypassSQOOPGeneration) {
    		actions = generateActions();
    	}
    	
    	// HiveQL is generated even in bypass mode.
    	hiveQL = generateHiveQL();
    	
    	return oozieTask.execute(chunk, actions, hiveQL);
    }
    
    /**
     * Sets the application context
     */
    public void setApplicationContext(ApplicationContext appContext) throws BeansException {
    	// Looks up the GenerateOozieTask bean by type; Spring calls this during bean setup, before
    	// the finished bean can be initialized by callers.
    	oozieTask = appContext.getBean(GenerateOozieTask.class);
    }

	@Override
	public Map<String, String> generateCodesOnly() throws AbstractDataDirectorException {
        // Wraps generateCodeOnly's output under the single key CODE.
        Map<String,String> codes = new HashMap<String,String>();
        codes.put("CODE", generateCodeOnly());
		return codes;
	}    

}
