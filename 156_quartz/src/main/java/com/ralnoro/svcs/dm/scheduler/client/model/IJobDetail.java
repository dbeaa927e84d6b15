package com.ralnoro.svcs.dm.scheduler.client.model;

import java.util.Properties;

/**
 * A job of the scheduler: its name, its group and the properties it runs with.
 */
public interface IJobDetail
{
    String getName();

    void setName(String name);

    String getGroup();

    void setGroup(String group);

    Properties getJobProperties();

    void setJobProperties(Properties jobMap);

    boolean isQuartzJobDetail();
}
