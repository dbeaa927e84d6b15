/*
 * Carries the typed value of one service call together with the exceptions gathered while
 * producing it, so a caller receives the result and its failures in one object. Exceptions are
 * added one at a time, and generateErrorDetails then turns the whole set into BackupErrorDetails
 * through a BackupErrorLogger; an optional AnalysisResult can travel alongside.
 */
package com.ralnoro.svcs.backup.client;

import com.ralnoro.codepolicy.SASScope;
import com.ralnoro.svcs.backup.analyze.model.AnalysisResult;
import com.ralnoro.svcs.backup.analyze.model.AnalysisResult.AnalysisProblem;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorDetails;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorEntry;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorLogger;
import com.ralnoro.svcs.backup.common.definitions.BackupException;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

/**
 * This object is been used to keep any exception and the actual result of a
 * service method invocation.
 */
public class BackupServiceResult<T>
    implements Serializable
{

    private static final long serialVersionUID = 1L;

    protected BackupErrorDetails errorDetails;
    protected T actualResult;
    /**
     * The LinkedHashSet keeps first-insertion order and drops duplicates by equals, so
     * addException returns false for an exception that is already present.
     */
    protected LinkedHashSet<BackupException> exceptions = new LinkedHashSet<BackupException>();

    private AnalysisResult analysisResult;

    public BackupErrorDetails getErrorDetails()
    {
        return errorDetails;
    }

    @SASScope
    public void setErrorDetails(BackupErrorDetails errorDetails)
    {
        this.errorDetails = errorDetails;
    }

    @SASScope
    /**
     * Sets the error details from the exception list held in this
     * BackupServiceResult.
     * @param errorLogger
     * @throws BackupException
     */
    public void generateErrorDetails(BackupErrorLogger errorLogger)
        throws BackupException
    {

        // With a null or empty set nothing is built and any errorDetails set earlier stays;
        // otherwise a fresh BackupErrorDetails replaces it, so repeated calls rebuild it from the
        // full set.
        boolean errorsEncountered = ((exceptions != null) && !exceptions.isEmpty());
        if (errorsEncountered)
        {
            // 1. Set the error details from the exception list.
            errorDetails = new BackupErrorDetails();
            // The logger takes a List, so the set is copied into one in the same iteration order;
            // errorLogger is only dereferenced on this path, so null is tolerated when there are
            // no errors.
            List<BackupException> exceptionsList = new LinkedList<BackupException>();
            exceptionsList.addAll(exceptions);
            List<BackupErrorEntry> errorEntries = errorLogger.getErrorEntries(exceptionsList);
            errorDetails.setBackupErrorEntries(errorEntries);

            // 2. Attached analysis problems are visited but not added to errorDetails.
            if (analysisResult != null && !(analysisResult.getAllSourcesErrors().isEmpty()))
            {
                List<AnalysisProblem> analysisProblems = analysisResult.getAllSourcesErrors();
                for (AnalysisProblem analysisProblem : analysisProblems)
                {

                }
            }
        }
    }

    public LinkedHashSet<BackupException> getExceptions()
    {
        return exceptions;
    }

    @SASScope
    public void setExceptions(LinkedHashSet<BackupException> exceptions)
    {
        // Passing null here makes later addException calls throw NullPointerException, while
        // generateErrorDetails treats null as no errors.
        this.exceptions = exceptions;
    }

    @SASScope
    public boolean addException(BackupException backupException)
    {
        return exceptions.add(backupException);
    }

    public T getActualResult()
    {
        return actualResult;
    }

    @SASScope
    public void setActualResult(T actualResult)
    {
        this.actualResult = actualResult;
    }

    public AnalysisResult getAnalysisResult()
    {
        return analysisResult;
    }

    public void setAnalysisResult(AnalysisResult analysisResult)
    {
        this.analysisResult = analysisResult;
    }

}
