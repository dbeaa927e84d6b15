package com.ralnoro.svcs.aop.auditing.scheduling;

/**
 * Helper class used to specify default Audit data values
 */
public final class SchedulingAuditDefaults
{
    /**
     * Scheduling object value of object type deployed flow: DeployedFlow
     */
    static final String SCHEDULE_FLOW_OBJECT_TYPE = "DeployedFlow";
    /**
     * flowName attribute
     */
    static final String FLOW_NAME = "flowName";
    /**
     * flowDefinitionId attribute
     */
    static final String SCHEDULE_ID = "flowDefinitionId";
    /**
     * schedulerUserId attribute
     */
    static final String SCHEDULER_SERVER_USER_ID = "schedulerUserId";
    /**
     * schedulerName attribute
     */
    static final String SCHEDULER_SERVER_NAME = "schedulerName";
    /**
     * schedulerType attribute
     */
    static final String SCHEDULER_SERVER_TYPE = "schedulerType";
    /**
     * reschedule
     */
    static final String RESCHEDULE = "reschedule";

    /**
     * Private construtor
     */
    private SchedulingAuditDefaults()
    {}
}
