/*
 * Mutable holder that ties one step id to the id of the step whose table feeds it and to three
 * flags about temporary and inserted tables. Only the step id is set by the constructor, so the
 * source id stays null and every flag stays false until a setter runs.
 */
package com.ralnoro.dm.datadirector.model.conversion.util.model;

public class StepModificationDescriptor {

	/**
	 * Null means no source step has been recorded yet.
	 */
	private String _inputTableSourceStepId = null;
	private boolean _isTempOutputTableRequired = false;
	private String _stepId = null;
	private boolean _insertFlowTableBefore = false;
	private boolean _insertStepTableAfter = false;
	
	public StepModificationDescriptor(String stepId){
		
		_stepId = stepId;

	}
	
	public String getInputTableSourceStepId(){
		return _inputTableSourceStepId;
	}
	
	public void setInputTableSourceStepId(String value){
		_inputTableSourceStepId = value;
	}
	
	public boolean getIsTempOutputTableRequired(){
		return _isTempOutputTableRequired;
	}
	
	public void setIsTempOutputTableRequired(boolean value){
		_isTempOutputTableRequired = value;
	}
	
	public String getStepId(){
		return _stepId;
	}
	
	public void setStepId(String value){
		_stepId = value;
	}
	
	public boolean getInsertStepTableAfter() {
		return _insertStepTableAfter;
	}
	
	public void setInsertStepTableAfter(boolean value) {
		_insertStepTableAfter = value;
	}
	
	public boolean getInsertFlowTableBefore() {
		return _insertFlowTableBefore;
	}
	
	public void setInsertFlowTableBefore(boolean value) {
		_insertFlowTableBefore = value;
	}
	
}
