/*
 * Turns a parsed directive Flow into a Spring Batch job plus the job parameters it runs with. A
 * plain directive goes through createBatchModel, which turns each execution model into a tasklet
 * step and chains the steps in order. A chained directive goes through generateBatchFlowFromFlow,
 * which recurses into child flows and gives each leaf directive its own parse context and a
 * start-boundary step and a session-cleanup step around its model steps. Sibling child flows are
 * linked by their declared dependencies in a graph node list, and generateFlowFromGraphNodes turns
 * the reduced graph into nested serial or parallel Spring Batch flows. One
 * DirectiveIndexIncrementer is shared across a single chained build so that leaf and composite
 * names stay unique.
 */
package com.ralnoro.svcs.dm.batch.service;

import com.google.common.base.Strings;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.authorization.client.AuthorizationService;
import com.ralnoro.svcs.dm.batch.BatchExecution;
import com.ralnoro.svcs.dm.batch.BatchServiceException;
import com.ralnoro.svcs.dm.batch.IBatchModelService;
import com.ralnoro.svcs.dm.batch.listeners.JobFailureListener;
import com.ralnoro.svcs.dm.batch.listeners.SASWorkspaceServerJobInstanceListener;
import com.ralnoro.svcs.dm.batch.tasks.CleanupSASSessionTask;
import com.ralnoro.svcs.dm.batch.tasks.ExecuteDirectiveExecutionBoundaryTask;
import com.ralnoro.svcs.dm.dataflow.model.client.Dependency;
import com.ralnoro.svcs.dm.dataflow.model.client.Execution;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.FlowNodeType;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Parameter;
import com.ralnoro.svcs.dm.dataflow.model.client.Producer;
import com.ralnoro.svcs.dm.dataflow.model.client.Property;
import com.ralnoro.svcs.dm.directive.IDirectiveFactory;
import com.ralnoro.svcs.dm.shared.config.ApplicationConstants;
import com.ralnoro.svcs.dm.shared.orchestration.GraphNodeListFactory;
import com.ralnoro.svcs.dm.shared.orchestration.GraphNodeListType;
import com.ralnoro.svcs.dm.shared.orchestration.GraphNodeType;
import com.ralnoro.svcs.dm.shared.orchestration.IGraphNode;
import com.ralnoro.svcs.dm.shared.orchestration.IGraphNodeList;
import com.ralnoro.svcs.dm.shared.spi.IApplicationConfigurationService;
import com.ralnoro.svcs.dm.shared.spi.exception.ChainedDirectiveException;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.batch.core.ExitStatus;
import org.springframework.batch.core.Job;
import org.springframework.batch.core.JobParameters;
import org.springframework.batch.core.JobParametersBuilder;
import org.springframework.batch.core.Step;
import org.springframework.batch.core.job.builder.FlowBuilder;
import org.springframework.batch.core.job.builder.FlowJobBuilder;
import org.springframework.batch.core.job.builder.JobBuilder;
import org.springframework.batch.core.job.builder.JobFlowBuilder;
import org.springframework.batch.core.job.builder.SimpleJobBuilder;
import org.springframework.batch.core.listener.ExecutionContextPromotionListener;
import org.springframework.batch.core.repository.JobRepository;
import org.springframework.batch.core.step.builder.StepBuilder;
import org.springframework.batch.core.step.tasklet.Tasklet;
import org.springframework.batch.core.step.tasklet.TaskletStep;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.core.task.SimpleAsyncTaskExecutor;
import org.springframework.core.task.SyncTaskExecutor;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.util.CollectionUtils;

/**
 * Published implementation of IBatchModelService; all collaborators are injected, and each build
 * creates its own parse contexts, so no per-request state is kept in fields.
 */
@Publishable
public class BatchModelService implements IBatchModelService {

    /**
     * Created once per chained build and passed down every level of recursion. The two counters
     * are independent and start at 0. The child count is fixed by the constructor and copied into
     * every leaf's boundary and cleanup models.
     */
    public class DirectiveIndexIncrementer {
        private int nonChainedChildren = 0;
        private int incrementerChained = 0;
        private int incrementerSingle = 0;

        /**
         * childCount is the parsed "nonChainedChildCount" flow parameter, or 0 when none parsed.
         */
        public DirectiveIndexIncrementer(int childCount) {
            nonChainedChildren = childCount;
        }

        public int getChildCount() {
            return nonChainedChildren;
        }

        /**
         * Pre-increment, so the first composite flow gets 1; synchronized so that concurrent
         * callers never receive the same number.
         */
        public synchronized int incrementChained() {
            return ++incrementerChained;
        }

