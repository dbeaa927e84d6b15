/*
 * Turns a dataflow Model into generated job XML by asking the injected DMDataflowService to build
 * a combined dataflow, and passes the result on to later batch steps. initialize must run first.
 * It checks the model and reads the "disabled" parameter. It then resolves the model's input URI
 * to a JDBC server to collect the driver class, the connection string and the current user's
 * credentials. Finally it registers the output code parameter names with the parse context.
 * generate then builds the dataflow and writes the XML and source connection details into the
 * step's execution context under those same names, while generateCodeOnly runs the same build and
 * simply returns the XML.
 */
package com.ralnoro.svcs.dm.platform.dataflow.hadoop;

import com.google.common.base.Strings;
import com.ralnoro.svcs.authentication.client.SimpleIdentityInterface;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.dm.batch.AbstractDataDirectorException;
import com.ralnoro.svcs.dm.batch.BatchServiceException;
import com.ralnoro.svcs.dm.batch.DataDirectorException;
import com.ralnoro.svcs.dm.batch.service.DirectiveParseContext;
import com.ralnoro.svcs.dm.batch.tasks.AbstractCodeGenerationTask;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.directive.DirectiveParameterManager;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IJdbcServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IJdbcServerFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;
import com.ralnoro.svcs.dm.shared.util.IdentityUtils;

import org.springframework.batch.core.ExitStatus;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Implementation of the CodeGeneration Task that will process a Model and generate a set of steps to run
 * that Model using the DM Dataflow engine.
 *
 */
public class DMDataflowGenerationTask extends AbstractCodeGenerationTask {
	/**
	 * mParseCtx through mPassword are filled by initialize and passed unchanged to
	 * buildCombinedDataflow by both generation methods.
	 */
	private DirectiveParseContext mParseCtx = null;		// The ParseContext
	private Model mModel = null;						// The Model
	private String mDriverName = null;
	private String mConnectString = null;
	private String mUserName = null;
	private String mPassword = null;
	private DirectiveParameterManager mModelParameters = null;
	/**
	 * True only when the model parameter "disabled" parses as true; generate then stores an empty
	 * value instead of building.
	 */
	private boolean mDisableGeneration = false;

	/**
	 * URI of the model's DM.DATAJOB.CODE output, used as the base key for every parameter this
	 * task registers and writes, e.g. "outCode" plus "outCode.uri" through "outCode.hivetypes".
	 */
	private String mOutputCodeGenParameter = "";

	@Autowired
	private IObjectFactoryManager mFactoryManager;
	
	@Autowired
	private IdentityUtils mIdentityUtils;

	@Autowired
	private UserSessionFactory mUsf;
	
	@Autowired
	private DMDataflowService mDataflow;

	/**
	 * Script Generation Task
	 */
	public DMDataflowGenerationTask() {
		super();
		_logger.debug("<-> DMDataflowGenerationTask()");
	}
	
	@Override
	public RepeatStatus preGenerate(StepContext stepContext) {
		_logger.debug("<-> preGenerate()");
		return RepeatStatus.FINISHED;
	}

