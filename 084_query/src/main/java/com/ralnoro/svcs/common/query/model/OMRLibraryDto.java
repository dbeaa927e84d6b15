/*
 * Describes a library reference that may carry an OMR server context and a path, built through a
 * generic builder chain so that subclass builders keep returning their own type. Equality and
 * hashing use just the server context and the name, so two instances that differ only in path or
 * libref are equal and share a hash code. Both methods accept null in either field.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlRootElement;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class OMRLibraryDto extends SasLibrefDto
{
	private OMRServerContextDto serverContext;
	private String              path;

	static final private long serialVersionUID = 1L;

	/**
	 * Builder for OMRLibraryDto .. this inherits all fields and methods of its parent.
	 */
	public static class Builder extends OMRLibraryDto._Builder<OMRLibraryDto, OMRLibraryDto.Builder>
	{
		public Builder( String libref )
		{
			super( libref );
		}
	}
	
	/**
	 * Base class for extended Metadata builders
	 * @param <WHAT> the class this builder builds.
	 * @param <HOW>  the class of this Builder
	 */
	protected  static class _Builder<WHAT extends OMRLibraryDto,HOW extends OMRLibraryDto._Builder<?,?>> extends SasLibrefDto._Builder<WHAT,HOW>
	{
		private OMRServerContextDto serverContext;
		private String              path;
		
		public _Builder(String libref)
		{
			super(libref);
		}

		@Override
		public WHAT build()
		{
			// The cast always wraps a new OMRLibraryDto, so it fits only builders whose WHAT is
			// OMRLibraryDto itself.
			return (WHAT) new OMRLibraryDto( this );
		}

		public HOW serverContext( OMRServerContextDto serverContext )
		{
			this.serverContext = serverContext;
			return (HOW) this;
		}

		public HOW path( String val )
		{
			this.path = val;
			return (HOW)this;
		}

	}
	

	// JAX-B
	public OMRLibraryDto()
	{
		super();
	}
	
	/**
	 * Lets the parent copy its own builder fields first, then takes the path and the server
	 * context.
	 */
	public OMRLibraryDto( _Builder<?,?> builder )
	{
		super( builder );
		this.path          = builder.path;
		this.serverContext = builder.serverContext;
	}
	
	public OMRServerContextDto getServerContext()
	{
		return this.serverContext;
	}

	public void setServerContext( OMRServerContextDto serverContext )
	{
		this.serverContext = serverContext;
	}

	public String getPath()
	{
		return this.path;
	}

	public void setPath( String path )
	{
		this.path = path;
	}

	@Override
	public @JsonIgnore boolean equals( Object other )
	{
		if( other == this )
		{
			return true;
		}
		if( !(other instanceof OMRLibraryDto) )
		{
			return false;
		}
		OMRLibraryDto o2 = (OMRLibraryDto) other;

		// Entries can be null, so must handle carefully
		boolean isEqual = this.getServerContext() == null ? o2.getServerContext() == null : this.getServerContext().equals( o2.getServerContext() );
		// The name is compared only once the server contexts match; for example, two libraries
		// both named A with null contexts are equal.
		if( isEqual )
		{
			isEqual = this.getName() == null ? o2.getName() == null : this.getName().equals( o2.getName() );
		}

		return isEqual;
	}

	@Override
	public @JsonIgnore int hashCode()
	{
		// Hashes the same two fields that equals compares, so equal objects get equal hashes; with
		// both fields null the result is 31 * (31 * 17) = 16337.
		int result = 17;
		result = 31 * result + (this.getServerContext() == null ? 0 : this.getServerContext().hashCode());
		result = 31 * result + (this.getName() == null ? 0 : 31 * this.getName().hashCode());
		return result;
	}

	@Override
	public String toString()
	{
		return "OMRLibraryDto [getName()=" + this.getName()
		+ ", getServerContext()=" + this.getServerContext()
		+"]";
	}	
}
