package com.ralnoro.svcs.dm.batch.tasks.oozie.spark.runner;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.dm.sparkrunner.config.marshal.PreventCDataEscapeHandler;
import com.ralnoro.dm.sparkrunner.config.model.Configuration;
import com.ralnoro.dm.sparkrunner.config.model.Input;
import com.ralnoro.dm.sparkrunner.config.model.Output;
import com.ralnoro.dm.sparkrunner.config.model.SparkRunnable;
import com.ralnoro.dm.sparkrunner.config.model.SparkRunner;
import com.ralnoro.svcs.dm.batch.ArchitectEngineException;
import com.ralnoro.svcs.dm.batch.service.DirectiveParseContext;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.hadoop.spi.service.ITracerToolReaderService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.PropertyException;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

/**
 * Generates a SparkRunner xml configuration file from a DM flow model. The serialized xml configuration
 * explicitly contains the DM job xml taken from the step's job execution context.
 * This class will parse a flow, pull any necessary resources, and encode all required information for the consumption
 * of SparkRunner 
 * 
 * NOTE: this class is not guaranteed to be thread safe.  If used as a spring bean use prototype scope.
 */
public class SparkRunnerConfigGenerator {

	/**
	 * Defaults to null when the property is unset, which makes getDfExecHome fall back to the
	 * tracer tool reader.
	 */
	private @Value("@{dfexec.home:#{null}}") String _dfExecHomePath;

	private @Autowired ITracerToolReaderService _tracerToolReader;

	// JAXB goodness created as the generator is created.
	private JAXBContext _jaxbContext;
	/**
	 * JAXB marshallers are not thread safe, and this one is shared by every call on the instance.
	 */
	private Marshaller _marshaller;

	protected static final String PARAM_NAME_INPUTTABLE = "inputTable";
	protected static final String PARAM_NAME_OUTPUTTABLE = "outputTable";
	protected static final String PARAM_NAME_DFEXECHOME = "DFEXEC_HOME";
	protected static final String PARAM_NAME_DFJOB = "xml";
	protected static final String PARAM_TYPE_TABLE = "table";
	protected static final String PARAM_TYPE_STRING = "String";
	protected static final String INPUT_TYPE_DATAFLOW = "DataFlow";

	private @Autowired IObjectFactoryManager _objectFactoryManager;

	@Log
	protected Logger _logger;

	/**
	 * Creates a sparkrunner generator instance.  Will create a JAXB context for marshalling.
	 * 
	 * @throws IllegalStateException if the JAXB context cannot be created.
	 */
	public SparkRunnerConfigGenerator() {
		try {
			_jaxbContext = JAXBContext.newInstance(SparkRunner.class);
			_marshaller = _jaxbContext.createMarshaller();
		} catch (JAXBException e1) {
			throw new IllegalStateException("Unable to generate code;  The JAXBContext could not be created", e1);
		}

		// The property name only exists in the JAXB reference implementation. Other
		// implementations reject it, and construction then fails rather than emitting escaped
		// CDATA.
		try {
			// ensure <![CDATA[ is NOT escaped
			_marshaller.setProperty("com.sun.xml.bind.characterEscapeHandler", new PreventCDataEscapeHandler());
		} catch (PropertyException e) {
			throw new IllegalStateException("error occurred while setting characterEscapeHandler.  Is this the RI implementation of JAXB?", e);
		}

	}