	@Override
	public void initialize(DirectiveParseContext ctx, Model model) {
		_logger.debug("--> initialize()");
		//
		// Save our context and Model object
		// 
		if ( null == model ) {
			_logger.error("Null model passed into initialize");
			throw new RuntimeException("Null model passed into initialize");
		}
		mParseCtx = ctx;
		mModel = model;

		// Pick up model parameters
		mModelParameters = new DirectiveParameterManager(model.getParameters());

		if ( null != mModelParameters ) {
			// Boolean.parseBoolean accepts only "true" in any letter case, so "yes" or "1" leaves
			// generation enabled; an empty or absent value keeps the default false.
			String strDisabledFlag = mModelParameters.getParameterValue("disabled");
			if (  !Strings.isNullOrEmpty(strDisabledFlag) ) {
				mDisableGeneration = Boolean.parseBoolean(strDisabledFlag);
			}
		}

		// Get the URI of the input table to use as the Source for DT	
		IResourcePath resourceUri = ResourcePath.parse(mDataflow.getInputUri(model));
		// ResourcePath.parse reports an unusable URI as null, so stop before the factory lookup
		// uses it.
		if( resourceUri == null ) {
			throw new IllegalStateException("The URI provided for the input table was unparsable" );
		}
		// Get a JDBC object for that URI
		IJdbcServer server = mFactoryManager.getObject(resourceUri, IJdbcServer.class);
		if( server == null ) {
			_logger.error("Unable to locate the server using uri {}.  Has the information in metadata changed?", resourceUri.getResourceURI() );
			throw new IllegalStateException("Unable to locate the server at "+resourceUri.getResourceURI() );
		}

		// The server's object type selects the factory that forms the connection string for that
		// kind of server.
		IJdbcServerFactory factory = mFactoryManager.getFactory(server.getObjectType(), IJdbcServerFactory.class);

		// Get the Driver Name for building the DT job XML connection info
		mDriverName = server.getDriverClassName();

		// Get the Connection String for building the DT job XML connection info
		mConnectString = factory.getConnectionString(server);
		
		// get the username/password for the session
		SimpleIdentityInterface id = mIdentityUtils.getUsernameAndPassword(
				mUsf,
				server.getAuthDomain(),
				server.getAuthType() );
		
		// A missing identity is not fatal here; generation goes ahead with null user name and
		// password.
		if( id != null ) {
			mUserName = (String) id.getPrincipal();
			mPassword = (String) id.getCredential();
		} else {
			_logger.warn("No credentials found for the current user on server {}", server.getName() );
		}

		// Get the name of the supplied code gen parameter
		Output outParam = mParseCtx.getModelOutputByType(mModel, "DM.DATAJOB.CODE");
		// Every name registered below is this URI plus a suffix, matching the keys generate later
		// writes into the execution context.
		mOutputCodeGenParameter = outParam.getUri();

		_logger.debug("Adding parameter: {}", mOutputCodeGenParameter);
		// Eight names in total are registered: the base, then .uri, .host, .port, .schema,
		// .tablename, .subprotocol and .hivetypes.
		mParseCtx.addStepParameterToPass(model, mOutputCodeGenParameter);
		// Save the parameters that match the output code gen parameter name
		_logger.debug("Adding parameter: {}", (mOutputCodeGenParameter + ".uri"));
		mParseCtx.addStepParameterToPass(model, (mOutputCodeGenParameter + ".uri"));
		_logger.debug("Adding parameter: {}", (mOutputCodeGenParameter + ".host"));
		mParseCtx.addStepParameterToPass(model, (mOutputCodeGenParameter + ".host"));
		_logger.debug("Adding parameter: {}", (mOutputCodeGenParameter + ".port"));
		mParseCtx.addStepParameterToPass(model, (mOutputCodeGenParameter + ".port"));
		_logger.debug("Adding parameter: {}", (mOutputCodeGenParameter + ".schema"));
		mParseCtx.addStepParameterToPass(model, (mOutputCodeGenParameter + ".schema"));
		_logger.debug("Adding parameter: {}", (mOutputCodeGenParameter + ".tablename"));
		mParseCtx.addStepParameterToPass(model, (mOutputCodeGenParameter + ".tablename"));
		_logger.debug("Adding parameter: {}", (mOutputCodeGenParameter + ".subprotocol"));
		mParseCtx.addStepParameterToPass(model, (mOutputCodeGenParameter + ".subprotocol"));
		_logger.debug("Adding parameter: {}", (mOutputCodeGenParameter + ".hivetypes"));
		mParseCtx.addStepParameterToPass(model, (mOutputCodeGenParameter + ".hivetypes"));
		_logger.debug("<-- initialize()");
	}
	
	@Override
	public String generateCodeOnly() throws AbstractDataDirectorException {
		_logger.debug("--> generateCodeOnly()");
		preGenerate(null);
		// Placeholder only: every path that does not reach the OK branch throws, so this value is
		// never returned.
		String returnValue = "/* ERROR */";
		_logger.trace("Enter generateCodeOnly() for " + ID);
		
		// On this path the key is only logged; nothing is stored under it.
		String key = mOutputCodeGenParameter;

		// Build the Dataflow
		DMDataflowDto response = null;
		try {
			response = mDataflow.buildCombinedDataflow( mParseCtx.getFlow() ,
					mModel,
					mDriverName,
					mConnectString,
					mUserName,
					mPassword);
		}
		catch ( BatchServiceException ex ) {
			_logger.error("Error generating code", ex);;
			throw new DataDirectorException(ex);
		}

		if ( null != response ) {
			String output = response.getJobXml();
			// The comparison ignores case, so "ok" also counts as success; any other code,
			// including null, is treated as failure.
			if ("OK".equalsIgnoreCase(response.getResponseStatusCode())) {
				_logger.debug("Generation Status="+response.getResponseStatusCode());
				_logger.trace("Generation Status Text="+response.getResponseStatusText());
				_logger.trace("Generation Error Text="+response.getErrorMessage());
				_logger.trace("Generated Code: \n" + output);

				returnValue = output;

				_logger.trace("Set key=" + key);
			} else {
				// Generation error.  
				_logger.error("Generation Status="+response.getResponseStatusCode());
				_logger.error("Generation Status Text="+response.getResponseStatusText());
				_logger.error("Generation Error Text="+response.getErrorMessage());
				throw new DataDirectorException("Generation failed: "+response.getErrorMessage());
			}
		} else {
			throw new DataDirectorException("Generation failed, no response.");
		}
		_logger.debug("<-- generateCodeOnly(), returning {}",returnValue);
		return returnValue;
	}