        /**
         * Numbers leaf directives from 1 upward; the value becomes the DIRECTIVE_INDEX parameter
         * and the suffix of the boundary and cleanup step ids.
         */
        public synchronized int incrementSingle() {
            return ++incrementerSingle;
        }
    }

    Logger _logger = LoggerFactory.getLogger(getClass());
    @Autowired
    IDirectiveFactory _flowModelFactory;
    @Autowired
    AutowireCapableBeanFactory _beanFactory;
    @Resource(name = "jobRepository")
    JobRepository _jobRepository;
    @Autowired
    private AuthorizationService _authSvc;
    @Autowired
    private IApplicationConfigurationService _appCfgSvc;

    /**
     * Builds only a sequential job and does not branch on the chained type the way
     * generateBatchExecutionFromFlow does. It returns null when createBatchModel yields no job,
     * otherwise the job wrapped in a SerializableJob.
     */
    public Job generateBatchModelFromFlow(Flow flow) throws BatchServiceException {
        if (null == flow) {
            throw new BatchServiceException("Invalid flow specified. NULL not allowed.");
        }
        // createBean builds a new, fully autowired instance on every call, so each request gets
        // its own context.
        DirectiveParseContext ctx = _beanFactory.createBean(DirectiveParseContext.class);
        if (null == ctx) {
            _logger.error("Unable to geneate job from flow, unable to create DirectiveParseContext");
            throw new BatchServiceException("Unable to generate job from flow, unable to create DirectiveParseContext");
        }
        ctx.initialize(flow);
        _logger.trace("Creating Batch Model..");
        Job job = createBatchModel(ctx);
        return (null == job) ? null : new SerializableJob(job);
    }

    @Override
    public BatchExecution generateBatchExecutionFromFlow(Flow flow) throws BatchServiceException {

        if (null == flow) {
            throw new BatchServiceException("Invalid flow specified. NULL not allowed.");
        }
        DirectiveParseContext ctx = _beanFactory.createBean(DirectiveParseContext.class);
        if (null == ctx) {
            _logger.error("Unable to create DirectiveParseContext bean");
            throw new BatchServiceException("Unable to create DirectiveParseContext bean");
        }
        ctx.initialize(flow);
        _logger.trace("Creating Batch Model..");

        Job job;
        if (flow.getType().equals("ChainedDirective")) {

            // The root context's job factory builds the job, while every nested step is still
            // built through its own leaf context's factory in addTaskletStep.
            DynamicJobFactory jfact = ctx.getJobFactory();
            if (null == jfact) {
                _logger.error("Unable to create obtain JobFactory");
                throw new BatchServiceException("Unable to obtain JobFactory");
            }

            int childCount = 0;
            List<Parameter> flowParams = flow.getParameters();

            // The first parameter named nonChainedChildCount that parses wins; an unparsable one
            // is logged and the search goes on. For example, the values "x" then "3" give 3, and
            // if none parses the count stays 0.
            for (Parameter p : flowParams) {
                if (!p.getName().equals("nonChainedChildCount")) {
                    continue;
                }
                try {
                    childCount = Integer.parseInt(p.getValue());
                } catch(Exception e) {
                    _logger.error("Failed to parse single directive child count string into integer.", e);
                    continue;
                }
                break;
            }

            String flowName = getFlowName(ctx);

            _logger.trace("Creating job builder..." + flowName);
            JobBuilder jobBuilder = jfact.createJobBuilder(flowName);

            // Starts with the root context; the recursion appends each context it creates for a
            // child flow, so every context gets a listener below.
            ArrayList<DirectiveParseContext> ctxs = new ArrayList<>();
            ctxs.add(ctx);

            JobFlowBuilder jobFlowBuilder;

            try {
                // Read once and passed down the whole recursion so that every missing-child error
                // is worded the same way.
                boolean isAdmin = _appCfgSvc.hasCapability(ApplicationConstants.CAP_ADMINISTER_APPLICATION);

                jobFlowBuilder = jobBuilder.start(generateBatchFlowFromFlow(flow, ctx, new DirectiveIndexIncrementer(childCount), ctxs, isAdmin));
            } catch(BatchServiceException bse) {
                throw new ChainedDirectiveException(bse.getLocalizedMessage(), bse, "FLOW_ERROR", new String[]{bse.getLocalizedMessage()});
            }

            FlowJobBuilder flowJobBuilder = jobFlowBuilder.end();

            // A single failure listener covers the whole job, however many child directives it
            // holds.
            JobFailureListener failureListener = _beanFactory.createBean(JobFailureListener.class);
            flowJobBuilder.listener(failureListener);

            // One workspace-server listener per context, registered in the order the contexts were
            // collected: the root first, then the children depth-first.
            for (DirectiveParseContext newContext : ctxs) {
                SASWorkspaceServerJobInstanceListener wsServerListener = _beanFactory.createBean(SASWorkspaceServerJobInstanceListener.class);
                wsServerListener.setDirectiveContext(newContext);
                flowJobBuilder.listener(wsServerListener);
            }

            job = flowJobBuilder.build();
        } else {
            job = createBatchModel(ctx);
        }
        // Computed from the root context after the job is built, for both branches.
        JobParameters params = createBatchParameters(ctx);

        BatchExecution returnValue = new BatchExecution((null == job) ? null : new SerializableJob(job), params);

        return returnValue;
    }

