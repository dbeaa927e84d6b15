/*
 * Describes one step of a directive. It holds the step's identity, type and data type, and display
 * classes for its editor and observer. It also holds a status, a branch group, a converter bean,
 * loop bounds and a loop flag, and free-form UI and advanced parameters. Finally it holds a
 * summary, output field metadata, a map of URI endpoints and a map of required inputs. Each nested
 * interface carries its own annotation, so reading a Step also builds StepSummary, OutputMetadata
 * and URIEndpoint objects.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

@JsonDeserialize(as=Step.class)
public interface IStep {

	public abstract String getType();

	public abstract void setType(String type);
	
	public abstract String getDataType();

	public abstract void setDataType(String type);	

	public abstract String getId();

	public abstract void setId(String id);

	public abstract String getName();

	public abstract void setName(String name);

	public abstract String getDescription();

	public abstract void setDescription(String description);

	public abstract String getIconClass();

	public abstract void setIconClass(String iconClass);
	
	public abstract String getUiEditorClass();	

	public abstract void setUiEditorClass(String className);
	
	/**
	 * The status getter and setter are split around the observer class pair, but they still form a
	 * single bean property.
	 */
	public abstract String getStatus();
	
	public abstract void setUiObserverClass(String className);
	
	public abstract String getUiObserverClass();	
	
	public abstract void setStatus(String status);

	public abstract String getBranchGroup();

	public abstract void setBranchGroup(String branchGroup);
	
	public abstract String getConverterBean();

	public abstract void setConverterBean(String val);

	public abstract int getMaxLoops();

	public abstract void setMaxLoops(int maxLoops);

	public abstract int getMinLoops();

	public abstract void setMinLoops(int minLoops);

	/**
	 * Because the getter is named getIsLoop, Jackson names the property isLoop.
	 */
	public abstract boolean getIsLoop();

	public abstract void setIsLoop(boolean isLoop);	
	
	public abstract Map<String, Object> getUiParams();

	public abstract void setUiParams(Map<String, Object> uiParams);
	
	public abstract List<Object> getAdvancedParams();	

	public abstract void setAdvancedParams(List<Object> list);

	public abstract IStepSummary getStepSummary();	

	public abstract void setStepSummary(IStepSummary summary);

	public abstract List<IOutputMetadata> getOutputMetadata();
	
	public abstract void setOutputMetadata(List<IOutputMetadata> outputMetadata);
	
	public abstract Map<String,IURIEndpoint> getUriEndpointMap();
	
	public abstract void setUriEndpointMap(Map<String,IURIEndpoint> uriEndpointMap);
	
	/**
	 * A two-level map: each outer key owns an inner map from string keys to untyped values.
	 */
	public abstract Map<String, Map<String, Object>> getRequiredInputs();

	public abstract void setRequiredInputs(Map<String, Map<String, Object>> requiredInputs);	

}
