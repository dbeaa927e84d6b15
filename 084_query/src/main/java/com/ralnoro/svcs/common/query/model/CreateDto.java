/*
 * Action DTO describing a table creation: the target table, DDL columns, partition definitions,
 * clustered columns, file formats, location, delimiters, serde settings, table properties and
 * option strings placed before or after the statement and the table. Callers pass the columns to
 * the Builder's constructor and set the rest with fluent methods. build() then hands the builder
 * to the constructor, which copies the base fields through super(builder) and each value through
 * its setter. Partition columns are stored only inside PartitionDto objects, and
 * getPartitionedColumns() flattens them back into one column list.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include=JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true) 
@XmlRootElement
@XmlSeeAlso(OMRColumnDto.class)
public class CreateDto extends BaseDto implements ActionDtoInterface {

	private static final long serialVersionUID = 1L;	
	private TableDto outTable;	
	private List<ColumnDto> ddlColumns;
	private List<PartitionDto> partitionedDefinition;
	private List<ColumnDto> clusteredColumns;
	private String fileFormat;
	private String inputFileFormat;
	private String outputFileFormat;
	private String hdfsPath;

	/**
	 * The first type argument is BaseDto, but build() overrides it covariantly to return
	 * CreateDto, so callers get the concrete type.
	 */
	public static class Builder extends BaseDto._Builder<BaseDto, CreateDto.Builder> {
		protected TableDto outTable;
		protected List<ColumnDto> ddlColumns;
		protected List<PartitionDto> partitionedDefinitions;
		protected List<ColumnDto> clusteredColumns;
		protected String fileFormat;
		protected String inputFileFormat;
		protected String outputFileFormat;
		protected String hdfsPath;
		/**
		 * Insertion-ordered, so entries iterate in the order createOpsDelimited added them. It
		 * starts empty and is never null within the builder.
		 */
		protected LinkedHashMap<String,String> delimited = new LinkedHashMap<String,String>();
		protected String escapedBy;
		protected String serde;
		protected Properties serdeProps;	
		protected Properties tblProps;
		protected String preStatementOptions;
		protected String postStatementOptions;
		protected String preTableOptions;
		protected String postTableOptions;
		
		/**
		 * Only ColumnDto arguments become DDL columns, kept in argument order; other objects are
		 * skipped. A call with no arguments still yields an empty list rather than null.
		 */
		public Builder(Object ... objects) {
			ddlColumns = new ArrayList<ColumnDto>();
			for(Object o : objects) {
				if (o instanceof ColumnDto) {
					ddlColumns.add((ColumnDto) o);
				} 
			}
		}

		/**
		 * Each call replaces any earlier partition list, including one built by
		 * partitionedColumns(). Arguments that are not PartitionDto are ignored.
		 */
		public Builder partitionDefinitions(Object ... objects) {
			partitionedDefinitions = new ArrayList<PartitionDto>();
			for(Object o : objects) {
				if (o instanceof PartitionDto) {
					PartitionDto partDto=(PartitionDto)o;
					partitionedDefinitions.add(partDto);
				} 
			}
			return this;
		}
		
		/**
		 * Accepts a mix of arguments: a PartitionDto is added as is, and a bare ColumnDto is
		 * wrapped in its own one-column PartitionDto. For example, (colA, colB) yields two
		 * partitions of one column each, not a single two-column partition. Other objects are
		 * dropped, and the call replaces any earlier list.
		 */
		public Builder partitionedColumns(Object ... objects) {
			partitionedDefinitions = new ArrayList<PartitionDto>();
			for(Object o : objects) {
				if (o instanceof PartitionDto) {
					PartitionDto partDto=(PartitionDto)o;
					partitionedDefinitions.add(partDto);
				} else if (o instanceof ColumnDto){
					ColumnDto column=(ColumnDto)o;
					PartitionColumnDto p = new PartitionColumnDto.Builder().defineColumn(column).build();
					PartitionDto pp = new PartitionDto.Builder().columns(p).build();
					partitionedDefinitions.add(pp);
				}
			}
			return this;
		}
		
		/**
		 * Replaces the clustered list on each call and skips non-ColumnDto arguments. If this is
		 * never called, the built DTO's clustered columns stay null.
		 */
		public Builder clusteredColumns(Object ... objects) {
			clusteredColumns = new ArrayList<ColumnDto>();
			for(Object o : objects) {
				if (o instanceof ColumnDto) {
					clusteredColumns.add((ColumnDto) o);
				} 
			}
			return this;
		}
		
		/**
		 * Writes the same field as createOpsFileFmt, so whichever of the two is called last wins.
		 */
		public Builder fileFormat(String fileFormat) {
			this.fileFormat = fileFormat;
			return this;
		}
		
		public Builder outTable(TableDto outTable) {
			this.outTable = outTable;
			return this;			
		}

		/**
		 * Writes the same field as createOpsLocation, so the last call wins.
		 */
		public Builder hdfsPath(String hdfsPath) {
			this.hdfsPath = hdfsPath;
			return this;
		}

		public Builder createOpsSerde(String serde, Properties serdeProps) {
			this.serde = serde;
			this.serdeProps = serdeProps;
			//Passing NULL as serdeProps is valid - serde name is all that is needed.
			if(serdeProps != null) {
				this.serdeProps = serdeProps;
			}	
			return this;
		}
		public Builder createOpsFileFmt(String fileFmt) {
			
			this.fileFormat = fileFmt;
			return this;
		}
		/**
		 * The input and output formats are fields separate from fileFormat; all three can be set
		 * and each is copied to the DTO on its own.
		 */
		public Builder createOpsInputFileFmt(String fileFmt) {
			
			this.inputFileFormat = fileFmt;
			return this;
		}
		public Builder createOpsOutputFileFmt(String fileFmt) {
			
			this.outputFileFormat = fileFmt;
			return this;
		}

		/**
		 * Adds one delimiter entry keyed by termType. Calling again with the same termType
		 * replaces its character but keeps the entry's original position.
		 */
		public Builder createOpsDelimited(String termType, String termChar) {

			this.delimited.put(termType, termChar);
			return this;
		}
		
		/**
		 * Stores the caller's Properties object itself, so changes the caller makes later show in
		 * the built DTO.
		 */
		public Builder createOpsTblProps(Properties tblProps) {

			this.tblProps = tblProps;
			return this;
		}
		
		public Builder createOpsLocation(String location) {
			
			this.hdfsPath = location;
			return this;
		}
		
		/**
		 * Each of the four option methods replaces its own string field, and the constructor
		 * copies all four unchanged.
		 */
		public Builder preStatementOption(String preStatementOptions) {
			this.preStatementOptions = preStatementOptions;
			return this;
		}
		
		public Builder postStatementOptions(String postStatementOptions) {
			this.postStatementOptions = postStatementOptions;
			return this;
		}
		
		public Builder preTableOptions(String preTableOptions) {
			this.preTableOptions = preTableOptions;
			return this;
		}
		
		public Builder postTableOptions(String postTableOptions) {
			this.postTableOptions = postTableOptions;
			return this;
		}
		
		public Builder createOpsEscapedBy(String escapedBy) {
			this.escapedBy = escapedBy;
			return this;
		}

		@Override
		public CreateDto build() {
			return new CreateDto(this);
		}

	}
	
	/**
	 * Starts as an empty map, so a DTO made by the no-argument constructor returns a non-null map.
	 * The Builder constructor replaces it with the builder's own map instance.
	 */
	private LinkedHashMap<String,String> delimited = new LinkedHashMap<String,String>();
	private String escapedBy;
	private String serde;
	private Properties serdeProps;
	private Properties tblProps;
	private String preStatementOptions;
	private String postStatementOptions;
	private String preTableOptions;
	private String postTableOptions;

	public CreateDto() {}

	/**
	 * Keeps the builder's lists, map and Properties instances rather than copies.
	 * partitionedDefinitions is null here when no partition method was called, and the getter
	 * turns that into an empty list.
	 */
	public CreateDto(Builder builder) {		
		super(builder);
		setOutTable(builder.outTable);
		setDdlColumns(builder.ddlColumns);
		setPartitionedDefinitions(builder.partitionedDefinitions);
		setClusteredColumns(builder.clusteredColumns);
		setFileFormat(builder.fileFormat);
		setInputFileFormat(builder.inputFileFormat);
		setOutputFileFormat(builder.outputFileFormat);
		setHdfsPath(builder.hdfsPath);
		setSerde(builder.serde);
		setDelimited(builder.delimited);
		setSerdeProps(builder.serdeProps);
		setTblProps(builder.tblProps);
		setPreStatementOptions(builder.preStatementOptions);
		setPostStatementOptions(builder.postStatementOptions);
		setPreTableOptions(builder.preTableOptions);
		setPostTableOptions(builder.postTableOptions);
		setEscapedBy(builder.escapedBy);
	}

	public TableDto getOutTable() {
		return outTable;
	}

	public void setOutTable(TableDto outTable) {
		this.outTable = outTable;
	}

	@XmlElementWrapper(name="ddlColumns")
	@XmlElement(required=false, name="ddlColumn")
	public List<ColumnDto> getDdlColumns() {
		return ddlColumns;
	}
	
	
	public void setDdlColumns(List<ColumnDto> ddlColumns) {
		this.ddlColumns = ddlColumns;
	}
	
	@XmlElementWrapper(name="partitionedDefinition")
	@XmlElement(required=false, name="partitionedDefinition")
	public List<PartitionDto> getPartitionedDefinitions() {
		// Creates and stores an empty list when none was set, so this getter never returns null
		// and elements added to the returned list become part of the DTO.
		if (partitionedDefinition==null)
			partitionedDefinition=new ArrayList<PartitionDto>();
		return partitionedDefinition;
	}

	public void setPartitionedDefinitions(List<PartitionDto> partitionedDefinition) {
		this.partitionedDefinition = partitionedDefinition;
	}
	
	/**
	 * Builds a fresh list on each call by walking every non-null partition and adding the column
	 * of each of its PartitionColumnDto entries in order. For example, partitions [(a), (b, c)]
	 * give [a, b, c]. Changing the returned list does not change the DTO.
	 */
	public List<ColumnDto> getPartitionedColumns() {
		List<ColumnDto> partitionedColumns=new ArrayList<ColumnDto>();
		List<PartitionDto> partDtos=getPartitionedDefinitions();
		if (partDtos!=null){
			for (Object o:partDtos){
				if (o!=null){
					PartitionDto partDto=(PartitionDto)o;
					List<PartitionColumnDto> cols=partDto.getPartitionColumns();
					for (PartitionColumnDto c:cols){
						partitionedColumns.add(c.getColumn());	
					}
				}
			}
		}
		else{
			partDtos=new ArrayList<PartitionDto>();
			return partitionedColumns;
		}
		return partitionedColumns;
		
	}
	
	@XmlElementWrapper(name="clusteredColumns")
	@XmlElement(required=false, name="clusteredColumn")
	public List<ColumnDto> getClusteredColumns() {
		// Unlike the partition getter, this returns null when the builder's clusteredColumns() was
		// never called.
		return clusteredColumns;
	}

	public void setClusteredColumns(List<ColumnDto> clusteredColumns) {
		this.clusteredColumns = clusteredColumns;
	}

	public String getFileFormat() {
		return fileFormat;
	}

	public void setFileFormat(String fileFormat) {
		this.fileFormat = fileFormat;
	}

	public String getHdfsPath() {
		return hdfsPath;
	}

	public void setHdfsPath(String hdfsPath) {
		this.hdfsPath = hdfsPath;
	}

	public String getSerde() {
		return serde;
	}

	public void setSerde(String serde) {
		this.serde = serde;
	}

	public Properties getSerdeProps() {
		return serdeProps;
	}

	public void setSerdeProps(Properties serdeProps) {
		this.serdeProps = serdeProps;
	}

	public String getPreStatementOptions() {
		return preStatementOptions;
	}

	public void setPreStatementOptions(String preStatementOptions) {
		this.preStatementOptions = preStatementOptions;
	}

	public String getPostStatementOptions() {
		return postStatementOptions;
	}

	public void setPostStatementOptions(String postStatementOptions) {
		this.postStatementOptions = postStatementOptions;
	}

	public String getPreTableOptions() {
		return preTableOptions;
	}

	public void setPreTableOptions(String preTableOptions) {
		this.preTableOptions = preTableOptions;
	}

	public String getPostTableOptions() {
		return postTableOptions;
	}

	public void setPostTableOptions(String postTableOptions) {
		this.postTableOptions = postTableOptions;
	}

	public LinkedHashMap<String, String> getDelimited() {
		// Returns the live map, so changes made through the returned reference alter the DTO.
		return delimited;
	}

	public void setDelimited(LinkedHashMap<String, String> delimited) {
		this.delimited = delimited;
	}		
	
	public Properties getTblProps() {
		return tblProps;
	}

	public void setTblProps(Properties tblProps) {
		this.tblProps = tblProps;
	}

	public String getInputFileFormat() {
		return inputFileFormat;
	}

	public void setInputFileFormat(String inputFileFormat) {
		this.inputFileFormat = inputFileFormat;
	}

	public String getOutputFileFormat() {
		return outputFileFormat;
	}

	public void setOutputFileFormat(String outputFileFormat) {
		this.outputFileFormat = outputFileFormat;
	}

	public String getEscapedBy() {
		return escapedBy;
	}

	public void setEscapedBy(String escapedBy) {
		this.escapedBy = escapedBy;
	}		
}
