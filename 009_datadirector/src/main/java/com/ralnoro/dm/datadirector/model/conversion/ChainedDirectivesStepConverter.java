/*
 * Converts a chain-directives step into a node whose generation model gets a chained-directive
 * generation producer plus one nested flow for each child directive the step references. Each
 * child is loaded from persistence and summarised as JSON into a property on the parent flow.
 * Unless the params disable it, the child is also deserialised and converted through the
 * conversion service into a flow appended to the parent flow. Once every child is handled, a
 * second pass links those flows by the predecessor ids in each reference. Visited directive ids
 * travel down as "visitedDirectives" so the directive converter can reject a directive that is its
 * own ancestor.
 */
package com.ralnoro.dm.datadirector.model.conversion;

import com.google.common.base.Strings;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.dataflow.model.client.Priority;
import com.ralnoro.svcs.dm.directive.persistence.spi.DirectivePersistenceService;
import com.ralnoro.svcs.dm.directive.persistence.spi.model.ChainedDirectiveRef;
import com.ralnoro.svcs.dm.directive.persistence.spi.model.PersistedDirective;
import com.ralnoro.svcs.dm.directive.persistence.spi.model.PersistedDirectiveInfo;
import com.ralnoro.svcs.dm.shared.config.ApplicationConstants;
import com.ralnoro.svcs.dm.shared.spi.IApplicationConfigurationService;
import com.ralnoro.svcs.dm.shared.spi.exception.ChainedDirectiveException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.beans.factory.annotation.Autowired;

public class ChainedDirectivesStepConverter extends AbstractClientToMidTierModelConverter
{
    /**
     * Both keys are resolved per step by ResolveOutputKey before the directive outputs are read.
     */
    private static final String DIRECTIVES_LIST_KEY = "chainedDirectives";
    private static final String STOP_ON_ERROR_KEY = "stopOnError";
    
    
    @Autowired
    private ClientToMidTierModelConversionService _converterService;
    
    @Autowired
    private DirectivePersistenceService _persistenceService;
    
    /**
     * Reads full directive content; child summaries use a separate plain ObjectMapper.
     */
    @Resource( name = "dmJacksonObjectMapper" )
    private ObjectMapper _jsonObjectMapper;
    
    @Autowired
    private IApplicationConfigurationService _appCfgSvc;

