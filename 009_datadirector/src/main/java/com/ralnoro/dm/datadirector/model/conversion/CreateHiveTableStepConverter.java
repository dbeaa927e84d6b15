package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.model.conversion.util.ConversionUtil;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.FlowNodeType;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.DataServiceInterface;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Builds the column list for a Hive table creation step from earlier nodes in the flow, then
 * delegates model building to the base converter.
 */
public class CreateHiveTableStepConverter extends HiveTableCreationConverter
{
	protected static final String SUBSET_COLUMNS = "SubsetColumns";
    protected static final String MANAGE_COLUMNS = "ManageColumns";

    @Autowired
    protected IObjectFactoryManager _objectFactoryManager; 
    
    @Autowired
    protected DataServiceInterface _dataService;
    
    @Autowired
    protected ConversionUtil _conversionUtil;

    @Override
    protected Model addGenerationModel(Flow flow,Node node,IStep step,IDirective directive,Map<String, Object> params)
    {
        // Order matters: first the flow property that names the columns output key is added, then
        // the columns are stored under that same key, and only then does the base class build the
        // model.
        defineExtraFlowProperties(flow, step);   

        List<ColumnMeta> columnList = collectColumns(flow, node);        
        // An existing output under this key is kept, not replaced.
        addAsDirectiveOutput(directive, conversionUtil.ResolveOutputKey(step, "columns"), columnList);
        
        return super.addGenerationModel(flow, node, step, directive, params);
    }

    @Override
    protected boolean allowDuplicateNodeType()
    {
        return true;
    }

    /**
     * Collects a list of columns starting from the input to thisNode and collecting column information
     *  from any prior SubsetColumns or ManageColumns nodes or based on the first input table.
     *  If such a node is discovered, the column list is considered complete at that point.
     * @param flow Flow instance (cannot be null)
     * @param thisNode Node to start search at
     * @return List of column meta that will be accumulated.
     */
    protected List<ColumnMeta> collectColumns(Flow flow, Node thisNode)
    {
        if (flow == null) 
        	throw new IllegalArgumentException("cannot collectColumns when flow is unexpectedly null");

        List<ColumnMeta> columnList = new ArrayList<ColumnMeta>();        

        List<FlowNodeType> nodeList = flow.getNodesAndFlows();
        if (nodeList == null || nodeList.size() == 0)
        {
        	_logger.warn("collected an empty column list because the flow contained zero nodes and flows");
            return columnList;
        }

        // The list is scanned from the end. Entries after thisNode are skipped, so only earlier
        // entries contribute. If thisNode is not in the list, only the first input table's columns
        // are returned.
        boolean foundNode = false;
        boolean listComplete = false;
        boolean foundInputColumnSubset = false;                                    

        // Step backwards through the flow nodes to collect column information
        for (int i=nodeList.size()-1; i >= 0; i--) 
        {
            FlowNodeType node = nodeList.get(i);
            if (node != null)
            {
                // if we have not found our target node, check to see if this node is it
                if (!foundNode)
                {
                    if (node == thisNode) 
                    	foundNode = true;                    
                    continue;
                }
                                
                // exit out of the loop if we are hitting a node of the same type (dont want to search past our previous nodes)                
                _logger.debug("found a node with the type {}.", node.getType());
                // Scanning stops at an earlier node of the same type, so a step never takes
                // columns from before a preceding step of its kind. getType() must be non-null
                // here.
                if ( node.getType().equals(thisNode.getType()) ) 
                {
                	_logger.debug("Done collecting column list.");
                    break;  // we are done searching
                }           

                if (node instanceof Node)
                {
                	List<ColumnMeta> toAdd = null;
                	if (nodeProducesInputColumnSubset((Node) node)) 
                	{
                		// ensure any columns are added to the column list and 
                		// consider the column list completed (don't search further back)
                		_logger.debug("Any columns included in this node will be added to the column list and the column list will be considered complete", node.getType());
                		toAdd = getColumnsFromSubsetColumnsNode((Node) node);
                		listComplete = true;
                		foundInputColumnSubset = true;
                	} else { 

                		toAdd = _conversionUtil.getColumnsFromNode((Node) node, false, true);
                	}

                	if (toAdd != null) 
                	{
                		// A subset node ends the scan right after this add, so the append happens
                		// at most once. With [c1, c2] already collected and subset [s1, s2], the
                		// result is [c1, c2, s1, s2].
                		if (foundInputColumnSubset) 
                		{
                			_logger.debug("Adding {} columns to the end of the column list", toAdd.size());
                			// by adding to the end, we are accounting for any columns manipulation along the way.  
                			// E.g. if a column was dropped in a prior node, it is still in the list but will be dropped when the list is handled upstream.
                			// thus, we need to put the subset columns at the end so that they are properly applied after those transformations
                			columnList.addAll(toAdd); 
                		} else { 
                			_logger.debug("Adding {} columns to the start of the column list", toAdd.size());
                			// Prepending keeps flow order. Scanning C and then the earlier B gives
                			// [B columns, C columns].
                			columnList.addAll(0, toAdd); 
                		}
                	}

                	if (listComplete) 
                		break;
                }
            }
        }

        // Without a column subset node, the columns of the first input table
        // are added for processing either here, or in the subsequent nodes.
        if (!foundInputColumnSubset) 
        {
            columnList.addAll(_conversionUtil.getColumnsFromFirstInputTable(thisNode, _objectFactoryManager, _dataService));
        }                        

        return columnList;
    }
    
