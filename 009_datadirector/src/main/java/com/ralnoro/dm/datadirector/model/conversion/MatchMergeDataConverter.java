/*
 * Turns one match-merge UI step and its directive's output values into clauses, columns and
 * parameters on a flow node's generation model. convertModel looks up the node of FLOW_NODE_TYPE
 * and creates it on first use, wiring generation inputs and outputs and registering generation and
 * execution producers. Every call then dispatches on the step name to append typed clauses, and
 * points the execution model's input at the generation output. Because later calls reuse the same
 * node, columns that "Matched Columns" and "Input Columns" put in the model's column list are what
 * isColumnInModel checks when "New Columns" adds expression columns.
 */
package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.spi.model.conversion.IClientToMidTierModelConverter;
import com.ralnoro.dm.datadirector.spi.model.ui.ColumnExpression;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IMergeFilterExpressionRule;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.dm.datadirector.spi.model.ui.MergeFilterExpression;
import com.ralnoro.svcs.dm.dataflow.model.client.Clause;
import com.ralnoro.svcs.dm.dataflow.model.client.Column;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Input;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.dataflow.model.client.Parameter;
import com.ralnoro.svcs.dm.dataflow.model.client.Predicate;
import com.ralnoro.svcs.dm.dataflow.model.client.Priority;
import com.ralnoro.svcs.dm.directive.IDirectiveFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class MatchMergeDataConverter extends AbstractClientToMidTierModelConverter implements IClientToMidTierModelConverter
{

    private static final String TRANSFORMATION_NAME = "Match-Merge Data";
    /**
     * Keys prefixed UI_, and MERGE_COLUMNS, name directive outputs that conversionUtil resolves
     * per step; the upper-case string values that follow are the clause and parameter types
     * written into the generation model.
     */
    private static final String UI_INPUT_COLUMNS = "inputColumns";
    private static final String MERGE_COLUMNS = "mergeColumns";
    private static final String UI_NEW_COLUMNS = "newColumns";
    private static final String UI_NEW_COLUMN_EXPRESSIONS = "newColumnExpressions";
    private static final String UI_FILTERS = "filters";
    private static final String UI_ALL_COLUMNS = "allColumns";
    private static final String UI_OUTPUT_COLUMNS = "columns";
    private static final String RENAME_COLUMNS = "RENAME_COLUMNS";
    private static final String RENAME_MATCHED_COLUMNS = "RENAME_MATCHED_COLUMNS";
    private static final String MATCHED_COLUMNS = "MATCHED_COLUMNS";
    private static final String ORDERED_TABLES = "ORDERED_TABLES";
    private static final String ALL_COLUMNS = "ALL_COLUMNS";
    private static final String OUTPUT_COLUMNS = "OUTPUT_COLUMNS";
    private static final String OUTPUT_ALL_COLUMNS = "OUTPUT_ALL_COLUMNS_BOOLEAN";
    private static final String NEW_COLUMN_EXPRESSIONS = "NEW_COLUMN_EXPRESSIONS";
    private static final String INPUT_COLUMNS = "INPUT_COLUMNS";
    private static final String BY_COLUMNS = "BY_COLUMNS";
    private static final String FILTER_EXPRESSIONS = "MERGE_FILTER_EXPRESSIONS";
    /**
     * Public so findNode can match the node by this type; all match-merge steps in one flow
     * therefore share a single node.
     */
    public static final String FLOW_NODE_TYPE = "Transformation.MatchMergeDataStep";
    
    /**
     * Creates the clauses, predicates, parameters and producers that every method here attaches to
     * the models.
     */
    @Autowired
    private IDirectiveFactory _flowFactory;  
    
	@Autowired
	private IObjectFactoryManager factoryManager;
	
	/**
	 * Optional injection, so this stays null when no bean of that type exists.
	 */
	@Autowired(required=false)
	protected IServerDataService _serverDataService = null;	
	
	// temp values used by temp file outputs
	protected static final String INPUT_URI_FORMAT = "%1$s.%2$s";
	protected static final String TEMP_FIELD_DELIMITER = "||";
	protected static final String TEMP_LINE_DELIMITER = "\\n";
	protected static final String TEMP_FILE_FORMAT = "TEXTFILE";
	protected static final String TEMP_VALUE = "true";
	
	/**
	 * Expects "flow" and "directive" in params; with no directive it returns null and leaves the
	 * flow untouched, otherwise it returns the step's node.
	 */
	@Override
	public Object convertModel(Object modelObj, Map<String, Object> params)
	{
        IStep stepModel = (IStep)modelObj;
        Flow flow = (Flow)params.get("flow");
        IDirective directive = (IDirective)params.get("directive");
        if (directive == null)
        	return null;

        // A null result means this is the first match-merge step converted for this flow, so the
        // node and its models must be built.
        Node stepNode = conversionUtil.findNode(flow, FLOW_NODE_TYPE);
        
        if (stepNode == null)
        {
        	// add node, generation and execution model
        	stepNode = addNode(flow, stepModel, directive, params);
            // Either model may be missing; inputs and outputs are only wired when the generation
            // model is found.
            Model genModel = conversionUtil.findModel(stepNode, this.getGenerationModelId());
        	Model exeModel = conversionUtil.findModel(stepNode, this.getExecutionModelId());	
            if (null != genModel)
            {
                // add all the inputs/outputs to the generation model
                addCodeGenerationInputs(genModel, flow, stepModel, directive, params);
                addCodeGenerationOutputs(genModel, flow, stepModel, directive, params);
            }            
            
            String _producerGenerationType = "SASCode.Generation";
            String _producerExecutionType = "SASCode.Execution";
            String _producerGenerationAction = "com.ralnoro.svcs.dm.batch.tasks.GenerateMatchMergeDataTask";
            String _producerExecutionAction = "com.ralnoro.svcs.dm.batch.tasks.ExecuteSASCodeTask";
            _logger.debug("adding producer to code generation model");
            _flowFactory.addProducer(genModel, _producerGenerationType, _producerGenerationAction, "generate", Priority.NORMAL);
            _flowFactory.addProducer(exeModel, _producerExecutionType, _producerExecutionAction, "executeAction", Priority.NORMAL); 

        }
        // Runs for both new and existing nodes, so each step's data is appended to the same
        // generation model across calls.
        Model generationModel = addGenerationModel(flow, stepNode, stepModel, directive, params);
        // The execution model is built after the generation model because its input refers to the
        // generation model's output slot.
        addExecutionModel(flow, stepNode, stepModel, directive, params, generationModel);
        
        return stepNode;
	}
	
    /**
     * Chooses what to add by comparing the step name case-insensitively; "Order Source Tables",
     * "Code Editor" and unknown names add only the producer. Returns the generation model, or null
     * when the node has none, in which case nothing is added.
     */
    @Override
    protected Model addGenerationModel(Flow flow, Node node, IStep step, IDirective directive, Map<String, Object> params)
    {

        _logger.debug("building code generation model...");
        Model generationModel = this.findModel(node, getGenerationModelId());

        if (generationModel != null)
        {
            _logger.debug("adding producer to code generation model");
            _flowFactory.addProducer(generationModel, "SASCode.Generation", "com.ralnoro.svcs.dm.batch.tasks.GenerateMatchMergeDataTask", "generate", Priority.NORMAL);
            if (step.getName().compareToIgnoreCase("Order Source Tables")!= 0)        		
            {
	        	if (step.getName().compareToIgnoreCase("Matched Columns")== 0)
	        	{
	        		// Unlike the other lookups, "selectedTables" is resolved against the whole
	        		// outputs map rather than per step.
	        		List<Table> orderedTableList = getTableList(step, directive, "selectedTables");
	        		addClauseForTables(orderedTableList, generationModel, ORDERED_TABLES);
	        		// The same column list is written twice: RENAME_COLUMNS keeps only columns
	        		// with an original name and also puts them in the model's column list, while
	        		// ALL_COLUMNS keeps every non-null column.
	        		List<ColumnMeta> allColumnsList = findColumnsFromTableList(step, directive, "tableMetadatas");
	        		addClauseForRenameColumns(allColumnsList, generationModel, RENAME_COLUMNS);
	        		addClauseForColumns(allColumnsList, generationModel, ALL_COLUMNS);
	        		List<ColumnMeta> lRenamedMatchedColumns = findColumnList(step, directive, "renamedMatchedColumns");
	        		addClauseForRenameColumns(lRenamedMatchedColumns, generationModel, RENAME_MATCHED_COLUMNS);
	        		List<ColumnMeta> lMatchedColumns = findColumnList(step, directive, "matchedColumns");
	        		addClauseForColumns(lMatchedColumns, generationModel, MATCHED_COLUMNS);
	        	}
	            else if (step.getName().compareToIgnoreCase("Merge By")== 0)        		
	        	{
	            	List<ColumnMeta> byColumnsList = findColumnList(step, directive, MERGE_COLUMNS);	
	            	addClauseForColumns(byColumnsList, generationModel, BY_COLUMNS);
	        	}
	            else if (step.getName().compareToIgnoreCase("Input Columns")== 0)        		
	        	{
	        		List<ColumnMeta> inputColumnsList = findColumnList(step, directive, UI_INPUT_COLUMNS);
	        		addClauseForInputColumns(inputColumnsList, generationModel, INPUT_COLUMNS);        		
	        	}
	            else if (step.getName().compareToIgnoreCase("New Columns")== 0)			
	        	{
	        		List<ColumnMeta> newColumnsList = findColumnList(step, directive, UI_NEW_COLUMNS);
	        		List<ColumnExpression> newColumnsExpressionList = findColumnExpressionList(step, directive, UI_NEW_COLUMN_EXPRESSIONS);
					addClauseForColumnExpressions(newColumnsList, newColumnsExpressionList, generationModel, NEW_COLUMN_EXPRESSIONS);
	        	}
	            else if (step.getName().compareToIgnoreCase("Filter Rows")== 0)      		
	        	{
	        		List<MergeFilterExpression> mergeFilterExpression = getFilterExpressions(step, directive, UI_FILTERS);
					// A missing or empty filter list adds no clause at all, whereas the other
					// branches always add a clause even when their list is null.
					if (mergeFilterExpression != null && mergeFilterExpression.size() > 0)
						addClauseForFilterExpressions(mergeFilterExpression, generationModel, FILTER_EXPRESSIONS);
	        	}
	            else if (step.getName().compareToIgnoreCase("Subset Columns")== 0)
	        	{
	        		List<ColumnMeta> outputColumns = findColumnList(step, directive, UI_OUTPUT_COLUMNS);
	        		// Writes the all-columns flag as a model parameter; the OUTPUT_COLUMNS clause
	        		// is added whatever its value.
	        		addOutputAllColumnsBooleanToModel(step, directive, UI_ALL_COLUMNS, generationModel);
	        		addClauseForColumns(outputColumns, generationModel, OUTPUT_COLUMNS);
	        	}
	            else if (step.getName().compareToIgnoreCase("Code Editor")== 0)        		
	        	{
	        		_logger.debug("There is no code editor step in this directive");
	        	}
            }
        }
        else
        {
            _logger.warn("unable to locate code generation model");
        }

        _logger.debug("generation model building complete");

        return generationModel;
    }

    
    /**
     * Links execution input slot 0 to the generation model's output slot 0 as a "Parameter" input.
     * Returns the execution model's whole input list, or null when the execution model is null.
     */
    @Override
    protected List<Input> addExecutionModelInputs(Model executionModel, Node node, IStep step, IDirective directive, Map<String, Object> params)
    {
        _logger.debug("adding execution model inputs...");
        
        if (executionModel != null)
        {
            // add the generation model output as input to the execution model
            Model generationModel = this.findModel(node, getGenerationModelId());
            if (generationModel != null)
            {
                // Slot 0 on both sides; the parameter name is generated from the generation model,
                // so that model must already exist under the node.
                _flowFactory.addInput(executionModel, 0, "Parameter", _flowFactory.generateDynamicSlotParameterName(generationModel, "Output", 0));
            }
            else
            {
                _logger.warn("unable to add input reference to code generation model because the generation model was unable to be located");
            }

           _logger.debug("successfully added {} exection model inputs", executionModel.getInputs().size());
           
           return executionModel.getInputs();
        }
        else
        {
            _logger.warn("skip adding execution model inputs because the provided model was null");
        }
        
        return null;


    }
	
	/**
	 * The clause is attached to the model before it is filled, so a null or empty list still
	 * leaves an empty clause of this type. Null entries are skipped, so [a, null, b] yields two
	 * columns, each with a URI resolved by factoryManager from its object type.
	 */
	private void addClauseForColumns(List<ColumnMeta> lColumnMetaList, Model generationModel, String sType)
	{
		Clause oMT_Clause = _flowFactory.createClause();
		oMT_Clause.setType(sType);		
		generationModel.getClauses().add(oMT_Clause);
		if (lColumnMetaList != null)
		{
			Iterator<ColumnMeta> itColumn = lColumnMetaList.iterator();
			while(itColumn.hasNext())
			{
				ColumnMeta column = itColumn.next();
				if (column != null)
				{				
					Column oMT_Column = new Column();
					oMT_Column.setName(column.getName());
					oMT_Column.setType(column.getTypeName());
					oMT_Column.setSourceName(column.getOriginalColumnName());
					IResourcePath oResourcePath = factoryManager.getResourcePath(column.getObjectType(), column);
					oMT_Column.setUri(oResourcePath.getResourceURI());
					oMT_Clause.getColumns().add(oMT_Column);
				}
			}
		}

	}
	
	/**
	 * Unlike the column variants, the clause is attached only after it is filled; a null list
	 * still adds an empty clause. Each table's schema name is stored in the client table's type
	 * field.
	 */
	private void addClauseForTables(List<Table> lTableList, Model generationModel, String sType)
	{
		Clause oMT_Clause = _flowFactory.createClause();
		oMT_Clause.setType(sType);		

		if (lTableList != null)
		{
			Iterator<Table> itTable = lTableList.iterator();
			while(itTable.hasNext())
			{
				Table table = itTable.next();
				if (table != null)
				{				
					com.ralnoro.svcs.dm.dataflow.model.client.Table oMT_Table = new com.ralnoro.svcs.dm.dataflow.model.client.Table();
					oMT_Table.setName(table.getName());
					IResourcePath oResourcePath = factoryManager.getResourcePath(table.getObjectType(), table);
					oMT_Table.setUri(oResourcePath.getResourceURI());
					oMT_Table.setType(table.getSchema());
					oMT_Clause.getTables().add(oMT_Table);
				}
			}
		}
		generationModel.getClauses().add(oMT_Clause);
	}
	
	/**
	 * Only columns with an original column name are written. For RENAME_COLUMNS the same Column
	 * object is also added to the model's column list, so the clause and the model share it.
	 */
	private void addClauseForRenameColumns(List<ColumnMeta> lColumnMetaList, Model generationModel, String sType)
	{
		Clause oMT_Clause = _flowFactory.createClause();
		oMT_Clause.setType(sType);	
		generationModel.getClauses().add(oMT_Clause);
		
		if (lColumnMetaList != null)
		{
			Iterator<ColumnMeta> itColumn = lColumnMetaList.iterator();
			while(itColumn.hasNext())
			{
				ColumnMeta column = itColumn.next();
				if (column != null && column.getOriginalColumnName() != null)
				{				
					Column oMT_Column = new Column();
					oMT_Column.setName(column.getName());
					oMT_Column.setType(column.getTypeName());
					oMT_Column.setSourceName(column.getOriginalColumnName());
					IResourcePath oResourcePath = factoryManager.getResourcePath(column.getObjectType(), column);
					oMT_Column.setUri(oResourcePath.getResourceURI());
					oMT_Clause.getColumns().add(oMT_Column);
					if (sType.compareToIgnoreCase(RENAME_COLUMNS) == 0)
					{
						generationModel.getColumns().add(oMT_Column);
					}
				}
			}
		}

	}

	/**
	 * Keeps columns that have no original name too, leaving their source name unset. Its only
	 * caller passes INPUT_COLUMNS, so each written column also enters the model's column list,
	 * where isColumnInModel will find it.
	 */
	private void addClauseForInputColumns(List<ColumnMeta> lColumnMetaList, Model generationModel, String sType)
	{
		Clause oMT_Clause = _flowFactory.createClause();
		oMT_Clause.setType(sType);		
		generationModel.getClauses().add(oMT_Clause);
		
		if (lColumnMetaList != null)
		{
			Iterator<ColumnMeta> itColumn = lColumnMetaList.iterator();
			while(itColumn.hasNext())
			{
				ColumnMeta column = itColumn.next();
				if (column != null)
				{				
					Column oMT_Column = new Column();
					oMT_Column.setName(column.getName());
					oMT_Column.setType(column.getTypeName());
					// only when the original column name is set
					if (column.getOriginalColumnName() != null)
					{					
						oMT_Column.setSourceName(column.getOriginalColumnName());
					}
						
					IResourcePath oResourcePath = factoryManager.getResourcePath(column.getObjectType(), column);
					oMT_Column.setUri(oResourcePath.getResourceURI());
					oMT_Clause.getColumns().add(oMT_Column);
					if (sType.compareToIgnoreCase(INPUT_COLUMNS) == 0)
					{
						generationModel.getColumns().add(oMT_Column);						
					}
				}
			}
		}
	}
	
	@Override
	public String getTransformationName()
	{
		return TRANSFORMATION_NAME;
	}

	/**
	 * These ids are what findModel matches to find the two models under the node.
	 */
	@Override
	public String getGenerationModelId()
	{
		return "Transformation.Match.Merge.Generation";
	}

	@Override
	public String getExecutionModelId()
	{
		return "Transformation.Match.Merge.Execution";
	}

	@Override
	protected String getFlowNodeType() 
	{
		return FLOW_NODE_TYPE;
	}
	
    /**
     * Reads the per-step table list and flattens every table's columns into new ColumnMeta
     * objects. Only name, table, schema, type and original name are copied, so label and display
     * size are not carried over. Returns an empty list, never null, when the key is missing.
     */
    protected List<ColumnMeta> findColumnsFromTableList(IStep step, IDirective directive, String key)
    {
        _logger.debug("locating table list in step...");
        
        List<ColumnMeta> columnList = new ArrayList<ColumnMeta>();
        List<?> tableList = null;

        Map<String, Object> directiveOutputs = directive.getOutputs();
        String sConvertedKey = conversionUtil.ResolveOutputKey(step, key);
        tableList = (List<?>)directiveOutputs.get(sConvertedKey);              

        if (tableList == null)
        {
            _logger.warn("unable to locate table list in directive outputs");
        }
        else
        {
        	// Unchecked casts: the outputs entry is treated as a list of federation TableMeta and
        	// each of its columns as a ColumnMeta.
        	for (com.ralnoro.svcs.federation.rest.model.TableMeta table : (List<com.ralnoro.svcs.federation.rest.model.TableMeta>)tableList)
        	{
	    		List<com.ralnoro.svcs.federation.rest.model.ColumnMeta> columnsInThisTable = table.getColumns();
	        	for (int i = 0; i < columnsInThisTable.size(); i++)
	        	{
	        		ColumnMeta column = (ColumnMeta) columnsInThisTable.get(i);         		
	    			ColumnMeta oColumn = new ColumnMeta();
	    			oColumn.setName(column.getName());
	    			oColumn.setTableName(column.getTableName());
	    			oColumn.setSchemaName(column.getSchemaName());
	    			oColumn.setTypeName(column.getTypeName());
	    			oColumn.setOriginalColumnName(column.getOriginalColumnName());
	    			columnList.add(oColumn);
	        	}
        	}
        }
        
	    return columnList;
    }	
    
    /**
     * Returns null when the key is missing; addClauseForTables then writes an empty ORDERED_TABLES
     * clause.
     */
    protected List<Table> getTableList(IStep step, IDirective directive, String key)
    {
        _logger.debug("locating table list in step...");
        
        List<Table> oTableList = null;

        Map<String, Object> directiveOutputs = directive.getOutputs();
        String sConvertedKey = conversionUtil.ResolveOutputKeyFromDirectiveOutputs(directiveOutputs, key);
        oTableList = (List<Table>)directiveOutputs.get(sConvertedKey); 

        if (oTableList == null)
        {
            _logger.warn("unable to locate table list in directive outputs");
        }
        
        return oTableList;
    }

    /**
     * Returns null when the key is missing, which the "Filter Rows" branch treats the same as an
     * empty list.
     */
    protected List<MergeFilterExpression> getFilterExpressions(IStep step, IDirective directive, String key)
    {
        _logger.debug("locating filter expressions in directive outputs ...");
        
        List<MergeFilterExpression> oFilterExpressionsList = null;

        Map<String, Object> directiveOutputs = directive.getOutputs();		
        String sConvertedKey = conversionUtil.ResolveOutputKey(step, key);
        oFilterExpressionsList = (List<MergeFilterExpression>)directiveOutputs.get(sConvertedKey);      

        if (oFilterExpressionsList == null)
        {
            _logger.warn("unable to locate table list in directive outputs");
        }
        
        return oFilterExpressionsList;
    }

    /**
     * The flag defaults to true, and any value that is not a Boolean is ignored. For example, a
     * missing key writes "true" and Boolean.FALSE writes "false".
     */
    protected void addOutputAllColumnsBooleanToModel(IStep step, IDirective directive, String key, Model generationModel)
    {
        _logger.debug("locating all columns boolean in directive outputs ...");
        
        Boolean bAllColumns = true;

        Map<String, Object> directiveOutputs = directive.getOutputs();
        
        String sConvertedKey = conversionUtil.ResolveOutputKey(step, key);
        Object oAllColumns = directiveOutputs.get(sConvertedKey);
        if (oAllColumns != null && oAllColumns instanceof Boolean)
        {
        	bAllColumns = ((Boolean)oAllColumns).booleanValue();
        }

        if (bAllColumns)
        {
        	_flowFactory.addParameter(generationModel.getParameters(), OUTPUT_ALL_COLUMNS, Boolean.TRUE.toString());
        }
        else
        {
        	_flowFactory.addParameter(generationModel.getParameters(), OUTPUT_ALL_COLUMNS, Boolean.FALSE.toString());
        }
        
    }
	
	/**
	 * Expressions are looked up by fully qualified column name in a map built from the expression
	 * list. Columns are matched by resource URI against the model's column list and skipped when
	 * already present, so columns added earlier by the input or rename clauses are not added
	 * again.
	 */
	private void addClauseForColumnExpressions(List<ColumnMeta> lColumnMeta, List<ColumnExpression> lColumnExpression, Model generationModel, String sType)
	{
		Clause oMT_Clause = _flowFactory.createClause();
		oMT_Clause.setType(sType);		
		generationModel.getClauses().add(oMT_Clause);
		
		Map<String, String> columnExprMap = createColumnExpressionMap(lColumnExpression);

		if (lColumnMeta != null)
		{
			_logger.debug("located columnList containing {} columns", lColumnMeta.size());
			
			// only columns not already in the model are added, with their expression as a predicate
            for (Iterator<ColumnMeta> iter = lColumnMeta.iterator(); iter.hasNext();)
            {
                ColumnMeta column = iter.next();
                IResourcePath colpath = factoryManager.getResourcePath(column.getObjectType(), column);
                String colURI = colpath.getResourceURI();                
                
                boolean bColumnExistsInModel = isColumnInModel(generationModel, colURI);
                if (!bColumnExistsInModel)
                {
                	// if the original column name is not set add a column with just a name
	                Column oNewColumn = null;	                
	                String fullyQualifiedName = column.getFullyQualifiedName();
	                if (column.getOriginalColumnName() == null)
	                {	        
	                	oNewColumn = _flowFactory.addColumn(generationModel, column.getName(), column.getLabel(), column.getTypeName());
	                }
		            else
		            {
	                	// With an original name, that name becomes the column name and the current
	                	// name is passed as the extra fifth argument.
	                	oNewColumn = _flowFactory.addColumn(generationModel, column.getOriginalColumnName(), column.getLabel(), column.getTypeName(), column.getName());
		            }
	                // The display size becomes a string length, so 8 gives "8".
	                oNewColumn.setLength(Integer.toString(column.getDisplaySize()));

	                oNewColumn.setUri(colURI);

	                String expression = columnExprMap.get(fullyQualifiedName);
	                // A null or empty expression still adds the column, just without a predicate.
	                if (StringUtils.isNotEmpty(expression))
	                {
	                	Predicate oPredicate = _flowFactory.createPredicate();
		                oNewColumn.getPredicates().add(oPredicate);
		                // The predicate carries the clause type and holds the expression text as
		                // its "expression" parameter.
		                oPredicate.setType(sType);
		                _flowFactory.addParameter(oPredicate.getParameters(), "expression", expression);	              
	                }

	                oMT_Clause.getColumns().add(oNewColumn);
                }
            }
		}
	}
	
	/**
	 * Linear scan comparing each existing column's URI with colURI by equals; it does not stop
	 * early, and returns true if any column matches.
	 */
	protected boolean isColumnInModel(Model generationModel, String colURI)
	{
	    boolean bColumnExistsInModel = false;
        List<Column> existingColumns = generationModel.getColumns();
        for (Iterator<Column> iter = existingColumns.iterator(); iter.hasNext();)
        {
			Column existingColumn = iter.next();
			if (existingColumn.getUri().equals(colURI))
			{
				// we already have this column, don't add it again
				bColumnExistsInModel = true;
			}
		}

	    return bColumnExistsInModel;
	}
	
	/**
	 * Builds one clause per filter expression, each with the expression text and an
	 * OUTPUT_ROWS_BOOLEAN flag. Each rule adds one table with its URI, an IN_TABLE flag and an
	 * OPERATOR taken from its connector. For example, two filters with three and zero rules give
	 * two clauses, the first holding three tables.
	 */
	private void addClauseForFilterExpressions(List<MergeFilterExpression> lFilterExpressions, Model generationModel, String sType)
	{
		for (int i = 0; i < lFilterExpressions.size(); i++)
		{
			Clause oMT_Clause = _flowFactory.createClause();
			oMT_Clause.setType(sType);		
			generationModel.getClauses().add(oMT_Clause);			
				
			MergeFilterExpression oMergeFilterExpression = lFilterExpressions.get(i);		
			Parameter oParamExpression = new Parameter();
			oParamExpression.setName("MERGE_FILTER_EXPRESSION_VALUE");
			oParamExpression.setValue(oMergeFilterExpression.getExpression());
			oMT_Clause.getParameters().add(oParamExpression);
				
			Parameter oParamOutputRowsBoolean = new Parameter();
			oParamOutputRowsBoolean.setName("OUTPUT_ROWS_BOOLEAN");
			if (oMergeFilterExpression.getOutputRows())
				oParamOutputRowsBoolean.setValue(Boolean.TRUE.toString());
			else
				oParamOutputRowsBoolean.setValue(Boolean.FALSE.toString());
				
			oMT_Clause.getParameters().add(oParamOutputRowsBoolean);
		
			List<IMergeFilterExpressionRule> lMergeFilterExpressionRules = oMergeFilterExpression.getRules();
			// With null rules the clause keeps only its two parameters.
			if (lMergeFilterExpressionRules != null)
			{
				for (Iterator<IMergeFilterExpressionRule> iteratorRule = lMergeFilterExpressionRules.iterator(); iteratorRule.hasNext(); ) 
				{
					IMergeFilterExpressionRule oMergeFilterExpressionRule = iteratorRule.next();
					// Only the URI and the two parameters are set on this table; name and type
					// stay unset.
					com.ralnoro.svcs.dm.dataflow.model.client.Table oTable = new com.ralnoro.svcs.dm.dataflow.model.client.Table();	
					Table oUITable = oMergeFilterExpressionRule.getTable();
					IResourcePath oResourcePath = factoryManager.getResourcePath(oUITable.getObjectType(), oUITable);
					oTable.setUri(oResourcePath.getResourceURI());
						
					Parameter oParamInTable = new Parameter();
					oParamInTable.setName("IN_TABLE");
					if (oMergeFilterExpressionRule.getInTable())
						oParamInTable.setValue(Boolean.TRUE.toString());
					else
						oParamInTable.setValue(Boolean.FALSE.toString());
					oTable.getParameters().add(oParamInTable);
						
					Parameter oParamOperator = new Parameter();
					oParamOperator.setName("OPERATOR");
					oParamOperator.setValue(oMergeFilterExpressionRule.getConnector());
					oTable.getParameters().add(oParamOperator);				
			
					oMT_Clause.getTables().add(oTable);			
				}
			}			
		}		
	}
}
