/*
 * Describes a SAS library reference as a schema: libref, engine, preassigned flag, clear value,
 * key/value options and an optional exact libname statement. Values are gathered on the builder
 * and handed to the constructor. The constructor takes the builder's Properties object itself
 * rather than a copy, so options added through the builder after build() also appear in the built
 * object. A builder made from a libref starts with an empty options set, while one made with no
 * arguments starts with none. Equality and hashing come from SchemaDto and use only the name.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.Properties;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * SAS Libref.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class SasLibrefDto extends SchemaDto
{
	public static class Builder extends _Builder<SasLibrefDto, Builder>
	{
		public Builder(String libref)
		{
			super(libref);
		}

		public Builder()
		{
			super();
		}
	}

	protected static class _Builder<WHAT extends SasLibrefDto, HOW extends _Builder<?, ?>> extends SchemaDto._Builder<WHAT, HOW>
	{
		private String libref;
		private Properties librefOptions; // librefOptions consisting of multiple key/value Pair Strings.
		private String engine;
		private boolean preassigned;
		private String clear;

		private String libnameStatement; // exact libname statement to issue.

		/**
		 * The libref is stored only in the libref field; schemaName on the parent builder is not
		 * filled from it.
		 */
		public _Builder(String libref)
		{
			this.libref = libref;
			this.librefOptions = new Properties();

			this.engine = null;
			this.preassigned = false;
			this.clear = null;
		}

		/**
		 * Leaves librefOptions null until librefOptions() or librefOption() first adds entries
		 * through a builder made this way.
		 */
		public _Builder()
		{
			this.libref = null;
			this.librefOptions = null;
			this.engine = null;
			this.preassigned = false;
			this.clear = null;
		}

		@Override
		public WHAT build()
		{
			return (WHAT) new SasLibrefDto(this);
		}

		public HOW libref(String libref)
		{
			this.libref = libref;
			return (HOW) this;
		}

		public HOW engine(String engine)
		{
			this.engine = engine;
			return (HOW) this;
		}

		public HOW preassigned(boolean preassigned)
		{
			this.preassigned = preassigned;
			return (HOW) this;
		}

		public HOW clear(String clear)
		{
			this.clear = clear;
			return (HOW) this;
		}

		/**
		 * Entries are merged into any already present, and a repeated key takes the new value;
		 * Properties is a Hashtable, so a null argument or a null key or value inside it throws
		 * NullPointerException.
		 */
		public HOW librefOptions(Properties librefOptions)
		{
			if (this.librefOptions == null)
				this.librefOptions = new Properties();
			this.librefOptions.putAll(librefOptions);
			return (HOW) this;
		}

		/**
		 * A repeated key replaces the earlier value, and a null key or value throws
		 * NullPointerException because Properties is a Hashtable.
		 */
		public HOW librefOption(String key, String value)
		{
			if (this.librefOptions == null)
				this.librefOptions = new Properties();
			this.librefOptions.put(key, value);
			return (HOW) this;
		}

		public HOW libnameStatement(String libname)
		{
			this.libnameStatement = libname;
			return (HOW) this;
		}
	}

	private static final long serialVersionUID = 1L;

	public static final String CLEAR = "CLEAR";

	protected String engine;
	protected String libref;
	protected Properties librefOptions; // librefOptions consisting of multiple key/value Pair Strings.

	protected boolean preassigned;
	protected String clear;

	protected String libnameStatement; // exact libname statement to execute

	public SasLibrefDto()
	{
	};

	public SasLibrefDto(_Builder<?, ?> builder)
	{
		super(builder);
		this.libref = builder.libref;
		// Reference assignment, so builder and object share one Properties instance.
		this.librefOptions = builder.librefOptions;

		this.engine = builder.engine;
		this.preassigned = builder.preassigned;
		this.clear = builder.clear;

		this.libnameStatement = builder.libnameStatement;
	}

	public String getEngine()
	{
		return engine;
	}

	public void setEngine(String engine)
	{
		this.engine = engine;
	}

	public String getLibref()
	{
		return libref;
	}

	public void setLibref(String libref)
	{
		this.libref = libref;
	}

	public Properties getLibrefOptions()
	{
		return this.librefOptions;
	}

	public void setLibrefOptions(Properties librefOptions)
	{
		this.librefOptions = librefOptions;
	}

	public boolean isPreassigned()
	{
		return this.preassigned;
	}

	public void setPreassigned(boolean preassigned)
	{
		this.preassigned = preassigned;
	}

	public String getClear()
	{
		return this.clear;
	}

	public void setClear(String clear)
	{
		this.clear = clear;
	}

	public String getLibnameStatement()
	{
		return libnameStatement;
	}

	public void setLibnameStatement(String libnameStatement)
	{
		this.libnameStatement = libnameStatement;
	}
}
