/*
 * Turns a JAXB-unmarshalled Flow description into dataflow job XML. For a chosen generation model
 * it finds the contiguous run of dataflow nodes around it and starts a DMStepJob with a
 * data-provider step. That step's fields come from the model's columns, from test fields, or from
 * JDBC table metadata. addStep and the loadStep methods then append steps per model, each step
 * built from the previous step's output fields, and a field-layout step is added when needed
 * before the job is built and serialized. Connection settings, source and target details and the
 * job being built live in instance fields that every build call overwrites, so the getters report
 * the most recent build.
 */
package com.ralnoro.svcs.dm.platform.dataflow.hadoop;

import com.ralnoro.svcs.dm.batch.BatchServiceException;
import com.ralnoro.svcs.dm.dataflow.model.client.Clause;
import com.ralnoro.svcs.dm.dataflow.model.client.Column;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.FlowNodeType;
import com.ralnoro.svcs.dm.dataflow.model.client.Input;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Operand;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.dataflow.model.client.Parameter;
import com.ralnoro.svcs.dm.dataflow.model.client.Predicate;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;

import java.io.StringReader;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DMDataflowService {

	private final Logger mLogger = LoggerFactory.getLogger(getClass());
	/**
	 * Job under construction, replaced by each build call. addStep and every loadStep method
	 * append to it and read its last step, so it must already hold its data-provider step before
	 * any of them run.
	 */
	private DMStepJob mJob = null;
	/**
	 * Driver class and connection settings are copied from the build arguments. Within this class
	 * they are read only by loadInputFields, when it falls back to reading table metadata over
	 * JDBC.
	 */
	private String mDriverName;
	private String mSourceConnectString;
	private String mSourceUserName;
	private String mSourcePassword;
	/**
	 * Source and target descriptors taken from a model's first input and first output. They are
	 * only read back through the getters and do not steer job construction.
	 */
	private String mSourceURI;
	private String mSourceHostName;
	private String mSourcePort;
	private String mSourceDatabaseName;
	private String mSourceTableName;
	private String mSourceSubprotocol;
	private String mTargetURI;
	/**
	 * Fields registered through testAddInputField. When this map is non-empty, loadInputFields
	 * uses it instead of the JDBC lookup for models whose columns are not used as inputs. Entries
	 * persist across builds on the same instance.
	 */
	LinkedHashMap<String, DMField> mTestInputFields = new LinkedHashMap<String, DMField>();

	/**
	 * Creates a new JAXB context for the requested class on every call and unmarshals the string.
	 * The cast to T is unchecked, so a root element of another type only fails as a
	 * ClassCastException where the caller assigns the result.
	 */
	private static <T> T fromXML(String xml, Class<T> clazz) throws Exception {
		JAXBContext context = JAXBContext.newInstance(clazz);
		Unmarshaller unmarshaller = context.createUnmarshaller();

		StringReader sr = new StringReader(xml);
		return (T) unmarshaller.unmarshal(sr);
	}

	/**
	 * The JAXB context is built from the object's runtime class, so that class must be known to
	 * JAXB, as Flow and FieldLayoutMapping are here.
	 */
	private static String toXML(Object o) throws Exception {
		JAXBContext context = JAXBContext.newInstance(o.getClass());
		Marshaller marshaller = context.createMarshaller();
		StringWriter sw = new StringWriter();
		marshaller.marshal(o, sw);

		return sw.toString();
	}

	// following code is for stand alone service testing
	// if this is set, service will use the variables provided to initialize the
	// field inputs
	void testAddInputField(String colName, String colTypeStr, String dataType,
			String colSize) {
		// Both numeric arguments are parsed with Integer.valueOf, so non-numeric text throws
		// NumberFormatException. A repeated column name replaces the earlier field but keeps its
		// original position in the map.
		mTestInputFields.put(colName, new DMField(colName, colTypeStr,
				Integer.valueOf(dataType), Integer.valueOf(colSize)));
	}

	List<DMDataflowDto> testServiceBulk(String flow_str, String driverName,
			String connStr, String userName, String password) {
		mLogger.info("--> testServiceBulk()");

		// Every model of every dataflow node goes through buildCombinedDataflow, so each
		// contiguous block yields one built job when its last generation model is reached. Only
		// DTOs whose job XML is non-null are kept, and buildCombinedDataflow sets that XML only
		// after a full build.
		List<DMDataflowDto> jobs = new ArrayList<DMDataflowDto>();

		DMDataflowDto dto = null;
		try {
			Flow flow = fromXML(flow_str, Flow.class);
			List<FlowNodeType> nodes = flow.getNodesAndFlows();

			for (FlowNodeType node : nodes) {
				String nt = node.getType();
				if (!FlowModelUtil.isNodeDataflow(nt)) {
					continue;
				}
				List<Model> models = node.getModels();
				for (Model model : models) {
					mLogger.info("Building data flow");
					dto = buildCombinedDataflow(flow, model, driverName,
							connStr, userName, password);
					if (dto.getJobXml() != null) {
						jobs.add(dto);
					}
				}
			}

		} catch (Exception e) {
			// The error text is recorded on the most recently built DTO, if there is one, and the
			// exception is then rethrown unchecked, so no partial list is returned.
			if (dto != null) {
				dto.setErrorMessage(e.toString());
			}
			throw new RuntimeException(e);
		}

		mLogger.info("<-- testServiceBulk(), returning {} jobs", jobs.size());
		return jobs;
	}

	// builds one separate job for each dataflow generation model
	List<DMDataflowDto> testService(String flow_str, String driverName,
			String connStr, String userName, String password) {
		mLogger.info("--> testService()");

		List<DMDataflowDto> jobs = new ArrayList<DMDataflowDto>();

		DMDataflowDto dto = null;
		try {
			Flow flow = fromXML(flow_str, Flow.class);
			List<FlowNodeType> nodes = flow.getNodesAndFlows();

			for (FlowNodeType node : nodes) {
				String nt = node.getType();
				if (!FlowModelUtil.isNodeDataflow(nt)) {
					continue;
				}
				List<Model> models = node.getModels();
				for (Model model : models) {
					if (FlowModelUtil.isModelDataflowGeneration((model
							.getType()))) {
						// The DTO is added without a job-XML check because buildSingleDataflow
						// either sets the XML or throws.
						dto = buildSingleDataflow(flow, model, driverName,
								connStr, userName, password);
						jobs.add(dto);
					}
				}
			}

		} catch (Exception e) {
			if (dto != null) {
				dto.setErrorMessage(e.toString());
			}
			throw new RuntimeException(e);
		}

		mLogger.info("<-- testService()");
		return jobs;
	}

	/**
	 * Builds one job covering every generation model in the contiguous block of dataflow nodes
	 * that holds the given model, but only when called for the block's last generation model.
	 * Earlier models get a DTO flagged to skip execution, and non-generation models get a plain OK
	 * DTO. Example: dataflow nodes at positions 1 (Filter) and 2 (ChangeCase) between non-dataflow
	 * nodes; the call for position 1 returns skipped, and the call for position 2 builds the steps
	 * for positions 1 through 2.
	 */
	public DMDataflowDto buildCombinedDataflow(Flow flow, Model model,
			String driverName, String connStr, String userName, String password)
			throws BatchServiceException {
		mLogger.debug("--> buildCombinedDataflow()");
		if (flow == null) {
			String str = "Required input flow is null";
			mLogger.error(str);
			throw new BatchServiceException(str);
		}

		if (model == null) {
			String str = "Required input model is null";
			mLogger.error(str);
			throw new BatchServiceException(str);
		}

		mLogger.debug("Model Id: {}, Type: {}", model.getId(), model.getType());

		DMStepStep step = null;
		DMDataflowDto dto = new DMDataflowDto();
		LinkedHashMap<String, DMField> inputFields = new LinkedHashMap<String, DMField>();
		LinkedHashMap<String, DMField> outputFields = null;
		Model first_model = null;
		int first_model_position = -1;

		Model last_model = null;
		int last_model_position = -1;

		int model_position = -1;
		try {
			// Non-generation models, such as execution variants, return OK at once with no job XML
			// set and no skip flag.
			if (!(FlowModelUtil.isModelDataflowGeneration(model.getType()))) {
				dto.setResponseStatusCode("OK");
				return dto;
			}

			// locate model in the flow, so we can determine the first and last
			// models to combine together
			int node_cnt = flow.getNodesAndFlows().size();
			// Finds the index of the node holding a model with the same id. The break ends the
			// model scan and the loop condition then ends the node scan, so the first matching
			// node wins.
			for (int i = 0; (i < node_cnt) && (model_position == -1); i++) {
				FlowNodeType node = flow.getNodesAndFlows().get(i);
				String nt = node.getType();
				if (!(FlowModelUtil.isNodeDataflow(nt))) {
					continue;
				}
				for (Model current_model : node.getModels()) {
					if (!(current_model.getId().equals(model.getId()))) {
						continue;
					}

					model_position = i;
					mLogger.debug("Position: {}", model_position);
					break;

				}
			}

			// locate first model in current dataflow (may be undefined if first
			// transform node is included)
			for (int j = model_position; j >= 0; j--) {
				FlowNodeType cur_flow = flow.getNodesAndFlows().get(j);
				String nt = cur_flow.getType();
				if (!(FlowModelUtil.isNodeDataflow(nt))) {
					/// even though there may be multiple dataflow models in
					/// the flow, they have to be contiguous
					break;
				}

				// The break only leaves the model loop, so the walk keeps moving toward index 0
				// until it meets a non-dataflow node. first_model therefore ends as the earliest
				// node's first generation model; within a node, only its first generation model is
				// ever considered.
				for (Model current_model : cur_flow.getModels()) {
					if (!(FlowModelUtil.isModelDataflowGeneration(current_model
							.getType()))) {
						continue;
					}
					first_model = current_model;
					first_model_position = j;
					break;
				}
			}
			mLogger.debug("First model in dataflow: Model Id:{}, Position: {})",
					(first_model != null ? first_model.getId() : ""),
					first_model_position);

			// locate last model in current dataflow
			for (int j = model_position; j < node_cnt; j++) {
				FlowNodeType cur_flow = flow.getNodesAndFlows().get(j);

				String nt = cur_flow.getType();
				if (!(FlowModelUtil.isNodeDataflow(nt))) {
					/// even though there may be multiple dataflow models in
					/// the flow, they have to be contiguous
					break;
				}

				// This mirrors the backward walk. last_model ends as the first generation model of
				// the last node in the block that has one, so a second generation model in that
				// same node never counts as last and is skipped below.
				for (Model current_model : cur_flow.getModels()) {
					if (!(FlowModelUtil.isModelDataflowGeneration(current_model
							.getType()))) {
						continue;
					}
					last_model = current_model;
					last_model_position = j;
					break;

				}

			}

			mLogger.debug("Last model in dataflow: Model Id:{}, Position: {})",
					(last_model != null ? last_model.getId() : ""),
					last_model_position);

			// Only the block's last generation model builds the job. Every earlier one returns
			// with the skip flag, so the combined job is produced once per block instead of once
			// per model.
			if ((last_model != null) && (model.getId().equals(last_model.getId()))) {
				mLogger.debug("Building Dataflow, last model Id:{})",
						model.getId());
			} else {
				mLogger.info(
						"Combining multiple transforms, skipping job builder for this node: {}",
						model.getId());
				dto.setSkipExecution(true);
				dto.setResponseStatusCode("OK");
				mLogger.debug("<-- buildCombinedDataflow()");
				return dto;
			}

			// The serialized flow is only written to the trace log.
			String flow_xml_output = toXML(flow);
			mLogger.trace("{}", flow_xml_output);
			mDriverName = driverName;
			mSourceConnectString = connStr;
			mSourceUserName = userName;
			mSourcePassword = password;
			// The source URI comes from the requested model. Host, port, schema, table name and
			// subprotocol come from the block's first model, whose schema and table also drive the
			// JDBC field lookup below.
			mSourceURI = getInputUri(model);
			mSourceHostName = getInputParameter(first_model, "host");
			mSourcePort = getInputParameter(first_model, "port");
			mSourceDatabaseName = getInputParameter(first_model, "schema");
			mSourceTableName = getInputParameter(first_model, "tablename");
			mSourceSubprotocol = getInputParameter(first_model, "subprotocol");
			// The empty check applies the hive2 default, because getInputParameter returns an
			// empty string for a missing parameter. The value is then lower-cased, so HIVE2
			// becomes hive2.
			if ((mSourceSubprotocol == null)
					|| (mSourceSubprotocol.length() == 0)) {
				mSourceSubprotocol = "hive2";
			}
			mSourceSubprotocol = mSourceSubprotocol.toLowerCase();
			mTargetURI = getOutputUri(model);

			// Must run after the connection fields above are set, because the JDBC fallback in
			// loadInputFields reads them.
			inputFields = loadInputFields(first_model);
			logFields("Table Inputs", inputFields);

			// Each build gets a fresh job with a random id. The data-provider step has to be added
			// first, because every later step is built from the previous step's output fields.
			mJob = new DMStepJob();
			mJob.setId(UUID.randomUUID().toString());

			// The provider's maximum string length comes from the first model's dbmax_text
			// parameter, or 4096 when that is missing or not numeric.
			step = new DMStepExternalDataProvider(inputFields,
					getMaxStringLength(first_model));

			mLogger.debug("Adding Step: {}", step.getClass().getSimpleName());
			mJob.addStep(step);

			logFields("EDP Outputs", step.getOutputFields());

			node_cnt = flow.getNodesAndFlows().size();
			// Passes every model of every dataflow node between the first and last positions to
			// addStep, in node order. Execution models are ignored inside addStep. An unknown type
			// makes addStep throw a RuntimeException, which the catch below wraps.
			for (int j = first_model_position; j <= last_model_position; j++) {
				FlowNodeType cur_flow = flow.getNodesAndFlows().get(j);
				String nt = cur_flow.getType();
				if (!(FlowModelUtil.isNodeDataflow(nt))) {
					continue;
				}
				for (Model current_model : cur_flow.getModels()) {
					if (!(addStep(current_model))) {
						throw new BatchServiceException(
								"Unknown dataflow model type: "
										+ current_model.getType());
					}
				}
			}

			// if the last step isn't a field layout, then add layout step to
			// ensure correct i/o syntax
			if (!(mJob.getLastStep() instanceof DMStepFieldLayout)) {
				// This closing layout takes its maximum string length from the requested model
				// rather than from the first model.
				step = new DMStepFieldLayout(mJob.getLastStep()
						.getOutputFields(), getMaxStringLength(model));
				step.writeFields();
				mLogger.debug("Adding Step: {}", step.getClass()
						.getSimpleName());
				mJob.addStep(step);
				logFields("Final output", step.getOutputFields());
			}

			mLogger.info("Building dataflow job");
			mJob.build();
			String xml = mJob.asXml();
			mLogger.info("Dataflow job xml");
			mLogger.info("{}", xml);
			dto.setJobXml(xml);

			// The last step's output fields are wrapped in a FieldLayoutMapping and marshalled to
			// XML, so the caller receives the final field names and Hive types alongside the job.
			outputFields = mJob.getLastStep().getOutputFields();
			FieldLayoutMapping mapper = new FieldLayoutMapping();
			mapper.mFields = outputFields;
			xml = toXML(mapper);
			dto.setJobOutputHiveTypes(xml);

			dto.setResponseStatusCode("OK");

		} catch (Exception e) {
			// Every failure, including addStep's RuntimeException, is logged with its stack trace
			// and wrapped in BatchServiceException. The instance fields and mJob may by then
			// already hold this call's partial values.
			mLogger.error(e.getMessage(), e);
			throw new BatchServiceException(e);
		}

		mLogger.debug("<-- buildCombinedDataflow()");
		return dto;
	}

	/**
	 * Builds a job for one model on its own: the data provider, the steps for that model, and a
	 * field layout unless it is the ManageColumns generation model. All source settings come from
	 * this model. No generation-type check is made first, so an execution model yields a job
	 * holding only the provider and a layout.
	 */
	public DMDataflowDto buildSingleDataflow(Flow flow, Model model,
			String driverName, String connStr, String userName, String password)
			throws BatchServiceException {
		mLogger.debug("--> buildSingleDataflow()");
		if (flow == null) {
			String str = "Required input flow is null";
			mLogger.error(str);
			throw new BatchServiceException(str);
		}

		if (model == null) {
			String str = "Required input model is null";
			mLogger.error(str);
			throw new BatchServiceException(str);
		}

		mLogger.debug("Model Id: {}, Type: {}", model.getId(), model.getType());
		DMStepStep step = null;
		DMDataflowDto dto = new DMDataflowDto();
		LinkedHashMap<String, DMField> inputFields = new LinkedHashMap<String, DMField>();

		try {

			mDriverName = driverName;
			mSourceConnectString = connStr;
			mSourceUserName = userName;
			mSourcePassword = password;
			mSourceURI = getInputUri(model);
			mSourceHostName = getInputParameter(model, "host");
			mSourcePort = getInputParameter(model, "port");
			mSourceDatabaseName = getInputParameter(model, "schema");
			mSourceTableName = getInputParameter(model, "tablename");
			mSourceSubprotocol = getInputParameter(model, "subprotocol");
			if ((mSourceSubprotocol == null)
					|| (mSourceSubprotocol.length() == 0)) {
				mSourceSubprotocol = "hive2";
			}
			mSourceSubprotocol = mSourceSubprotocol.toLowerCase();
			mTargetURI = getOutputUri(model);

			inputFields = loadInputFields(model);

			mJob = new DMStepJob();
			mJob.setId(UUID.randomUUID().toString());

			step = new DMStepExternalDataProvider(inputFields,
					getMaxStringLength(model));

			mJob.addStep(step);

			// The boolean result is ignored, because an unknown type throws from addStep rather
			// than returning false.
			addStep(model);

			// if this is not an expression step, we need to map the fields to
			// the output file
			if (!(model.getType()
					.equals("Transformation.Dataflow.ManageColumns.Generation"))) {
				step = new DMStepFieldLayout(mJob.getLastStep()
						.getOutputFields(), getMaxStringLength(model));
				step.writeFields();
				mJob.addStep(step);
			}

			mJob.build();
			String xml = mJob.asXml();
			dto.setJobXml(xml);
			dto.setResponseStatusCode("OK");

		} catch (Exception e) {
			mLogger.error(e.getMessage());
			throw new BatchServiceException(e);
		}

		mLogger.debug("<-- buildSingleDataflow()");
		return dto;
	}

	/**
	 * Writes one info line per field, with its input and output names, type, length and Hive type.
	 * The map is only read, never changed.
	 */
	private void logFields(String value, LinkedHashMap<String, DMField> fields) {
		mLogger.debug("--> logFields()");
		mLogger.info("Displaying fields: {}", value);
		for (Map.Entry<String, DMField> entry : fields.entrySet()) {
			StringBuilder build_str = new StringBuilder();
			DMField field = entry.getValue();

			build_str.append("Input: ");
			build_str.append(field.mInputName);
			build_str.append(" Output: ");
			build_str.append(field.mOutputName);
			build_str.append(" DfbType: ");
			build_str.append(field.mType);
			build_str.append(" Length: ");
			build_str.append(field.mLength);
			build_str.append(" Hive Type: ");
			build_str.append(field.mHiveSqlType);

			mLogger.info("{}", build_str.toString());
		}

		mLogger.debug("<-- logFields()");
		return;
	}

	/**
	 * These getters return whatever the most recent build call stored, or null if no build has run
	 * on this instance.
	 */
	public String getSourceURI() {
		mLogger.debug("<-> getSourceURI()");
		return mSourceURI;
	}

	public String getTargetURI() {
		mLogger.debug("<-> getTargetURI()");
		return mTargetURI;
	}

	public String getSourceHostName() {
		mLogger.debug("<-> getSourceHostName()");
		return mSourceHostName;
	}

	public String getSourcePort() {
		mLogger.debug("<-> getSourcePort()");
		return mSourcePort;
	}

	public String getSourceDatabaseName() {
		mLogger.debug("<-> getSourceDatabaseName()");
		return mSourceDatabaseName;
	}

	public String getSourceTableName() {
		mLogger.debug("<-> getSourceTableName()");
		return mSourceTableName;
	}

	public String getSourceSubprotocol() {
		mLogger.debug("--> getSourceSubprotocol()");
		// When no build has set a value yet, the hive2 default is stored in the field, so later
		// calls return it directly.
		if ((mSourceSubprotocol == null) || (mSourceSubprotocol.length() == 0)) {
			mSourceSubprotocol = "hive2";
			mLogger.debug("Source sub protocol not specified. Using default: {}",
					mSourceSubprotocol);
		}

		mLogger.debug("<-- getSourceSubprotocol(), returning {}",
				mSourceSubprotocol);
		return mSourceSubprotocol;
	}

	/**
	 * Appends the steps for one model to mJob, giving each new step the output fields of the job's
	 * current last step so that steps chain in call order. Types ending in Execution are accepted
	 * and ignored, and generation types are matched ignoring case. Any other type throws
	 * RuntimeException, so the method returns true whenever it returns.
	 */
	private boolean addStep(Model model) {
		mLogger.debug("--> addStep(Model Id: {}, Model Type: {})",
				model.getId(), model.getType());

		if (model.getType().endsWith("Execution")) {
			mLogger.debug("Model is exection version, skipping during generation");
			return true;
		}

		DMStepExpression stepExpr = null;
		String model_type = model.getType();

		String log_message = model_type;
		log_message += " Outputs";
		// Logs the fields this model's step is about to receive from the previous step.
		logFields(log_message, mJob.getLastStep().getOutputFields());

		// Transformation.Dataflow.Filter.Generation
		if (model_type.equalsIgnoreCase("Transformation.Dataflow.Filter.Generation")) {

			mLogger.info("Building filter expression");
			ExpressionBuilder expressionBuilder = new ExpressionBuilder();
			expressionBuilder.initialize(model);

			expressionBuilder.buildColumnExpressions();
			expressionBuilder.buildFilterExpressions();

			// When the builder yields an empty exec expression, no step is added and the job
			// continues from the previous step's fields.
			if (expressionBuilder.getExecExpression().length() > 0) {
				// The expression step takes the previous fields as inputs, but its outputs are
				// replaced by the builder's, and the init, exec and term expressions are copied
				// from the builder.
				stepExpr = new DMStepExpression(mJob.getLastStep()
						.getOutputFields());
				stepExpr.setOutputFields(expressionBuilder.getOutputFields());
				stepExpr.setInitExpression(expressionBuilder
						.getInitExpression());
				stepExpr.setExecExpression(expressionBuilder
						.getExecExpression());
				stepExpr.setTermExpression(expressionBuilder
						.getTermExpression());
				mJob.addStep(stepExpr);
			}

			// Transformation.Dataflow.SubsetColumns.Generation
			// Transformation.Dataflow.ManageColumns.Generation
		} else if (model_type
				.equalsIgnoreCase("Transformation.Dataflow.SubsetColumns.Generation")
				|| model_type
						.equalsIgnoreCase("Transformation.Dataflow.ManageColumns.Generation")) {

			// Both column-management types share one loader, which may append a layout step, an
			// expression step, both, or neither.
			loadStepFieldLayout(model, mJob.getLastStep().getOutputFields());

			// Transformation.Dataflow.ChangeCase.Generation
		} else if (model_type
				.equalsIgnoreCase("Transformation.Dataflow.ChangeCase.Generation")) {

			loadStepCase(model, mJob.getLastStep().getOutputFields());

			// Transformation.Dataflow.Extraction.Generation
		} else if (model_type
				.equalsIgnoreCase("Transformation.Dataflow.Extraction.Generation")) {

			loadStepExtraction(model, mJob.getLastStep().getOutputFields());

			// Transformation.Dataflow.IDAnalysis.Generation
		} else if (model_type
				.equalsIgnoreCase("Transformation.Dataflow.IDAnalysis.Generation")) {

			loadStepIdentity(model, mJob.getLastStep().getOutputFields());

			// Transformation.Dataflow.GenderAnalysis.Generation
		} else if (model_type
				.equalsIgnoreCase("Transformation.Dataflow.GenderAnalysis.Generation")) {

			loadStepGender(model, mJob.getLastStep().getOutputFields());

			// Transformation.Dataflow.MatchCodes.Generation
		} else if (model_type
				.equalsIgnoreCase("Transformation.Dataflow.MatchCodes.Generation")) {

			loadStepMatchcode(model, mJob.getLastStep().getOutputFields());

			// Transformation.Dataflow.Parse.Generation
		} else if (model_type
				.equalsIgnoreCase("Transformation.Dataflow.Parse.Generation")) {

			loadStepParse(model, mJob.getLastStep().getOutputFields());

			// Transformation.Dataflow.PatternAnalysis.Generation
		} else if (model_type
				.equalsIgnoreCase("Transformation.Dataflow.PatternAnalysis.Generation")) {

			loadStepPattern(model, mJob.getLastStep().getOutputFields());

			// Transformation.Dataflow.Standardize.Generation
		} else if (model_type
				.equalsIgnoreCase("Transformation.Dataflow.Standardize.Generation")) {

			loadStepStandardize(model, mJob.getLastStep().getOutputFields());

		} else {
			String err_str = "Unknown model type: " + model_type
					+ ", cannot build step";
			mLogger.error(err_str);
			throw new RuntimeException(err_str);
		}

		return true;
	}

	/**
	 * Only the first input is used. An empty input list gives null, which every caller here treats
	 * as an absent input.
	 */
	private Input getInput(Model model) {
		mLogger.debug("--> getInput(Model Id: {})", model.getId());
		List<Input> inputs = null;
		Input input = null;

		inputs = model.getInputs();
		if (inputs.size() > 0) {
			input = inputs.get(0);
		}

		mLogger.debug("<-- getInput()");
		return input;
	}

	/**
	 * Only the first output is used. An empty output list gives null.
	 */
	private Output getOutput(Model model) {
		mLogger.debug("--> getOutput(Model Id: {})", model.getId());
		List<Output> outputs = null;
		Output output = null;

		outputs = model.getOutputs();
		if (outputs.size() > 0) {
			output = outputs.get(0);
		}

		mLogger.debug("<-- getOutput()");
		return output;
	}

	/**
	 * Picks the source of the data provider's fields in priority order. First come the model's
	 * columns, used only for ManageColumns or SubsetColumns generation models with at least one
	 * column; then any test fields; then the JDBC column metadata for the model's schema and
	 * table. A model without an input yields an empty map.
	 */
	private LinkedHashMap<String, DMField> loadInputFields(Model model)
			throws BatchServiceException {
		mLogger.debug("--> loadInputFields(Model Id: {})", model.getId());

		String col_name = null;
		String col_type_str = null;
		Connection source_con = null;
		ResultSet result_set = null;
		int data_type = -1;
		int column_size = 0;

		boolean columns_hold_inputs = false;

		Input input = null;

		LinkedHashMap<String, DMField> input_fields = new LinkedHashMap<String, DMField>();
		try {
			input_fields.clear();

			input = getInput(model);
			if (input == null) {
				mLogger.error("Model missing input value");
				return input_fields;
			}

			// column management models list their inputs as columns
			if ((model.getType()
					.equals("Transformation.Dataflow.ManageColumns.Generation"))
					|| (model
							.getType()
							.equals("Transformation.Dataflow.SubsetColumns.Generation"))) {
				columns_hold_inputs = true;
			}

			// if there are columns specified, use them
			List<Column> columns = model.getColumns();

			if ((columns.size() > 0) && (columns_hold_inputs)) {

				mLogger.info("Columns specified in model");
				for (com.ralnoro.svcs.dm.dataflow.model.client.Column col : columns) {
					boolean new_column = false;
					// Columns with an empty URI are ignored. A column without a source name is
					// marked new and left out; every other column is keyed by its source name. For
					// example, a column named Name with source name CUST_NM is stored under
					// CUST_NM.
					if (col.getUri().length() > 0) {
						String source_field_name;
						if ((col.getSourceName() != null)
								&& (col.getSourceName().length() > 0)) {
							source_field_name = col.getSourceName();
						} else {
							new_column = true;
							source_field_name = col.getName();
						}
						if (!(new_column)) {
							input_fields.put(source_field_name, new DMField(
									col));
						}
					}
				}
			} else if (mTestInputFields.size() > 0) {
				mLogger.info("Columns specified as test input");
				// Entries are copied into the new map, but the DMField objects are shared with the
				// test map.
				input_fields.putAll(mTestInputFields);
			} else {

				mLogger.info("Columns not specified in model, using data connection");
				String database_name = getInputParameter(model, "schema");
				String table_name = getInputParameter(model, "tablename");
				mLogger.info("Connect string: {}", mSourceConnectString);
				// Loads the JDBC driver class named by the build argument before DriverManager is
				// asked for a connection.
				Class.forName(mDriverName);

				source_con = DriverManager.getConnection(mSourceConnectString,
						mSourceUserName, mSourcePassword);
				mLogger.debug("Loading fields for hive table: {}.{}",
						database_name, table_name);

				DatabaseMetaData databaseMetaData = source_con.getMetaData();
				// getColumns treats schema and table as JDBC search patterns, with a null catalog
				// and a null column pattern that matches all columns. Rows come ordered by ordinal
				// position within a table, and the LinkedHashMap keeps that order. Each row gives
				// the column name, its java.sql.Types code, the type name and the size.
				result_set = databaseMetaData.getColumns(null, database_name,
						table_name, null);
				while (result_set.next()) {

					col_name = result_set.getString("COLUMN_NAME");
					data_type = result_set.getInt("DATA_TYPE");
					col_type_str = result_set.getString("TYPE_NAME");
					column_size = result_set.getInt("COLUMN_SIZE");
					mLogger.debug(
							"Input field - Name: {}, Type name: {}, Type value: {}, Column size: {}",
							col_name, col_type_str, data_type, column_size);
					input_fields.put(col_name, new DMField(col_name, col_type_str,
							data_type, column_size));
				}

				source_con.close();
			}
		} catch (Exception e) {
			mLogger.error(e.getMessage());
			throw new BatchServiceException(e);
		} finally {
			// The finally block also covers the early return and failures. Close errors are only
			// logged, so they cannot replace the result or the wrapped exception.
			try {
				if (result_set != null) {
					result_set.close();
				}
			} catch (Exception e) {
				mLogger.error(e.getMessage());
			}
			try {
				if (source_con != null) {
					source_con.close();
				}
			} catch (Exception e) {
				mLogger.error(e.getMessage());
			}
		}

		mLogger.debug("<-- loadInputFields()");
		return input_fields;
	}

	/**
	 * Looks up a named parameter on the model's first input, ignoring case, and the first match
	 * wins. A missing input or parameter gives an empty string, which lets callers apply defaults
	 * with a length check.
	 */
	private String getInputParameter(Model model, String name) {
		mLogger.debug("--> getInputParameter(Model Id: {}, Name: {})",
				model.getId(), name);
		Input input = getInput(model);
		if (input == null) {
			mLogger.debug("Input not found");
			mLogger.debug("<-- getInputParameter(), returning \"\"");
			return "";
		}

		for (Parameter parameter : input.getParameters()) {
			if (parameter.getName().equalsIgnoreCase(name)) {

				mLogger.debug("<-- getInputParameter(), returning {}",
						parameter.getValue());
				return parameter.getValue();
			}
		}

		mLogger.debug("Input parameter: {}, not found", name);
		mLogger.debug("<-- getInputParameter(), returning \"\"");
		return "";
	}

	/**
	 * Returns an empty string when the model has no input, otherwise the first input's URI.
	 */
	public String getInputUri(Model model) {
		mLogger.debug("--> getInputUri(Model Id: {})", model.getId());
		Input input = getInput(model);
		if (input == null) {
			mLogger.debug("Input not found");
			mLogger.debug("<-- getInputUri(), returning \"\"");
			return "";
		}
		String uri = input.getUri();

		mLogger.debug("<-- getInputUri(), returning {}", uri);
		return uri;
	}

	/**
	 * Returns an empty string when the model has no output, otherwise the first output's URI.
	 */
	private String getOutputUri(Model model) {
		mLogger.debug("--> getOutputUri(Model Id: {})", model.getId());
		Output output = getOutput(model);
		if (output == null) {
			mLogger.debug("Output not found");
			mLogger.debug("<-- getOutputUri(), returning \"\"");
			return "";
		}
		String uri = output.getUri();

		mLogger.debug("<-- getOutputUri(), returning {}", uri);
		return uri;

	}

	private String getOutputParameter(Output output, String name) {
		mLogger.debug("--> getOutputParameter({})", name);
		if (output == null) {
			mLogger.debug("Output not found");
			mLogger.debug("<-- getOutputParameter(), returning \"\"");
			return "";
		}

		for (Parameter parameter : output.getParameters()) {
			if (parameter.getName().equalsIgnoreCase(name)) {

				mLogger.debug("<-- getOutputParameter(), returning {}",
						parameter.getValue());
				return parameter.getValue();

			}
		}

		mLogger.debug("Output parameter: {}, not found", name);
		mLogger.debug("<-- getOutputParameter(), returning \"\"");
		return "";
	}

	/**
	 * Reads dbmax_text from the model's first input. A missing parameter gives an empty string,
	 * which fails to parse, so the result falls back to 4096. A value such as 8000 is used as it
	 * stands. Only NumberFormatException is caught.
	 */
	private int getMaxStringLength(Model model) {
		mLogger.debug("--> getMaxStringLength()");
		int maxTextLength = 4096;
		try {
			maxTextLength = Integer
					.valueOf(getInputParameter(model, "dbmax_text"));

		} catch (NumberFormatException e) {

			maxTextLength = 4096;
			mLogger.warn(
					"{}: Model input missing dbmax_text, using default value ({})",
					getClass().getSimpleName(), maxTextLength);
		}
		mLogger.debug("<-- getMaxStringLength(), returning {}", maxTextLength);
		return maxTextLength;
	}

	/**
	 * Adds one case-change source per model column. The output name is the name part of the column
	 * URI; the input name, locale, definition and case type come from the column's Case
	 * predicates. These holders live outside the column loop, so a column whose predicate lacks a
	 * parameter reuses the previous column's value. The step is appended even when the model has
	 * no columns.
	 */
	private void loadStepCase(Model model,
			LinkedHashMap<String, DMField> input_fields) {
		mLogger.debug("--> loadStepCase()");
		String definition = null;
		String type = null;
		String locale = null;
		String input_column_name = null;
		String output_column_name = null;
		String column_uri = null;

		DMStepCase stepCase = new DMStepCase(input_fields);

		for (Column column : model.getColumns()) {

			column_uri = column.getUri();
			IResourcePath column_path = ResourcePath.parse(column_uri);
			output_column_name = column_path.getName();

			for (Predicate predicate : column.getPredicates()) {
				if (predicate.getType().equals("Case")) {
					for (Parameter parameter : predicate.getParameters()) {
						if (parameter.getName().equals("resourceURI")) {
							column_uri = parameter.getValue();
							column_path = ResourcePath.parse(column_uri);
							input_column_name = column_path.getName();
						} else if (parameter.getName().equals("locale")) {
							locale = parameter.getValue();
						} else if (parameter.getName().equals("definition")) {
							definition = parameter.getValue();
						} else if (parameter.getName().equals("type")) {
							type = parameter.getValue();
						}
					}
				}
			}

			stepCase.setBlueFusionLocale(locale);
			stepCase.addCaseSource(input_column_name, output_column_name,
					definition, type);
		}

		mJob.addStep(stepCase);

		mLogger.debug("<-- loadStepCase()");
		return;
	}

	/**
	 * Configures one extraction step from FieldExtraction clauses. Definition and locale go
	 * straight to the step's setters, each clause column's URI name is passed as the field to
	 * parse, and each token predicate pairs a token with the name of its Column operand.
	 */
	private void loadStepExtraction(Model model,
			LinkedHashMap<String, DMField> input_fields) {
		mLogger.debug("--> loadStepExtraction()");
		// <Node xsi:type="Flow">
		// <Clause type="FieldExtraction">
		// <Column uri="dpz:dfmLib?type=AAD;id=Identification;field=GENDER_CODE"/>
		// <Parameter name="definition" value="GenderAnalysis"/>
		// </Clause>
		// <Clause type="FieldExtraction">
		// <Column uri="dpz:dfmLib?type=AAD;id=Identification;field=NAME_TYPE"/>
		// <Parameter name="definition" value="IdentificationAnalysis"/>
		// <Parameter name="locale" value="English (United States)"/>
		// </Clause>
		// </Node>

		String column_uri;
		String definition = null;
		String locale = null;

		DMStepExtraction stepExtraction = new DMStepExtraction(input_fields);

		for (Clause clause : model.getClauses()) {

			if (clause.getType().equals("FieldExtraction")) {

				for (Parameter parameter : clause.getParameters()) {

					if (parameter.getName().equals("definition")) {

						definition = parameter.getValue();

						stepExtraction.setParseDefinition(definition);

					} else if (parameter.getName().equals("locale")) {

						locale = parameter.getValue();

						stepExtraction.setBlueFusionLocale(locale);

					}
				}

				for (Column column : clause.getColumns()) {

					column_uri = column.getUri();

					IResourcePath column_path = ResourcePath.parse(column_uri);
					String column_name = column_path.getName();
					stepExtraction.setParseFieldName(column_name);
				}

				// A token pair is added only when both a token parameter and a named Column
				// operand are present. When several of either appear, the last one seen is used.
				for (Predicate predicate : clause.getPredicates()) {

					String token = null;
					String column_name = null;

					if (predicate.getType().equals("token")) {

						for (Parameter token_parameter : predicate
								.getParameters()) {
							if (token_parameter.getName().equals("token")) {
								token = token_parameter.getValue();
							}
						}

						for (Operand operand : predicate.getOperands()) {
							if (operand.getType().equals("Column")) {
								Column column = operand.getColumn();
								if (column != null) {
									column_name = column.getName();
								}
							}
						}

						if ((token != null) && (column_name != null)) {
							stepExtraction.addParseToken(token, column_name);
						}
					}
				}

			}
		}

		mJob.addStep(stepExtraction);

		mLogger.debug("<-- loadStepExtraction()");
		return;
	}

	/**
	 * Builds a layout from the previous step's outputs in two passes. First, each column with a
	 * source name is copied from that input field and renamed to the column name. Then each column
	 * without one is kept under its own name, if it exists among the inputs and is not already an
	 * output. Each output's Hive type comes from the column's type, and sourced columns come
	 * before pass-through columns in the result.
	 */
	private void loadStepFieldLayout(Model model,
			LinkedHashMap<String, DMField> input_fields) {
		mLogger.debug("--> loadStepFieldLayout()");

		DMField input_field = null;
		DMField output_field = null;
		List<Column> columns = null;
		String col_source_name = null;
		String col_name = null;
		String source_field_name = null;
		String output_field_name = null;

		DMStepExpression stepExpr = null;
		boolean hasRename = false;

		logFields("Field Layout expression inputs ",
				mJob.getLastStep().getOutputFields());

		DMStepFieldLayout stepFieldLayout = new DMStepFieldLayout(mJob
				.getLastStep().getOutputFields(), getMaxStringLength(model));
		columns = model.getColumns();

		for (Column col : columns) {
			col_name = col.getName();
			col_source_name = col.getSourceName();
			if ((col.getUri().length() > 0)
					&& ((col_source_name != null) && (col_source_name.length() > 0))) {
				source_field_name = col_source_name;
				output_field_name = col_name;

				if (!(source_field_name.equals(output_field_name))) {
					hasRename = true;
				}

				input_field = stepFieldLayout.mInputFields
						.get(source_field_name);
				// The output starts as a copy of the input field found under the source name, and
				// then has its names and Hive type overridden.
				output_field = new DMField(input_field);
				output_field.mInputName = source_field_name;
				output_field.mOutputName = output_field_name;
				output_field.mHiveSqlType = col.getType();
				stepFieldLayout.addOutputField(output_field);
			}
		}

		for (Column col : columns) {
			col_name = col.getName();
			col_source_name = col.getSourceName();
			if ((col.getUri().length() > 0)
					&& ((col_source_name == null) || (col_source_name.length() == 0))) {

				// if this field has already appeared in the set, don't add it
				// again
				input_field = stepFieldLayout.mOutputFields.get(col_name);
				if (input_field != null) {
					continue;
				}
				// Columns absent from the previous step's outputs are skipped in this pass.
				input_field = stepFieldLayout.mInputFields.get(col_name);
				if (input_field == null) {
					continue;
				}
				output_field = new DMField(input_field);
				output_field.mInputName = col_name;
				output_field.mOutputName = col_name;
				output_field.mHiveSqlType = col.getType();
				stepFieldLayout.addOutputField(output_field);
			}
		}
		stepFieldLayout.writeFields();

		// The layout is appended when any field is renamed, or when the previous step is not the
		// data provider. Keeping columns A and B unchanged right after the provider adds no step,
		// while renaming A to X does.
		if ((hasRename)
				|| (!hasRename && !(mJob.getLastStep() instanceof DMStepExternalDataProvider))) {
			mJob.addStep(stepFieldLayout);
		}

		// Column and filter expressions from the same model follow as a separate step that reads
		// whichever step is now last. That step is added only when the exec expression is
		// non-empty.
		ExpressionBuilder expressionBuilder = new ExpressionBuilder();
		expressionBuilder.initialize(model);

		expressionBuilder.buildColumnExpressions();
		expressionBuilder.buildFilterExpressions();

		if (expressionBuilder.getExecExpression().length() > 0) {
			stepExpr = new DMStepExpression(mJob.getLastStep()
					.getOutputFields());
			stepExpr.setOutputFields(expressionBuilder.getOutputFields());
			stepExpr.setInitExpression(expressionBuilder.getInitExpression());
			stepExpr.setExecExpression(expressionBuilder.getExecExpression());
			stepExpr.setTermExpression(expressionBuilder.getTermExpression());
			mJob.addStep(stepExpr);
		}

		mLogger.debug("<-- loadStepFieldLayout()");
		return;
	}

	/**
	 * Follows the same per-column pattern as loadStepCase, using GenderAnalysis predicates. The
	 * output name comes from the column URI; the input name, locale and definition come from the
	 * predicate, and their holders carry over between columns.
	 */
	private void loadStepGender(Model model,
			LinkedHashMap<String, DMField> input_fields) {
		mLogger.debug("--> loadStepGender()");
		// <Node xsi:type="Flow">
		// <Column
		// uri="dpz:dfmLib?type=AAD;id=Identification;field=GenderCode">
		// <Predicate type="GenderAnalysis">
		// <Parameter name="resourceURI" value="GenderCode"/>
		// <Parameter name="locale" value="English (United States)"/>
		// <Parameter name="definition" value="GENDER_CODE"/>
		// <Parameter name="alias" value="Gender Code"/>
		// </Predicate>
		// </Column>
		// <Column
		// uri="dpz:dfmLib?type=AAD;id=Identification;field=GenderMatchCode">
		// <Predicate type="GenderAnalysis">
		// <Parameter name="resourceURI" value="GenderCode"/>
		// <Parameter name="locale" value="English (United States)"/>
		// <Parameter name="definition" value="DEFAULT"/>
		// <Parameter name="alias" value="Gender Match Code"/>
		// </Predicate>
		// </Column>
		// </Node>

		String definition = null;
		String locale = null;
		String input_column_name = null;
		String output_column_name = null;
		String column_uri = null;

		DMStepGender stepGender = new DMStepGender(input_fields);

		for (Column column : model.getColumns()) {

			column_uri = column.getUri();

			IResourcePath column_path = ResourcePath.parse(column_uri);
			output_column_name = column_path.getName();

			for (Predicate predicate : column.getPredicates()) {
				if (predicate.getType().equals("GenderAnalysis")) {
					for (Parameter parameter : predicate.getParameters()) {
						if (parameter.getName().equals("resourceURI")) {
							column_uri = parameter.getValue();
							column_path = ResourcePath.parse(column_uri);
							input_column_name = column_path.getName();

						} else if (parameter.getName().equals("locale")) {
							locale = parameter.getValue();

						} else if (parameter.getName().equals("definition")) {
							definition = parameter.getValue();

						}
					}
				}
			}

			stepGender.setBlueFusionLocale(locale);
			stepGender.addGenderSource(input_column_name, output_column_name,
					definition);
		}

		mJob.addStep(stepGender);

		mLogger.debug("<-- loadStepGender()");
		return;
	}

	/**
	 * Follows the same per-column pattern for IdentificationAnalysis predicates, adding one
	 * identity source per column. Input name, locale and definition are reused from the previous
	 * column when a predicate omits them.
	 */
	private void loadStepIdentity(Model model,
			LinkedHashMap<String, DMField> input_fields) {
		mLogger.debug("--> loadStepIdentity()");
		// <Node xsi:type="Flow">
		// <Column
		// uri="dpz:dfmLib?type=AAD;id=Identification;field=NAME_TYPE">
		// <Predicate type="IdentificationAnalysis">
		// <Parameter name="resourceURI" value="Identification"/>
		// <Parameter name="locale" value="English (United States)"/>
		// <Parameter name="definition" value="Identification"/>
		// <Parameter name="alias" value="Identification Type"/>
		// <Parameter name="filler.characters" value=""/>
		// <Parameter name="clustering.mode" value="Order"/>
		// </Predicate>
		// </Column>
		// </Node>

		String definition = null;
		String locale = null;
		String input_column_name = null;
		String output_column_name = null;
		String column_uri = null;

		DMStepIdentity stepIdentity = new DMStepIdentity(input_fields);

		for (Column column : model.getColumns()) {

			column_uri = column.getUri();

			IResourcePath column_path = ResourcePath.parse(column_uri);
			output_column_name = column_path.getName();

			for (Predicate predicate : column.getPredicates()) {
				if (predicate.getType().equals("IdentificationAnalysis")) {
					for (Parameter parameter : predicate.getParameters()) {
						if (parameter.getName().equals("resourceURI")) {
							column_uri = parameter.getValue();
							column_path = ResourcePath.parse(column_uri);
							input_column_name = column_path.getName();

						} else if (parameter.getName().equals("locale")) {
							locale = parameter.getValue();

						} else if (parameter.getName().equals("definition")) {
							definition = parameter.getValue();

						}
					}
				}
			}

			stepIdentity.setBlueFusionLocale(locale);
			stepIdentity.addIdentitySource(input_column_name,
					output_column_name, definition);

		}

		mJob.addStep(stepIdentity);

		mLogger.debug("<-- loadStepIdentity()");
		return;
	}

	/**
	 * Follows the same per-column pattern for MatchCodeGeneration predicates and adds a
	 * sensitivity. If no column has yet supplied a sensitivity, parseInt receives null and throws
	 * NumberFormatException.
	 */
	private void loadStepMatchcode(Model model,
			LinkedHashMap<String, DMField> input_fields) {
		mLogger.debug("--> loadStepMatchcode()");
		// <Node xsi:type="Flow">
		// <Column
		// uri="dpz:dfmLib?type=AAD;id=Identification;field=INDIVIDUALKEY">
		// <Predicate type="MatchCodeGeneration">
		// <Parameter name="resourceURI"
		// value="Identification"></Parameter>
		// <Parameter name="locale" value="English (United States)"></Parameter>
		// <Parameter name="definition" value="MailMatch"></Parameter>
		// <Parameter name="sensitivity" value="50"></Parameter>
		// </Predicate>
		// </Column>
		// <Column
		// uri="dpz:dfmLib?type=AAD;id=Identification;field=HOUSEHOLDKEY">
		// <Predicate type="MatchCodeGeneration">
		// <Parameter name="resourceURI"
		// value="Identification"></Parameter>
		// <Parameter name="locale" value="English (United States)"></Parameter>
		// <Parameter name="definition"
		// value="AddressHouseholding"></Parameter>
		// <Parameter name="sensitivity" value="70"></Parameter>
		// </Predicate>
		// </Column>
		// </Node>

		String definition = null;
		String locale = null;
		String sensitivity = null;
		String input_column_name = null;
		String output_column_name = null;
		String column_uri = null;

		DMStepMatchcode stepMatchcode = new DMStepMatchcode(input_fields);

		for (Column column : model.getColumns()) {

			column_uri = column.getUri();

			IResourcePath column_path = ResourcePath.parse(column_uri);
			output_column_name = column_path.getName();

			for (Predicate predicate : column.getPredicates()) {
				if (predicate.getType().equals("MatchCodeGeneration")) {
					for (Parameter parameter : predicate.getParameters()) {
						if (parameter.getName().equals("resourceURI")) {
							column_uri = parameter.getValue();
							column_path = ResourcePath.parse(column_uri);
							input_column_name = column_path.getName();
						} else if (parameter.getName().equals("locale")) {
							locale = parameter.getValue();
						} else if (parameter.getName().equals("definition")) {
							definition = parameter.getValue();
						} else if (parameter.getName().equals("sensitivity")) {
							sensitivity = parameter.getValue();
						}
					}
				}
			}

			stepMatchcode.setBlueFusionLocale(locale);
			// The sensitivity text is parsed when the source is added, so a value of 50 reaches
			// the step as the integer 50.
			stepMatchcode.addMatchcodeSource(input_column_name,
					output_column_name, definition,
					Integer.parseInt(sensitivity));
		}

		mJob.addStep(stepMatchcode);

		mLogger.debug("<-- loadStepMatchcode()");
		return;
	}

	/**
	 * Works like loadStepExtraction but for ParseColumn clauses. Other clause types are skipped,
	 * and definition and locale are applied as soon as each parameter is read.
	 */
	private void loadStepParse(Model model,
			LinkedHashMap<String, DMField> input_fields) {
		mLogger.debug("--> loadStepParse()");

		String column_uri;

		DMStepParse stepParse = new DMStepParse(input_fields);

		for (Clause clause : model.getClauses()) {

			if (!(clause.getType().equals("ParseColumn"))) {
				continue;
			}

			String definition;
			String locale;
			for (Parameter parameter : clause.getParameters()) {

				if (parameter.getName().equals("definition")) {

					definition = parameter.getValue();

					stepParse.setParseDefinition(definition);

				} else if (parameter.getName().equals("locale")) {

					locale = parameter.getValue();

					stepParse.setBlueFusionLocale(locale);
				}
			}

			for (Column column : clause.getColumns()) {

				column_uri = column.getUri();

				IResourcePath column_path = ResourcePath.parse(column_uri);
				String column_name = column_path.getName();
				stepParse.setParseFieldName(column_name);
			}

			for (Predicate predicate : clause.getPredicates()) {

				String token = null;
				String column_name = null;

				if (predicate.getType().equals("token")) {

					for (Parameter token_parameter : predicate.getParameters()) {
						if (token_parameter.getName().equals("token")) {
							token = token_parameter.getValue();
						}
					}

					for (Operand operand : predicate.getOperands()) {
						if (operand.getType().equals("Column")) {
							Column column = operand.getColumn();
							if (column != null) {
								column_name = column.getName();
							}
						}
					}

					// A pair is added only when both the token and a named Column operand were
					// found. If several appear, the last one of each wins.
					if ((token != null) && (column_name != null)) {
						stepParse.addParseToken(token, column_name);
					}
				}
			}
		}

		mJob.addStep(stepParse);

		mLogger.debug("<-- loadStepParse()");
		return;
	}

	/**
	 * Follows the same per-column pattern for PatternAnalysis predicates, adding one pattern
	 * source per column. Holders carry over between columns when a predicate omits a parameter.
	 */
	private void loadStepPattern(Model model,
			LinkedHashMap<String, DMField> input_fields) {
		mLogger.debug("--> loadStepPattern()");
		// <Node xsi:type="Flow">
		// <Column
		// uri="dpz:dfmLib?type=AAD;id=Identification;field=NAMETYPEPATTERN">
		// <Predicate type="PatternAnalysis">
		// <Parameter name="resourceURI" value="Identification"/>
		// <Parameter name="locale" value="English (United States)"/>
		// <Parameter name="definition" value="Identification"/>
		// <Parameter name="alias" value="Identification Pattern"/>
		// </Predicate>
		// </Column>
		// </Node>

		String definition = null;
		String locale = null;
		String input_column_name = null;
		String output_column_name = null;
		String column_uri = null;

		DMStepPattern stepPattern = new DMStepPattern(input_fields);

		for (Column column : model.getColumns()) {

			column_uri = column.getUri();

			IResourcePath column_path = ResourcePath.parse(column_uri);
			output_column_name = column_path.getName();

			for (Predicate predicate : column.getPredicates()) {
				if (predicate.getType().equals("PatternAnalysis")) {
					for (Parameter parameter : predicate.getParameters()) {
						if (parameter.getName().equals("resourceURI")) {
							column_uri = parameter.getValue();
							column_path = ResourcePath.parse(column_uri);
							input_column_name = column_path.getName();

						} else if (parameter.getName().equals("locale")) {
							locale = parameter.getValue();

						} else if (parameter.getName().equals("definition")) {
							definition = parameter.getValue();
						}

					}
				}
			}

			stepPattern.setBlueFusionLocale(locale);
			stepPattern.addPatternSource(input_column_name, output_column_name,
					definition);

		}

		mJob.addStep(stepPattern);

		mLogger.debug("<-- loadStepPattern()");
		return;
	}

	/**
	 * Unlike the other per-column loaders, this one takes the output name from column.getName()
	 * rather than from the column URI. The input name, locale and definition come from Standardize
	 * predicates, and their holders carry over between columns.
	 */
	private void loadStepStandardize(Model model,
			LinkedHashMap<String, DMField> input_fields) {
		mLogger.debug("--> loadStepStandardize()");
		// <Node xsi:type="Flow">
		// <Column uri="dpz:dfmLib?type=AAD;id=Identification;field=NAME">
		// <Predicate type="Standardize">
		// <Parameter name="resourceURI" value="FullName"/>
		// <Parameter name="locale" value="English (United States)"/>
		// <Parameter name="definition" value="Extract"/>
		// <Parameter name="length" value="100"/>
		// </Predicate>
		// </Column>
		// </Node>

		String definition = null;
		String locale = null;
		String length = null;
		String input_column_name = null;
		String output_column_name = null;
		String column_uri = null;

		DMStepStandardize stepStandardize = new DMStepStandardize(input_fields);
		for (Column column : model.getColumns()) {

			output_column_name = column.getName();
			column.getType();

			int len = getMaxStringLength(model);

			for (Predicate predicate : column.getPredicates()) {
				if (predicate.getType().equals("Standardize")) {
					for (Parameter parameter : predicate.getParameters()) {
						if (parameter.getName().equals("resourceURI")) {
							column_uri = parameter.getValue();

							IResourcePath column_path = ResourcePath
									.parse(column_uri);
							input_column_name = column_path.getName();
						} else if (parameter.getName().equals("locale")) {
							locale = parameter.getValue();

						} else if (parameter.getName().equals("definition")) {
							definition = parameter.getValue();

						} else if (parameter.getName().equals("length")) {
							length = parameter.getValue();
							if (Integer.valueOf(length) > len) {
								len = Integer.valueOf(length);
							}
						}
					}
				}
			}

			stepStandardize.setBlueFusionLocale(locale);
			stepStandardize.addStandardizeSource(input_column_name,
					output_column_name, definition);
		}

		mJob.addStep(stepStandardize);

		mLogger.debug("<-- loadStepStandardize()");
		return;
	}

}
