/*
 * Abstract base for the nodes of an Oozie workflow, each identified by an action name. The
 * JsonSubTypes list maps each objectType value to its concrete class, so Jackson can rebuild the
 * right subtype from JSON. Concrete builders extend _Builder, and the constructor that takes a
 * builder copies the action name after the parent has copied its own fields.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSubTypes({
	@JsonSubTypes.Type(value = OozieWorkflowForkDto.class, name = "OozieWorkflowForkDto"),
	@JsonSubTypes.Type(value = OozieWorkflowJoinDto.class, name = "OozieWorkflowJoinDto"),
	@JsonSubTypes.Type(value = OozieWorkflowHiveActionDto.class, name = "OozieWorkflowHiveActionDto"),
	@JsonSubTypes.Type(value = OozieWorkflowSqoopActionDto.class, name = "OozieWorkflowSqoopActionDto"),
	@JsonSubTypes.Type(value = OozieWorkflowDecisionDto.class, name = "OozieWorkflowDecisionDto"),
	@JsonSubTypes.Type(value = OozieWorkflowJavaActionDto.class, name = "OozieWorkflowJavaActionDto"),
	@JsonSubTypes.Type(value = OozieWorkflowShellActionDto.class, name = "OozieWorkflowShellActionDto")
})
public abstract class OozieWorkflowActionDto extends BaseDto
{
	private static final long serialVersionUID = 1L;

	private String actionName;

	// HOW is the concrete builder type, so the unchecked cast in actionName returns it for further
	// chaining.
	protected static abstract class _Builder<WHAT extends OozieWorkflowActionDto, HOW extends OozieWorkflowActionDto._Builder<WHAT,HOW>> extends BaseDto._Builder<WHAT,HOW>
	{
		private String actionName;

		/**
		 * The name is required up front; actionName can replace it before build.
		 */
		public _Builder(String actionName)
		{
			this.actionName = actionName;
		}

		public HOW actionName( String actionName )
		{
			this.actionName = actionName;
			return (HOW) this;
		}
	}
	
	public OozieWorkflowActionDto()
	{
	}

	public OozieWorkflowActionDto( _Builder<?,?> builder )
	{
		super( builder );
		this.setActionName( builder.actionName );
	}

	public String getActionName()
	{
		return this.actionName;
	}

	public void setActionName( String actionName )
	{
		this.actionName = actionName;
	}
}
