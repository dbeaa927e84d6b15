/*
 * Converts a match code step into a MatchCodes node in the flow. convertModel adds the node, fills
 * its generation model and then adds an execution model that receives the generation model.
 * Generation adds a producer and one output column with a MatchCodeGeneration predicate for each
 * match code read from the directive outputs, followed by the inherited code generation inputs and
 * outputs. Column URIs are built under the output and first input table paths, which are taken
 * from the flow's property lookup table.
 */
package com.ralnoro.dm.datadirector.model.conversion;

import com.google.common.base.Strings;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.dm.datadirector.spi.model.ui.MatchCode;
import com.ralnoro.svcs.dm.dataflow.model.client.Column;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.dataflow.model.client.Predicate;
import com.ralnoro.svcs.dm.dataflow.model.client.Priority;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Code model for data step
 */
public class MatchCodeDataStepConverter extends AbstractClientToMidTierModelConverter {

    protected static final String FLOW_NODE_TYPE = "Transformation.SASCode.MatchCodes";

    /**
     * Base name resolved per step into the directive output key that holds the MatchCode list.
     */
    private final String MATCHCODES_LIST_KEY = "matchCodes";

    @Override
    public Object convertModel( Object step, Map<String, Object> params ) {
        // initialize step model
        IStep stepModel = (IStep) step;

        // locate flow
        Flow flow = (Flow) params.get( "flow" );

        // locate directive
        IDirective directive = (IDirective) params.get( "directive" );

        // exit early if there is no matchcode directive
        if ( directive == null ) {
            // Returning before addNode leaves the flow unchanged.
            return null;
        }

        // add node to model
        Node stepNode = addNode( flow, stepModel, directive, params );

        // add model to node
        Model generationModel = addGenerationModel( flow, stepNode, stepModel, directive, params );

        // add any execution model to the node
        addExecutionModel( flow, stepNode, stepModel, directive, params, generationModel );

        return stepNode;
    }

    @Override
    protected Model addGenerationModel( Flow flow, Node node, IStep step, IDirective directive,
            Map<String, Object> params ) {

        _logger.debug( "building code generation model..." );

        // find model
        Model generationModel = findModel( node, getGenerationModelId() );

        // Match code columns are added before the inherited inputs and outputs; when the model is
        // missing, only a warning is logged and null is passed on to addExecutionModel.
        if ( generationModel != null ) {
            // add options associated with match code
            addMatchCodeModel( flow, step, directive, generationModel );

            // add code generation inputs to model
            addCodeGenerationInputs( generationModel, flow, step, directive, params );

            // add code generation outputs to model
            addCodeGenerationOutputs( generationModel, flow, step, directive, params );
        } else {
            _logger.warn( "unable to locate code generation model" );
        }

        _logger.debug( "generation model building complete" );

        return generationModel;
    }