    protected boolean nodeProducesInputColumnSubset(Node node)
    {
    	// This is a substring match, so any type containing either word counts as a subset node.
    	if (node.getType() != null && (node.getType().contains(SUBSET_COLUMNS) || node.getType().contains(MANAGE_COLUMNS)) )
    	{
    		return true;
    	}
    	return false;
    }

    /**
     * Returns the columns defined in a column subset node.
     * @param node The column subset node
     * @return List<ColumnMeta>
     */
    protected List<ColumnMeta> getColumnsFromSubsetColumnsNode(Node node)
    {
        List<ColumnMeta> columns = _conversionUtil.getColumnsFromNode(node, false, true);
        if (columns != null && columns.size() > 0)
        	return columns;        
        
        // If there are no columns defined in the SubsetColumns node, then give back all columns from 
        // the flows input table.
    	columns = _conversionUtil.getColumnsFromFirstInputTable(node, _objectFactoryManager, _dataService);

        // The first input table's columns are used directly, so that call must not return null.
        for (ColumnMeta col : columns)
        {
            if (col != null) _conversionUtil.setNoLengthCharacterTypeToString(col);
        }
        
        return columns;
    }
    /**
     * Adds the specified object as an output with the specified output key to the provided directive
     *    The "outputs" collection of the directive is created if it is missing
     * @param directive The directive
     * @param outputKey The key that should be used for this output
     * @param outputToAdd The object to add
     */
    protected void addAsDirectiveOutput(IDirective directive, String outputKey, Object outputToAdd)
    {
        Map<String, Object> outputs = directive.getOutputs();
        if(outputs == null)
        {
        	outputs = new HashMap<String, Object>();
        	directive.setOutputs(outputs);
        }

        if (outputs.containsKey(outputKey))
        {
            _logger.info("directive already contains output with key {}.  Skipping adding replacement output", outputKey );
        } else 
        {
            outputs.put(outputKey, outputToAdd);
        }
    }       

    protected void defineExtraFlowProperties(Flow flow, IStep step)
    {
    	Map<String, String> flowProperties = conversionUtil.getMapFromFlowProperties(flow);

        // find the count of properties and assume that index
        String propCountStr = flowProperties.get( String.format("_tmp_dataSourceTable.%d.property.count", 0));
        // A missing count is treated as 0. The new property goes in at index count, and the count
        // is then increased by one. With count "2", entries .property.2.name/value/type are added
        // and the count becomes "3".
        if (propCountStr == null) propCountStr = "0";
        int optionCount = Integer.valueOf(propCountStr);

        // add an index for the outputKey that should be considered the source for column list data
        _flowFactory.addProperty(flow.getProperties(), 
                      String.format("_tmp_dataSourceTable.%d.property.%d.name", 0, optionCount), "columnListKey");
        _flowFactory.addProperty(flow.getProperties(), 
                      String.format("_tmp_dataSourceTable.%d.property.%d.value", 0, optionCount), conversionUtil.ResolveOutputKey(step, "columns"));
        _flowFactory.addProperty(flow.getProperties(), 
                      String.format("_tmp_dataSourceTable.%d.property.%d.type", 0, optionCount), "string");                        
        
        // update the property count to reflect this new property
        _flowFactory.addProperty(flow.getProperties(), 
        			String.format("_tmp_dataSourceTable.%d.property.count", 0), String.valueOf(optionCount+1)); 
    }
}
