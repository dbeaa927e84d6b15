/*
 * Abstract base for tasks that produce Oozie workflow code and hand it to later batch steps.
 * initialize keeps the parse context and model, derives the app name, app directory and
 * workflow.xml path from the flow, takes the output key from the model's "OOZIE.WORKFLOW.CODE"
 * output, and registers the keys to pass on. generate then calls generateCodesOnly, picks one code
 * string, and puts it and the app directory into the step's execution context. initialize must run
 * first, because generate reads the context, model and output key that it sets.
 */
package com.ralnoro.svcs.dm.batch.tasks.oozie;

import com.ralnoro.svcs.dm.batch.AbstractDataDirectorException;
import com.ralnoro.svcs.dm.batch.service.DirectiveParseContext;
import com.ralnoro.svcs.dm.batch.tasks.AbstractCodeGenerationTask;
import com.ralnoro.svcs.dm.batch.util.FileSystemUtil;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;

import java.util.Map;

import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;
import org.springframework.beans.factory.annotation.Autowired;

public abstract class GenericOozieTask extends AbstractCodeGenerationTask {

    protected static final String WORKFLOW_XML_FILENAME = "workflow.xml";

    /**
     * Placeholders in Oozie's ${...} parameter syntax, for subclasses to place into generated
     * workflow text.
     */
    protected static final String JOB_TRACKER_TOKEN = "${jobTracker}";
    protected static final String NAME_NODE_TOKEN = "${nameNode}";
    protected static final String APP_PATH_TOKEN = "${wf:appPath()}";

    @Autowired
    protected FileSystemUtil fileSystemUtil;
    private String _oozieAppName;
    private String _oozieAppDir;
    private String _workflowXmlFile;
    /**
     * Execution-context key under which generate stores the code; it stays null unless the model
     * has an "OOZIE.WORKFLOW.CODE" output.
     */
    private String _outputCodeGenParameter;

    protected DirectiveParseContext _directiveParseContext;
    protected Model _model;

    public abstract String generateCodeOnly() throws AbstractDataDirectorException;

    public void initialize(DirectiveParseContext ctx, Model model) {
        _directiveParseContext = ctx;
        _model = model;
		
		// Runs first so that the app name, app directory and workflow path are set before anything
		// else reads them.
		populateCommonOozieProperties(ctx, model);

		Output oozieWorkflowCodeOutput = ctx.getModelOutputByType(model, "OOZIE.WORKFLOW.CODE");
		if(null != oozieWorkflowCodeOutput) {
			// The output's URI is used as the key name, not as a location to read from.
			setOutputCodeGenParameter(oozieWorkflowCodeOutput.getUri());
		}

		// Must follow setOutputCodeGenParameter, because it registers whatever output key is set
		// at this moment, which may be null.
		addParameterKeysToPassToSubsequentSteps(ctx, model);
    }

    public RepeatStatus preGenerate(StepContext stepContext) throws AbstractDataDirectorException {
        return RepeatStatus.FINISHED;
    }
	
    public RepeatStatus generate(StepContext stepContext) throws AbstractDataDirectorException {
        // Prefer the generic "CODE" entry; otherwise use the entry keyed by the output code parameter.
        Map<String, String> codes = generateCodesOnly();
        String code = null;
        // A "CODE" entry wins even when an output key is set; the keyed lookup is only tried after
        // initialize has stored both the context and the model.
        if(codes.containsKey("CODE")) {
            code = codes.get("CODE");
        } else if(null != _directiveParseContext && null != _model) {
            code = codes.get(getOutputCodeGenParameter());
        }

        if(code == null) {
            // Logs the problem and continues, so a null code is still stored under the output key.
            _logger.error("unable to locate code to execute. Job may fail or produce unexpected output");
        }

        stepContext.getStepExecution().getExecutionContext().put(getOutputCodeGenParameter(), code);
        // The value stored under the app-name key is the app directory, not the bare app name.
        stepContext.getStepExecution().getExecutionContext().put(
            OozieTaskConstants.KEY_OOZIE_APPNAME,
            getOozieAppDir()
        );

        return RepeatStatus.FINISHED;
    }

    protected void populateCommonOozieProperties(DirectiveParseContext ctx, Model model) {
        setOozieAppName(fileSystemUtil.getAppNameForFlow(
			ctx.getFlow().getName(),
			ctx.getFlow().getId()
        ));
        // The directory is derived from the app name, so the name must be set first.
        setOozieAppDir(fileSystemUtil.getUserSubdirectoryForOozieWorkflow(getOozieAppName()));
        setWorkflowXmlFile(
			appendToPath(
				getOozieAppDir(),
				OozieTaskConstants.OOZIE_WORKFLOW_FILENAME
			)
		);
	}

    protected void addParameterKeysToPassToSubsequentSteps(DirectiveParseContext ctx, Model model) {
        ctx.addStepParameterToPass(
            model,
            getOutputCodeGenParameter()
        );
        ctx.addStepParameterToPass(
            model,
            OozieTaskConstants.KEY_OOZIE_APPNAME
        );
    }

    /*  GETTERS AND SETTERS BEGIN HERE: */
    protected String getOozieAppName() {
        return _oozieAppName;
    }
    protected void setOozieAppName(String value) {
        _oozieAppName = value;
    }

    protected String getOozieAppDir() {
        return _oozieAppDir;
    }
    protected void setOozieAppDir(String value) {
        _oozieAppDir = value;
    }

    protected String getWorkflowXmlFile() {
        return _workflowXmlFile;
    }
    protected void setWorkflowXmlFile(String value) {
        _workflowXmlFile = value;
    }

    protected String getOutputCodeGenParameter() {
        return _outputCodeGenParameter;
    }
    protected void setOutputCodeGenParameter(String value) {
        _outputCodeGenParameter = value;
    }

    /**
     * Joins with exactly one separator: ("/user/a/app", "workflow.xml") and ("/user/a/app/",
     * "workflow.xml") both give "/user/a/app/workflow.xml", while an empty path gives just
     * "workflow.xml".
     */
    protected String appendToPath(String path, String toAppend) {
        StringBuilder sb = new StringBuilder(path);
        if(sb.length() > 0 && sb.charAt(sb.length()-1) != '/') {
            sb.append("/");
        }
        sb.append(toAppend);

        return sb.toString();
    }
}
