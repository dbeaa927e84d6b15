/*
 * Describes a table held in a library, with an optional path. It is built either from a ready
 * OMRLibraryDto or from plain library and server-context names. The builder puts the library in
 * the inherited schema slot, and the builder constructor hands the builder to the parent before
 * setting the path. Equality and hashing use only the name and the alias, so tables with the same
 * name and alias are equal even in different libraries or paths, while toString also shows the
 * schema.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlRootElement;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class OMRTableDto extends TableDto
{
	private String path;

	private static final long serialVersionUID = 1L;

	public static class Builder extends TableDto._Builder<OMRTableDto, OMRTableDto.Builder>
	{
		private String path;

		public Builder( String tableName, OMRLibraryDto omrLibraryDto )
		{
			this.name   = tableName;
			this.schema = omrLibraryDto;
		}

		/**
		 * Uses the libref as both the name and the libref of a new library with no server context,
		 * so it equals any library with the same name that also has no context.
		 */
		public Builder( String tableName, String libref )
		{
			this.name = tableName;
			OMRLibraryDto omrLibraryDto = new OMRLibraryDto();
			omrLibraryDto.setName( libref );
			omrLibraryDto.setLibref( libref );
			this.schema = omrLibraryDto;
		}

		/**
		 * The server context gets only its name, which is the only field its equality looks at.
		 */
		public Builder( String tableName, String libref, String serverContextName )
		{
			this.name = tableName;
			OMRServerContextDto sc = new OMRServerContextDto();
			sc.setName( serverContextName );
			OMRLibraryDto omrLibraryDto = new OMRLibraryDto();
			omrLibraryDto.setName( libref );
			omrLibraryDto.setLibref( libref );
			omrLibraryDto.setServerContext( sc );
			this.schema = omrLibraryDto;
		}

		public OMRTableDto.Builder path( String path )
		{
			this.path = path;
			return this;
		}

		/**
		 * Overridden so that chaining keeps the OMRTableDto.Builder type instead of the parent
		 * builder type.
		 */
		@Override
		public OMRTableDto.Builder option( String key, String val )
		{
			super.setOption( key, val );
			return this;
		}

		@Override
		public OMRTableDto build()
		{
			return new OMRTableDto( this );
		}
	}

	public OMRTableDto()
	{
		super();
	}

	public OMRTableDto( OMRTableDto.Builder builder )
	{
		super( builder );

		// Assign the builder's elements to our elements
		this.setPath( builder.path );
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
		if( !(other instanceof OMRTableDto) )
		{
			return false;
		}
		OMRTableDto o2 = (OMRTableDto) other;

		// Entries can be null, so must handle carefully
		boolean isEqual = true;
		if( isEqual )
		{
			isEqual = this.getName() == null ? o2.getName() == null : this.getName().equals( o2.getName() );
		}
		if( isEqual )
		{
			isEqual = this.getAlias() == null ? o2.getAlias() == null : this.getAlias().equals( o2.getAlias() );
		}

		return isEqual;
	}

	@Override
	public @JsonIgnore int hashCode()
	{
		int result = 17;
		// Alias and name are the fields that equals compares, so equal tables hash alike; with
		// both null the result is 16337.
		result = 31 * result + (this.getAlias() == null ? 0 : this.getAlias().hashCode());
		result = 31 * result + (this.getName() == null ? 0 : 31 * this.getName().hashCode());
		return result;
	}

	@Override
	public String toString()
	{
		return "OMRTableDto [getName()=" + this.getName()
		+ ", getSchema()=" + this.getSchema()
		+ (this.getAlias() == null
				? ""
						: ", getAlias()=" + this.getAlias())
				+ "]";
	}
}
