/*
 * Base for batch tasklets that produce code. execute runs the subclass's preGenerate and then
 * generate with the chunk's step context, and generateCodesOnly puts the single generateCodeOnly
 * result in a map under "CODE". Subclasses build parameter managers through the injected object
 * factory and can use sortColumnKeys to order column parameter keys.
 */
package com.ralnoro.svcs.dm.batch.tasks;

import com.ralnoro.svcs.dm.batch.AbstractDataDirectorException;
import com.ralnoro.svcs.dm.batch.service.BatchCodeGenTasklet;
import com.ralnoro.svcs.dm.batch.utils.ObjectFactoryUtil;
import com.ralnoro.svcs.dm.dataflow.model.client.Parameter;
import com.ralnoro.svcs.dm.directive.DirectiveParameterManager;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.batch.core.StepContribution;
import org.springframework.batch.core.scope.context.ChunkContext;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;

public abstract class AbstractCodeGenerationTask implements BatchCodeGenTasklet 
{
	public static final String ID = AbstractCodeGenerationTask.class.getName();
	public static final String ACTION = "generate";
	

	protected Logger _logger = LoggerFactory.getLogger(this.getClass());
	@Resource(name="dmObjectFactoryUtil")
	protected ObjectFactoryUtil _objectFactoryUtil = null;
	
	public abstract RepeatStatus preGenerate(StepContext stepContext) throws AbstractDataDirectorException;
	public abstract RepeatStatus generate(StepContext stepContext) throws AbstractDataDirectorException;	
	
	@Override
	public RepeatStatus execute(StepContribution stepContribution, ChunkContext chunkCtx) throws Exception {
	
		RepeatStatus returnValue = RepeatStatus.FINISHED;
		_logger.debug("Enter execute() on "  +ID);
		
		// preGenerate must come first because it fills the request that generate sends. Its status
		// is overwritten, so only generate's status is returned.
		returnValue = preGenerate(chunkCtx.getStepContext());
		returnValue = generate(chunkCtx.getStepContext());
		
		_logger.debug("Exit execute() on "  +ID);
		return returnValue;
	}

	@Override
	public Map<String, String> generateCodesOnly() throws AbstractDataDirectorException {
		Map<String, String> codes = new HashMap<String, String>();
		codes.put("CODE", generateCodeOnly());
		return codes;
	}
	
	protected DirectiveParameterManager createDirectiveParameterManager(List<Parameter> params) {
		// Depends on _objectFactoryUtil, which stays null until the "dmObjectFactoryUtil" resource
		// is injected.
		return _objectFactoryUtil.createDirectiveParameterManager(params);
	}

	/**
	 * Sorts the keys of the SAS.COLUMN_NAME parameters into column order: keys that differ only in
	 * the number they end in sort by that number, so "CQS.Model.ColumnList.Column2" comes before
	 * "CQS.Model.ColumnList.Column10". Keys without a closing number sort as strings.
	 */
	protected static void sortColumnKeys(List<String> keys) {
		Collections.sort(keys, new Comparator<String>() {
			@Override
			public int compare(String a, String b) {
				// For "Column2" and "Column10", stripping the trailing digits leaves "Column" in
				// both, so cmp is 0 and the length check decides.
				int cmp = a.replaceFirst("\\d+$", "").compareTo(b.replaceFirst("\\d+$", ""));
				if (cmp == 0) {
					// the same text before the number: the shorter number is the smaller one
					cmp = a.length() - b.length();
				}
				// Same-length keys with the same prefix compare as strings, which orders
				// equal-length digit runs numerically: "Column02" sorts before "Column10".
				return cmp != 0 ? cmp : a.compareTo(b);
			}
		});
	}
}