    /**
     * For a chained flow, returns one Spring Batch flow built from the reduced dependency graph of
     * its child flows; for any other flow, returns a sequential flow of start-boundary, model and
     * cleanup steps. Child flows are always entered with a null ctx.
     */
    private org.springframework.batch.core.job.flow.Flow generateBatchFlowFromFlow(Flow flow, DirectiveParseContext ctx, DirectiveIndexIncrementer dirIdxInc, List<DirectiveParseContext> newContexts, boolean isAdmin) throws BatchServiceException {

        org.springframework.batch.core.job.flow.Flow retval = null;

        // Only child flows arrive here without a context; the new one is recorded in newContexts
        // so that the caller can attach a listener to it.
        if (ctx == null) {
            ctx = _beanFactory.createBean(DirectiveParseContext.class);
            ctx.initialize(flow);
            newContexts.add(ctx);
        }

        // Computed up front but used only by the leaf branch, as the name of its FlowBuilder.
        String flowName = getFlowName(ctx);

        if (flow.getType().equals("ChainedDirective")) {

            List<Property> props = flow.getProperties();
            // Defaults to true; only a non-empty value equal to "false", ignoring case, turns it
            // off.
            boolean stopOnError = true;

            for (Property prop : props) {
                if (prop.getName().equals("stopOnError")) {
                    String valueStr = prop.getValue();
                    if (StringUtils.isNotEmpty(valueStr) && valueStr.equalsIgnoreCase("false")) {
                        stopOnError = false;
                    }
                } else if (prop.getName().equals("missingChildDirectiveName")) {
                    String valueStr = prop.getValue();
                    String parentNameClause = isAdmin ? ", in " + flow.getName() : "";
                    String exceptionLocKey = isAdmin ? "MISSING_CHILD" : "MISSING_CHILD_GENERIC";

                    if (valueStr == null) {
                        valueStr = "";
                    }
                   
                    throw new ChainedDirectiveException("Could not locate or access directive, " + valueStr + parentNameClause, null, exceptionLocKey, new String[]{valueStr});
                }
            }

            // The list takes its ordering from explicit predecessor links, which are added in the
            // second pass below.
            IGraphNodeList graphNodeList = GraphNodeListFactory.createList(GraphNodeListType.PredecessorsProvided, stopOnError);

            // Keyed by child flow id, because Dependency values refer to sibling flows by id.
            Map<String,IGraphNode> flowIdMap = new HashMap<>();

            List<FlowNodeType> flows = flow.getNodesAndFlows();

            // First pass builds and registers every child Flow, and non-Flow nodes are skipped. It
            // must finish before links are made, because a dependency may name a sibling that
            // appears later in the list.
            for (FlowNodeType subFlow : flows) {

                if (subFlow instanceof Flow) {
                    org.springframework.batch.core.job.flow.Flow subBatchFlow = generateBatchFlowFromFlow((Flow) subFlow, null, dirIdxInc, newContexts, isAdmin);

                    IGraphNode graphNode = graphNodeList.addNode(subFlow.getName(), subBatchFlow);

                    flowIdMap.put(subFlow.getId(), graphNode);
                }
            }

            // Second pass links predecessors; a dependency id with no registered sibling is only
            // logged, so that ordering constraint is dropped.
            for (FlowNodeType subFlow : flows) {

                if (subFlow instanceof Flow) {
                    IGraphNode graphNode;

                    graphNode = flowIdMap.get(subFlow.getId());

                    if (graphNode != null) {
                        List<Dependency> dependencies = subFlow.getDependencies();

                        for (Dependency dependency : dependencies) {
                            String predecessorFlowId = dependency.getValue();

                            IGraphNode predecessorGraphNode = flowIdMap.get(predecessorFlowId);

                            if (predecessorGraphNode != null) {
                                graphNode.addPredecessor(predecessorGraphNode);
                            } else {
                                _logger.warn("Flow (id = " + subFlow.getId() + ") had predecessor with id = + " + predecessorFlowId + ", but no IGraphNode was mapped");
                            }
                        }
                    } else {
                        _logger.error("No IGraphNode in map for flow id: " + subFlow.getId());
                    }
                }
            }

            // The list must reduce to nested serial and parallel groups; otherwise building stops
            // with key BAD_GRAPH.
            if (!graphNodeList.isValid()) {
                throw new ChainedDirectiveException("Chained Directive could not be reduced to a discrete set of serial and parallel actions.", null, "BAD_GRAPH");
            }

            // The first node of the validated list is converted, and generateFlowFromGraphNodes
            // descends through its elements from there.
            retval = generateFlowFromGraphNodes(graphNodeList.getNodes().get(0), dirIdxInc);

        } else {
            // process parameters
            ctx.initialize(flow);
            List<Step> steps = new ArrayList<>();

            // Taken once per leaf, so its boundary and cleanup steps share one index; the first
            // leaf gives "startExecutionEvent1" and "cleanupExecutionEvent1".
            int modelID = dirIdxInc.incrementSingle();
            String directiveID = "";
            // When several DIRECTIVE_ID properties exist, the last one wins; with none the id
            // stays empty.
            List<Property> props = flow.getProperties();
            for (Property prop : props) {
                if (prop.getName().equals("DIRECTIVE_ID")) {
                    directiveID = prop.getValue();
                }
            }

            // Setup a dummy model to execute a tasklet that marks the start of the directive execution
            Model startExecModel = new Model();
            // These parameters are all the boundary tasklet is given through its model: the START
            // marker, child count, directive id, name and index.
            Parameter param = new Parameter();
            param.setName("DIRECTIVE_EXECUTION_BOUNDARY");
            param.setType("Parameter");
            param.setValue("START");
            startExecModel.getParameters().add(param);
            param = new Parameter();
            param.setName("nonChainedChildCount");
            param.setType("Parameter");
            param.setValue(Integer.toString(dirIdxInc.getChildCount()));
            startExecModel.getParameters().add(param);
            param = new Parameter();
            param.setName("DIRECTIVE_ID");
            param.setType("Parameter");
            param.setValue(directiveID);
            startExecModel.getParameters().add(param);
            param = new Parameter();
            param.setName("DIRECTIVE_NAME");
            param.setType("Parameter");
            param.setValue(flow.getName());
            startExecModel.getParameters().add(param);
            param = new Parameter();
            param.setName("DIRECTIVE_INDEX");
            param.setType("Parameter");
            param.setValue(Integer.toString(modelID));
            startExecModel.getParameters().add(param);
            // The model id becomes the step name in addTaskletStep, so the index suffix keeps
            // steps from different leaves distinct within one job.
            startExecModel.setId("startExecutionEvent" + modelID);
            // No producer is set because the tasklet is created directly here instead of being
            // resolved through ctx.getProducer.
            startExecModel.setProducer(null);
            startExecModel.setType("startExecutionEventType");
            BatchExecutionTasklet startExecTasklet = new ExecuteDirectiveExecutionBoundaryTask();
            // The tasklet is initialized before it is wrapped in a step, the same order
            // processModels uses.
            startExecTasklet.initialize(ctx, startExecModel);
            addTaskletStep(startExecTasklet, ctx, startExecModel, steps);


            // process models
            processJobParameters(ctx);
            // Model steps land between the boundary step and the cleanup step, in the execution's
            // model order.
            processModels(ctx, steps);

            // Setup a dummy model to execute a tasklet that will cleanup sas sessions
            Model cleanupSessionsModel = new Model();
            // Same parameters as the start model except for the boundary marker.
            param = new Parameter();
            param.setName("nonChainedChildCount");
            param.setType("Parameter");
            param.setValue(Integer.toString(dirIdxInc.getChildCount()));
            cleanupSessionsModel.getParameters().add(param);
            param = new Parameter();
            param.setName("DIRECTIVE_ID");
            param.setType("Parameter");
            param.setValue(directiveID);
            cleanupSessionsModel.getParameters().add(param);
            param = new Parameter();
            param.setName("DIRECTIVE_NAME");
            param.setType("Parameter");
            param.setValue(flow.getName());
            cleanupSessionsModel.getParameters().add(param);
            param = new Parameter();
            param.setName("DIRECTIVE_INDEX");
            param.setType("Parameter");
            param.setValue(Integer.toString(modelID));
            cleanupSessionsModel.getParameters().add(param);
            cleanupSessionsModel.setId("cleanupExecutionEvent" + modelID);
            cleanupSessionsModel.setProducer(null);
            cleanupSessionsModel.setType("cleanupExecutionEventType");
            BatchExecutionTasklet cleanupExecTasklet = new CleanupSASSessionTask();
            cleanupExecTasklet.initialize(ctx, cleanupSessionsModel);
            // The cleanup step is added last, so a leaf's sequence is always start, models,
            // cleanup.
            addTaskletStep(cleanupExecTasklet, ctx, cleanupSessionsModel, steps);

            // There are always at least the boundary and cleanup steps, so this loop always leaves
            // a builder, and the leaf flow returned is never null.
            FlowBuilder<org.springframework.batch.core.job.flow.Flow> currentBuilder = null;
            for (Step step : steps) {
                if (null == currentBuilder) {
                    _logger.trace("Creating stating job step.." + step.getName());
                    currentBuilder = (new FlowBuilder<org.springframework.batch.core.job.flow.Flow>(flowName)).start(step);
                } else {
                    _logger.trace("Adding step to job.." + step.getName());
                    currentBuilder = currentBuilder.next(step);
                }
            }
            if (currentBuilder != null) {
                retval = currentBuilder.end();
            }
        }

        return retval;
    }

