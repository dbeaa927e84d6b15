/*
 * Carries a metadata record with an integer EP install value and a log text. It can be filled
 * through the fluent builder or through the no-arg constructor and setters. The builder collects
 * both values, and the constructor copies them after the parent builder state. Equality, hashing
 * and the text form use only the inherited name.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A metadata object carrying an EP install flag and a log.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class SasEPDto extends MetadataDto
{
	public static class Builder extends _Builder<SasEPDto, Builder>
	{

	}

	/**
	 * WHAT is the type build() returns and HOW is the type the setters return, so chained calls
	 * keep the subclass builder type.
	 */
	protected static class _Builder<WHAT extends SasEPDto, HOW extends _Builder<?, ?>> extends MetadataDto._Builder<WHAT, HOW>

	{
		private int epInstalled;
		String log;

		@Override
		public WHAT build()
		{
			return (WHAT) new SasEPDto(this);
		}

		public HOW epInstalled(int epInstalled)
		{
			this.epInstalled = epInstalled;
			return (HOW) this;
		}

		public HOW log(String log)
		{
			this.log = log;
			return (HOW) this;
		}

	}

	private static final long serialVersionUID = 1L;

	private int epInstalled;
	String log;

	public SasEPDto()
	{

	}

	public SasEPDto(_Builder<?, ?> builder)
	{
		super(builder);
		this.epInstalled = builder.epInstalled;
		this.log = builder.log;
	}

	public int getEpInstalled()
	{
		return epInstalled;
	}

	public void setEpInstalled(int epInstalled)
	{
		this.epInstalled = epInstalled;
	}

	public String getLog()
	{
		return log;
	}

	public void setLog(String log)
	{
		this.log = log;
	}

	@Override
	@JsonIgnore
	public boolean equals(Object o)
	{
		if (o == this) // check for same object
		{
			return true;
		}
		if (!(o instanceof SasEPDto)) // instanceof checks for null
		{
			return false;
		}
		// Only the inherited name is compared, so two objects that differ only in epInstalled or
		// log are equal.
		SasEPDto o2 = (SasEPDto) o;
		// equal when the names are equal
		boolean isEqual = getName() == null ? o2.getName() == null : getName().equals(o2.getName());
		return isEqual;
	}

	@Override
	@JsonIgnore
	public int hashCode()
	{
		// Example: a null name gives 17*31 + 0 = 527, and a name whose hashCode is 97 gives 527 +
		// 31*97 = 3534; like equals, it depends on the name alone.
		int result = 17;
		result = 31 * result + (getName() == null ? 0 : 31 * getName().hashCode());
		return result;
	}

	@Override
	public String toString()
	{
		return "SasEPDto [getName()=" + getName() + "]";
	}

}
