/*
 * Immutable attribute of a term: label, instructions and value, with required and common flags.
 * The shorter constructors fill in empty instructions and false flags. Getters turn null text into
 * an empty string, and equality and hashing both work on those normalised strings plus the
 * required flag.
 */
package com.ralnoro.svcs.dm.businessdata.transport.client.model;

/**
 * An XML helper class that represents a Term's attribute value.
 *
 */
public class ImportExportAttribute
{
	private String label;
	private String instructions;
	private String value;
	private boolean required;
	private boolean isCommon;
	
	public ImportExportAttribute(String label, String value) 
	{
		this(label, "", value, false);
	}
	
	public ImportExportAttribute(String label, String instructions, String value) 
	{
		this(label, instructions, value, false);
	}
	
	public ImportExportAttribute(String label, String instructions, String value, boolean required)
	{
		this(label, instructions, value, required, false);
	}

	public ImportExportAttribute(String label, String instructions, String value, boolean required, boolean isCommon)
	{
		this.label = label;
		this.instructions = instructions;
		this.value = value;
		this.required = required;
		this.isCommon = isCommon;
	}
	
	public String getLabel()
	{
		if (label != null)
			return label;
		else
			return "";
	}
	
	public String getInstructions()
	{
		if (instructions != null)
			return instructions;
		else
			return "";
	}
	
	public String getValue()
	{
		if (value != null)
			return value;
		else
			return "";
	}
	
	public boolean getRequired()
	{
		return required;
	}

	public boolean isCommon()
	{
		return isCommon;
	}

	@Override
	public boolean equals(Object obj) 
	{
		if (obj == null)
			return false;
		
		if (this.getClass().equals(obj.getClass())) 
		{
			ImportExportAttribute other = (ImportExportAttribute) obj;
			// Comparing through the getters makes null and empty text equal. isCommon is not
			// compared, so two attributes that differ only there are equal, and
			// ImportExportTerm.addAttribute keeps only the first.
			if (other.getLabel().equals(getLabel()) &&
					other.getInstructions().equals(getInstructions()) &&
					other.getValue().equals(getValue()))
			{
				if (other.getRequired() == getRequired()) 
					return true;
			}
		}
		return false;
	}
	
	/**
	 * Concatenating the parts makes different splits such as label a with instructions b, and
	 * label ab with empty instructions, hash alike; this only causes collisions, because equals
	 * still compares field by field.
	 */
	@Override
	public int hashCode()
	{		
		// Attributes are unique by label, instructions, value and required flag
		return (this.getLabel() + this.getInstructions() + this.getValue() + this.getRequired()).hashCode();
	}	
}
