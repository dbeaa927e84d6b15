package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * This class represents the Insert directive of the Hive SQL Data Definition Language (DDL). 
 * <p>Here is an example:<blockquote><pre>
 * TableDto ddlTableDto = new DdlTableDto.Builder("dog_data")
 *				.column("pet_id", "int")
 *				.column("owner_id", "int")
 *				.column("dog_name", "varchar(50)")
 *				.partitionColumn("a", "int")
 *				.partitionColumn("b", "int")
 *				.partitionColumn("c", "int")
 *				.tableFormat(DdlTableDto.Builder.PARQUET)
 *				.build();
 *
 *		InsertDto insertDto = new InsertDto.Builder(ddlTableDto)
 *				.overwrite()
 *				.outTable(ddlTableDto)
 *				.partitionDefinitions(ddlTableDto.partitionColumn("a", "81"), ddlTableDto.partitionColumn("b", "2"), ddlTableDto.partitionColumn("c", "3"))
 *				.partitionedColumns(ddlTableDto.partitionColumn("a", "4"), ddlTableDto.partitionColumn("b", "5"), ddlTableDto.partitionColumn("c", "6"))
 *				.ifNotExists()
 *				.build();
 * </blockquote></pre>
 * 
 * @see CreateSasLibrefDto
 * @see DropSasLibrefDto
 * @see SasLibrefDto
 *
 **/
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
@XmlSeeAlso(OMRColumnDto.class)
public class InsertDto extends BaseDto implements ActionDtoInterface { 
	private static final long serialVersionUID = 1L;

	/**
	 * This is the builder implementation for InsertDto.
	 */
	public static class Builder extends BaseDto._Builder<InsertDto, InsertDto.Builder> {
		
		protected TableDto outTable;
		protected List<ColumnDto> insertColumns;
		/**
		 * Both partition structures stay null until one of the two partition methods is called,
		 * and build passes that null on.
		 */
		protected LinkedHashMap<String, String> partitionedColumns = null;
		protected List<PartitionDto> partitionedDefinitions = null;
		protected boolean overwrite;
		protected boolean ifNotExists;
		protected List<ConstantExpressionDto> insertValues;
		
		/**
		 * Only ColumnDto arguments are kept, in order. Other objects and null elements are
		 * dropped, and a null array throws. The output table is passed here too but is not kept,
		 * so outTable must be set on its own.
		 */
		public Builder(Object... objects) {
			
			insertColumns = new ArrayList<ColumnDto>();
			for (Object o : objects) {
				if (o instanceof ColumnDto) {
					insertColumns.add((ColumnDto) o);
				}
			}
		}
		
		/**
		 * Sets the partition definition for the Hive DDL query.
		 *
		 * @param objects
		 *            The PartitionDto object(s).
		 * @return the builder ({@code this})
		 */
		public InsertDto.Builder partitionDefinitions(Object... objects) {
			// This fills the same map and list as partitionedColumns. The map is keyed by column
			// name, so a repeated name overwrites the value but keeps its first position. For
			// example, a=81 here and then a=4 via partitionedColumns leaves {a=4}, while the
			// definitions list holds both PartitionDtos.
			if (partitionedColumns == null)
				partitionedColumns = new LinkedHashMap<String, String>();
			if (partitionedDefinitions == null)
				partitionedDefinitions = new ArrayList<PartitionDto>();

			for (Object o : objects) {
				if (o instanceof PartitionDto) {
					PartitionDto partDto = (PartitionDto) o;
					partitionedDefinitions.add(partDto);
					List<PartitionColumnDto> partDtoColumns = partDto.getPartitionColumns();
					// Each PartitionDto must return a non-null column list, or this loop throws.
					for (PartitionColumnDto c : partDtoColumns) {
						PartitionColumnDto partColDto = c;
						String key = partColDto.getColumnName();
						String value = partColDto.getValueOperator();
						partitionedColumns.put(key, value);
					}
				}
			}
			return this;
		}
		
		/**
		 * Sets the partition columns and definitions for the Hive DDL query.
		 *
		 * @param objects
		 *            The PartitionDto or ColumnDto objects.
		 * @return the builder ({@code this})
		 */
		public InsertDto.Builder partitionedColumns(Object... objects) {
			if (partitionedColumns == null)
				partitionedColumns = new LinkedHashMap<String, String>();
			if (partitionedDefinitions == null)
				partitionedDefinitions = new ArrayList<PartitionDto>();

			for (Object o : objects) {
				if (o instanceof PartitionDto) {
					PartitionDto partDto = (PartitionDto) o;
					partitionedDefinitions.add(partDto);
					List<PartitionColumnDto> partDtoColumns = partDto.getPartitionColumns();
					for (PartitionColumnDto c : partDtoColumns) {
						PartitionColumnDto partColDto = c;
						String key = partColDto.getColumnName();
						String value = partColDto.getValueOperator();
						partitionedColumns.put(key, value);
					}
				} else if (o instanceof ColumnDto) {
					ColumnDto column = (ColumnDto) o;
					String key = column.getName();
					partitionedColumns.put(key, null);
					PartitionColumnDto p = new PartitionColumnDto.Builder().defineColumn(column).build();
					PartitionDto pp = new PartitionDto.Builder().columns(p).build();
					partitionedDefinitions.add(pp);
				}
			}
			return this;
		}
		
