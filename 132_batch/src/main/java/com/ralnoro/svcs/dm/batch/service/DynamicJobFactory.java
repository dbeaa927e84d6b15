/*
 * Builds Spring Batch jobs, flows and steps from the injected job and step builder factories and
 * the job repository, and creates producer objects from class names. Jobs made here are tied to
 * the same repository, either through the builder factories or by setting it directly.
 * createBasicJob starts a job with the intro step declared as a bean in this configuration class.
 * getObjectInstance loads a producer's target class and lets the Spring bean factory construct and
 * wire it, returning null when that fails.
 */
package com.ralnoro.svcs.dm.batch.service;

import com.ralnoro.svcs.dm.dataflow.model.client.Producer;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.batch.core.Job;
import org.springframework.batch.core.Step;
import org.springframework.batch.core.StepContribution;
import org.springframework.batch.core.configuration.annotation.JobBuilderFactory;
import org.springframework.batch.core.configuration.annotation.StepBuilderFactory;
import org.springframework.batch.core.job.builder.FlowJobBuilder;
import org.springframework.batch.core.job.builder.JobBuilder;
import org.springframework.batch.core.job.flow.Flow;
import org.springframework.batch.core.job.flow.FlowJob;
import org.springframework.batch.core.job.flow.support.SimpleFlow;
import org.springframework.batch.core.repository.JobRepository;
import org.springframework.batch.core.scope.context.ChunkContext;
import org.springframework.batch.core.step.builder.StepBuilder;
import org.springframework.batch.core.step.builder.TaskletStepBuilder;
import org.springframework.batch.core.step.tasklet.Tasklet;
import org.springframework.batch.repeat.RepeatStatus;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class DynamicJobFactory {

    Logger _logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private AutowireCapableBeanFactory _beanFactory;

    @Resource(name="jobBuilderFactory")
    private JobBuilderFactory jobs;

    @Resource(name="stepBuilderFactory")
    private StepBuilderFactory steps;

    @Resource(name="jobRepository")
    private JobRepository _repository;

    /**
     * Creates a simple job with only an intro step and tasklet.
     * This is a place holder, factory method
     * @param name the job name
     * @return the built job
     */
    public Job createBasicJob(String name) {
        // Inside a @Configuration class, the call to introStep() goes through Spring's proxy, so
        // every basic job shares the single introStep bean.
        return jobs.get(name).start(introStep()).build();
    }

    public JobBuilder createJobBuilder(String jobname)
    {
        JobBuilder returnValue = null;
        // Builders from the job builder factory already carry the repository, unlike the FlowJob
        // that createFlowJob builds directly.
        returnValue = jobs.get(jobname);
        return returnValue;
    }

    public org.springframework.batch.core.job.flow.Flow createFlow(String flowName)
    {
        // The flow starts with no states or transitions. The caller must add them before a job can
        // run it.
        org.springframework.batch.core.job.flow.Flow returnValue = new SimpleFlow(flowName);
        return returnValue;
    }

    public FlowJob createFlowJob( String flowJobName, org.springframework.batch.core.job.flow.Flow flow)
    {
        FlowJob returnValue = new FlowJob(flowJobName);
        returnValue.setFlow(flow);
        // A FlowJob made with new has no repository, so it is set here so that job executions can
        // be stored.
        returnValue.setJobRepository(this._repository);
        return returnValue;
    }

    public FlowJobBuilder createFlowBuilder(JobBuilder jbuilder, String flowName)
    {
        FlowJobBuilder flows = new FlowJobBuilder(jbuilder);
        // The flow builder is given the same repository as the other jobs made here.
        flows.repository(this._repository);
        return flows;
    }

    public org.springframework.batch.core.step.builder.StepBuilder createStepBuilder(String name)
    {
        StepBuilder returnValue = null;
        returnValue = steps.get(name);
        return returnValue;
    }

    public TaskletStepBuilder getStep(StepBuilder b, Tasklet tasklet)
    {
        // Returns the builder, not a finished step, so the caller still has to call build().
        return b.tasklet(tasklet);
    }


    @Bean
    protected Step introStep() {
        return steps.get("introStep").tasklet(introTasklet()).build();
    }

    @Bean
    protected Tasklet introTasklet() {
        return new Tasklet() {

            @Override
            public RepeatStatus execute(StepContribution contribution, ChunkContext chunkContext) throws Exception {
                // Counts 1000 reads and 1000 writes in one pass and then finishes, so each run of
                // the intro step reports 1000 of each.
                for (int i = 0; i < 1000; i++) {
                    contribution.incrementReadCount();
                    contribution.incrementWriteCount(1);
                }
                return RepeatStatus.FINISHED;
            }

        };
    }

    public Object getObjectInstance(Producer producer)
    {
        Object returnValue = null;
        try
        {
            // The producer target is taken as a fully qualified class name and loaded with this
            // class's loader.
            Class<?> cls = this.getClass().getClassLoader().loadClass(producer.getTarget());
            // createBean constructs and autowires the instance, and autowireBean then runs
            // injection on it a second time.
            returnValue = _beanFactory.createBean(cls);
            if (null != returnValue)
            {
                _beanFactory.autowireBean(returnValue);
            }

        }
        catch(ClassNotFoundException ex)
        {
            // A missing class is logged here as a warning. The null result is then also logged as
            // an error below, and null is returned.
            _logger.warn("Unable to load producer: " + producer.getTarget(), ex);
        }

        if (null == returnValue)
        {
            _logger.error("Unable to load producer: " + producer.getTarget());
        }

        return returnValue;
    }
}
