package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * This class is used to define a single function parameter.
 * <p>Example:<blockquote><pre>
 * String types[] = {"int", "double"};
 * FunctionParameterDto fpd = new FunctionParameterDto.Builder("test", types).build();
 * </blockquote></pre>
 * 
 *
 **/
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement 
public class FunctionParameterDto extends MetadataDto{
	
	private static final long serialVersionUID = 2L;

	/**
	 * This is the builder implementation for FunctionParameterDto. 
	 */
	public static class Builder extends _Builder<FunctionParameterDto, Builder> {
		public Builder(String name) {
			super(name);
		}
		public Builder(String name, String... dataTypes) {
			super(name, dataTypes);
		}
	}

	/**
	 * This is the builder for all things FunctionParameterDto.
	 * 
	 * @param <WHAT>
	 * @param <HOW>
	 */
	protected static class _Builder<WHAT extends MetadataDto, HOW extends _Builder<?, ?>> extends MetadataDto._Builder<WHAT, HOW> {
		private List<String> dataTypes;
		
		
		/**
		 * Returns a configured builder. This builder is used by its subclasses.
		 * 
		 * <pre>
		 * {
		 *   &#064;code
		 *   FunctionParameterDto fpd = new FunctionParameterDto.Builder(&quot;test&quot;, &quot;varchar&quot;).build();
		 * }
		 * </pre>
		 * 
		 * @param name the name
		 * 
		 */
		public _Builder(String name) {
			this.name = name;
		}
		/**
		 * The varargs array is copied into a new list, so later changes to the caller's array do
		 * not reach the builder. A null array gives an empty list rather than null.
		 */
		public _Builder(String name, String... dataTypes) {
			this(name);
			this.dataTypes = new ArrayList<String>();
			if(dataTypes != null ) {
				for ( String dataList : dataTypes ) {
					this.dataTypes.add(dataList);
				}
			}
		}
		
		/**
		 * Sets the data types of the parameters.
		 * 
		 * @param dataTypes
		 *            the data types of the parameters.
		 * @return the builder ({@code this}) for inheritance
		 */
		@SuppressWarnings("unchecked")
		public HOW dataTypes(String... dataTypes) {
			// This stays null when the builder was made with the name-only constructor, so it is
			// created on first use. Calls add to the list and never replace it: dataTypes("int")
			// then dataTypes("double") leaves ["int", "double"].
			if(this.dataTypes == null) {
				this.dataTypes = new ArrayList<String>();
			}
			if ( dataTypes != null ) {
				for ( String param : dataTypes ) {
					this.dataTypes.add(param);
				}
			}
			return (HOW) this;
		}
		
		@SuppressWarnings("unchecked")
		@Override
		public WHAT build() {
			// This always creates a FunctionParameterDto whatever WHAT is. A subclass builder with
			// another WHAT must override build, or the unchecked cast fails where the result is
			// used.
			return (WHAT) new FunctionParameterDto(this);
		}
	}
	
	private List<String> dataTypes;
	
	public FunctionParameterDto() {
		// required for marshaling
	}
	
	/**
	 * The builder's list is stored, not copied. Calling dataTypes on the same builder after build
	 * also changes this DTO's list.
	 */
	public FunctionParameterDto(_Builder<?, ?> builder) {
		setName(builder.name);
		// With the name-only builder and no dataTypes call, the list stays null here.
		if ( builder.dataTypes != null ) {
			setDataTypes(builder.dataTypes);
		}
	}
	
	@XmlElementWrapper(name="dataTypes")
	@XmlElement(required=false, name="dataType")
	public List<String> getDataTypes() {
		return dataTypes;
	}
	public void setDataTypes(List<String> dataTypes) {
		this.dataTypes = dataTypes;
	}
	
}
