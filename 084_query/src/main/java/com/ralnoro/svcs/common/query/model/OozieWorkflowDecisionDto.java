/*
 * Describes a decision node in an Oozie workflow: a default target node plus an ordered list of
 * value and target-node pairs. Builders collect the default and the pairs, and the constructor
 * that takes a builder copies them into the new object. Each pair is a two-element array holding
 * the value first and then the target node name.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class OozieWorkflowDecisionDto extends OozieWorkflowActionDto
{
	private static final long   serialVersionUID         = 1L;

	/**
	 * Inside this class the simple name _Builder refers to the decision builder declared below,
	 * not to the one from OozieWorkflowActionDto.
	 */
	public static class Builder extends _Builder<OozieWorkflowDecisionDto,OozieWorkflowDecisionDto.Builder>
	{

		public Builder(String actionName)
		{
			super(actionName);
		}

		public Builder(String actionName,String defaultNodeName)
		{
			super(actionName);
			if ( defaultNodeName != null )
			{
				this.defaultTo(defaultNodeName);
			}
		}

		/**
		 * A null varargs array adds no pairs. Each supplied array needs at least two elements,
		 * because elements 0 and 1 are read; any extra elements are ignored, and a shorter array
		 * throws ArrayIndexOutOfBoundsException. For example, {"yes","loadNode"} routes the value
		 * yes to loadNode.
		 */
		public Builder(String actionName,String defaultNodeName,String[]... decisionValueNodeNamePairs)
		{
			super(actionName);
			if ( defaultNodeName != null )
			{
				defaultTo(defaultNodeName);
			}
			if ( decisionValueNodeNamePairs != null )
			{
				// Each element in the list will be a 2 element String[]
				for ( String[] decisionValueNodeNamePair : decisionValueNodeNamePairs )
				{
					String value      = decisionValueNodeNamePair[0];
					String toNodeName = decisionValueNodeNamePair[1];
					decisionTo(value,toNodeName);
				}
			}
		}
	}

	protected static class _Builder<WHAT extends OozieWorkflowDecisionDto,HOW extends OozieWorkflowDecisionDto._Builder<WHAT,HOW>>
	extends OozieWorkflowActionDto._Builder<WHAT,HOW>
	{
		private List<String[]> decisionValueNodeNamePairs = new ArrayList<>();
		private String         defaultNodeName;

		public _Builder(String actionName)
		{
			super(actionName);
		}

		@Override
		public WHAT build()
		{
			return (WHAT) new OozieWorkflowDecisionDto( this );
		}

		/**
		 * Returns void, so unlike the inherited actionName it cannot be chained.
		 */
		public void defaultTo( String defaultNodeName )
		{
			this.defaultNodeName = defaultNodeName;
		}
		public void decisionTo( String value, String nodeToWhenTrue )
		{
			this.decisionValueNodeNamePairs.add(new String[] {value,nodeToWhenTrue});
		}
	}

	private List<String[]> decisionValueNodeNamePairs = new ArrayList<>();
	private String         defaultNodeName;

	public OozieWorkflowDecisionDto()
	{
	}

	public OozieWorkflowDecisionDto( _Builder<?,?> builder )
	{
		super(builder);
		// Copies the pairs into this object's own list, so later calls on the builder do not
		// change it; the arrays inside are still shared.
		this.decisionValueNodeNamePairs.addAll(builder.decisionValueNodeNamePairs);
		this.setDefaultNodeName(builder.defaultNodeName);
	}

	public List<String[]> getDecisionValueNodeNamePairs()
	{
		// Returns the live list, not a copy.
		return this.decisionValueNodeNamePairs;
	}

	public void setDecisionValueNodeNamePairs( List<String[]> decisionValueNodeNamePairs )
	{
		this.decisionValueNodeNamePairs = decisionValueNodeNamePairs;
	}

	public String getDefaultNodeName()
	{
		return this.defaultNodeName;
	}

	public void setDefaultNodeName( String defaultNodeName )
	{
		this.defaultNodeName = defaultNodeName;
	}

}
