/*
 * Stand-in for the platform's wizard: a sequence of pages that a user steps through.
 */
package com.ralnoro.framework.webapp.forms;

public interface WizardInterface
{
    void setup();

    void next();

    void previous();

    void setCurrentPage(int page);

    void finish();

    void cancel();

    boolean isFinished();
}