    /**
     * Only logs each parameter group found in the context at trace level; nothing is stored or
     * returned.
     */
    private void processJobParameters(DirectiveParseContext ctx) {
        Properties gmacros = ctx.getFlowParams().getParametersAsProperties("SAS.MACRO_VARIABLE");
        if (!CollectionUtils.isEmpty(gmacros)) {
            _logger.trace("Found the following SAS Macro Variables:" + gmacros.toString());
        }

        Properties goptions = ctx.getFlowParams().getParametersAsProperties("SAS.OPTION");
        if (!CollectionUtils.isEmpty(goptions)) {
            _logger.trace("Found the following SAS Options: " + goptions.toString());
        }

        Properties gsysEnv = ctx.getFlowParams().getParametersAsProperties("SAS.SYSTEM_ENVIRONMENT");
        if (!CollectionUtils.isEmpty(gsysEnv)) {
            _logger.trace("Found the following SAS System Enviornment: " + gsysEnv.toString());
        }

        Properties hadoopProps = ctx.getFlowParams().getParametersAsProperties("HADOOP.PROPERTY");
        if (!CollectionUtils.isEmpty(hadoopProps)) {
            _logger.trace("Found the following Hadoop Properties: " + hadoopProps.toString());
        }

        Properties hadoopCOptions = ctx.getFlowParams().getParametersAsProperties("HADOOP.CONFIG_OPTION");
        if (!CollectionUtils.isEmpty(hadoopCOptions)) {
            _logger.trace("Found the following Hadoop config Options: " + hadoopCOptions.toString());
        }

        Properties hadooplibref = ctx.getFlowParams().getParametersAsProperties("HADOOP.LIBREF");
        if (!CollectionUtils.isEmpty(hadooplibref)) {
            _logger.trace("Found the following Hadoop libref: " + hadooplibref.toString());
        }

        Properties globals = ctx.getFlowParams().getParametersAsProperties(null);
        if (!CollectionUtils.isEmpty(globals)) {
            _logger.trace("Found the following directive parameters: " + globals.toString());
        }
    }

