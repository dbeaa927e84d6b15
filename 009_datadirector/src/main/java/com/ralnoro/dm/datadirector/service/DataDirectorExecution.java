/*
 * Turns client directives into batch Flow models through the injected model converter, then either
 * runs those flows through the batch execution service or asks the batch generation service for
 * their code. Checked failures from both batch services are rethrown wrapped in RuntimeException
 * with the cause kept, so callers need no throws clauses. A directive that converts to null is
 * rejected with IllegalArgumentException before anything runs. Every executeFlow overload ends in
 * the protected three-argument version.
 */
package com.ralnoro.dm.datadirector.service;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.dm.datadirector.spi.model.conversion.IClientToMidTierModelConversionService;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.service.IDataDirectorExecutionService;
import com.ralnoro.dm.datadirector.util.ISpecializedFlowGenerator;
import com.ralnoro.dm.datadirector.util.SpecializedFlowGeneratorFactory;
import com.ralnoro.dm.datadirector.util.SpecializedFlowType;
import com.ralnoro.svcs.dm.batch.AbstractDataDirectorException;
import com.ralnoro.svcs.dm.batch.BatchServiceException;
import com.ralnoro.svcs.dm.batch.IBatchExecutionService;
import com.ralnoro.svcs.dm.batch.IBatchGenerationService;
import com.ralnoro.svcs.dm.batch.JobStatusResponse;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class DataDirectorExecution implements IDataDirectorExecutionService {

	@Log
	protected Logger _logger;
	
	@Autowired
	private IClientToMidTierModelConversionService _modelConverter = null;
	
	@Autowired
	private IBatchExecutionService _batchExecutionService; 
	
	@Autowired
	private IBatchGenerationService _batchGenerationService;
	
	@Autowired
	private SpecializedFlowGeneratorFactory _flowGeneratorFactory;
	
	/** The execution environments that this server runs directives in (bean dmEnabledExecutionEnvironments). */
	@Resource(name = "dmEnabledExecutionEnvironments")
	private List<String> _enabledExecutionEnvironments;

	@Override
	public List<String> getEnabledExecutionEnvironments() {
		// Returns the injected list itself rather than a copy, so a caller that changes it changes
		// what later callers see.
		return _enabledExecutionEnvironments;
	}

	@Override
	public Flow convertClientDirectiveModel(IDirective directive) {
		
		// The interface overload always converts child directives as well.
		return convertClientDirectiveModel(directive, true);
		
	}
	
	public Flow convertClientDirectiveModel(IDirective directive, boolean convertChildren) {
		
		Map<String,Object> params = new HashMap<String,Object>();
		// The flag reaches the converter boxed in a params map under the key
		// convertChildDirectives, not as a direct argument.
		params.put("convertChildDirectives", new Boolean(convertChildren));
		return _modelConverter.convertDirectiveModel(directive, params);
		
	}
	
	@Override
	public JobStatusResponse executeFlow(Flow flow, boolean asynchronous) {
		
		// Passes -1 as the timeout so this overload shares the single call path in the
		// three-argument version.
		return executeFlow(flow, asynchronous, -1);
		
	}
	
	public String generateCode(Flow batchJob) {
		
		try {
			return _batchGenerationService.generateCode(batchJob);
		} catch (AbstractDataDirectorException e) {
			// The cause is kept, so the original failure stays visible in the stack trace.
			throw new RuntimeException(e);
		}
		
	}
	
	public Flow generateBatchTableDeletionFlow(List<String> paths) {
		Flow result = null;
		
		// The factory may give back no generator; in that case this method returns null instead of
		// a flow.
		ISpecializedFlowGenerator flowGenerator = _flowGeneratorFactory.create(SpecializedFlowType.DELETE);
		if (flowGenerator != null){
			result = flowGenerator.generateFlow(paths);
		}
		
		return result;
		
	}

	protected JobStatusResponse executeFlow(Flow batchJob, boolean asynchronous, int syncTimeoutMS) {
		
		JobStatusResponse result = null;
		
		try {
			// A TimeoutException is wrapped the same way as a batch failure, so callers cannot
			// tell the two apart by exception type.
			result = _batchExecutionService.executeFlow(batchJob, asynchronous, syncTimeoutMS);
		} catch (BatchServiceException bse) {
			throw new RuntimeException(bse);
		} catch (TimeoutException te) {
			throw new RuntimeException(te);
		}
		
		return result;
		
	}
	
	public JobStatusResponse executeDirective(IDirective directive, boolean asynchronous) {
		
		Flow batchJob = convertClientDirectiveModel(directive);
		// A null flow means conversion failed, so nothing is sent to the batch service.
		if (batchJob != null) {
			return executeFlow(batchJob, asynchronous);
		} else {
			throw new IllegalArgumentException("There was an error while converting the directive. The directive contents may be corrupt or incomplete.");
		}
		
	}
	
	public JobStatusResponse executeDirective(IDirective directive, int syncTimeoutMS) {
		
		Flow batchJob = convertClientDirectiveModel(directive);
		if (batchJob != null) {
			// This path always runs synchronously, because the int overload fixes asynchronous to
			// false.
			return executeFlow(batchJob, syncTimeoutMS);
		} else {
			throw new IllegalArgumentException("There was an error while converting the directive. The directive contents may be corrupt or incomplete.");
		}
		
	}
	
	public JobStatusResponse executeFlow(Flow flow, int syncTimeoutMS) {
		
		// Asynchronous is always false here, so the timeout is passed only with a waiting call.
		return executeFlow(flow, false, syncTimeoutMS);
		
	}
	
	public String generateCode(IDirective directive) {
		
		// Uses the same conversion and null check as executeDirective, then wraps generation
		// failures like generateCode(Flow).
		Flow batchJob = convertClientDirectiveModel(directive);
		if (batchJob != null) {
			try {
				return _batchGenerationService.generateCode(batchJob);
			} catch (AbstractDataDirectorException e) {
				throw new RuntimeException(e);
			}
		} else {
			throw new IllegalArgumentException("There was an error while converting the directive. The directive contents may be corrupt or incomplete.");
		}
		
	}
	
	
}
