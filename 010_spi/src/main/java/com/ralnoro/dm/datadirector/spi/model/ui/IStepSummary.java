/*
 * Describes how a step summary is shown: an editor class, a label, a list of action names and a
 * flag for showing progress. Jackson builds a StepSummary for this type.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import java.util.List;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

@JsonDeserialize(as=StepSummary.class)
public interface IStepSummary
{
	
	public abstract String getUiEditorClass();

	public abstract void setUiEditorClass(String summaryClass);
	
	public abstract String getLabel();

	public abstract void setLabel(String label);
	
	public abstract List<String> getActions();	

	public abstract void setActions(List<String> list);		

	public abstract boolean getShowProgress();

	public abstract void setShowProgress(boolean showProgress);
	
}