    /**
     * Appends one step per execution model, in order. A BatchExecutionTasklet producer is
     * initialized first; any other Tasklet is logged as an error but still added without
     * initialization; any other producer type adds no step. A model with no producer aborts the
     * whole build.
     */
    private void processModels(DirectiveParseContext ctx, List<Step> steps) throws BatchServiceException {
        Execution execFlow = ctx.getExecution();
        if (null == execFlow) {
            throw new BatchServiceException("Invalid flow specified.");
        }

        List<Model> models = execFlow.getModels();
        for (Model model : models) {

            Object modelProducer = ctx.getProducer(model);
            if (null != modelProducer) {
                if (modelProducer instanceof BatchExecutionTasklet) {
                    BatchExecutionTasklet tasklet = (BatchExecutionTasklet) modelProducer;
                    _logger.trace("Initializing tasklet for model=" + model.getId());
                    tasklet.initialize(ctx, model);
                    addTaskletStep(tasklet, ctx, model, steps);
                } else {
                    _logger.error("Invalid producer specified object type: " + modelProducer.getClass().getName());
                    if (modelProducer instanceof Tasklet) {
                        Tasklet tasklet = (Tasklet) modelProducer;
                        _logger.trace("Adding unknown model producer as tasklet: " + tasklet.getClass().getName());
                        addTaskletStep(tasklet, ctx, model, steps);
                    }
                }
            } else {
                _logger.error("Unable to create a producer for the given model.");
                // The message names the model's producer target, or UNSPECIFIED when the model has
                // no producer.
                String name = "UNSPECIFIED";
                Producer p = model.getProducer();
                if (null != p) {
                    name = p.getTarget();
                }
                throw new BatchServiceException("Unable to create producer=" + name);
            }
        }
    }

