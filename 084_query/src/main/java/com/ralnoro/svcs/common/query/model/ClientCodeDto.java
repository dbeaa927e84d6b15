/*
 * Action DTO holding client code as an ordered list of snippet strings, an insertion-ordered
 * string map and an options string. Callers fill the nested Builder, and build() passes it to the
 * Builder-taking constructor. That constructor copies the base fields through super(builder) and
 * then these three values through their setters. Jackson tags instances with an "objectType"
 * property, and JAXB wraps the snippet list in a codeSnippets element.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include=JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true) 
@XmlRootElement
public class ClientCodeDto extends BaseDto implements ActionDtoInterface {

	private static final long serialVersionUID = 1L;
	private List<String> codeSnippets;
	private LinkedHashMap<String,String> codeMap;
	private String options;
	
	public static class Builder extends BaseDto._Builder<ClientCodeDto, ClientCodeDto.Builder> {
		protected List<String> codeSnippets = new ArrayList<String>();
		protected LinkedHashMap<String,String> codeMap = new LinkedHashMap<String,String>();
		protected String options;
		
		/**
		 * Only String arguments become snippets, kept in argument order; any other object is
		 * skipped. With no arguments, the list starts empty rather than null.
		 */
		public Builder(Object ... objects) {
			for(Object o : objects) {
				if (o instanceof String) {
					codeSnippets.add((String) o);
				}
			}
		}
		
		/**
		 * Replaces the list the constructor collected instead of appending to it. It keeps the
		 * caller's list object itself, so later changes to that list show in the built DTO.
		 */
		public Builder codeStringList(List<String> codeStringList) {
			codeSnippets = codeStringList;
			
			return this;
		}
				
		public Builder codeOptions(String options) {
			this.options = options;
			return this;
		}
		
		/**
		 * Merges into the builder's own map, so repeated calls accumulate entries. A repeated key
		 * overwrites its value but keeps its first position, and a null argument is ignored.
		 */
		public Builder codeMap(LinkedHashMap<String,String> values) {
			if (values != null) {
				codeMap.putAll(values);
			}
			return this;
		}

		@Override
		public ClientCodeDto build() {
			return new ClientCodeDto(this);
		}
	}
	
	public ClientCodeDto() {}

	/**
	 * The built DTO holds the builder's list and map instances, not copies, so a builder reused
	 * after build() shares them with the DTO.
	 */
	public ClientCodeDto(Builder builder) {			
		super(builder);
		setCodeSnippets(builder.codeSnippets);	
		setCodeMap(builder.codeMap);
		setOptions(builder.options);
	}

	@XmlElementWrapper(name = "codeSnippets")
	@XmlElement(required = false, name = "codeSnippet")
	public List<String> getCodeSnippets() {
		return codeSnippets;
	}

	public void setCodeSnippets(List<String> codeSnippets) {
		this.codeSnippets = codeSnippets;
	}
	
	public LinkedHashMap<String,String> getCodeMap() {
		return codeMap;
	}
	
	public void setCodeMap(LinkedHashMap<String,String> codeMap) {
		this.codeMap = codeMap;
	}

	public String getOptions() {
		return options;
	}

	public void setOptions(String options) {
		this.options = options;
	}
}
