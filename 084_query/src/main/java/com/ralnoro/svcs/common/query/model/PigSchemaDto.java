/*
 * Describes a data schema read from a file path with a named load function and a field delimiter,
 * on top of the inherited schema fields. Building goes through a self-typed generic _Builder, so
 * subclasses of both the schema and its builder can chain path, loadFunction and delimiter calls
 * and still get their own builder type back. The concrete Builder fixes both type parameters to
 * PigSchemaDto. Equality and hashing use path, load function, delimiter and the inherited name
 * only.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlRootElement;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property="objectType")
@JsonIgnoreProperties(ignoreUnknown=true)
@XmlRootElement
public class PigSchemaDto extends SchemaDto {
  
	private static final long serialVersionUID = 1L;
	private String path;
	private String loadFunction;
	private String delimiter;
	
	public static class Builder extends _Builder<PigSchemaDto, Builder> {
		public Builder() {
			
		}
		
		public Builder(String path,String loadFunction,String delimiter) {
			super(path,loadFunction,delimiter);
		}
	}
	
	/**
	 * WHAT is the schema type produced and HOW is the builder's own type, which each fluent setter
	 * returns through an unchecked cast.
	 */
	protected static class _Builder<WHAT extends PigSchemaDto, HOW extends _Builder<WHAT, HOW>> extends SchemaDto._Builder<WHAT, HOW> { 
		private String path;
		private String loadFunction;
		private String delimiter;
		
		public _Builder() {
			
		}
		
		public _Builder(String path,String loadFunction,String delimiter) {
			this.path = path;
			this.loadFunction = loadFunction;
			this.delimiter = delimiter;
		}

		@SuppressWarnings("unchecked")
		@Override
		public WHAT build() {
			// Always creates a PigSchemaDto, so a builder subclass whose WHAT is a subtype must
			// override build, or the cast fails when the result is used.
			return (WHAT) new PigSchemaDto(this);
		}
		
		@SuppressWarnings("unchecked")
		public HOW path(String path){
			this.path =path;
			return (HOW) this;
		}
		
		@SuppressWarnings("unchecked")
		public HOW loadFunction(String loadFunction){
			this.loadFunction =loadFunction;
			return (HOW) this;
		}

		@SuppressWarnings("unchecked")
		public HOW delimiter(String delimiter){
			this.delimiter =delimiter;
			return (HOW) this;
		}		
	}
	
	public PigSchemaDto() {
		super();
	}

	/**
	 * Accepts any _Builder variant and copies its three fields after the inherited ones.
	 */
	public PigSchemaDto(_Builder<?, ?> builder) {
		super(builder);
		this.path = builder.path;
		this.loadFunction = builder.loadFunction;
		this.delimiter = builder.delimiter;
	}
	
	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getLoadFunction() {
		return loadFunction;
	}

	public void setLoadFunction(String loadFunction) {
		this.loadFunction = loadFunction;
	}

	public String getDelimiter() {
		return delimiter;
	}

	public void setDelimiter(String delimiter) {
		this.delimiter = delimiter;
	}
	
	
	@JsonIgnore
	@Override
	public boolean equals(Object obj){
		if (obj == this)
			return true;
		if (!(obj instanceof PigSchemaDto))
			return false;
		
		PigSchemaDto object = (PigSchemaDto) obj;
		// Each field is compared null-safely, and later fields are skipped once one differs; other
		// inherited schema fields are not compared.
		boolean isEqual =  (this.getPath() == null)? (object.getPath()==null):this.getPath().equals(object.getPath());
		if(isEqual)
			isEqual = (this.getLoadFunction()==null)? (object.getLoadFunction()==null):this.getLoadFunction().equals(object.getLoadFunction());
		if(isEqual)
			isEqual = (this.getDelimiter()==null)? (object.getDelimiter()==null):this.getDelimiter().equals(object.getDelimiter());
		if(isEqual)
			isEqual = (this.getName()==null)? (object.getName()==null):this.getName().equals(object.getName());
		return isEqual;
	}		

	@JsonIgnore
	@Override
	public int hashCode() {
		int result = 17;
		result = result * 31 + ((getPath()==null)? 0 :this.getPath().hashCode());
		result = result * 31 + ((getLoadFunction()==null)?0:this.getLoadFunction().hashCode());
		result = result * 31 + ((getDelimiter()==null)?0:this.getDelimiter().hashCode());
		// The name term is multiplied by 31 once more, which stays consistent with equals because
		// equal names still give equal terms; with all four fields null the result is 17*31^4 =
		// 15699857.
		result = result * 31 + ((getName()==null)?0:31*this.getName().hashCode());
		return result;
	}
	
	@Override
	public String toString() {
		return "PigSchemaDto[" +getName()+", path=" +getPath()+ ", load function=" + getLoadFunction() + ", delimiter=" + getDelimiter() + "]";
	}
}
