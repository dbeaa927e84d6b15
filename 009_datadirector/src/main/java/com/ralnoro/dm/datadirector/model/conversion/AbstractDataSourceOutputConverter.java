/*
 * Processes a data-source output step through the shared conversion utility. Unless the step's
 * existing-table option is append, it then builds a delete-table step and converts it through the
 * conversion service. That delete step's outputs carry the temporary table URI and name, read from
 * the flow's directive property table, plus a table count of one. The resulting delete node is
 * moved to the head of the flow's node list and returned; otherwise null is returned. Subclasses
 * supply only the option converter.
 */
package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.model.conversion.util.ConversionUtil;
import com.ralnoro.dm.datadirector.spi.model.conversion.IClientToMidTierModelConverter;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IOutputMetadata;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.dm.datadirector.spi.model.ui.OutputMetadata;
import com.ralnoro.dm.datadirector.spi.model.ui.Step;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.directive.IDirectiveFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

public abstract class AbstractDataSourceOutputConverter implements IClientToMidTierModelConverter
{
    @Autowired
    private IObjectFactoryManager factoryManager;
    @Autowired
    private ConversionUtil conversionUtil;
    @Autowired
    private IDirectiveFactory flowFactory;
    @Autowired
    private ClientToMidTierModelConversionService converterService;
    /**
     * Only this collaborator is optional; it stays null when no matching bean exists.
     */
    @Autowired( required = false )
    protected IServerDataService serverDataService = null;

    /**
     * Supplies the option converter passed to processDirectiveOutputs, so each subclass decides
     * how its table options are translated.
     */
    abstract TableOptionConverterInterface getOptionConverter();

    /**
     * {@inheritDoc}
     */
    @Override
    public Object convertModel( final Object model, final Map<String, Object> params)
    {
        Node deleteNode = null;
        IStep step = (IStep) model;
        Flow flow = (Flow) params.get( "flow" );
        IDirective directive = (IDirective) params.get( "directive" );
        // Runs before the temp-table check, so the step's own outputs are already in the flow when
        // the delete step is built.
        conversionUtil.processDirectiveOutputs( directive, step, flow , flowFactory, factoryManager, getOptionConverter() );
        
        Object existing = directive.getOutputs().get( conversionUtil.ResolveOutputKey( step, "existingTableOption" ) );
        String existingTableHandling = (null != existing) ? existing.toString() : null;
        // A missing option gives null, which is not "append", so temp-table cleanup runs by
        // default; "APPEND" also matches because the test ignores case.
        if(!"append".equalsIgnoreCase( existingTableHandling ))
        {

            // we made a temp table so we have to remove it afterwards.
            Map<String, String> propertyHash = conversionUtil.buildDirectivePropertyLookupTable( flow );
            String outputTableUri = propertyHash.get( "_tmp_dataSourceOutputTable.id" );
            if(outputTableUri == null){
                outputTableUri = propertyHash.get( "_tmp_dataSourceOutputTable.id" );
            }
            String outputTableName = propertyHash.get( "_tmp_dataSourceOutputTable.name" );
            // Both name and URI must be non-null and non-empty; if either is absent no delete step
            // is built and null is returned.
            if(StringUtils.isNotEmpty(outputTableName) && StringUtils.isNotEmpty(outputTableUri)){
                // build a new step for deleting the table.
                IStep deleteStep = new Step();
                deleteStep.setName("Delete temp table");
                deleteStep.setConverterBean("sasTableDeleteConverter");
                List<IOutputMetadata> lst = new ArrayList<IOutputMetadata>();
                
                // build the delete table outputs.
                
                String uriKey = String.format( "_tmp_dataSourceTable.%d.id", 0 );
                String nameKey = String.format( "_tmp_dataSourceTable.%d.name", 0 );
                
                IOutputMetadata outputUri = new OutputMetadata();
                outputUri.setKey( uriKey );
                outputUri.setDefaultValue( outputTableUri );
                lst.add(outputUri);

                IOutputMetadata outputName = new OutputMetadata();
                outputName.setKey(nameKey);
                outputName.setDefaultValue( outputTableName );
                lst.add(outputName);
                
                IOutputMetadata outputCount = new OutputMetadata();
                outputCount.setKey("_tmp_dataSourceTable.count");
                // The count of 1 matches the single table entry written under index 0 above.
                outputCount.setDefaultValue( "1" );
                lst.add(outputCount);

                deleteStep.setOutputMetadata(lst);

                deleteNode = (Node) converterService.convertStepModel( deleteStep, flow, directive );
                if(null != deleteNode)
                {
                    // Takes the node out of the list and reinserts it at index 0, so it ends up
                    // first among the flow's nodes.
                    flow.getNodesAndFlows().remove( deleteNode );
                    flow.getNodesAndFlows().add( 0, deleteNode );
                }
            }
        }
        
        // Null when the option is append, the name or URI is missing, or the conversion service
        // gave back no node.
        return deleteNode;
    }
    
}
