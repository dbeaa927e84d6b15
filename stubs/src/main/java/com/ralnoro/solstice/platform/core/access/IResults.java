/*
 * Stand-in for the deployment agent's command result: the agent's status (0: the command ran), the
 * command's own exit status (substatus), a message (the command's output) and a failure.
 */
package com.ralnoro.solstice.platform.core.access;

public interface IResults
{
    int getStatus();

    int getSubstatus();

    String getMessage();

    Throwable getException();

    /** @return true when the status is 0 and no failure is attached */
    boolean isOk();
}