    /**
     * Recurses over the reduced graph. A Single node returns the Spring Batch flow stored when it
     * was added, and a composite node becomes a new flow over its converted elements.
     */
    private org.springframework.batch.core.job.flow.Flow generateFlowFromGraphNodes(IGraphNode graphNode, DirectiveIndexIncrementer incrementer) {
        org.springframework.batch.core.job.flow.Flow retval;

        if (graphNode.getNodeType() == GraphNodeType.Single) {
            retval = (org.springframework.batch.core.job.flow.Flow) graphNode.getObject();
        } else {
            // Composite names get the next chained number; for example, "Sub" as the third
            // composite becomes "Sub_3", and a null name becomes "_3".
            String flowName = graphNode.getName() != null ? graphNode.getName() : "";

            int generatedId = incrementer.incrementChained();
            
            flowName = flowName + "_" + generatedId;

            FlowBuilder<org.springframework.batch.core.job.flow.Flow> flowBuilder = new FlowBuilder<>(flowName);

            // With no elements the builder is ended empty, giving a flow with no steps.
            if (graphNode.getElements() != null && graphNode.getElements().size() > 0) {
                List<org.springframework.batch.core.job.flow.Flow> childElements = new ArrayList<>(graphNode.getElements().size());

                // childElements is still empty here, so the array has length 0, and toArray then
                // returns a new array of the right size.
                org.springframework.batch.core.job.flow.Flow[] childFlowArray = new org.springframework.batch.core.job.flow.Flow[childElements.size()];

                // The parent takes its number before its children are converted, so numbering runs
                // in pre-order.
                for (IGraphNode childGraphNode : graphNode.getElements()) {
                    childElements.add(generateFlowFromGraphNodes(childGraphNode, incrementer));
                }

                // Parallel children run on a SimpleAsyncTaskExecutor, which starts a new thread
                // for each flow; the empty flow serves as the start state that the split follows.
                if (graphNode.getNodeType() == GraphNodeType.Parallel) {

                    flowBuilder = flowBuilder.start(createEmptyFlow(generatedId));
                    flowBuilder = flowBuilder.split(new SimpleAsyncTaskExecutor()).add(childElements.toArray(childFlowArray));
                } else {
                    // Without stop-on-error, the same split runs the children one after another on
                    // the calling thread. The split waits for all of them, so a failing child does
                    // not keep later ones from running.
                    if (!graphNode.getStopOnError()) {
                        flowBuilder = flowBuilder.start(createEmptyFlow(generatedId));
                        flowBuilder = flowBuilder.split(new SyncTaskExecutor()).add(childElements.toArray(childFlowArray));
                    } else {
                        // With stop-on-error, children are chained in order, and a FAILED exit
                        // status ends the flow as failed before the next child starts.
                        boolean firstFlow = true;
                        for (org.springframework.batch.core.job.flow.Flow childFlow : childElements) {
                            if (firstFlow) {
                                flowBuilder.start(childFlow);
                                firstFlow = false;
                            } else {
                                flowBuilder = flowBuilder.on(ExitStatus.FAILED.getExitCode()).fail().next(childFlow);
                            }
                        }
                    }
                }
            }
            retval = flowBuilder.end();
        }
        return retval;
    }

    /**
     * A flow with no steps, named by the composite's number, for example "EmptyFlow3".
     */
    private org.springframework.batch.core.job.flow.Flow createEmptyFlow(int suffix) {
        return (new FlowBuilder<org.springframework.batch.core.job.flow.Flow>("EmptyFlow" + suffix)).end();
    }

    @Override
    public BatchExecution generateBatchExecutionFromFlow(String flowString) throws BatchServiceException {
        if (null == flowString) {
            throw new BatchServiceException("Invalid flow specified. NULL not allowed.");
        }
        Flow flow = _flowModelFactory.parseDirective(flowString);

        return generateBatchExecutionFromFlow(flow);
    }

