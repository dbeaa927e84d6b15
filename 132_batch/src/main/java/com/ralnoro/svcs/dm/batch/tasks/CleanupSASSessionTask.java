package com.ralnoro.svcs.dm.batch.tasks;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.batch.core.StepContribution;
import org.springframework.batch.core.scope.context.ChunkContext;
import org.springframework.batch.repeat.RepeatStatus;

import com.ralnoro.svcs.dm.batch.service.BatchExecutionTasklet;
import com.ralnoro.svcs.dm.batch.service.DirectiveParseContext;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;

/**
 * The last step of a directive's execution: closes the workspace sessions the directive's steps
 * opened.
 */
public class CleanupSASSessionTask implements BatchExecutionTasklet {

    protected Logger _logger = LoggerFactory.getLogger(this.getClass());

    protected DirectiveParseContext _parseCtx = null;
    protected Model _model = null;

    @Override
    public void initialize(DirectiveParseContext ctx, Model model) {
        _parseCtx = ctx;
        _model = model;
    }

    @Override
    public RepeatStatus execute(StepContribution contribution, ChunkContext chunkContext) throws Exception {
        if (null != _parseCtx) {
            _logger.trace("Disposing the workspace sessions of " + _model.getId());
            _parseCtx.disposeAllSessions();
        }
        return RepeatStatus.FINISHED;
    }
}