		/**
		 * This method sets the output table for the insert statement.
		 * 
		 * @param outTable
		 *            The output table.
		 * @return the builder ({@code this})
		 */
		public InsertDto.Builder outTable(TableDto outTable) {
			this.outTable = outTable;
			return this;
		}
		
		/**
		 * Sets the overwrite flag for the insert statement.
		 * @return the builder ({@code this})
		 */
		public InsertDto.Builder overwrite() {
			// There is no builder call to clear this flag; once set it stays true. The same holds
			// for ifNotExists.
			this.overwrite = true;
			return this;
		}
		
		/**
		 * Sets the if not exists flag for the insert statement.
		 * @return the builder ({@code this})
		 */
		public InsertDto.Builder ifNotExists() {
			this.ifNotExists = true;
			return this;
		}

		@Override
		public InsertDto build() {
			return new InsertDto(this);
		}
	}
	
	private TableDto outTable;
	private List<ColumnDto> insertColumns;
	/**
	 * This initializer applies only to the no-arg constructor. The builder path overwrites it with
	 * the builder's map, which may be null.
	 */
	private LinkedHashMap<String, String> partitionedColumns = new LinkedHashMap<String, String>();
	private List<PartitionDto> partitionedDefinitions;
	private boolean overwrite;
	private boolean ifNotExists;
	private List<ConstantExpressionDto> insertValues;
	
	public InsertDto() {
		// required for marshaling/unmarshaling
	}

	/**
	 * insertColumns, partitionedColumns and partitionedDefinitions are taken by reference from the
	 * builder, not copied.
	 */
	public InsertDto(InsertDto.Builder builder){
		super(builder);
		this.setOutTable(builder.outTable);
		this.setInsertColumns(builder.insertColumns);
		this.setPartitionedDefinitions(builder.partitionedDefinitions);
		this.setPartitionedColumns(builder.partitionedColumns);
		this.setOverwrite(builder.overwrite);
		this.setIfNotExists(builder.ifNotExists);
	}

	public TableDto getOutTable() {
		return outTable;
	}

	public void setOutTable(TableDto outTable) {
		this.outTable = outTable;
	}
	
	/**
	 * In XML, insertColumns is written as ddlColumns, with one ddlColumn element per entry.
	 */
	@XmlElementWrapper(name="ddlColumns")
	@XmlElement(required=false, name="ddlColumn")
	public List<ColumnDto> getInsertColumns() {
		return insertColumns;
	}
	
	public void setInsertColumns(List<ColumnDto> insertColumns) {
		this.insertColumns = insertColumns;
	}

	/**
	 * A null map, for example from a builder that never set partitions, is replaced by an empty
	 * one on first read. Callers therefore never see null here.
	 */
	public LinkedHashMap<String, String> getPartitionedColumns() {
		if (partitionedColumns == null) {
			partitionedColumns = new LinkedHashMap<String, String>();
		}
		return partitionedColumns;
	}
	
	public void setPartitionedColumns(LinkedHashMap<String, String> partitionedColumns) {
		this.partitionedColumns = partitionedColumns;
	}
	
	public void setPartitionedDefinitions(List<PartitionDto> partitionedDefinitions) {
		this.partitionedDefinitions = partitionedDefinitions;
	}
	
	/**
	 * This follows the same lazy rule as the map: a null list becomes an empty ArrayList on first
	 * read.
	 */
	public List<PartitionDto> getPartitionedDefinitions() {
		if (partitionedDefinitions == null) {
			partitionedDefinitions = new ArrayList<PartitionDto>();
		}
		return partitionedDefinitions;
	}
	
	public boolean isOverwrite() {
		return overwrite;
	}

	public void setOverwrite(boolean overwrite) {
		this.overwrite = overwrite;
	}
	
	public boolean isIfNotExists() {
		return ifNotExists;
	}

	public void setIfNotExists(boolean ifNotExists) {
		this.ifNotExists = ifNotExists;
	}
	
	public List<ConstantExpressionDto> getInsertValues() {
		return insertValues;
	}
	
	public void setInsertValues(List<ConstantExpressionDto> insertValues) {
		this.insertValues = insertValues;
	}
}
