package com.ralnoro.svcs.dm.workflow.server.util;

/**
 * This WorkflowPasswordCount object contains a count attribute used to keep track of a password count.
 */
public class WorkflowPasswordCount {

    // Variables for password count
    private Integer _count;

    /**
     * The default constructor.
     */
    public WorkflowPasswordCount() {
    }

    /**
     * Gets the password count.
     * 
     * @return the count for the password.
     */
    public Integer getCount() {
        // Returns null, not zero, until setCount has been called, because the Integer field starts
        // unset.
        return _count;
    }

    /**
     * Sets the password count.
     * 
     * @param count
     *            The count to use for the password.
     */
    public void setCount(Integer count) {
        _count = count;
    }

}
