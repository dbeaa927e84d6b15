package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * This class encapsulates a HP DS2 procedure which runs in the context of Hadoop. 
 * 
 * <p>Example:<blockquote><pre>
 PigTableDto pigTableDto = new PigTableDto.Builder("dog_data")
 	.column("pet_id", "int")
 	.column("owner_id", "int")
 	.column("dog_name", "varchar(50)").build();

 Ds2Dto ds2Dto = new Ds2Dto.Builder()
 	.ds2Pgm("select * from PIGTABLE(TEST.EXAMPLEB0);").build();

 HpDs2Dto hpds2Dto = new HpDs2Dto.Builder()
 	.outTable(pigTableDto)
 	.ds2Dto(ds2Dto)
 	.build();
 </blockquote></pre>
 * 
 * 
 * @see BaseDto
 * @see ActionDtoInterface
 * @see Ds2Dto
 * 
 **/
@JsonTypeInfo(use=JsonTypeInfo.Id.NAME, include=JsonTypeInfo.As.PROPERTY, property="objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlSeeAlso({OMRTableDto.class, PigTableDto.class, HadoopLibrefDto.class, OMRLibraryDto.class, SasiolaLibrefDto.class})
@XmlRootElement 
public class HpDs2Dto extends BaseDto implements ActionDtoInterface {
	private static final long serialVersionUID = 1L;

	/**
	 * The builder implementation for HpDs2Dto.
	 */
	public static class Builder extends BaseDto._Builder<HpDs2Dto, HpDs2Dto.Builder> {
		/**
		 * Every part is optional. Nothing is checked in build, so any getter on the result may
		 * return null.
		 */
		private TableDto inTable = null;
		private TableDto outTable = null;
		private SasLibrefDto sourceLibref = null;
		private SasLibrefDto targetLibref = null;
		private Ds2Dto ds2Dto = null;

		/**
		 * Sets the input table for the query.
		 * 
		 * @param table
		 *            The input table.
		 * @return the builder ({@code this})
		 */
		public HpDs2Dto.Builder inTable(TableDto table) {
			this.inTable = table;
			return this;
		}

		/**
		 * Sets the output table for the query.
		 * 
		 * @param table
		 *            The output table.
		 * @return the builder ({@code this})
		 */
		public HpDs2Dto.Builder outTable(TableDto table) {
			this.outTable = table;
			return this;
		}
		
		/**
		 * Sets the input libref for the query.
		 * 
		 * @param sourceLibref
		 *            The input libref.
		 * @return the builder ({@code this})
		 */
		public HpDs2Dto.Builder sourceLibref(SasLibrefDto sourceLibref) {
			this.sourceLibref = sourceLibref;
			return this;
		}
		
		/**
		 * Sets the output libref for the query.
		 * 
		 * @param targetLibref
		 *            The output libref.
		 * @return the builder ({@code this})
		 */
		public HpDs2Dto.Builder targetLibref(SasLibrefDto targetLibref) {
			this.targetLibref = targetLibref;
			return this;
		}
		
		/**
		 * Sets the ds2 object that has the SQL query which will 
		 * be executed in the HP DS2 procedure.
		 * 
		 * @param ds2Dto
		 *            The ds2Dto.
		 * @return the builder ({@code this})
		 */
		public HpDs2Dto.Builder ds2Dto(Ds2Dto ds2Dto) {
			this.ds2Dto = ds2Dto;
			return this;
		}
		
		/**
		 * Creates the HpDs2Dto object.
		 */
		@Override
		public HpDs2Dto build() {
			// Each call makes a new HpDs2Dto over the same referenced objects.
			return new HpDs2Dto(this);
		}
	}
	
	// These are declared as TableDto and SasLibrefDto. The concrete types JAXB can bind here are
	// the ones listed in XmlSeeAlso, so a new table or libref type must be added there as well.
	private TableDto inTable;
	private TableDto outTable;
	private SasLibrefDto sourceLibref;
	private SasLibrefDto targetLibref;
	private Ds2Dto ds2Dto;
	
	/**
	 * Constructor for use when marshaling/unmarshaling.
	 */
	public HpDs2Dto() {
		// required for marshaling/unmarshaling
	}

	// References are copied as they are, so the DTO shares its table, libref and ds2 objects with
	// the builder and whoever built them.
	public HpDs2Dto(HpDs2Dto.Builder builder) {
		super(builder);
		this.inTable = builder.inTable;
		this.outTable = builder.outTable;
		this.sourceLibref = builder.sourceLibref;
		this.targetLibref = builder.targetLibref;
		this.ds2Dto = builder.ds2Dto;
	}

	public TableDto getInTable() {
		return inTable;
	}

	public void setInTable(TableDto inTable) {
		this.inTable = inTable;
	}
	
	public TableDto getOutTable() {
		return outTable;
	}

	public void setOutTable(TableDto outTable) {
		this.outTable = outTable;
	}

	public SasLibrefDto getSourceLibref() {
		return sourceLibref;
	}

	public void setSourceLibref(SasLibrefDto sourceLibref) {
		this.sourceLibref = sourceLibref;
	}

	public SasLibrefDto getTargetLibref() {
		return targetLibref;
	}

	public void setTargetLibref(SasLibrefDto targetLibref) {
		this.targetLibref = targetLibref;
	}

	public Ds2Dto getDs2Dto() {
		return ds2Dto;
	}

	public void setDs2Dto(Ds2Dto ds2Dto) {
		this.ds2Dto = ds2Dto;
	}
}
