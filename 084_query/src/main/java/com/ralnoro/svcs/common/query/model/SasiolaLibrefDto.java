/*
 * A SasLibrefDto subtype that adds no fields; its builder only changes the type build() creates.
 * The public Builder takes only a libref, so the options start as an empty set.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * SASIOLA Libref.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class SasiolaLibrefDto extends SasLibrefDto
{
	public static class Builder extends _Builder<SasiolaLibrefDto, Builder>
	{
		public Builder(String libref)
		{
			super(libref);
		}
	}

	protected static class _Builder<WHAT extends SasiolaLibrefDto, HOW extends _Builder<?, ?>> extends SasLibrefDto._Builder<WHAT, HOW>
	{
		public _Builder(String libref)
		{
			super(libref);
		}

		/**
		 * Overrides the parent build() so the created object is a SasiolaLibrefDto rather than a
		 * SasLibrefDto.
		 */
		@Override
		public WHAT build()
		{
			return (WHAT) new SasiolaLibrefDto(this);
		}
	}

	private static final long serialVersionUID = 1L;

	public SasiolaLibrefDto()
	{
	};

	public SasiolaLibrefDto(_Builder<?, ?> builder)
	{
		super(builder);
	}
}
