/*
 * Runs a list of execution instructions in order and later serves one instruction's result by its
 * ID. execute gives each instruction a fresh ExecutionContext built from the retrieval policy,
 * computational locale and StpNames held here. Those setters therefore take effect only for
 * instructions executed after they are called. The list is stored only after every instruction has
 * run without an exception, and getResult reads that stored list, so it needs a prior execute that
 * completed.
 */
package com.ralnoro.iquery.execution;

import com.ralnoro.iquery.dataretrieval.RetrievalPolicy;
import com.ralnoro.iquery.dataservices.IQDataServicesResourceBundle;
import com.ralnoro.iquery.execution.instructions.ExecutionContext;
import com.ralnoro.iquery.execution.instructions.ExecutionInstructionInterface;
import com.ralnoro.iquery.execution.instructions.StpNames;
import com.ralnoro.iquery.execution2.ExecutionException;
import com.ralnoro.iquery.execution2.ResultSetInterface;
import com.ralnoro.iquery.execution2.ResultSetUpdateInterface;
import com.ralnoro.iquery.generation2.GenerationException;
import com.ralnoro.iquery.metadata.MetadataException;
import com.ralnoro.iquery.metadata.business.CancelQuerySupport;
import com.ralnoro.services.connection.ConnectionInterface;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class ExecutionProcessor implements OverrideLocaleInterface, OverrideStpNamesInterface {
    
    /**
     * Stays null until execute has run every instruction without an exception.
     */
    List<ExecutionInstructionInterface> _executionInstructions = null;
    private RetrievalPolicy _retrievalPolicy;
    private Locale _computationalLocale = null;
    private StpNames _stpNames = null;
    
    
    public ExecutionProcessor(RetrievalPolicy retrievalPolicy) {
        
        setRetrievalPolicy(retrievalPolicy);

    }


    public void execute(
            final List<ExecutionInstructionInterface> executionInstructions)
        throws ExecutionException {

        ExecutionContext executionContext = null;
        Iterator<ExecutionInstructionInterface> iter = executionInstructions.iterator();
        while (iter.hasNext()) {
            ExecutionInstructionInterface executionInstruction = iter.next();
            // Each instruction gets its own context object, filled with the current policy, locale
            // and StpNames.
            executionContext = new ExecutionContext(getRetrievalPolicy());
            executionContext.setComputationalLocale(getComputationalLocale());
            executionContext.setStpNames(getStpNames());
            executionInstruction.setExecutionContext(executionContext);
            
            // On failure, under an acquire-release policy, the connection left in the context is
            // unregistered from cancel support and closed. The exception is then rethrown, so
            // later instructions do not run and the list is not stored. Under any other lifetime
            // the connection is left as it is.
            try {
                executionInstruction.execute();
            } catch (ExecutionException e) {
                // If needed, cleanup connection (and remove it from cancel list) which was brought into context
                if (isAcquireRelease(executionContext)) {
                    ConnectionInterface connection = executionContext.getConnection();
                    if (connection != null) {
                        CancelQuerySupport.unRegisterConnection(connection);
                        connection.close();
                    }
                }
                throw e;
            }
        }
        
        _executionInstructions = executionInstructions;

    }

    /**
     * Only a connection lifetime of exactly 0 counts as acquire-release. Any other value, for
     * example 30, returns false.
     */
    private boolean isAcquireRelease(ExecutionContext context) {
        boolean output = false;

        int connectionLifeTime = 
            context.getRetrievalPolicy().getConnectionConfiguration()
                    .getConnectionLifetime();
        
        if (connectionLifeTime == 0) {
            output = true;
        } 
        
        return output;
    }

    
    
    /**
     * Walks the instructions in order and appends each one's text until an ID matches modelID,
     * ignoring case. A matching result that accepts updates gets the combined text as its query.
     * For instructions A, B, C and modelID "b", the query is text(A)+text(B), and C is never read.
     */
    public ResultSetInterface getResult(String modelID) throws ExecutionException {
        ResultSetInterface rs = null;
        StringBuffer queryString = new StringBuffer();
        
        Iterator<ExecutionInstructionInterface> it = _executionInstructions.iterator();
        // The loop stops at the first match only if that instruction returns a non-null result. A
        // null result lets the search and the text buffer continue.
        while (rs == null && it.hasNext()) {
            ExecutionInstructionInterface executor = it.next();
            
            String text = null;
            
            try {
                text = executor.getText();
            }
            catch (GenerationException e) {
                // Text-generation and metadata failures are both wrapped in ExecutionException, so
                // callers handle a single exception type.
                throw new ExecutionException(e, null);
            }
            catch (MetadataException e) {
                throw new ExecutionException(e, null);
            }
               
            queryString.append(text);
            
            if (executor.getID().equalsIgnoreCase(modelID)) {
                // last one left in buffer as we break
                rs = executor.getResult();
                if (rs instanceof ResultSetUpdateInterface) {
                	((ResultSetUpdateInterface)rs).setQuery(queryString.toString());
                }
            }
        }

        // Reached when no ID matches or every matching instruction returned null.
        if (rs == null) {
            throw new ExecutionException(
                    IQDataServicesResourceBundle.getStringResource("ExecutionProcessor.getResult.Execution.txt"));
        }
       
        return rs;
    }

	public void setRetrievalPolicy(RetrievalPolicy retrievalPolicy) {
		_retrievalPolicy = retrievalPolicy;
	}

	private RetrievalPolicy getRetrievalPolicy() {
		return _retrievalPolicy;
	}

	@Override
	public Locale getComputationalLocale() {
		return _computationalLocale;
	}

	@Override
	public void setComputationalLocale(Locale overrideComputationalLocale) {
		_computationalLocale = overrideComputationalLocale;
	}

	@Override
	public StpNames getStpNames() {
		return _stpNames;
	}

	@Override
	public void setStpNames(StpNames stpNames) {
		_stpNames = stpNames;
	}

}