    /**
     * Resolves the output table and the first input table from the property lookup table, adds the
     * generation producer, then adds one output column per non-null match code, each linked to its
     * source column by a predicate.
     */
    private void addMatchCodeModel( Flow flow, IStep step, IDirective directive, Model generationModel ) {

        // get properties for lookup table
        Map<String, String> propertyHash = buildDirectivePropertyLookupTable( flow );
        // String.format with no arguments returns its text unchanged; the key names the single
        // output table.
        String outputTableURI = propertyHash.get( String.format( "_tmp_dataSourceOutputTable.id" ) );
        // Index 0 picks the first source table, giving the key "_tmp_dataSourceTable.0.id".
        String inputTableURI = propertyHash.get( String.format( "_tmp_dataSourceTable.%d.id", 0 ) );
        IResourcePath outputTablePath = ResourcePath.parse( outputTableURI );
        IResourcePath inputTablePath = ResourcePath.parse( inputTableURI );

        // add producer
        _logger.debug( "adding producer to code generation model" );
        // The producer is added before the list lookup, so a step without match codes still gets
        // one.
        _flowFactory.addProducer( generationModel, getGenerationProducerType(), getGenerationProducer(), "generate", Priority.NORMAL );

        // get matchcode list
        List<MatchCode> matchCodeList = findMatchCodeList( step, directive );
        if ( null != matchCodeList ) {
            // add columns to model
            for ( MatchCode matchCode : matchCodeList ) {
                // Null entries in the list are skipped and produce no column.
                if ( null != matchCode ) {
                    // The new column name is passed for both name arguments, with an empty third
                    // argument.
                    Column outCol = _flowFactory.addColumn( generationModel, matchCode.getNewColumnName(), matchCode.getNewColumnName(), "" );
                    // The column URI is a Column path with no id, named after the column and
                    // parented by the output table path.
                    IResourcePath colpath = new ResourcePath( null, outCol.getName(), "Column" );
                    colpath.setParent( outputTablePath );
                    outCol.setUri( colpath.getResourceURI() );
                    // add predicate
                    Predicate p = _flowFactory.createPredicate();
                    outCol.getPredicates().add( p );
                    p.setType( "MatchCodeGeneration" );
                    // The source column path places the match code's input column name under the
                    // first input table, so a column CUSTNAME points into that table.
                    IResourcePath inColPath = new ResourcePath( null, matchCode.getColumn().getName(), "Column" );
                    inColPath.setParent( inputTablePath );
                    _flowFactory.addParameter( p.getParameters(), "resourceURI", inColPath.getResourceURI() );
                    // getDefinition and its getLocale must be non-null here; the locale name and
                    // the definition name are stored as plain parameters.
                    _flowFactory.addParameter( p.getParameters(), "locale", matchCode.getDefinition().getLocale().getName() );
                    _flowFactory.addParameter( p.getParameters(), "definition", matchCode.getDefinition().getName() );
                    // Sensitivity is stored as text, so 85 becomes "85".
                    _flowFactory.addParameter( p.getParameters(), "sensitivity", new Integer( matchCode.getSensitivity() ).toString() );
                }
            }
        }
    }

    /**
     * Locate Match Code Definitions in step
     * 
     * @param step
     *            - step model
     * @param directive
     *            - directive from UI
     * @return - list of match code definitions
     */
    private List<MatchCode> findMatchCodeList( IStep step, IDirective directive ) {
        // initialize return value
        List<MatchCode> returnValue = null;

        _logger.debug( "locating predicateList in step..." );

        // get outputs map
        Map<String, Object> directiveOutputs = directive.getOutputs();
        // debug - delete me
        Iterator<String> itr = directiveOutputs.keySet().iterator();
        // Prints every key of the directive outputs to standard output before the lookup.
        while ( itr.hasNext() ) {
            String key = itr.next();
            System.out.println( "KEY : " + key );
        }

        // resolve key for output
        String key = conversionUtil.ResolveOutputKey( step, MATCHCODES_LIST_KEY );

        // An empty key, a missing output or a non-List value leaves the result null; list elements
        // are cast unchecked, so a non-MatchCode entry fails only when the loop in
        // addMatchCodeModel reads it.
        if ( !Strings.isNullOrEmpty( key ) ) {
            // get object from directive
            Object result = directiveOutputs.get( key );

            if ( result == null ) {
                _logger.warn( "unable to locate match codes in directive outputs" );
            } else if ( result instanceof List ) {
                returnValue = (List<MatchCode>) result;
            }
        }

        return returnValue;
    }

    @Override
    public String getGenerationModelId() {
        return "Transformation.SASCode.MatchCodes.Generation";
    }

    @Override
    public String getExecutionModelId() {
        return "Transformation.SASCode.MatchCodes.Execution";
    }

    @Override
    protected String getGenerationProducer() {
        return "com.ralnoro.svcs.dm.batch.tasks.GenerateMatchCodesTask";
    }

    @Override
    protected String getExecutionProducer() {
        // Execution runs the generic SAS code task, while generation uses the match code task.
        return "com.ralnoro.svcs.dm.batch.tasks.ExecuteSASCodeTask";
    }

    @Override
    protected String getExecutionModelProducerType() {
        return "SASCode.Execution";
    }

    @Override
    protected String getGenerationProducerType() {
        return "SASCode.Generation";
    }

    @Override
    public String getTransformationName() {
        return "Generate Match Codes";
    }
}
