package com.ralnoro.svcs.common.query.model;

import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControl;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineType;
import com.ralnoro.svcs.federation.data.model.ResultDefinition;

/**
 * The state of one code execution as it runs: its log and list lines, its error state and its
 * results, and the heartbeats that report its progress to a listener.
 */
public interface ExecutionStatus {

    SASCcLtLines getLog();

    SASCcLtLines getList();

    boolean isError();

    boolean isComplete();

    void setComplete(boolean complete);

    boolean isCancelled();

    /**
     * Stops the execution; waits at most extremeKillTimer milliseconds for it to end.
     *
     * @return true when there was a running execution to stop
     */
    boolean kill(int extremeKillTimer);

    void heartbeat(Object source, String tag, Object... datas);

    /**
     * @return true when the return code of a step is an error
     */
    boolean checkSasRc(int sasrc);

    boolean appendLogLines(CarriageControl[] carriageControls, LineType[] lineTypes, String[] lines);

    boolean appendListLines(CarriageControl[] carriageControls, LineType[] lineTypes, String[] lines);

    void log(LineType lineType, CarriageControl carriageControl, String text);

    void logNormal(String text);

    void logSource(String text);

    void logComment(String text);

    void logInfo(String text);

    void logWarning(String text);

    void logError(String text);

    /**
     * Adds the items of a result to this execution's result.
     *
     * @return whether this execution's result is now failed
     */
    boolean merge(ResultDefinition resultDefinition);

    void setError(String text, Throwable e);

    void setError(String text, Throwable e, boolean logError);
}
