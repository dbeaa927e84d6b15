package com.ralnoro.dm.datadirector.spi.service;

import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.svcs.dm.batch.JobStatusResponse;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;

import java.util.List;

/**
 * Interface for the execution of directives
 */
public interface IDataDirectorExecutionService {
    /**
     * Get the enabled execution environments
     *
     * @return the enabled environments
     */
    List<String> getEnabledExecutionEnvironments();

    /**
     * Convert the client encapsulation of a directive into a Flow
     *
     * @param directive client-side encapsulation of directive
     * @return the flow
     */
    Flow convertClientDirectiveModel(IDirective directive);
    
    /**
     * Convert a client directive to a flow, optionally skipping source and target table details.
     *
     * @param toExecute the directive to convert
     * @param skipSrcTgTableDetails if true, the returned Flow will not have details for the source and target table of each step.
     * @return a flow representation of this directive
     */
    Flow convertClientDirectiveModel(IDirective toExecute, boolean skipSrcTgTableDetails);

    /**
     * Generate a special Flow that batch deletes a list of temporary tables.
     *
     * @param tableNames list of temporary table names to batch delete
     * @return the Flow executable by a DF server
     */
    Flow generateBatchTableDeletionFlow(List<String> tableNames);

    /**
     * Generate the code for a flow
     *
     * @param FlowToGenerate the flow for which we want to generate code
     * @return the code generated for the flow
     */
    String generateCode(Flow FlowToGenerate);

    /**
     * Generate the code for a directive
     *
     * @param directive the directive for which we want to generate code
     * @return the code generated for the directive
     */
    String generateCode(IDirective directive);

    /**
     * Execute a directive
     *
     * @param directiveToExecute the directive to execute
     * @param isAsyncExec        indicate whether this is an asynchronous execution
     * @return the job ticket for the directive. Contains output data (run results, log, code) if synchronous
     */
    JobStatusResponse executeDirective(IDirective directiveToExecute, boolean isAsyncExec);

    /**
     * Execute a directive
     *
     * @param directiveToExecute the directive to execute
     * @param execTimeout        the execution timeout
     *
     * @return the job ticket for the directive. Contains output data (run results, log, code) if synchronous
     */
    JobStatusResponse executeDirective(IDirective directiveToExecute, int execTimeout);

    /**
     * Execute a Flow
     *
     * @param FlowToExecute the Flow to execute
     * @param isAsyncExec        indicate whether this is an asynchronous execution
     * @return the job ticket for the directive. Contains output data (run results, log, code) if synchronous
     */
    JobStatusResponse executeFlow(Flow FlowToExecute, boolean isAsyncExec);

    /**
     * Execute a Flow
     *
     * @param FlowToExecute the Flow to execute
     * @param execTimeout        the execution timeout
     *
     * @return the job ticket for the directive. Contains output data (run results, log, code) if synchronous
     */
    JobStatusResponse executeFlow(Flow FlowToExecute, int execTimeout);
}
