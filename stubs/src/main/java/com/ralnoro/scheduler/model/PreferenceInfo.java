/*
 * Stand-in for the platform's scheduling model: the scheduling preferences (each null when not set).
 */
package com.ralnoro.scheduler.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class PreferenceInfo implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;

    private Boolean adminImportActiveDataBinding;

    private Integer adminMaxPredecessorsPerJobDataBinding;

    private Boolean adminValidateCmdLineDataBinding;

    private String clientLastBatchServerDataBinding;

    private String clientLastDeploymentDirectoryDataBinding;

    private String clientLastFlowFolderLocationDataBinding;

    private String clientLastJobFolderLocationDataBinding;

    private String clientLastSchedulingServerDataBinding;

    private String clientLastSourceDirectoryDataBinding;

    private Boolean flowAutoRescheduleDataBinding;

    private Boolean flowCheckFilenameForInvalidCharsDataBinding;

    private Boolean flowCheckFilenameOnlyWarnOnInvalidDataBinding;

    private Boolean flowErrorDeleteFromSchedulerDataBinding;

    private Boolean flowShowWarningsOnSaveDataBinding;

    private Boolean flowShowWarningsOnScheduleDataBinding;

    private Boolean jobLogfilePrefixedDataBinding;

    private Boolean jobOutputfileDataBinding;

    private Integer schedulerOSMaxHistoryDataBinding;

    private Integer schedulerOSMaxHistoryForFlowDataBinding;

    private Boolean schedulerPMAppServerResourceDataBinding;

    private String schedulerPMDefaultStandardErrfileDataBinding;

    private String schedulerPMDefaultStandardOutfileDataBinding;

    private String schedulerPMFlowOutputDirectoryDataBinding;

    private Boolean schedulerPMFlowScopingDataBinding;

    private Boolean schedulerPMPortableTimeEventDataBinding;

    private String schedulerPMTimezoneForInputTimeDataBinding;

    public Boolean isAdminImportActiveDataBinding()
    {
        return adminImportActiveDataBinding;
    }

    public void setAdminImportActiveDataBinding(Boolean adminImportActiveDataBinding)
    {
        this.adminImportActiveDataBinding = adminImportActiveDataBinding;
    }

    public Integer getAdminMaxPredecessorsPerJobDataBinding()
    {
        return adminMaxPredecessorsPerJobDataBinding;
    }

    public void setAdminMaxPredecessorsPerJobDataBinding(Integer adminMaxPredecessorsPerJobDataBinding)
    {
        this.adminMaxPredecessorsPerJobDataBinding = adminMaxPredecessorsPerJobDataBinding;
    }

    public Boolean isAdminValidateCmdLineDataBinding()
    {
        return adminValidateCmdLineDataBinding;
    }

    public void setAdminValidateCmdLineDataBinding(Boolean adminValidateCmdLineDataBinding)
    {
        this.adminValidateCmdLineDataBinding = adminValidateCmdLineDataBinding;
    }

    public String getClientLastBatchServerDataBinding()
    {
        return clientLastBatchServerDataBinding;
    }

    public void setClientLastBatchServerDataBinding(String clientLastBatchServerDataBinding)
    {
        this.clientLastBatchServerDataBinding = clientLastBatchServerDataBinding;
    }

    public String getClientLastDeploymentDirectoryDataBinding()
    {
        return clientLastDeploymentDirectoryDataBinding;
    }

    public void setClientLastDeploymentDirectoryDataBinding(String clientLastDeploymentDirectoryDataBinding)
    {
        this.clientLastDeploymentDirectoryDataBinding = clientLastDeploymentDirectoryDataBinding;
    }

    public String getClientLastFlowFolderLocationDataBinding()
    {
        return clientLastFlowFolderLocationDataBinding;
    }

    public void setClientLastFlowFolderLocationDataBinding(String clientLastFlowFolderLocationDataBinding)
    {
        this.clientLastFlowFolderLocationDataBinding = clientLastFlowFolderLocationDataBinding;
    }

    public String getClientLastJobFolderLocationDataBinding()
    {
        return clientLastJobFolderLocationDataBinding;
    }

    public void setClientLastJobFolderLocationDataBinding(String clientLastJobFolderLocationDataBinding)
    {
        this.clientLastJobFolderLocationDataBinding = clientLastJobFolderLocationDataBinding;
    }

    public String getClientLastSchedulingServerDataBinding()
    {
        return clientLastSchedulingServerDataBinding;
    }

    public void setClientLastSchedulingServerDataBinding(String clientLastSchedulingServerDataBinding)
    {
        this.clientLastSchedulingServerDataBinding = clientLastSchedulingServerDataBinding;
    }

    public String getClientLastSourceDirectoryDataBinding()
    {
        return clientLastSourceDirectoryDataBinding;
    }

    public void setClientLastSourceDirectoryDataBinding(String clientLastSourceDirectoryDataBinding)
    {
        this.clientLastSourceDirectoryDataBinding = clientLastSourceDirectoryDataBinding;
    }

    public Boolean isFlowAutoRescheduleDataBinding()
    {
        return flowAutoRescheduleDataBinding;
    }

    public void setFlowAutoRescheduleDataBinding(Boolean flowAutoRescheduleDataBinding)
    {
        this.flowAutoRescheduleDataBinding = flowAutoRescheduleDataBinding;
    }

    public Boolean isFlowCheckFilenameForInvalidCharsDataBinding()
    {
        return flowCheckFilenameForInvalidCharsDataBinding;
    }

    public void setFlowCheckFilenameForInvalidCharsDataBinding(Boolean flowCheckFilenameForInvalidCharsDataBinding)
    {
        this.flowCheckFilenameForInvalidCharsDataBinding = flowCheckFilenameForInvalidCharsDataBinding;
    }

    public Boolean isFlowCheckFilenameOnlyWarnOnInvalidDataBinding()
    {
        return flowCheckFilenameOnlyWarnOnInvalidDataBinding;
    }

    public void setFlowCheckFilenameOnlyWarnOnInvalidDataBinding(Boolean flowCheckFilenameOnlyWarnOnInvalidDataBinding)
    {
        this.flowCheckFilenameOnlyWarnOnInvalidDataBinding = flowCheckFilenameOnlyWarnOnInvalidDataBinding;
    }

    public Boolean isFlowErrorDeleteFromSchedulerDataBinding()
    {
        return flowErrorDeleteFromSchedulerDataBinding;
    }

    public void setFlowErrorDeleteFromSchedulerDataBinding(Boolean flowErrorDeleteFromSchedulerDataBinding)
    {
        this.flowErrorDeleteFromSchedulerDataBinding = flowErrorDeleteFromSchedulerDataBinding;
    }

    public Boolean isFlowShowWarningsOnSaveDataBinding()
    {
        return flowShowWarningsOnSaveDataBinding;
    }

    public void setFlowShowWarningsOnSaveDataBinding(Boolean flowShowWarningsOnSaveDataBinding)
    {
        this.flowShowWarningsOnSaveDataBinding = flowShowWarningsOnSaveDataBinding;
    }

    public Boolean isFlowShowWarningsOnScheduleDataBinding()
    {
        return flowShowWarningsOnScheduleDataBinding;
    }

    public void setFlowShowWarningsOnScheduleDataBinding(Boolean flowShowWarningsOnScheduleDataBinding)
    {
        this.flowShowWarningsOnScheduleDataBinding = flowShowWarningsOnScheduleDataBinding;
    }

    public Boolean isJobLogfilePrefixedDataBinding()
    {
        return jobLogfilePrefixedDataBinding;
    }

    public void setJobLogfilePrefixedDataBinding(Boolean jobLogfilePrefixedDataBinding)
    {
        this.jobLogfilePrefixedDataBinding = jobLogfilePrefixedDataBinding;
    }

    public Boolean isJobOutputfileDataBinding()
    {
        return jobOutputfileDataBinding;
    }

    public void setJobOutputfileDataBinding(Boolean jobOutputfileDataBinding)
    {
        this.jobOutputfileDataBinding = jobOutputfileDataBinding;
    }

    public Integer getSchedulerOSMaxHistoryDataBinding()
    {
        return schedulerOSMaxHistoryDataBinding;
    }

    public void setSchedulerOSMaxHistoryDataBinding(Integer schedulerOSMaxHistoryDataBinding)
    {
        this.schedulerOSMaxHistoryDataBinding = schedulerOSMaxHistoryDataBinding;
    }

    public Integer getSchedulerOSMaxHistoryForFlowDataBinding()
    {
        return schedulerOSMaxHistoryForFlowDataBinding;
    }

    public void setSchedulerOSMaxHistoryForFlowDataBinding(Integer schedulerOSMaxHistoryForFlowDataBinding)
    {
        this.schedulerOSMaxHistoryForFlowDataBinding = schedulerOSMaxHistoryForFlowDataBinding;
    }

    public Boolean isSchedulerPMAppServerResourceDataBinding()
    {
        return schedulerPMAppServerResourceDataBinding;
    }

    public void setSchedulerPMAppServerResourceDataBinding(Boolean schedulerPMAppServerResourceDataBinding)
    {
        this.schedulerPMAppServerResourceDataBinding = schedulerPMAppServerResourceDataBinding;
    }

    public String getSchedulerPMDefaultStandardErrfileDataBinding()
    {
        return schedulerPMDefaultStandardErrfileDataBinding;
    }

    public void setSchedulerPMDefaultStandardErrfileDataBinding(String schedulerPMDefaultStandardErrfileDataBinding)
    {
        this.schedulerPMDefaultStandardErrfileDataBinding = schedulerPMDefaultStandardErrfileDataBinding;
    }

    public String getSchedulerPMDefaultStandardOutfileDataBinding()
    {
        return schedulerPMDefaultStandardOutfileDataBinding;
    }

    public void setSchedulerPMDefaultStandardOutfileDataBinding(String schedulerPMDefaultStandardOutfileDataBinding)
    {
        this.schedulerPMDefaultStandardOutfileDataBinding = schedulerPMDefaultStandardOutfileDataBinding;
    }

    public String getSchedulerPMFlowOutputDirectoryDataBinding()
    {
        return schedulerPMFlowOutputDirectoryDataBinding;
    }

    public void setSchedulerPMFlowOutputDirectoryDataBinding(String schedulerPMFlowOutputDirectoryDataBinding)
    {
        this.schedulerPMFlowOutputDirectoryDataBinding = schedulerPMFlowOutputDirectoryDataBinding;
    }

    public Boolean isSchedulerPMFlowScopingDataBinding()
    {
        return schedulerPMFlowScopingDataBinding;
    }

    public void setSchedulerPMFlowScopingDataBinding(Boolean schedulerPMFlowScopingDataBinding)
    {
        this.schedulerPMFlowScopingDataBinding = schedulerPMFlowScopingDataBinding;
    }

    public Boolean isSchedulerPMPortableTimeEventDataBinding()
    {
        return schedulerPMPortableTimeEventDataBinding;
    }

    public void setSchedulerPMPortableTimeEventDataBinding(Boolean schedulerPMPortableTimeEventDataBinding)
    {
        this.schedulerPMPortableTimeEventDataBinding = schedulerPMPortableTimeEventDataBinding;
    }

    public String getSchedulerPMTimezoneForInputTimeDataBinding()
    {
        return schedulerPMTimezoneForInputTimeDataBinding;
    }

    public void setSchedulerPMTimezoneForInputTimeDataBinding(String schedulerPMTimezoneForInputTimeDataBinding)
    {
        this.schedulerPMTimezoneForInputTimeDataBinding = schedulerPMTimezoneForInputTimeDataBinding;
    }
}
