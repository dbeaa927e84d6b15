package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.FlowNodeType;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.dataflow.model.client.Parameter;
import com.ralnoro.svcs.dm.shared.spi.exception.ChainedDirectiveException;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Converts a directive whose steps chain other directives into a flow of type "ChainedDirective".
 */
public class ChainedDirectivesDirectiveConverter extends DefaultClientToMidTierDirectiveModelConverter
{

    /**
     * A pre-process of steps in a directive that is a chained directives directive sets the chained directive flow type.
     * Error checking of cyclic chained directive will also be done here.
     * @inheritDoc
     */
    @Override
    protected void preProcessSteps(Flow flow, List<IStep> steps, IDirective directive, Map<String, Object> params)
    {
        // The base pre-processing runs first, then the flow type is set.
        super.preProcessSteps(flow, steps, directive, params);
        
        final String type = "ChainedDirective";
        flow.setType( type );
    
        if (params != null)
        {
            // The step converter fills this set with the ids of the directives above this one. It
            // must be a HashSet or null, or the cast fails. A null set or null params skips the
            // cycle check.
            HashSet<String> encounteredDirectives = (HashSet<String>) params.get("visitedDirectives");
            // Finding this directive's own id among its ancestors means it would convert itself
            // again without end, so conversion stops.
            if (encounteredDirectives != null && encounteredDirectives.contains( directive.getId() ))
            {
                _logger.error("Chained directive, "+ directive.getName() + ", is its own ancestor and creates an infinite cycle.");
                throw new ChainedDirectiveException("An infinite cycle exists within the chain of directives", null, "DIRECTIVE_CYCLE", new String[] { directive.getName() });
            }
            
            
        }


    }
    
    /**
     * After processing steps in a directive that is a chained directives directives, compute the number of non-chained directives
     * in this tree (excepting the top level node) and store the value in the flow.
     * {@inheritDoc}
     */
    @Override
    protected void postProcessSteps(Flow flow, List<IStep> steps, IDirective directive)
    {
        // Node children add nothing to the count. A nested chained flow adds its own stored count,
        // and any other flow adds 1. Example: two plain sub-flows plus a chained sub-flow holding
        // "3" gives 5.
        int singleDirectiveChildCount = 0;
        List<FlowNodeType> children =  flow.getNodesAndFlows();
        for(FlowNodeType child : children)
        {
            // each child is either a Node or a Flow in the tree
            
            if(child instanceof Node)
            {
                // Do nothing
            }
            else if(child instanceof Flow)
            {
                Flow subFlow = (Flow)child;
                // Every child flow must have a non-null type.
                if(subFlow.getType().equals( "ChainedDirective" ))
                {
                    // deep counting of single directives in chained directive custom task
                    List<Parameter> subFlowParams = subFlow.getParameters();
                    for(Parameter p : subFlowParams)
                    {
                        if(p.getName().equals( "nonChainedChildCount" ))
                        {
                            try
                            {
                                singleDirectiveChildCount += Integer.parseInt( p.getValue() );
                                // The loop stops at the first value that parses. An unparseable
                                // value is logged and the search continues, so a flow with no
                                // valid value adds 0.
                                break;
                            }
                            catch (Exception e)
                            {
                                _logger.error( "Failed to parse single directive child count string into integer.", e );
                            }
                        }
                        
                    }
                    
                    
                }
                else
                {
                    ++singleDirectiveChildCount;
                }
            }
        }
        
 
        // Add Parameter to Flow for follow on execution.
        Parameter directiveCountParam = new Parameter();
        // The count is stored under the name the loop above reads from nested chained flows. This
        // lets counts add up through any depth of nesting.
        directiveCountParam.setName("nonChainedChildCount");
        directiveCountParam.setType("Parameter");
        directiveCountParam.setValue(Integer.toString( singleDirectiveChildCount ));
        flow.getParameters().add(directiveCountParam);
     
    }


}
