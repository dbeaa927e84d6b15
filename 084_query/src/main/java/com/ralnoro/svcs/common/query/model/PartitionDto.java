/*
 * Describes how a table is partitioned: a partition type string (LIST by default), a partition
 * count, a subpartition flag, a list of per-partition option sets and a list of partition columns.
 * The Builder gathers these values, and the Builder constructor copies them over through the
 * setters, which turn a null list into an empty one. Partition columns may be handed to the
 * builder either as ready PartitionColumnDto objects or as bare ColumnDto objects that get
 * wrapped.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property="objectType")
@JsonIgnoreProperties(ignoreUnknown=true)
@XmlRootElement
public class PartitionDto extends BaseDto { 
	/**
	 * Type names are kept as plain String constants; setPartitionType accepts any string, not only
	 * these.
	 */
	public final static String DEFAULT_PARTITION_TYPE = "LIST";
	public final static String HASH_PARTITION = "HASH";
	public final static String KEY_PARTITION = "KEY";
	public final static String RANGE = "RANGE";
	private String partitionType =  DEFAULT_PARTITION_TYPE;
	private boolean isSubPartition = false;
	private int partitionNumber;
	private List<PartitionOptionsDto> partitionOptions = null;
	private List<PartitionColumnDto> partitionColumns = null;
	
	static final private long serialVersionUID = 1L;
	
	public static class Builder extends _Builder<PartitionDto, Builder> {
		private String partitionType = DEFAULT_PARTITION_TYPE;
		protected int partitionNumber = 0;
		protected boolean subPartition = false;
		/**
		 * Each define call appends one option set, and this list object itself is handed to the
		 * built PartitionDto rather than copied.
		 */
		protected List<PartitionOptionsDto> partitionDefinition = new ArrayList<PartitionOptionsDto>(); 
		protected List<PartitionColumnDto> partitionColumns = new ArrayList<PartitionColumnDto>();

		@Override
		public PartitionDto build() {
			return new PartitionDto(this);
		}
		
		public Builder type(String type) {
			this.setPartitionType(type);
			return this;
		}
		
		public Builder numberOfPartitions(int partitionNumber) {
			this.partitionNumber = partitionNumber;
			return this;
		}
		
		public Builder define(PartitionOptionsDto definition) {
			this.partitionDefinition.add(definition);
			return this;
		}
		
		public Builder subpartition() {
			this.subPartition = true;
			return this;
		}
		
		/**
		 * Wraps each ColumnDto in a PartitionColumnDto with no value or operator, adds a
		 * PartitionColumnDto as it is, and skips any other argument without error; e.g.
		 * columns(colA, pcB, "x") adds two entries in that order.
		 */
		public Builder columns(Object... objects) {
			for (Object o : objects) {
				if(o instanceof ColumnDto){
					ColumnDto column = (ColumnDto)o;
					PartitionColumnDto p = new PartitionColumnDto.Builder().defineColumn(column).build();
					this.partitionColumns.add(p);
				}else{
					if(o instanceof PartitionColumnDto){
						this.partitionColumns.add((PartitionColumnDto)o);
					}
				}
			}
			return this;
		}
		
		public String getPartitionType() {
			return partitionType;
		}

		public void setPartitionType(String partitionTypeTemp) {
			this.partitionType = partitionTypeTemp;
		}
		
	}
	
	public PartitionDto() {
		super();
	}

	/**
	 * The name comes from the inherited builder field; partitionNumber stays 0 unless
	 * numberOfPartitions was called.
	 */
	public PartitionDto(Builder builder) {
		super(builder);
		this.setName(builder.name);
		this.setSubPartition(builder.subPartition);
		this.setPartitionColumns(builder.partitionColumns);
		this.setPartitionOptions(builder.partitionDefinition);
		this.setPartitionNumber(builder.partitionNumber);
		this.setPartitionType(builder.partitionType);
	}

	
	
	public void setSubPartition(final boolean subPartition) {
		isSubPartition = subPartition;
	}

	/**
	 * Defines if this partition is a subpartition.
	 * 
	 * @return Boolean True, partition is subpartition.
	 */
	public boolean isSubPartition() {
		return isSubPartition;
	}
	
	/**
	 * Gets the partition type.
	 * 
	 * @return String The partition type.
	 */
	public String getPartitionType() {
		return partitionType;
	}

	/**
	 * Set the partition type.
	 * 
	 *  @param partitionType
	 */
	public void setPartitionType(String partitionType) {
		this.partitionType = partitionType;
	}

	/**
	 * Gets the number of partitions.
	 * 
	 * @return int
	 */
	public int getPartitionNumber() {
		return partitionNumber;
	}

	public void setPartitionNumber(int partitionNumber) {
		this.partitionNumber = partitionNumber;
	}

	/**
	 * Gets the list of partition options, creating an empty list if none is set.
	 * 
	 * @return List The list of partition options
	 */
	@XmlElementWrapper(name = "partitionOptions")
	@XmlElement(required = false, name = "partitionOption")
	public List<PartitionOptionsDto> getPartitionOptions() {
		// Created lazily so callers and serializers can add to the list on an object built with
		// the no-arg constructor.
		if(this.partitionOptions == null) {
			this.partitionOptions = new ArrayList<PartitionOptionsDto>();
		}
		return partitionOptions;
	}

	public void setPartitionOptions(final List<PartitionOptionsDto> partitionOptions) {
		List<PartitionOptionsDto> o = partitionOptions;
		if(o == null) {
			o = new ArrayList<PartitionOptionsDto>();
		}
		this.partitionOptions = o;
	}

	/**
	 * Gets the list of partition columns.
	 * 
	 * @return List The partition columns for this table.
	 */
	@XmlElementWrapper
	public List<PartitionColumnDto> getPartitionColumns() {
		// No lazy creation here: after the no-arg constructor this returns null until
		// setPartitionColumns is called, while the setter itself never stores null.
		return partitionColumns;
	}

	public void setPartitionColumns(final List<PartitionColumnDto> partitionColumns) {
		// A null argument becomes a fresh empty list; a non-null list is stored by reference, so
		// later changes by the caller show through.
		List<PartitionColumnDto> o = partitionColumns;
		if(o == null) {
			o = new ArrayList<PartitionColumnDto>();
		}
		this.partitionColumns = o;
	}
}