    /**
     * Connection options come first, then directive metadata, run date and user. The current date
     * makes each parameter set differ, so the repository sees every run as a new job instance.
     */
    private JobParameters createBatchParameters(DirectiveParseContext ctx) {

        JobParametersBuilder builder = new JobParametersBuilder();

        addDirectiveExecutionOptionsToParameters(ctx, builder);
        addDirectiveFlowMetadataToParameters(ctx, builder);

        builder.addDate("JOBRUNDATE", new Date());

        UserDetails userDetails = _authSvc.getUserDetails();
        // USER is added even when no user details are available, in which case its value is null.
        String userid = userDetails != null ? userDetails.getUsername() : null;

        builder.addString("USER", userid);

        JobParameters params = builder.toJobParameters();
        return params;
    }

    /**
     * Copies the five workspace-server connection values from the flow parameters, each only when
     * non-empty; the trace line for the password names only the key.
     */
    private void addDirectiveExecutionOptionsToParameters(DirectiveParseContext ctx, JobParametersBuilder builder) {
        String host = ctx.getFlowParams().getParameterValue("SAS.WS_SERVER.HOSTNAME");
        if (!Strings.isNullOrEmpty(host)) {
            _logger.trace("Setting job parameter SAS.WS_SERVER.HOSTNAME=" + host);
            builder.addString("SAS.WS_SERVER.HOSTNAME", host);
        }

        String port = ctx.getFlowParams().getParameterValue("SAS.WS_SERVER.PORT");
        if (!Strings.isNullOrEmpty(port)) {
            _logger.trace("Setting job parameter SAS.WS_SERVER.PORT=" + port);
            builder.addString("SAS.WS_SERVER.PORT", port);
        }

        String domain = ctx.getFlowParams().getParameterValue("SAS.WS_SERVER.DOMAIN");
        if (!Strings.isNullOrEmpty(domain)) {
            _logger.trace("Setting job parameter SAS.WS_SERVER.DOMAIN=" + domain);
            builder.addString("SAS.WS_SERVER.DOMAIN", domain);
        }

        String username = ctx.getFlowParams().getParameterValue("SAS.WS_SERVER.USER");
        if (!Strings.isNullOrEmpty(username)) {
            _logger.trace("Setting job parameter SAS.WS_SERVER.USER=" + username);
            builder.addString("SAS.WS_SERVER.USER", username);
        }

        String password = ctx.getFlowParams().getParameterValue("SAS.WS_SERVER.PASS");
        if (!Strings.isNullOrEmpty(password)) {
            _logger.trace("Setting job parameter SAS.WS_SERVER.PASS");
            builder.addString("SAS.WS_SERVER.PASS", password);
        }
    }

    /**
     * Adds the serialized directive and its name and description, then five directive properties
     * read through the model utility. Each value is added only when non-empty, so missing metadata
     * leaves its key out.
     */
    private void addDirectiveFlowMetadataToParameters(DirectiveParseContext ctx, JobParametersBuilder builder) {
        String flowString = _flowModelFactory.getDirectiveFlowAsString(ctx.getFlow());
        if (!Strings.isNullOrEmpty(flowString)) {
            builder.addString("DIRECTIVE", flowString);
        } else {
            _logger.warn("getDirectiveFlowAsString failed; DIRECTIVE will NOT be set");
        }
        String flowName = ctx.getFlow().getName();
        if (!Strings.isNullOrEmpty(flowName)) {
            builder.addString("DIRECTIVE_NAME", flowName);
        }

        String flowDesc = ctx.getFlow().getDescription();
        if (!Strings.isNullOrEmpty(flowDesc)) {
            builder.addString("DIRECTIVE_DESC", flowDesc);
        }

        Flow f = ctx.getFlow();

        String dirId = _flowModelFactory.getModelUtil().getPropertyValue(f.getProperties(), "DIRECTIVE_ID");
        if (!Strings.isNullOrEmpty(dirId)) {
            builder.addString("DIRECTIVE_ID", dirId);
        }

        String dtype = _flowModelFactory.getModelUtil().getPropertyValue(f.getProperties(), "DIRECTIVE_TYPE");
        if (!Strings.isNullOrEmpty(dtype)) {
            builder.addString("DIRECTIVE_TYPE", dtype);
        }

        String diconname = _flowModelFactory.getModelUtil().getPropertyValue(f.getProperties(), "DIRECTIVE_ICONNAME");
        if (!Strings.isNullOrEmpty(diconname)) {
            builder.addString("DIRECTIVE_ICONNAME", diconname);
        }

        String dfilename = _flowModelFactory.getModelUtil().getPropertyValue(f.getProperties(), "DIRECTIVE_FILENAME");
        if (!Strings.isNullOrEmpty(dfilename)) {
            builder.addString("DIRECTIVE_FILENAME", dfilename);
        }

        String dUIModel = _flowModelFactory.getModelUtil().getPropertyValue(f.getProperties(), "DIRECTIVE_UI_MODEL");
        if (!Strings.isNullOrEmpty(dUIModel)) {
            builder.addString("DIRECTIVE_UI_MODEL", dUIModel);
        }
    }

