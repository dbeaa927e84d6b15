/*
 * Builds flows with the shared markFlow helper and turns them into Spring Batch jobs through the
 * model service, either in process or through a remote proxy from the test server. The in-process
 * test runs the job with the context's JobLauncher and then reads each step's execution context to
 * see what the tasklet wrote. The remote test only checks the generated job names and the
 * parameters. Each test signs in on its own and signOut clears the context afterwards; the
 * parameters carry the signed-in user's name under USER.
 */
package com.ralnoro.svcs.dm.batch.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.batch.core.BatchStatus;
import org.springframework.batch.core.Job;
import org.springframework.batch.core.JobExecution;
import org.springframework.batch.core.StepExecution;
import org.springframework.batch.core.launch.JobLauncher;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.context.WebApplicationContext;

import com.ralnoro.svcs.dm.batch.BatchExecution;
import com.ralnoro.svcs.dm.batch.IBatchModelService;
import com.ralnoro.svcs.dm.batch.tasks.ExecuteDirectiveExecutionBoundaryTask;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.ModelObjectFactory;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.dataflow.model.client.Priority;
import com.ralnoro.svcs.server.TestServer;

/**
 * A flow becomes a batch job, one step per model running the tasklet its producer names, that the
 * program's launcher runs against the job repository.
 */
class BatchModelServiceTest {

    @AfterEach
    void signOut() {
        SecurityContextHolder.clearContext();
    }

    @Test
    void aFlowRunsAsAJobOfItsModels() throws Exception {
        WebApplicationContext context = TestServer.context();
        // The sign-in comes before generation because the generated parameters record the current
        // user, as the last assertion shows.
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("ann", "pw", List.of()));
        Flow flow = markFlow(context, "batchflow");

        BatchExecution execution = context.getBean(IBatchModelService.class).generateBatchExecutionFromFlow(flow);
        // Generating only builds the job and its parameters; running the job is left to the
        // launcher.
        JobExecution jobExecution = context.getBean(JobLauncher.class).run(execution.getJob(), execution.getParameters());

        assertEquals(BatchStatus.COMPLETED, jobExecution.getStatus());
        List<String> boundaries = new ArrayList<>();
        for (StepExecution step : jobExecution.getStepExecutions()) {
            // A step that never set the key yields "-", so such a step shows up in the list
            // instead of being skipped.
            boundaries.add(step.getExecutionContext().getString("DIRECTIVE_EXECUTION_BOUNDARY", "-"));
        }
        // There is exactly one step because the flow has one model, and that step's tasklet copied
        // the model parameter's value MARK into the step context.
        assertEquals(List.of("MARK"), boundaries);
        assertEquals("ann", execution.getParameters().getString("USER"));
    }

    @Test
    void aRemoteCallerGetsTheJobOfAFlowAndItsParameters() throws Exception {
        WebApplicationContext context = TestServer.context();
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("ann", "pw", List.of()));
        // The flow goes to the service, and the execution and job come back, through the remote
        // proxy instead of the in-process bean.
        IBatchModelService remote = TestServer.remote(IBatchModelService.class);

        BatchExecution execution = remote.generateBatchExecutionFromFlow(markFlow(context, "batchremoteflow"));
        // Only the end of the job name is checked against the flow's name; the failure message
        // shows the full name.
        assertTrue(execution.getJob().getName().endsWith("batchremoteflow"), execution.getJob().getName());
        assertEquals("ann", execution.getParameters().getString("USER"));
        // This call returns just the job, with no parameters.
        Job job = remote.generateBatchModelFromFlow(markFlow(context, "batchremotejob"));
        assertTrue(job.getName().endsWith("batchremotejob"), job.getName());
    }

    /** A flow of one model whose boundary tasklet marks its step's context with MARK. */
    static Flow markFlow(WebApplicationContext context, String name) {
        // The factory from the context builds the flow, and its model utility adds the node,
        // model, parameter and producer.
        ModelObjectFactory factory = context.getBean("modelObjectFactory", ModelObjectFactory.class);
        Flow flow = factory.createFlow(name);
        flow.setType("Directive");
        Node node = factory.getModelUtil().addNode(flow, "step", "mark");
        Model model = factory.getModelUtil().addModel(node, "markType");
        factory.getModelUtil().addModelParameter(model, "DIRECTIVE_EXECUTION_BOUNDARY", "MARK");
        // The producer names the boundary task class and its executeAction method; the step runs
        // that task, which writes the model's DIRECTIVE_EXECUTION_BOUNDARY value into the step
        // context.
        factory.getModelUtil().setProducer(model, ExecuteDirectiveExecutionBoundaryTask.class.getName(), "executeAction", "execution", Priority.NORMAL);
        return flow;
    }
}
