/*
 * Job record extended with its most recent report; Jackson records the concrete class under
 * "@class".
 */
package com.ralnoro.svcs.dm.services.profilejob.spi.model;

import org.codehaus.jackson.annotate.JsonTypeInfo;

@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "@class")
public interface IProfileJobMetaReport extends IProfileJobMeta {

    public IProfileReportMeta getLastReport();

    public void setLastReport(IProfileReportMeta lastReport);
}