	/**
	 * Resolves and generates a SparkRunner configuration model by processing inputs and outputs in the provided flow model.
	 * Note: this method might throw a runtime exception from various different locations in the method body.
	 * 
	 * @param directiveParseContext the parse context created for this directive
	 * @param flow the flow model.
	 * @param stepContext the step context
	 * @return the generated spark runner.
	 */
	public SparkRunner generateConfigModelFromFlowModel(final DirectiveParseContext directiveParseContext, final Model flow, StepContext stepContext) {
		// Both table uris must resolve. A missing one fails the whole generation before any model
		// is built.
		String inputTableUri = directiveParseContext.getInputTableUri(flow);
		String outputTableUri = directiveParseContext.getOutputTableUri(flow);

		// simple validation, the tables must exist.
		if (inputTableUri == null) {
			throw new IllegalStateException("unable to find an input table in the flow");
		} 
		if (outputTableUri == null) {
			throw new IllegalStateException("unable to find an output table in the flow");
		}

		// The flow uris are replaced by fully qualified table names. The lookup throws if a table
		// object is not found.
		inputTableUri = getFullyQualifiedTableNameFromUri(inputTableUri);
		outputTableUri = getFullyQualifiedTableNameFromUri(outputTableUri);

		SparkRunner sparkRunnerModel = new SparkRunner();

		Configuration sparkRunnerConfiguration = new Configuration();
		sparkRunnerModel.setConfiguration(sparkRunnerConfiguration);
		// Create the list of spark runnables so we can add directly later.
		sparkRunnerModel.setSparkRunnables(new ArrayList<SparkRunnable>());

		// Configuration also holds the inputs and outputs.  create the list
		sparkRunnerConfiguration.setInputs(new ArrayList<Input>());
		sparkRunnerConfiguration.setOutputs(new ArrayList<Output>());

		// add input table.
		Input inputTableInput = new Input();
		inputTableInput.setName(PARAM_NAME_INPUTTABLE);
		inputTableInput.setType(PARAM_TYPE_TABLE);
		inputTableInput.setContents(inputTableUri);
		sparkRunnerConfiguration.getInputs().add(inputTableInput);

		// add output table
		Output outputTableOutput = new Output();
		outputTableOutput.setName(PARAM_NAME_OUTPUTTABLE);
		outputTableOutput.setType(PARAM_TYPE_TABLE);
		outputTableOutput.setContents(outputTableUri);
		sparkRunnerConfiguration.getOutputs().add(outputTableOutput);

		// parse inputs.
		List<com.ralnoro.svcs.dm.dataflow.model.client.Input> inputs = flow.getInputs();
		// A null input list still returns a model carrying the two tables, just with no spark
		// runnables.
		if (inputs != null) {
			for (com.ralnoro.svcs.dm.dataflow.model.client.Input input : inputs) {
				// only DM data job inputs with a uri produce spark runnables
				if (isInterestingInput(input)) {

					SparkRunnable sparkRunnable = createSparkRunnableFromFlowInput(input, stepContext);

					// Null means the input was a skip placeholder or produced no runnable, so
					// nothing is added.
					if (sparkRunnable != null) {
						_logger.debug("Adding spark runnable with type {}", sparkRunnable.getType());
						sparkRunnerModel.getSparkRunnables().add(sparkRunnable);
					}
				}
			}
		} else {
			_logger.warn("No inputs defined for Generate Spark Oozie Task.  Are there any other steps in the directive?");
		}

		return sparkRunnerModel;
	}

	/**
	 * Generates a SparkRunner configuration given an input DM Dataflow job and the input and output tables from the
	 * flow.  Will substitute in the input and output tables and wrap the already generated DM job xml into an 
	 * explicit SparkRunner xml configuration.
	 * 
	 * @param directiveParseContext the parse context created for this directive
	 * @param flow the flow model.
	 * @param stepContext the step context.
	 * @return a String with contents of the parsed flow.
	 */
	public String generateConfigFromFlowModel(final DirectiveParseContext directiveParseContext, final Model flow, StepContext stepContext) {
		SparkRunner sparkRunner = generateConfigModelFromFlowModel(directiveParseContext, flow, stepContext);
		return serializeSparkRunnerConfig(sparkRunner);
	}

	/**
	 * Serialize the contents of the provided sparkRunner model instance into XML.
	 * 
	 * @param sparkRunner a properly populated model.
	 * @return an xml string containing the serialized contents of the sparkRunner model, <code>null</code> if marshalling fails.
	 */
	public String serializeSparkRunnerConfig(final SparkRunner sparkRunner) {
		StringWriter writer = new StringWriter();
		try {
			_marshaller.marshal(sparkRunner, writer);
		} catch (JAXBException e) {
			_logger.error("Unable to create xml configuration from SparkRunner model", e);
			// Marshalling failures are logged and reported as null instead of thrown, so callers
			// must check for null.
			return null;
		}
		return writer.toString();
	}

