/*
 * Holds the working state of one flow while its models are turned into batch steps. After
 * initialize has set the flow, its execution and its parameters, tasklets query the model inputs
 * and outputs through it and register the keys they hand on to later steps, the tables to delete
 * and the librefs they assign. It creates each model's producer tasklet lazily and reuses it on
 * later calls. The first workspace session it opens is shared by the job's steps until
 * disposeAllSessions closes every one of them and clears the list.
 */
package com.ralnoro.svcs.dm.batch.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;

import com.ralnoro.svcs.dm.dataflow.model.client.Execution;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Input;
import com.ralnoro.svcs.dm.dataflow.model.client.InputOutputType;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.directive.DirectiveParameterManager;
import com.ralnoro.svcs.dm.directive.IDirectiveFactory;
import com.ralnoro.svcs.dm.sasworkspace.spi.exception.WsAppServerFailException;
import com.ralnoro.svcs.dm.sasworkspace.spi.service.ISASWorkspaceSessionFactory;
import com.ralnoro.svcs.dm.sasworkspace.spi.service.IWorkspaceSession;

/**
 * The state of one flow while it is turned into a batch job: the flow and its execution part, the
 * flow's parameters, the tasklet of each model, the parameters each step hands on to the next,
 * the tables to delete at the end, the librefs already assigned and the workspace sessions the
 * job opened. The services create one per flow with the bean factory and call initialize.
 */
public class DirectiveParseContext {

    private Logger _logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private AutowireCapableBeanFactory _beanFactory;

    @Autowired
    private IDirectiveFactory _flowModelFactory;

    /**
     * Optional: when no session factory bean exists, getServerConnectionForJob logs an error and
     * returns null instead of failing.
     */
    @Autowired(required = false)
    private ISASWorkspaceSessionFactory _sessionFactory;

    private Flow _flow;
    private Execution _execution;
    private DirectiveParameterManager _flowParams;
    /**
     * Created at most once, in initialize; it stays null when no bean factory was injected, and
     * then getProducer always returns null.
     */
    private DynamicJobFactory _jobFactory;

    /**
     * Producer tasklet per model id; two models that name the same producer still get separate
     * instances.
     */
    private final Map<String, Object> _producers = new HashMap<String, Object>();
    /**
     * Keys to promote per model or flow id; each list keeps the order of first addition and holds
     * no duplicates.
     */
    private final Map<String, List<String>> _stepParametersToPass = new HashMap<String, List<String>>();
    private final List<InputOutputType> _tablesToDelete = new ArrayList<InputOutputType>();
    /**
     * Libref per engine-and-options key, in the order the librefs were registered.
     */
    private final Map<String, String> _librefs = new LinkedHashMap<String, String>();
    /**
     * Sessions in the order they were opened; the first one is the job's shared session.
     */
    private final List<IWorkspaceSession> _sessions = new ArrayList<IWorkspaceSession>();

    /**
     * Must be called before the getters are used, because they return null until then. Calling it
     * again for another flow replaces the flow, execution and parameters but keeps the job factory
     * and every accumulated map and list.
     */
    public void initialize(Flow flow) {
        _flow = flow;
        _execution = _flowModelFactory.getModelUtil().getExecutionFromFlow(flow);
        _flowParams = new DirectiveParameterManager(flow.getParameters());
        if (null == _jobFactory && null != _beanFactory) {
            _jobFactory = _beanFactory.createBean(DynamicJobFactory.class);
        }
    }

    public Flow getFlow() {
        return _flow;
    }

    public Execution getExecution() {
        return _execution;
    }

    public DirectiveParameterManager getFlowParams() {
        return _flowParams;
    }

    public IDirectiveFactory getFlowModelFactory() {
        return _flowModelFactory;
    }

    public DynamicJobFactory getJobFactory() {
        return _jobFactory;
    }

    /**
     * The tasklet named by the model's producer, created once per model.
     */
    public Object getProducer(Model model) {
        // A model without a producer gets no tasklet, and nothing is cached for it.
        if (null == model.getProducer()) {
            return null;
        }
        Object producer = _producers.get(model.getId());
        // Without a job factory nothing is created or cached, so each call for this model returns
        // null.
        if (null == producer && null != _jobFactory) {
            producer = _jobFactory.getObjectInstance(model.getProducer());
            _producers.put(model.getId(), producer);
        }
        return producer;
    }

    public DirectiveParameterManager getModelDirectiveParameterManager(Model model) {
        return new DirectiveParameterManager(model.getParameters());
    }

    public Input getModelInputByType(Model model, String type) {
        List<Input> inputs = getModelInputsByType(model, type);
        // Returns the first match in the model's input order, or null when there is none.
        return inputs.isEmpty() ? null : inputs.get(0);
    }

    public List<Input> getModelInputsByType(Model model, String type) {
        List<Input> returnValue = new ArrayList<Input>();
        for (Input input : model.getInputs()) {
            // Compares with type.equals, so type must not be null, while inputs whose type is null
            // simply never match.
            if (type.equals(input.getType())) {
                returnValue.add(input);
            }
        }
        return returnValue;
    }

    public Output getModelOutputByType(Model model, String type) {
        for (Output output : model.getOutputs()) {
            if (type.equals(output.getType())) {
                return output;
            }
        }
        return null;
    }

