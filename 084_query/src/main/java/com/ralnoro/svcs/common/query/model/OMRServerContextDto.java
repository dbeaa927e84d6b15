/*
 * Names an OMR server context, and adds to the inherited metadata only equality, hashing and text
 * based on that name. Two contexts with the same name, or with null names, are equal, which lets
 * OMRLibraryDto compare libraries by their context.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlRootElement;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class OMRServerContextDto extends MetadataDto
{
	private static final long serialVersionUID = 1L;

	public OMRServerContextDto()
	{
		super();
	}

	@Override
	public @JsonIgnore boolean equals( Object other )
	{
		if( other == this )
		{
			return true;
		}
		if( !(other instanceof OMRServerContextDto) )
		{
			return false;
		}
		OMRServerContextDto o2 = (OMRServerContextDto) other;

		// Entries can be null, so must handle carefully
		boolean isEqual = this.getName() == null ? o2.getName() == null : this.getName().equals( o2.getName() );

		return isEqual;
	}

	@Override
	public @JsonIgnore int hashCode()
	{
		int result = 17;
		// A null name gives 31 * 17 = 527; a non-null name adds 31 times its hash, which matches
		// equals comparing on the name alone.
		result = 31 * result + (this.getName() == null ? 0 : 31 * this.getName().hashCode());
		return result;
	}

	@Override
	public String toString()
	{
		return "OMRServerContextDto [getName()=" + this.getName() + "]";
	}
}
