package com.ralnoro.svcs.dm.batch.tasks.cqs;

/**
 * SAS overrides the not-equal operator, the contains function and the flavor; the flavor is set to
 * "PROC_SQL".
 */
public class CQSFilterBuilderSAS extends CQSFilterBuilder {

    /**
     * Constructor used to setup any overrides needed.
     */
    public CQSFilterBuilderSAS() {
        setNotEqualOperator(" ^= ");

        setContainsFunctionName("index");

        setFlavor("PROC_SQL");
    }

}