    /**
     * The uri of the model's input table, a database table before a data set.
     */
    public String getInputTableUri(Model model) {
        // The JDBC table wins: a model with both a JDBC.DATA.TABLE_REF and a SAS.DATA.TABLE_REF
        // input yields the JDBC table's uri.
        InputOutputType table = getModelInputByType(model, "JDBC.DATA.TABLE_REF");
        if (null == table) {
            table = getModelInputByType(model, "SAS.DATA.TABLE_REF");
        }
        return null == table ? null : table.getUri();
    }

    public String getOutputTableUri(Model model) {
        InputOutputType table = getModelOutputByType(model, "JDBC.DATA.TABLE_REF");
        if (null == table) {
            table = getModelOutputByType(model, "SAS.DATA.TABLE_REF");
        }
        return null == table ? null : table.getUri();
    }

    /**
     * Names a key of the step's execution context that is promoted to the job's, so that the
     * following steps can read it.
     */
    public void addStepParameterToPass(Model model, String key) {
        addStepParameterToPass(model.getId(), key);
    }

    public void addStepParameterToPass(Flow flow, String key) {
        addStepParameterToPass(flow.getId(), key);
    }

    /**
     * The flow and model overloads share this one map, so a flow and a model with the same id add
     * to the same key list.
     */
    private void addStepParameterToPass(String id, String key) {
        List<String> keys = _stepParametersToPass.get(id);
        if (null == keys) {
            keys = new ArrayList<String>();
            _stepParametersToPass.put(id, keys);
        }
        if (!keys.contains(key)) {
            keys.add(key);
        }
    }

    public List<String> getStepParametersToPass(Model model) {
        // Returns null, not an empty list, for a model that never registered a key.
        return _stepParametersToPass.get(model.getId());
    }

    public void addTableToDelete(InputOutputType table) {
        _tablesToDelete.add(table);
    }

    public List<InputOutputType> getTablesToDelete() {
        // Returns the live list, so callers see and can change the tables registered later.
        return _tablesToDelete;
    }

    /**
     * A libref is assigned once per job for each engine and set of options.
     */
    public boolean isLibrefRegistered(String engine, Properties options) {
        return _librefs.containsKey(librefKey(engine, options));
    }

    public void registerLibref(String libref, String engine, Properties options) {
        // Overwrites any libref that is already registered for the same engine and options.
        _librefs.put(librefKey(engine, options), libref);
    }

    /**
     * The libref already assigned for the engine and options, else the given one, which is then
     * registered.
     */
    public String getLibrefName(String engine, Properties options, String libref) {
        // For example, if "base" with no options was registered as "L1", asking with libref "L2"
        // returns "L1"; the first call for an unseen key registers and returns the libref it was
        // given.
        String key = librefKey(engine, options);
        String registered = _librefs.get(key);
        if (null != registered) {
            return registered;
        }
        _librefs.put(key, libref);
        return libref;
    }

    private String librefKey(String engine, Properties options) {
        // Upper-casing the engine and sorting the options through a TreeMap makes the key
        // independent of case and insertion order, so engine "base" with options b=2 and a=1 gives
        // "BASE:{a=1, b=2}". Null options give "BASE:", which differs from the "BASE:{}" of empty
        // options, and a null engine becomes "NULL".
        return String.valueOf(engine).toUpperCase() + ":" + (null == options ? "" : new java.util.TreeMap<Object, Object>(options).toString());
    }

    public String getDocumentationHeader(String transformationName, Model model) {
        StringBuilder header = new StringBuilder();
        header.append("/*----------------------------------------------------------------------\n");
        // Before initialize the flow is null, and the Flow line is then left empty rather than
        // throwing.
        header.append(" * Flow:   ").append(null == _flow ? "" : _flow.getName()).append('\n');
        header.append(" * Step:   ").append(transformationName).append('\n');
        header.append(" * Model:  ").append(model.getType()).append(" (").append(model.getId()).append(")\n");
        header.append(" *----------------------------------------------------------------------*/\n");
        return header.toString();
    }

    public String getDocumentationFooter(String transformationName, Model model) {
        return "/* End of " + transformationName + " (" + model.getId() + ") */\n";
    }

    /**
     * The workspace session of the job: the one opened before, unless a new one is asked for.
     */
    public IWorkspaceSession getServerConnectionForJob(boolean newSession) {
        // Asking without newSession reuses the first session ever opened, even after other new
        // sessions were added.
        if (!newSession && !_sessions.isEmpty()) {
            return _sessions.get(0);
        }
        if (null == _sessionFactory) {
            _logger.error("No workspace session factory to open a session for the job");
            return null;
        }
        IWorkspaceSession session = _sessionFactory.createWorkspaceSession();
        // A null session from the factory is not recorded, so the next call tries the factory
        // again.
        if (null != session) {
            _sessions.add(session);
        }
        return session;
    }

    public void disposeAllSessions() {
        // A session whose dispose throws WsAppServerFailException is logged and skipped, so the
        // remaining sessions are still disposed.
        for (IWorkspaceSession session : _sessions) {
            try {
                session.dispose();
            }
            catch (WsAppServerFailException ex) {
                _logger.warn("Unable to dispose the workspace session " + session.getId(), ex);
            }
        }
        // Clearing the list means a later getServerConnectionForJob opens a fresh session instead
        // of returning one that has been disposed.
        _sessions.clear();
    }
}
