/*
 * Reports one directive run. It holds a copy of the directive's definition fields, start and end
 * times with a separate long run time, a status with a message and details, the execution id and
 * user identity, and a map of named outputs. Values go in through the setters and come out through
 * the getters. Jackson turns JSON for this type into an ExecutionResponse, and turns each value in
 * the output map into an ExecutionResponseOutput through that interface's annotation.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import java.util.Date;
import java.util.Map;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

/**
 * Jackson builds an ExecutionResponse whenever JSON is read into this interface type.
 */
@JsonDeserialize(as=ExecutionResponse.class)
public interface IExecutionResponse {
	
	/*Directive definition data*/
	
	//directive id
	public abstract String getDirectiveId();
	public abstract void setDirectiveId(String val);
	
	//directive name
	public abstract String getDirectiveName();
	public abstract void setDirectiveName(String name);
	
	//directive description
	public abstract String getDirectiveDescription();
	public abstract void setDirectiveDescription(String val);	
	
	//Directive type
	public abstract String getDirectiveType();
	public abstract void setDirectiveType(String val);		
	
	//directive icon name
	public abstract String getDirectiveIconName();
	public abstract void setDirectiveIconName(String name);	
	
	/*Runtime information*/
	public abstract Date  getStartTime();
	public abstract void  setStartTime(Date startTime);
	
	public abstract Date  getEndTime();
	public abstract void  setEndTime(Date startTime);
	
	/**
	 * The run time is stored apart from the two dates, and no member here ties it to their
	 * difference, so it must be set on its own.
	 */
	public abstract long getRunTime();
	public abstract void setRunTime(long rt);
	
	/*execution status information*/
	
	public abstract String  getStatus();
	public abstract void    setStatus(String status);
	
	public abstract String  getMessage();
	public abstract void    setMessage(String msg);	
	
	public abstract String  getDetails();
	public abstract void    setDetails(String details);		
	
	//execution and user information
	public abstract String getExecutionId();	
	public abstract void   setExecutionId(String id);
	
	/**
	 * This returns the user identifier; a display name for showing to people is carried separately
	 * below.
	 */
	public abstract String getUser();	
	public abstract void   setUser(String id);
	
	public abstract String getUserDisplayName();	
	public abstract void   setUserDisplayName(String id);	
	
	//directive outputs
	public abstract Map<String,IExecutionResponseOutput> getOutputs();
	/**
	 * The keys name each output. The values are typed as IExecutionResponseOutput, so the
	 * annotation on that interface picks their concrete class.
	 */
	public abstract void setOutputs(Map<String,IExecutionResponseOutput> nvp);
}
