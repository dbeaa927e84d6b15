package com.ralnoro.svcs.dm.batch.tasks;

import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;

/**
 * The last step of a directive's execution: closes the workspace sessions the directive's steps
 * opened.
 */
public class CleanupSASSessionTask extends AbstractExecutionTask {

    @Override
    public RepeatStatus executeAction(StepContext stepContext) {
        if (null != _parseCtx) {
            _logger.trace("Disposing the workspace sessions of " + _model.getId());
            _parseCtx.disposeAllSessions();
        }
        return RepeatStatus.FINISHED;
    }
}
