/*
 * Fills in LASR copy options on the CopyToLASR node of a flow. convertModel takes the flow and the
 * UI directive from the params map and looks up the node of type FLOW_NODE_TYPE through
 * conversionUtil instead of adding one. It then updates that node's generation model, adds an
 * execution model built from it, and adds a table delete model. The generation update reads a
 * LASRconfig object from the directive outputs, under a key resolved from the step, and turns its
 * folder and compression settings into typed parameters on the generation model.
 */
package com.ralnoro.dm.datadirector.model.conversion;

import com.google.common.base.Strings;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.dm.datadirector.spi.model.ui.LASRconfig;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;

import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Convert LASR options step from client to internal model
 */
public class LASROptionsStepConverter extends AbstractClientToMidTierModelConverter {

    /**
     * Returned by getFlowNodeType, which convertModel passes to conversionUtil.findNode to pick
     * the node to update.
     */
    protected static final String FLOW_NODE_TYPE = "Transformation.SASCode.CopyToLASR";

    /**
     * Base name handed to conversionUtil.ResolveOutputKey; the step-specific key it resolves to is
     * what indexes the directive outputs.
     */
    private final String LASR_CONFIG_KEY = "LASRconfig";

    @Autowired
    protected IServerDataService serverDataService;

    @Override
    public Object convertModel(Object step, Map<String, Object> params) {

        IStep stepModel = (IStep) step;

        Flow flow = (Flow) params.get( "flow" );
        IDirective directive = (IDirective) params.get( "directive" );
        // exit early if there is no directive
        if ( directive == null ) {
            // With no directive nothing in the flow is touched, and the caller receives null
            // instead of a node.
            return null;
        }

        // find code generation node
        Node stepNode = conversionUtil.findNode( flow, getFlowNodeType() );

        // add our model to the node
        Model generationModel = addGenerationModel( flow, stepNode, stepModel, directive, params );

        // add any execution model to the node
        addExecutionModel( flow, stepNode, stepModel, directive, params, generationModel );

        // add table delete model
        addTableDeleteModel( flow, directive );

        return stepNode;
    }

    @Override
    protected Model addGenerationModel( Flow flow, Node node, IStep step, IDirective directive,
            Map<String, Object> params ) {

        _logger.debug( "updating code generation model..." );

        // find model
        Model generationModel = findModel( node, getGenerationModelId() );

        // A missing generation model only logs a warning; convertModel still goes on to add the
        // execution and table delete models.
        if ( generationModel != null ) {
            // populate property lookup table
            buildDirectivePropertyLookupTable( flow );

            // locate LASR Configuration
            LASRconfig lasrConfig = findLASRConfiguration( step, directive );

            // Without a LASR configuration the model gets neither a folder nor a compress
            // parameter.
            if( null != lasrConfig ) {
               String omrPathToTableFolder = null;

               // Starts as false, so a null getCompressTables keeps compression off and the
               // compress parameter is written only when the configuration explicitly says true.
               Boolean compressExistingTables = Boolean.FALSE;

               if (StringUtils.isNotEmpty(lasrConfig.getFolder())) {
                   omrPathToTableFolder = lasrConfig.getFolder();
               }

               if (lasrConfig.getCompressTables() != null) {
                   compressExistingTables = lasrConfig.getCompressTables().booleanValue();
               }

               if (compressExistingTables.equals(Boolean.TRUE)) {
                   _flowFactory.addParameterWithType(generationModel.getParameters(), "compress", "SAS.LASR_ACTION_OPTIONS", "true");
               }

               // Written whenever a configuration exists, even when its folder was empty; in that
               // case the value passed is null.
               _flowFactory.addParameterWithType(generationModel.getParameters(), "folder", "SAS.PROC_METALIB", omrPathToTableFolder);
            }
        } else {
            _logger.warn( "unable to locate code generation model" );
        }

        _logger.debug( "generation model update complete" );

        return generationModel;
    }

    @Override
    protected String getFlowNodeType() {
        return FLOW_NODE_TYPE;
    }

    /**
     * Locate LASR configuration in step
     * 
     * @param step
     *            - step model
     * @param directive
     *            - directive from UI
     * @return - LASR configuration, or null if none found
     */
    private LASRconfig findLASRConfiguration( IStep step, IDirective directive ) {
        // initialize return value
        LASRconfig returnValue = null;

        _logger.debug( "locating predicateList in step..." );

        // locate directive outputs
        Map<String, Object> directiveOutputs = directive.getOutputs();

        // resolve key for output
        String key = conversionUtil.ResolveOutputKey( step, LASR_CONFIG_KEY );

        // An empty resolved key, a missing output or an output of another type all leave the
        // result null; only the missing output is logged.
        if ( !Strings.isNullOrEmpty( key ) ) {

            Object result = directiveOutputs.get( key );
            if ( result == null ) {
                _logger.warn( "unable to locate configuration in directive outputs." );
            } else if ( result instanceof LASRconfig ) {
                returnValue = (LASRconfig) result;
            }
        }

        return returnValue;
    }

    @Override
    public String getGenerationModelId() {
        return "Transformation.SASCode.CopyToLASR.Generation";
    }

    @Override
    public String getExecutionModelId() {
        return "Transformation.SASCode.Execution";
    }
}