    /**
     * {@inheritDoc}
     */
    @Override
    public Object convertModel(Object step, Map<String, Object> params)
    {
        IStep stepModel = (IStep) step;
        Flow flow = (Flow) params.get( "flow" );
        IDirective directive = (IDirective) params.get( "directive" );
        // chained directives step requires the directive information
        // as it goes and fetches the child directives.
        if (directive == null)
        {
            // Without a directive nothing is added to the flow and null is returned.
            return null;
        }

        // Order matters: the node carries the generation model looked up next, and the execution
        // model is built with that generation model.
        Node stepNode = addNode(flow, stepModel, directive, params);
        Model generationModel = addGenerationModel(flow, stepNode, stepModel, directive, params);
        addExecutionModel(flow, stepNode, stepModel, directive, params, generationModel);
        return stepNode;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected Model addGenerationModel(Flow flow, Node node, IStep step, IDirective directive,
            Map<String, Object> params)
    {
        _logger.debug("building code generation model...");
        // The model is looked up on the node by id; if it is absent, no producer, children, inputs
        // or outputs are added and null is returned.
        Model generationModel = findModel(node, getGenerationModelId());
        if (generationModel != null)
        {
            // Children are converted before inputs and outputs are attached to the generation
            // model.
            addChainedDirectivesModel(flow, step, directive, generationModel, params);
            addCodeGenerationInputs(generationModel, flow, step, directive, params);
            addCodeGenerationOutputs(generationModel, flow, step, directive, params);
        }
        else
        {
            _logger.warn("unable to locate code generation model");
        }
        _logger.debug("generation model building complete");

        return generationModel;
    }

    private void addChainedDirectivesModel(Flow flow, IStep step, IDirective directive, Model generationModel, Map<String, Object> params)
    {
        _logger.debug("adding producer to code generation model");
        _flowFactory.addProducer( generationModel, "SASCode.Generation",
                "com.ralnoro.svcs.dm.batch.tasks.GenerateChainedDirectiveTask",
                "generate", Priority.NORMAL );

        
        // Get the stop on error setting
        boolean stopOnError = findStopOnError(step, directive);
        
        // Children are converted unless the params carry convertChildDirectives; nested
        // conversions are handed fresh params that omit this key.
        boolean convertChildren = true;
        if(params != null && params.containsKey("convertChildDirectives"))
        {
            convertChildren = (boolean) params.get("convertChildDirectives");
        }
        

        List<ChainedDirectiveRef> directiveRefs = findChainedDirectivesList(step, directive);
        // With no list, none of the child info, stop-on-error or missing-child properties is set
        // on the flow.
        if (null != directiveRefs)
        {
            ObjectMapper basicMapper = new ObjectMapper();
            // Keyed by the reference's own id, not the directive id, so the predecessor ids held
            // in references can find the matching flow.
            Map<Integer, Flow> flowMap = new HashMap<Integer, Flow>();
            String infoList = "";
            int infoCount = 0;
            
            HashSet<String> processedNestedDirectives = null;
            if(params != null)
            {
                processedNestedDirectives = (HashSet<String>) params.get("visitedDirectives");
            }
            
            // The caller's set is copied rather than changed, so each child sees only this
            // directive's ancestors plus itself, and the caller's set is left unchanged.
            if(processedNestedDirectives == null)
            {
                processedNestedDirectives = new HashSet<String>();
            }
            else
            {
                processedNestedDirectives = new HashSet<String>(processedNestedDirectives);
            }
            processedNestedDirectives.add( directive.getId() );
            
            // Only the last missing child is kept for the missingChildDirectiveName property.
            String lastMissingDirectiveName = null;
            
            for (ChainedDirectiveRef directiveRef : directiveRefs)
            {
                // Null references and references without directive info are skipped entirely and
                // leave no entry in the info list.
                if(null != directiveRef && null != directiveRef.getDirectiveInfo())
                {
                    PersistedDirective persistedDirective = _persistenceService.getDirective( directiveRef.getDirectiveInfo().getId() );
                    if(persistedDirective != null)
                    {
                        PersistedDirectiveInfo persistedDirectiveInfo = new PersistedDirectiveInfo(persistedDirective);
                        
                        try
                        {
                            // infoList structure will look like this {json 1} character 1 {json 2} ... character 1 {json n}
                            infoList += (infoCount > 0 ? "\1" : "") + basicMapper.writeValueAsString(persistedDirectiveInfo) ;
                            // Entries are joined by the \1 control character, with none before the
                            // first; with two children found the list is the first JSON, \1, then
                            // the second. A failed serialisation leaves that child out and does
                            // not raise the count.
                            ++infoCount;
                        }
                        catch (Exception e)
                        {
                            _logger.error( "Could not serialize information for child directive: " + persistedDirectiveInfo.getName() + " (id = " + persistedDirectiveInfo.getId() +")" );
                        }
                        
                        if(convertChildren)
                        {
                            IDirective nestedDirective = null;
                            try
                            {
                                // Directive content is read as UTF-8 bytes and mapped to
                                // IDirective by the injected mapper.
                                nestedDirective = _jsonObjectMapper.readValue( persistedDirective.getDirectiveContent().getBytes( "UTF-8" ), IDirective.class );
                                _logger.debug( "Deserialized nested directive: "+ nestedDirective.getName() );
                                
                                // The nested call receives only the visited set, which this method
                                // has already extended with the current directive id.
                                final Map<String, Object> newParams = new HashMap<String, Object>();
                                newParams.put( "visitedDirectives", processedNestedDirectives );
                                Flow nestedFlow = _converterService.convertDirectiveModel( nestedDirective, newParams );
                                _logger.debug( "Converted nested directive to flow: " + (nestedFlow != null) );
                                // Nested flows are appended in reference order and remembered for
                                // the dependency pass.
                                flow.getNodesAndFlows().add( nestedFlow );
                                flowMap.put( directiveRef.getId(), nestedFlow );
                            }
                            catch (Exception e)
                            {
                                _logger.error( "Deserialization of nested directive failed", e );
                                // Any failure here, including a ChainedDirectiveException raised
                                // by deeper conversion, aborts the whole conversion as a
                                // ChainedDirectiveException with code FLOW_ERROR.
                                throw new ChainedDirectiveException(e.getLocalizedMessage(), e, "FLOW_ERROR", new String[]{ e.getLocalizedMessage() });
                            }

                            
                        }
                    }
                    else
                    {
                        try
                        {
                            // A missing child is still listed, with its reference's info marked
                            // NOT_FOUND; this changes the info object held in the directive
                            // outputs.
                            _logger.error( "Could not locate or access child directive: " + directiveRef.getDirectiveInfo().getName() + " (id = " + directiveRef.getDirectiveInfo().getId() + ")" );
                            // re-use infoList to record child directives missing
                            directiveRef.getDirectiveInfo().setStatus( "NOT_FOUND" );

                            infoList += (infoCount > 0 ? "\1" : "") +  basicMapper.writeValueAsString( directiveRef.getDirectiveInfo() );

                            ++infoCount;
                            
                            // if this hits with AdminsApp cap, don't send
                            // the id
                            if(_appCfgSvc.hasCapability(ApplicationConstants.CAP_ADMINISTER_APPLICATION))
                            {
                                // The name is kept only for users with the administer-application
                                // capability; others get the child's id instead.
                                lastMissingDirectiveName = directiveRef.getDirectiveInfo().getName();
                            }
                            else
                            {
                                lastMissingDirectiveName = directiveRef.getDirectiveInfo().getId();
                            }
                            
                            
                        }
                        catch (Exception e)
                        {
                            // If serialising a missing child fails, its name is not recorded
                            // either, since that assignment comes after serialisation.
                            _logger.error( "Could not serialize information for child directive: " + directiveRef.getDirectiveInfo().getName() + " (id = " + directiveRef.getDirectiveInfo().getId() +")" );
                        }
                      
                       
                    }

                }
            }
            
            // Update flow properties
            _flowFactory.addProperty( flow.getProperties(), "childDirectiveInfoList", infoList );
            // Stored as the string "true" or "false".
            _flowFactory.addProperty( flow.getProperties(), "stopOnError", Boolean.toString( stopOnError ) );
            // Present only when at least one missing child was recorded.
            if(lastMissingDirectiveName != null)
            {
                _flowFactory.addProperty( flow.getProperties(), "missingChildDirectiveName", lastMissingDirectiveName );
            }
            
            
            // Update dependencies for the flow map
            
            for (ChainedDirectiveRef directiveRef : directiveRefs)
            {
                // Dependencies are added in a second pass so that a predecessor listed after its
                // dependent can still be found in the map. For example, reference 2 with
                // predecessors [1] calls addDependencyToFlow with the flow for 2 and then the flow
                // for 1. Predecessors with no converted flow are skipped, such as missing
                // children, or every child when conversion is off.
                if(null != directiveRef)
                {
                    _logger.debug("Update flow dependencies for directive reference with ID: " + directiveRef.getId());
                    Flow thisFlow = flowMap.get( directiveRef.getId() );
                    if(thisFlow != null)
                    {
                        _logger.debug("Flow ID: " + thisFlow.getId());
                        List<Integer> predecessorIds = directiveRef.getPredecessors();
                        if(predecessorIds != null && predecessorIds.size() > 0)
                        {
                            for(Integer predecessorId : predecessorIds)
                            {
                                Flow predecessorFlow = flowMap.get( predecessorId );
                                if(predecessorFlow != null)
                                {
                                    _flowFactory.addDependencyToFlow(thisFlow, predecessorFlow);
                                    _logger.debug("Flow dependency added to directive reference with ID: "+ predecessorId);
                                    _logger.debug("Predecessor flow ID: " + predecessorFlow.getId());
                                }
                                else
                                {
                                    _logger.debug("Could not find flow in the map for predecessor directive reference with ID: "+ predecessorId);
                                }
                            }
                        }
                    }
                    else
                    {
                        _logger.debug("Could not find flow in the map for directive reference with ID: "+ directiveRef.getId());
                    }

                }
                else
                {
                    _logger.debug("Warning: The chained directive list had a null directive reference");
                }
            }

            
        }

    }
    
    /**
     * Returns null when the resolved key is empty, the output is absent, or its value is not a
     * List; list elements are cast to ChainedDirectiveRef without checking.
     */
    private List<ChainedDirectiveRef> findChainedDirectivesList(IStep step, IDirective directive)
    {
        List<ChainedDirectiveRef> returnValue = null;
        _logger.debug("locating chained directive list in step...");
        Map<String, Object> directiveOutputs = directive.getOutputs();
        Iterator<String> itr = directiveOutputs.keySet().iterator();

        // Logs every output key at debug level and has no effect on the result.
        while(itr.hasNext())
        {
            String key = itr.next();
            _logger.debug("KEY : " + key);
        }


        String key = conversionUtil.ResolveOutputKey(step, DIRECTIVES_LIST_KEY);
        if(!Strings.isNullOrEmpty( key ))
        {
            Object result = directiveOutputs.get(key);
            if (result == null)
            {
                _logger.warn("unable to locate chained directives list in directive outputs");
            }
            else if (result instanceof List)
            {
                returnValue = (List<ChainedDirectiveRef>)result;
            }
        }

        return returnValue;
    }
    
    /**
     * Defaults to true: an empty key, an absent output or a non-Boolean value all give stop on
     * error, and only a Boolean false turns it off.
     */
    private boolean findStopOnError(IStep step, IDirective directive)
    {
        boolean returnValue = true;
        _logger.debug("locating stop on error setting in step...");
        Map<String, Object> directiveOutputs = directive.getOutputs();
        Iterator<String> itr = directiveOutputs.keySet().iterator();

        while(itr.hasNext())
        {
            String key = itr.next();
            _logger.debug("KEY : " + key);
        }


        String key = conversionUtil.ResolveOutputKey(step, STOP_ON_ERROR_KEY);
        if(!Strings.isNullOrEmpty( key ))
        {
            Object result = directiveOutputs.get(key);
            if (result == null)
            {
                _logger.warn("unable to locate error handling mode in directive outputs; defaulting to stop on error");
            }
            else if (result instanceof Boolean)
            {
                returnValue = (Boolean)result;
            }
            else
            {
                returnValue = true;
            }
        }

        return returnValue;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getGenerationModelId()
    {
        // These ids name the models looked up on the node for generation and execution.
        return "Transformation.SASCode.ChainDirectives.Generation";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getExecutionModelId()
    {
        return "Transformation.SASCode.ChainDirectives.Execution";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getTransformationName()
    {
        return "Chain Directives";
    }

}
