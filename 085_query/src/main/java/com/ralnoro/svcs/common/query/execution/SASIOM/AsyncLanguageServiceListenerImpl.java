/*
 * Bridges a workspace server's language service to one execution's status. Flushed log and list
 * lines are appended to the status, and each server event becomes a heartbeat tagged
 * "LanguageEvent". SubmitComplete raises a flag that the submitting thread clears and reads
 * through takeSubmitComplete while it polls.
 */
package com.ralnoro.svcs.common.query.execution.SASIOM;

import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControl;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineType;
import com.ralnoro.svcs.common.query.model.ExecutionStatus;

import org.apache.log4j.Logger;

/**
 * Passes what a language service does to the status of an execution: lines go into its log and
 * list, events into its heartbeats, and a step's error return code into its error state.
 */
public class AsyncLanguageServiceListenerImpl implements AsyncLanguageServiceListener {

    private static final String TAG = "LanguageEvent";

    private Logger logger = Logger.getLogger(this.getClass());
    private final ExecutionStatus status;
    /**
     * Written by the event thread and read by the polling thread; every access holds this object's
     * lock.
     */
    private boolean submitComplete = false;

    public AsyncLanguageServiceListenerImpl(ExecutionStatus status) {
        this.status = status;
    }

    @Override
    public boolean logLines(CarriageControl[] carriageControls, LineType[] lineTypes, String[] lines) {
        return status.appendLogLines(carriageControls, lineTypes, lines);
    }

    @Override
    public boolean listLines(CarriageControl[] carriageControls, LineType[] lineTypes, String[] lines) {
        return status.appendListLines(carriageControls, lineTypes, lines);
    }

    /**
     * Reads and clears in one locked step, so one completion is reported once;
     * AsyncLanguageService calls it before Submit to drop a completion left from earlier code.
     */
    @Override
    public synchronized boolean takeSubmitComplete() {
        boolean complete = submitComplete;
        submitComplete = false;
        return complete;
    }

    @Override
    public void SubmitComplete(int sasrc) {
        status.heartbeat(this, TAG, "SubmitComplete", sasrc);
        // The error is recorded before the flag is raised, so a poller that sees completion also
        // sees the error state.
        if (status.checkSasRc(sasrc)) {
            logger.debug("Submission ended with return code " + sasrc);
            status.setError("The submitted code ended with return code " + sasrc + ".", null, false);
        }
        synchronized (this) {
            submitComplete = true;
            // notifyAll wakes threads waiting on this listener; AsyncLanguageService's loops sleep
            // and read the flag instead.
            notifyAll();
        }
    }

    @Override
    public void ProcStart(String procname) {
        status.heartbeat(this, TAG, "ProcStart", procname);
    }

    @Override
    public void ProcComplete(String procname) {
        status.heartbeat(this, TAG, "ProcComplete", procname);
    }

    @Override
    public void DatastepStart() {
        status.heartbeat(this, TAG, "DatastepStart");
    }

    @Override
    public void DatastepComplete() {
        status.heartbeat(this, TAG, "DatastepComplete");
    }

    @Override
    public void StepError() {
        status.heartbeat(this, TAG, "StepError");
    }

    @Override
    public void GlobalstmtComplete(String stmt) {
        status.heartbeat(this, TAG, "GlobalstmtComplete", stmt);
    }

    @Override
    public void GlobalstmtError(String stmt) {
        status.heartbeat(this, TAG, "GlobalstmtError", stmt);
    }
}
