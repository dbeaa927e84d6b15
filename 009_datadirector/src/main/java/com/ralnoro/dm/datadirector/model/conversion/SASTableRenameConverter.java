package com.ralnoro.dm.datadirector.model.conversion;

import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Node;
import com.ralnoro.svcs.dm.dataflow.model.client.Parameter;
import com.ralnoro.svcs.dm.dataflow.model.client.Priority;

import java.util.Map;

/**
 * This class handles the conversion of a SAS Table Rename step from the DataDirector
 * data flow model format to the mid-tier data flow model format.  It extends the
 * AbstractClientToMidTierModelConverter class to handle common step conversion work and provides
 * step specific methods when required.
 */
public class SASTableRenameConverter extends AbstractClientToMidTierModelConverter{

	/**
	 * Get the identifier of the code generation model for this step
	 */
	@Override
	public String getGenerationModelId() {
        
		// The generation model is specific to rename, while the execution id is the shared SAS
		// code execution model.
		return "Transformation.SASCode.SASTableRename.Generation";
	}

	/**
	 * Get the identifier of the execution model for this step
	 */
	@Override
	public String getExecutionModelId() {
		return "Transformation.SASCode.Execution";
	}

    @Override
    protected Model addGenerationModel(Flow flow, Node node, IStep step, 
                                       IDirective directive, 
                                       Map<String, Object> params) 
    {
        
        _logger.debug("building code generation model...");
        
        //locate the generation model
        Model generationModel = this.findModel(node, this.getGenerationModelId());
        
        //adds the Inputs if they are available
        if(generationModel != null){
            
            //add producer if it is present
            _flowFactory.addProducer(generationModel, "SASCode.Generation", 
                               "com.ralnoro.svcs.dm.batch.tasks.GenerateSASTableRename", "generate", 
                                     Priority.NORMAL);
            
            this.addCodeGenerationInputs(generationModel, flow, step, directive, params);
            
            this.addCodeGenerationOutputs(generationModel, flow, step, directive, params);
            
            //get the params from the step config and save as model params
            String oldName = (String)step.getUiParams().get("renameOldName");
            String newName = (String)step.getUiParams().get("renameNewName");
            
            // These parameters are appended after the inputs and outputs added above.
            Parameter param = new Parameter();
            param.setName("renameOldName");
            param.setValue(oldName);
            generationModel.getParameters().add(param);
            
            // A fresh Parameter is required here. Reusing the previous instance would overwrite
            // renameOldName, which is already in the list.
            param = new Parameter();
            param.setName("renameNewName");
            param.setValue(newName);
            generationModel.getParameters().add(param);
     
        }else{
            _logger.warn("unable to locate code generation model");
        }
        
        _logger.debug("generation model building complete");
        return generationModel;
    }
}
