package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * This class represents the CREATE, DROP, and ALTER INDEX directives of the Hive SQL Data Definition Language (DDL). 
 * <p>Here is an example:<blockquote><pre>
 * IndexActionDto indexactionDto = new IndexActionDto.Builder(petIdColumn, ownerIdColumn)
 *  .indexAction(IndexActionDto.CREATE)
 *  .indexName("new Index Name")
 *  .indexType(IndexActionDto.BITMAP)
 *  .indexOptions("test index options")
 *  .tblProperties("test idx properties")
 *  .build();
 * </blockquote></pre>
 * 
 * @see CreateSasLibrefDto
 * @see DropSasLibrefDto
 * @see SasLibrefDto
 *
 **/
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlSeeAlso(OMRColumnDto.class)
@XmlRootElement
public class IndexActionDto extends BaseDto implements ActionDtoInterface { 
	private static final long serialVersionUID = 1L;

	/**
	 * These are the expected values for indexAction and indexType. Both setters take any String
	 * and compare against nothing, so a misspelled value passes through unchanged.
	 */
	public static final String CREATE = "CREATE";
	public static final String DROP = "DROP";
	public static final String ALTER = "ALTER";
	public static final String COMPACT = "COMPACT";
	public static final String BITMAP = "BITMAP";

	private String indexName;
	private List<ColumnDto> indexColumns;
	private String indexAction;
	private String indexType;
	private String fileFormat;
	private String hdfsPath;
	private Properties idxProperties;
	private String tblProperties;
	private String indexOptions;

	/**
	 * This is the builder implementation for IndexActionDto.
	 */
	public static class Builder extends BaseDto._Builder<IndexActionDto, IndexActionDto.Builder> {
		protected String indexName;
		/**
		 * This is created at declaration, so indexColumns is never null on a builder-made DTO.
		 */
		protected List<ColumnDto> indexColumns = new ArrayList<ColumnDto>();
		protected String indexAction;
		protected String indexType;
		protected String fileFormat;
		protected String hdfsPath;
		protected Properties idxProperties;
		protected String tblProperties;
		protected String indexOptions;
		
		/**
		 * Only ColumnDto arguments are kept, in the order given. Anything else, including null
		 * elements, is silently dropped, while a null array throws in the loop. With no arguments
		 * the column list is empty.
		 */
		public Builder(Object... objects) {
			for (Object o : objects) {
				if (o instanceof ColumnDto) {
					indexColumns.add((ColumnDto) o);
				}
			}
		}

		/**
		 * This method sets the file format.
		 *
		 * @param fileFormat
		 *            The index file format.
		 * @return the builder ({@code this})
		 */
		public IndexActionDto.Builder fileFormat(String fileFormat) {
			this.fileFormat = fileFormat;
			return this;
		}

		/**
		 * This method sets the index action type. The indexAction can be
		 *  set to either CREATE, DROP, or ALTER
		 * @param actionType
		 *            The index action.
		 * @return the builder ({@code this})
		 */
		public IndexActionDto.Builder indexAction(String actionType) {
			// The value is not checked against CREATE, DROP or ALTER.
			this.indexAction = actionType;
			return this;
		}
		
		/**
		 * This method sets the index type. This can be set to either COMPACT, or
		 * BITMAP
		 *
		 * @param indexType
		 *            The index type.
		 * @return the builder ({@code this})
		 */
		public IndexActionDto.Builder indexType(String indexType) {
			// The value is not checked against COMPACT or BITMAP.
			this.indexType = indexType;
			return this;
		}
		
		/**
		 * This method sets the name for the index.
		 *
		 * @param indexName
		 *            The name of the index
		 * @return the builder ({@code this})
		 */
		public IndexActionDto.Builder indexName(String indexName) {
			this.indexName = indexName;
			return this;
		}
		
		/**
		 * This method sets the HDFS location for your data.
		 *
		 * @param hdfsPath
		 *            The HDFS location.
		 * @return the builder ({@code this})
		 */
		public IndexActionDto.Builder hdfsPath(String hdfsPath) {
			this.hdfsPath = hdfsPath;
			return this;
		}
		
		/**
		 * This method sets the properties for the index.
		 *
		 * @param props
		 *            The properties for the index.
		 * @return the builder ({@code this})
		 */
		public IndexActionDto.Builder idxProperties(Properties props) {
			// The Properties object is kept by reference, not copied.
			this.idxProperties = props;
			return this;
		}
		
		/**
		 * This method sets the table properties for the index.
		 *
		 * @param tblProps
		 *            The table properties for the index.
		 * @return the builder ({@code this})
		 */
		public IndexActionDto.Builder tblProperties(String tblProps) {
			this.tblProperties = tblProps;
			return this;
		}
			
			/**
			 * This method sets the index options.
			 *
			 * @param indexOptions
			 *            The index options.
			 * @return the builder ({@code this})
			 */
			public IndexActionDto.Builder indexOptions(String indexOptions) {
				this.indexOptions = indexOptions;
				return this;
		}

		@Override
		public IndexActionDto build() {
			return new IndexActionDto(this);
		}
	}

	/**
	 * Every field stays null here, including indexColumns.
	 */
	public IndexActionDto() {
		// required for marshaling/unmarshaling
	}

	/**
	 * The column list and the Properties are shared with the builder. Later builder calls that
	 * change them also change this DTO.
	 */
	public IndexActionDto(IndexActionDto.Builder builder){
		super(builder);
		this.setFileFormat(builder.fileFormat);
		this.setHdfsPath(builder.hdfsPath);
		this.setIdxProperties(builder.idxProperties);
		this.setIndexAction(builder.indexAction);
		this.setIndexType(builder.indexType);
		this.setIndexColumns(builder.indexColumns);
		this.setIndexName(builder.indexName);
		this.setIndexOptions(builder.indexOptions);
		this.setTblProperties(builder.tblProperties);
	}

	public String getIndexName() {
		return indexName;
	}

	public void setIndexName(String indexName) {
		this.indexName = indexName;
	}
	
	/**
	 * In XML the list is wrapped as indexColumns, with one indexColumn element per entry.
	 */
	@XmlElementWrapper(name="indexColumns")
	@XmlElement(required=false, name="indexColumn")
	public List<ColumnDto> getIndexColumns() {
		return indexColumns;
	}
	
	public void setIndexColumns(List<ColumnDto> indexColumns) {
		this.indexColumns = indexColumns;
	}
	
	public String getIndexAction() {
		return indexAction;
	}

	public void setIndexAction(String indexAction) {
		this.indexAction = indexAction;
	}
	
	public String getIndexType() {
		return indexType;
	}

	public void setIndexType(String indexType) {
		this.indexType = indexType;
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
	
	public Properties getIdxProperties() {
		return idxProperties;
	}

	public void setIdxProperties(Properties idxProperties) {
		this.idxProperties = idxProperties;
	}
	
	public String getTblProperties() {
		return tblProperties;
	}

	public void setTblProperties(String tblProperties) {
		this.tblProperties = tblProperties;
	}
	
	public String getIndexOptions() {
		return indexOptions;
	}

	public void setIndexOptions(String indexOptions) {
		this.indexOptions = indexOptions;
	}
}
