package com.ralnoro.dm.services.datadirector.rest.model;

import com.ralnoro.dm.common.rest.AbstractResource;

/**
 * A REST client resource of Data Directive Job Results to and from Data Directive Job Tier
 */
public class JobResultResource extends AbstractResource {

    /**
     * Literal 1, equal to JOB_RESULT_VERSION but not tied to it.
     */
    public int version = 1;

    public String name;
    public String type;

    /**
     * Returns the name and type, separated by a colon.
     */
    @Override
    public String toString() {
        // A null name or type prints as "null".
        return (name + ':' + type);
    }

    public JobResultResource() {
        super();

    }
}
