/*
 * Report run record for a job: status, start and end times, content text and the folder path; the
 * id has no setter here.
 */
package com.ralnoro.svcs.dm.services.profilejob.spi.model;

import java.util.Date;

import org.codehaus.jackson.annotate.JsonTypeInfo;

@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "@class")
public interface IProfileReportMeta {

    public int getId();

    public int getJobId();

    public void setJobId(int jobId);
    
    public ReportStatus getStatus();
    
    public void setStatus(ReportStatus status);

    public Date getStartTime();

    public void setStartTime(Date startTime);

    /**
     * IProfileReportDataService documents its latest-report lookup as choosing the report by this
     * end time.
     */
    public Date getEndTime();
    
    public void setEndTime(Date endTime);

    public String getContent();

    public void setContent(String content);
    
    public String getFolderPath();
    
    public void setFolderPath(String folderPath);

}
