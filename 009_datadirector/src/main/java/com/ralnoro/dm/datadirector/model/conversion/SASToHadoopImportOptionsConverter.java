package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;

import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This class handles the conversion of a SAS to Hadoop Import step from the Data Director
 * JobGraph Model format to the mid-tier data flow model format.  It extends the
 * AbstractSASToHadoopModelConverter class to handle common step conversion work and provides
 * step specific methods when required.
 */
public class SASToHadoopImportOptionsConverter extends AbstractSASToHadoopModelConverter {

	private static Logger log = Logger.getLogger(SASToHadoopImportOptionsConverter.class);

	/**
	 * Client output names are resolved per step by ResolveOutputKey before lookup.
	 */
	private static final String KEY_NUM_PROCESSES = "numberOfProcesses";
	private static final String KEY_SPLIT_COLUMN = "splitColumn";

	/**
	 * Converts options with the generation model from the client format in the mid-tier format
	 * to allow the code generation to run and produce the required code.
	 */
	@Override
	protected void processGenerationModel(Flow flow, Node node,
			IStep stepModel, IDirective directive, Model generationModel) {

		log.debug("Processing generation model for SASToHadoopOptions panel");

		//make sure the number of processes and split column are passed to the generator
		Map <String, Object> directiveOutputs = directive.getOutputs();

		// Each value is copied only if present, so the generator may get neither, one or both
		// parameters.
		convertStringParameter( stepModel, generationModel, directiveOutputs, KEY_NUM_PROCESSES, "SASToHadoop_NUM_PROCESSES" );
		convertStringParameter( stepModel, generationModel, directiveOutputs, KEY_SPLIT_COLUMN, "SASToHadoop_SPLIT_COLUMN" );

	}
	
	/**
	 * Converts the parameter outputted by the client from the directive output into the generation model
	 * so it can be used by the code generation.
	 * 
	 * @param stepModel The step from the client
	 * @param generationModel The model to be injected into the flow
	 * @param directiveOutputs The map of all directive outputs
	 * @param flowKey The key used to retrieve the directive output using the step
	 * @param modelKey The key used to retrieve the parameter from the injected model into the code generation model
	 */
	protected void convertStringParameter( IStep stepModel, Model generationModel, Map <String, Object> directiveOutputs, String flowKey, String modelKey )
	{
		// The key is specific to this step. A null key, or a missing or null output, skips the
		// parameter.
		String key = conversionUtil.ResolveOutputKey( stepModel, flowKey );
		
		//make sure the key is not null
		if( key != null )
		{
			//retrieve the parameter
			Object paramStr = directiveOutputs.get( key );

			//make sure the parameter is not null
			if( paramStr != null )
			{
				//add the parameter to the generation model
				_flowFactory.addParameter( generationModel.getParameters(), modelKey, paramStr.toString() );
			}//end if param string could not be retrieved
		}//end if key could not be retrieved

	}//end convertStringParameter(...)
}
