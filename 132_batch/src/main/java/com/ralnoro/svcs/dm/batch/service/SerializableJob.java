package com.ralnoro.svcs.dm.batch.service;

import java.io.Serializable;

import org.springframework.batch.core.Job;
import org.springframework.batch.core.JobExecution;
import org.springframework.batch.core.JobParametersIncrementer;
import org.springframework.batch.core.JobParametersValidator;
import org.springframework.batch.core.job.DefaultJobParametersValidator;

/**
 * The job that the model service builds from a flow, as its callers receive it: it runs the built
 * job, and a caller of the published service (over /remote) receives its name and whether it
 * restarts; its steps stay on the server that built it, so there it cannot run.
 */
public class SerializableJob implements Job, Serializable {

    private static final long serialVersionUID = 1L;

    private final transient Job _job;
    private final String _name;
    private final boolean _restartable;

    public SerializableJob(Job job) {
        _job = job;
        _name = job.getName();
        _restartable = job.isRestartable();
    }

    @Override
    public String getName() {
        return _name;
    }

    @Override
    public boolean isRestartable() {
        return _restartable;
    }

    @Override
    public void execute(JobExecution execution) {
        if (null == _job) {
            throw new IllegalStateException("The job " + _name + " runs only on the server that built it.");
        }
        _job.execute(execution);
    }

    @Override
    public JobParametersIncrementer getJobParametersIncrementer() {
        return null == _job ? null : _job.getJobParametersIncrementer();
    }

    @Override
    public JobParametersValidator getJobParametersValidator() {
        return null == _job ? new DefaultJobParametersValidator() : _job.getJobParametersValidator();
    }

    @Override
    public String toString() {
        return String.valueOf(_job == null ? _name : _job);
    }
}
