/*
 * Holds one partition's name and an ordered map of option labels to values. The Builder records
 * options in insertion order along with an optional name. Construction routes the name through
 * setPartitionName, which generates one when none is given, so an instance made by the Builder
 * always has a non-empty name.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;

import javax.xml.bind.annotation.XmlRootElement;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property="objectType")
@JsonIgnoreProperties(ignoreUnknown=true)
@XmlRootElement
public class PartitionOptionsDto extends BaseDto{
  
	private static final long serialVersionUID = 1L;
	private LinkedHashMap<String, String> optionDefinition;
	private String partitionName = "";
	
	
	public static class Builder extends _Builder<PartitionOptionsDto, Builder> {
		/**
		 * A LinkedHashMap keeps options in the order they were added; adding a label twice
		 * replaces its value but keeps its first position.
		 */
		protected LinkedHashMap<String, String> optionDefinition = new LinkedHashMap<String, String>();  
		private String partitionName;
		@Override
		public PartitionOptionsDto build() {
			return new PartitionOptionsDto(this);
		}
		
		public Builder option (String optionLabel, String optionValue){
			this.optionDefinition.put(optionLabel, optionValue);
			return this;
		}
		
		public Builder namePartition (String partitionName){
			this.partitionName = partitionName;
			return this;
		}
	}
	
	public PartitionOptionsDto(Builder builder){
		super(builder);
		this.setOptions(builder.optionDefinition);
		this.setPartitionName(builder.partitionName);
	}
	
	public PartitionOptionsDto(){
		super();
	}
	
	public void setOptions(LinkedHashMap<String, String> definition){
		LinkedHashMap<String, String> o = definition;
		if(o == null) {
			o = new LinkedHashMap<String, String>();
		}
		this.optionDefinition = o;
	}
	
	public LinkedHashMap<String, String> getOptions(){
		return this.optionDefinition;
	}
	
	public String getOptionDefinitionValue(){
		// Joins each key=value pair in map order with no separator, so options a→1 then b→2 yield
		// "a=1b=2"; a null map yields an empty string.
		List<String> keys = optionDefinition == null ? new ArrayList<String>() : new ArrayList<String>(optionDefinition.keySet());
		StringBuffer defintionValue = new StringBuffer();
		for (int i = 0; i < keys.size(); i++) {
			String key = keys.get(i);
			String value = optionDefinition.get(key);
			defintionValue.append(key+"="+value);
			
		}
		return defintionValue.toString();
	}
	
	public void setPartitionName(String partitionName){
		// Unnamed partitions get a generated name
		if (partitionName == null || partitionName.isEmpty()){
		   Random rand = new Random();
		   Long randomNum = rand.nextLong();
		   partitionName = "PARTITION" + randomNum; 
		}
		this.partitionName = partitionName;
	}
	
	public String getPartitionName(){
		return this.partitionName;
	}
}