    /**
     * Builds a sequential job from the context's models. It returns null when the context has no
     * job factory or the models yield no steps; in that case no listeners are created.
     */
    public Job createBatchModel(DirectiveParseContext ctx) throws BatchServiceException {
        Job returnValue = null;

        DynamicJobFactory jfact = ctx.getJobFactory();
        if (null == jfact) {
            _logger.error("Unable to obtain job factory");
            return returnValue;
        }

        String flowName = getFlowName(ctx);
        _logger.trace("Creating job builder..." + flowName);
        JobBuilder jobBuilder = jfact.createJobBuilder(flowName);

        List<Step> steps = new ArrayList<>();
        processJobParameters(ctx);
        processModels(ctx, steps);

        SimpleJobBuilder currentBuilder = null;
        for (Step step : steps) {
            if (null == currentBuilder) {
                _logger.trace("Creating stating job step.." + step.getName());
                currentBuilder = jobBuilder.start(step);
            } else {
                _logger.trace("Adding step to job.." + step.getName());
                currentBuilder = currentBuilder.next(step);
            }
        }

        // The failure listener is registered before the workspace-server listener, and both are
        // skipped when there is no builder.
        addJobFailureListener(currentBuilder);
        addServerStartStopListener(ctx, currentBuilder);
        returnValue = (currentBuilder == null) ? null : currentBuilder.build();
        return returnValue;
    }

    private void addJobFailureListener(SimpleJobBuilder currentBuilder) {
        if (null != currentBuilder) {
            JobFailureListener jobListener = _beanFactory.createBean(JobFailureListener.class);
            currentBuilder.listener(jobListener);
        }
    }

    // start/stop the workspace server with the job
    private void addServerStartStopListener(DirectiveParseContext ctx, SimpleJobBuilder currentBuilder) {

        if (null != currentBuilder) {
            SASWorkspaceServerJobInstanceListener jobListener = _beanFactory.createBean(SASWorkspaceServerJobInstanceListener.class);

            jobListener.setDirectiveContext(ctx);

            currentBuilder.listener(jobListener);
        }
    }

    /**
     * Names the step after the model id. When the context lists keys to pass on, a strict
     * ExecutionContextPromotionListener copies them from the step's context to the job's, and a
     * listed key missing at step end makes the step fail.
     */
    private void addTaskletStep(Tasklet tasklet, DirectiveParseContext ctx, Model model, List<Step> steps) {
        TaskletStep returnValue = null;
        _logger.trace("Creating step: " + model.getType() + ", id=" + model.getId());
        StepBuilder stepBuilder = ctx.getJobFactory().createStepBuilder(model.getId());
        List<String> passingParams = ctx.getStepParametersToPass(model);

        if (!CollectionUtils.isEmpty(passingParams)) {
            _logger.trace("Adding parameters to pass=" + passingParams.toString());
            ExecutionContextPromotionListener listener = new ExecutionContextPromotionListener();
            listener.setStrict(true);
            String[] keys = new String[passingParams.size()];
            passingParams.toArray(keys);
            listener.setKeys(keys);
            _logger.trace("Building step with parameter passing listener");
            returnValue = stepBuilder.tasklet(tasklet)
                    .listener(listener)
                    .build();
        } else {
            _logger.trace("Building simple tasklet step, no listeners");
            returnValue = stepBuilder.tasklet(tasklet).build();
        }
        // Falls back to the model id when the builder produced a step with an empty name.
        if (Strings.isNullOrEmpty(returnValue.getName())) {
            returnValue.setName(model.getId());
        }

        steps.add(returnValue);
    }

    /**
     * Joins the flow id and name with an underscore; id "42" and name "Load" give "42_Load", and a
     * null name gives "42_null".
     */
    private String getFlowName(DirectiveParseContext ctx) {
        return ctx.getFlow().getId() + "_" + ctx.getFlow().getName();
    }
}