	/**
	 * Creates a spark runnable from an input xml file.
	 * 
	 * @param input the input
	 * @param stepContext the step containing the input resources in the job params of the step execution context
	 * @return the spark runnable to invoke for this input, <code>null</code> if no spark operation is to be performed.
	 * @throws IllegalStateException if the DataFlow job of a DM data job input is missing from the job execution context
	 */
	protected SparkRunnable createSparkRunnableFromFlowInput(final com.ralnoro.svcs.dm.dataflow.model.client.Input input, final StepContext stepContext) {
		if (input == null) {
			_logger.warn("no spark runnable created for null input");
			return null;
		}

		SparkRunnable sparkRunnable = new SparkRunnable();

		if ("DM.DATAJOB.CODE".equals(input.getType())) {
			// this input will become a dmexec command.
			sparkRunnable.setType(INPUT_TYPE_DATAFLOW);

			// retrieve the contents of the dm job.
			String dmXML = (String) stepContext.getJobExecutionContext().get(input.getUri());
			// "skip" is a placeholder stored in the execution context for an optimized-away job.
			// It is checked before null, so a placeholder is not treated as a missing job.
			if ("skip".equals(dmXML)) {
				// do nothing.  this has been optimized away.
				_logger.debug("skipping input with uri {}, since it was a placeholder for an optimized DM Dataflow job", input.getUri());
				return null;
			} else if (dmXML == null) {
				// this is an error.
				throw new IllegalStateException("unable to find DataFlow job in execution context.  This may have been caused by errors in a previous step");
			}

			// create inputs for sparkRunner sparkRunnable.
			Input sparkRunnableInputDMJob = new Input();
			sparkRunnableInputDMJob.setType(PARAM_TYPE_STRING);
			sparkRunnableInputDMJob.setName(PARAM_NAME_DFJOB);
			sparkRunnableInputDMJob.setContents(dmXML);

			Input sparkRunnableInputDFExecHome = new Input();
			sparkRunnableInputDFExecHome.setType(PARAM_TYPE_STRING);
			sparkRunnableInputDFExecHome.setName(PARAM_NAME_DFEXECHOME);
			// Resolved separately for each runnable. This throws ArchitectEngineException when no
			// install directory can be found.
			sparkRunnableInputDFExecHome.setContents(getDfExecHome());

			List<Input> inputList = new ArrayList<>();
			// The runnable inputs are always the job xml first, then DFEXEC_HOME.
			inputList.add(sparkRunnableInputDMJob);
			inputList.add(sparkRunnableInputDFExecHome);
			sparkRunnable.setInputs(inputList);

			return sparkRunnable;

		} else {
			// other input types produce no spark runnable
			_logger.info("the input with type {} did not produce a sparkrunnable", input.getType());
		}

		// Reached for any non-DM job type. The main loop already filters these out through
		// isInterestingInput.
		return null;

	}

	protected String getFullyQualifiedTableNameFromUri(final String uri) {
		Table inputTable = _objectFactoryManager.getObjectByPath(uri, Table.class);
		if (inputTable == null) {
			throw new IllegalStateException("unable to create input table with uri " + uri);
		} else {
			_logger.debug("found input table with schema {} and name {}", inputTable.getSchema(), inputTable.getName());
		}
		return inputTable.getFullyQualifiedName();
	}

	/**
	 * True only for a non-null input whose uri is non-empty and whose type is DM.DATAJOB.CODE.
	 */
	protected boolean isInterestingInput(final com.ralnoro.svcs.dm.dataflow.model.client.Input input) {
		if (input == null) {
			return false;
		} else if (input.getUri() != null && input.getUri().length() > 0) {
			if ("DM.DATAJOB.CODE".equals(input.getType())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The configured property wins. Otherwise the tracer key is read on every call, since nothing
	 * is cached, and a null there fails with ArchitectEngineException.
	 */
	protected String getDfExecHome() {
		if (_dfExecHomePath != null) {
			return _dfExecHomePath;
		} else {
			// try to discover using the tracer tool config reader.
			String architectHome = _tracerToolReader.getValue("sas_dmarchitect.sas_dm_home");
			if (architectHome == null) {
				_logger.warn("unable to locate DM Architect Engine install. If the engine is not discovered in the environment try setting the dfexec.home system property.");
				throw new ArchitectEngineException("Unable to locate DM Architect Engine install directory", null, "INSTALLDIR");
			} else {
				return architectHome;
			}
		}
	}
}
