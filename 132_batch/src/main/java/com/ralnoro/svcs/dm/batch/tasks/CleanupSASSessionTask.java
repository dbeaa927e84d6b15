package com.ralnoro.svcs.dm.batch.tasks;

import org.springframework.batch.core.StepContribution;
import org.springframework.batch.core.scope.context.ChunkContext;
import org.springframework.batch.repeat.RepeatStatus;

/**
 * The last step of a directive's execution: marks the end boundary and closes the workspace
 * sessions the directive's steps opened.
 */
public class CleanupSASSessionTask extends ExecuteDirectiveExecutionBoundaryTask {

    @Override
    public RepeatStatus execute(StepContribution contribution, ChunkContext chunkContext) throws Exception {
        RepeatStatus status = super.execute(contribution, chunkContext);
        if (null != _parseCtx) {
            _parseCtx.disposeAllSessions();
        }
        return status;
    }
}
