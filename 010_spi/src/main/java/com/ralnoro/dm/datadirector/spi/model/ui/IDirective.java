/*
 * Describes a directive as data: its id, name and folder path, display hints, a model version,
 * tags, an ordered list of steps, input and output maps, a converter bean name, an enabled flag,
 * free-form string properties, action names and advanced parameters. Each property is a plain
 * getter and setter pair that Jackson reads and writes. JSON read into this type becomes a
 * Directive, and each element of the step list becomes a Step through the annotation on IStep.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

@JsonDeserialize(as=Directive.class)
public interface IDirective {
	
	public abstract String getId();
	
	public abstract void setId(String id);
	
	public abstract String getName();
	
	public abstract void setName(String id);

	public abstract String getFolderPath();
	
	public abstract void setFolderPath(String id);

	public abstract String getType();
	
	public abstract void setType(String type);
	
	public abstract String getDescription();
	
	public abstract void setDescription(String description);
	
	public abstract String getIconClass();
	
	public abstract void setIconClass(String iconClass);
	
	public abstract String getUiClass();
	
	public abstract void setUiClass(String uiClass);
	
	public abstract String getCategory();
	
	public abstract void setCategory(String category);
	
	public abstract double getModelVersion();
	
	public abstract void setModelVersion(double modelVersion);
	
	public abstract List<String> getTags();
	
	public abstract void setTags(List<String> tags);
	
	/**
	 * The elements are typed as IStep, so the annotation on that interface decides which concrete
	 * class Jackson builds for each step.
	 */
	public abstract List<IStep> getSteps();
	
	public abstract void setSteps(List<IStep> steps);
	
	/**
	 * The values are untyped Object, so Jackson fills them with whatever JSON shape arrives: maps,
	 * lists, strings, numbers or booleans.
	 */
	public abstract Map<String, Object> getOutputs();
	
	public abstract void setOutputs(Map<String, Object> outputs);
	
	public abstract Map<String, Object> getInputs();
	
	public abstract void setInputs(Map<String, Object> inputs);
	
	public abstract String getConverterBean();
	
	public abstract void setConverterBean(String bean);
	
	/**
	 * Because the getter is named getIsEnabled, Jackson names the property isEnabled rather than
	 * enabled.
	 */
	public abstract boolean getIsEnabled();
	
	public abstract void setIsEnabled(boolean isEnabled);
	
	public abstract Map<String, String>  getProperties();
	
	public abstract void  setProperties(Map<String, String> properties);
	
	public abstract List<String>  getActions();
	
	public abstract void  setActions(List<String> actions);
	
	public abstract List<Object>  getAdvancedParams();
	
	public abstract void setAdvancedParams(List<Object> params);
	
}
