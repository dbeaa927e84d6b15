/*
 * Stand-in for the platform's scheduling model: a deployed job (or, as a flow's member, a subflow):
 * the batch server that runs it, its command line, source and JCL, its owner and scheduler options.
 */
package com.ralnoro.scheduler.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class JobInfo extends DisplayInfo
{
    private static final long serialVersionUID = 1L;

    private BatchServerInfo batchServer;

    private String commandLine;

    private String rawCommandLine;

    private boolean commandLineDerived;

    private String encodedArgs;

    private String jCL;

    private String job;

    private String originalSourceFileDataBinding;

    private String responsiblePartyDataBinding;

    private String schedulerProperties;

    private String schedulerResources;

    private String sourceDir;

    private String sourceFile;

    private String userId;

    private boolean displayOnly;

    private boolean subflow;

    private boolean errors;

    public JobInfo()
    {
    }

    public JobInfo(String name, String description, String iconName)
    {
        super(name, description, iconName);
    }

    /** The icon of a job, with or without errors. */
    public static String getIconName(boolean hasErrors)
    {
        return hasErrors ? "JobError" : "Job";
    }

    public BatchServerInfo getBatchServer()
    {
        return batchServer;
    }

    public void setBatchServer(BatchServerInfo batchServer)
    {
        this.batchServer = batchServer;
    }

    public String getCommandLine()
    {
        return commandLine;
    }

    public void setCommandLine(String commandLine)
    {
        this.commandLine = commandLine;
    }

    /** The command line as it runs, as written, and whether it was derived from the job. */
    public void setCommandLine(String commandLine, String rawCommandLine, boolean derived)
    {
        this.commandLine = commandLine;
        this.rawCommandLine = rawCommandLine;
        this.commandLineDerived = derived;
    }

    public String getRawCommandLine()
    {
        return rawCommandLine;
    }

    public void setRawCommandLine(String rawCommandLine)
    {
        this.rawCommandLine = rawCommandLine;
    }

    public boolean isCommandLineDerived()
    {
        return commandLineDerived;
    }

    public void setCommandLineDerived(boolean commandLineDerived)
    {
        this.commandLineDerived = commandLineDerived;
    }

    public String getEncodedArgs()
    {
        return encodedArgs;
    }

    public void setEncodedArgs(String encodedArgs)
    {
        this.encodedArgs = encodedArgs;
    }

    public String getJCL()
    {
        return jCL;
    }

    public void setJCL(String jcl)
    {
        this.jCL = jcl;
    }

    /** The id of the job (the program) that the deployed job runs. */
    public String getJob()
    {
        return job;
    }

    public void setJob(String job)
    {
        this.job = job;
    }

    public String getOriginalSourceFileDataBinding()
    {
        return originalSourceFileDataBinding;
    }

    public void setOriginalSourceFileDataBinding(String originalSourceFile)
    {
        this.originalSourceFileDataBinding = originalSourceFile;
    }

    public String getResponsiblePartyDataBinding()
    {
        return responsiblePartyDataBinding;
    }

    public void setResponsiblePartyDataBinding(String responsibleParty)
    {
        this.responsiblePartyDataBinding = responsibleParty;
    }

    public String getSchedulerProperties()
    {
        return schedulerProperties;
    }

    public void setSchedulerProperties(String schedulerProperties)
    {
        this.schedulerProperties = schedulerProperties;
    }

    public String getSchedulerResources()
    {
        return schedulerResources;
    }

    public void setSchedulerResources(String schedulerResources)
    {
        this.schedulerResources = schedulerResources;
    }

    public String getSourceDir()
    {
        return sourceDir;
    }

    public void setSourceDir(String sourceDir)
    {
        this.sourceDir = sourceDir;
    }

    public String getSourceFile()
    {
        return sourceFile;
    }

    public void setSourceFile(String sourceFile)
    {
        this.sourceFile = sourceFile;
    }

    public String getUserId()
    {
        return userId;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public boolean isDisplayOnly()
    {
        return displayOnly;
    }

    public void setDisplayOnly(boolean displayOnly)
    {
        this.displayOnly = displayOnly;
    }

    public boolean isSubflow()
    {
        return subflow;
    }

    public void setSubflow(boolean subflow)
    {
        this.subflow = subflow;
    }

    public boolean hasErrors()
    {
        return errors;
    }

    public void setErrors(boolean errors)
    {
        this.errors = errors;
    }
}
