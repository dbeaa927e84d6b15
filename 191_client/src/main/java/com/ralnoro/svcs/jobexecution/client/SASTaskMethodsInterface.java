package com.ralnoro.svcs.jobexecution.client;

import java.util.List;

/**
 * The methods of a task that runs a program of the workspace server's language; a job made of one
 * such task offers them too.
 */
public interface SASTaskMethodsInterface
{
    List<String> getSASCode();

    void setSASCode(List<String> sasCode);

    /**
     * Sets the program from one text, split into lines where the regular expression matches.
     */
    void setSASCode(String sasCode, String lineSeparatorRegex);

    boolean isRunAsClientIdentityOnServer();

    void setRunAsClientIdentityOnServer(boolean runAsClientIdentityOnServer);
}