	@Override
	public RepeatStatus generate(StepContext stepContext) {
		_logger.debug("--> generate()");
		RepeatStatus returnValue = RepeatStatus.FINISHED;
		
		String key = mOutputCodeGenParameter;

		_logger.trace("Enter generate() for " + ID);

		if ( mDisableGeneration )
		{
			_logger.info("Generation was disabled, skipping generation");
			// Only the base key gets a value, an empty string, so later steps reading it find an
			// entry; the suffixed keys are not written on this path.
			stepContext.getStepExecution().getExecutionContext().put(key, "");
			return returnValue;
		}
		
		// Build the Dataflow
		DMDataflowDto response = null;
		try {
			response = mDataflow.buildCombinedDataflow( mParseCtx.getFlow() ,
					mModel,
					mDriverName,
					mConnectString,
					mUserName,
					mPassword);
		}
		catch ( BatchServiceException ex ) {
			_logger.error("Error generating code", ex);
			// The exit status is recorded before rethrowing, so the step carries a FAILED code
			// with the service message even though the exception ends it.
			ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(), "Generation failed: "+ex.getLocalizedMessage());
			stepContext.getStepExecution().setExitStatus(returnStatus);
			throw new RuntimeException(ex);
		}

		if ( null != response ) {
			// When execution is to be skipped, all parameters are set to "skip"
			// so that the following steps are skipped as well.
			if ( !response.getSkipExecution() ) {
				String output = response.getJobXml();
				if ("OK".equalsIgnoreCase(response.getResponseStatusCode())) {
					_logger.debug("Generation Status="+response.getResponseStatusCode());
					_logger.trace("Generation Status Text="+response.getResponseStatusText());
					_logger.trace("Generation Error Text="+response.getErrorMessage());
					_logger.trace("Generated Code: \n" + output);

					// The connection details below are read from the service object rather than
					// from the response; only hivetypes comes from the response.
					stepContext.getStepExecution().getExecutionContext().put(key, output);
					_logger.debug("Setting Parameter: {}, Value: {}", (key + ".uri"), mDataflow.getSourceURI());
					stepContext.getStepExecution().getExecutionContext().put(key + ".uri", mDataflow.getSourceURI());
					_logger.debug("Setting Parameter: {}, Value: {}", (key + ".host"), mDataflow.getSourceHostName());
					stepContext.getStepExecution().getExecutionContext().put(key + ".host", mDataflow.getSourceHostName());
					_logger.debug("Setting Parameter: {}, Value: {}",  (key + ".port"), mDataflow.getSourcePort());
					stepContext.getStepExecution().getExecutionContext().put(key + ".port", mDataflow.getSourcePort());
					_logger.debug("Setting Parameter: {}, Value: {}",  (key + ".schema"), mDataflow.getSourceDatabaseName());
					stepContext.getStepExecution().getExecutionContext().put(key + ".schema", mDataflow.getSourceDatabaseName() );
					_logger.debug("Setting Parameter: {}, Value: {}",  (key + ".tablename"), mDataflow.getSourceTableName());
					stepContext.getStepExecution().getExecutionContext().put(key + ".tablename", mDataflow.getSourceTableName() );
					_logger.debug("Setting Parameter: {}, Value: {}",  (key + ".subprotocol"), mDataflow.getSourceSubprotocol());
					stepContext.getStepExecution().getExecutionContext().put(key + ".subprotocol", mDataflow.getSourceSubprotocol() );
					_logger.debug("Setting Parameter: {}, Value: {}",  (key + ".hivetypes"), response.getJobOutputHiveTypes());
					stepContext.getStepExecution().getExecutionContext().put(key + ".hivetypes", response.getJobOutputHiveTypes() );
				} else {
					// Generation error.  
					_logger.error("Generation Status="+response.getResponseStatusCode());
					_logger.error("Generation Status Text="+response.getResponseStatusText());
					_logger.error("Generation Error Text="+response.getErrorMessage());
					// Set the exit status of the step
					ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(), "Generation failed: "+response.getErrorMessage());
					stepContext.getStepExecution().setExitStatus(returnStatus);
				}
			}
			else {
				_logger.debug("Setting all Parameters to skip");
				// The skip flag is checked before the status code, so a skipped response is never
				// examined for OK and no exit status is set.
				stepContext.getStepExecution().getExecutionContext().put(key, "skip");
				stepContext.getStepExecution().getExecutionContext().put(key + ".uri", "skip");
				stepContext.getStepExecution().getExecutionContext().put(key + ".host", "skip");
				stepContext.getStepExecution().getExecutionContext().put(key + ".port", "skip");
				stepContext.getStepExecution().getExecutionContext().put(key + ".schema", "skip" );
				stepContext.getStepExecution().getExecutionContext().put(key + ".tablename", "skip" );
				stepContext.getStepExecution().getExecutionContext().put(key + ".subprotocol", "skip" );
				stepContext.getStepExecution().getExecutionContext().put(key + ".hivetypes", "skip" );
			}
		} else {
			// A null response is reported only through the exit status, unlike generateCodeOnly,
			// which throws.
			ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(), "Generation failed, no response.");
			stepContext.getStepExecution().setExitStatus(returnStatus);
		}
		
		_logger.trace("Set key=" + key);

		_logger.debug("<-- generate(), returning {}",returnValue);
		return returnValue;
	}
}
