/*
 * Stand-in for the IOM language service's events that a client listens to.
 */
package com.ralnoro.iom.SASEvents;

public interface ILanguageEvents_1_1Operations
{
    void SubmitComplete(int sasrc);

    void ProcStart(String procname);

    void ProcComplete(String procname);

    void DatastepStart();

    void DatastepComplete();

    void StepError();

    void GlobalstmtComplete(String stmt);

    void GlobalstmtError(String stmt);
}
