package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Polymorphic JSON uses the "objectType" type name. Unknown properties are skipped so that
 * payloads with extra fields still deserialize.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
/** identify this object as a candidate for JAXB processing and 
a possible "derived class" of all those objects and possible 
elements nested within the object. */
@XmlSeeAlso({
		// JAXB only knows the subclasses listed here, so a new expression or column type that can
		// sit in a DataItemDto slot must be added.
		CalculatedExpressionDto.class,
		CaseExpressionDto.class,
		ConstantExpressionDto.class,
		StringExpressionDto.class,
		FunctionExpressionDto.class,
		ColumnDto.class,
		OMRColumnDto.class,
		DqFunctionDto.class,
		})
public class DataItemDto extends BaseDto implements OperandDtoInterface,
		ValueDtoInterface {
	private static final long serialVersionUID = 1L;

	// Values for byGroupAttr, passed to byGroupAsc or byGroupDesc.
	public static final String BY_ATTR_NODUPRECS = "NODUPRECS";
	public static final String BY_ATTR_DUPOUT = "DUPOUT";
	public static final String BY_ATTR_NODUPKEY = "NODUPKEY";
	public static final String BY_ATTR_NOUNIQUEKEY = "NOUNIQUEKEY";
	public static final String BY_ATTR_UNIQUEOUT = "UNIQUEOUT";
	public static final String BY_ATTR_NONE = "NONE";
	// Markers for the four attribute fields. UNSPEC is the builder's default for each of them.
	public static final String INPUT_COLUMN_ATTR = "INPUT_COL";
	public static final String UNSPECIFIED_IN_ATTR = "UNSPEC";
	public static final String INVAR_COLUMN_ATTR = "INVAR_COL";
	public static final String DO_GROUP_COLUMN_ATTR = "DO_GROUP_COL";
	public static final String DROP_ATTR = "DROP_DATA_ITEM";

	private int sortOrder;
	private String sortDirection;
	private String byGroupAttr;
	private int aggregationType;
	private ExpressionDtoInterface expression;
	private ColumnDto outColumn;
	private String inputColumnAttr;
	private String inVarColumnAttr;
	private String doGroupColumnAttr;
	private String dropDataItemAttr;

	public static class Builder extends
			DataItemDto._Builder<DataItemDto, Builder> {
		public Builder() {
		}

		public Builder(ExpressionDtoInterface expression) {
			super(expression);
		}
	}

	// HOW is the concrete builder type, so chained calls on a subclass builder keep returning that
	// subclass. The (HOW) casts rely on this.
	protected static class _Builder<WHAT extends BaseDto, HOW extends _Builder<?, ?>>
			extends BaseDto._Builder<WHAT, HOW> {

		protected String name;
		private int sortOrder;
		private String sortDirection;
		private String byGroupAttr;
		private int aggregationType;
		private ExpressionDtoInterface expression;
		private ColumnDto outColumn;
		private String inputColumnAttr;
		private String inVarColumnAttr;
		private String doGroupColumnAttr;
		private String dropDataItemAttr;

		/**
		 * Builder defaults are aggregation 0 and UNSPEC for all four attributes. sortDirection and
		 * byGroupAttr stay null until a sort or by-group call sets them.
		 */
		public _Builder() {
			aggregationType = 0;
			inputColumnAttr = UNSPECIFIED_IN_ATTR;
			inVarColumnAttr = UNSPECIFIED_IN_ATTR;
			doGroupColumnAttr = UNSPECIFIED_IN_ATTR;
			dropDataItemAttr = UNSPECIFIED_IN_ATTR;
		}

		public _Builder(ExpressionDtoInterface expression) {
			aggregationType = 0;
			inputColumnAttr = UNSPECIFIED_IN_ATTR;
			inVarColumnAttr = UNSPECIFIED_IN_ATTR;
			doGroupColumnAttr = UNSPECIFIED_IN_ATTR;
			dropDataItemAttr = UNSPECIFIED_IN_ATTR;

			// A later column or omrColumn call replaces this expression.
			this.expression = expression;
		}

		/** omrColumn - OMR Table Column to Use */
		public HOW omrColumn(String columnName, String tableName,
				String libraryName, String serverContextName) {
			// Each column or omrColumn call overwrites the expression, so the last call wins.
			expression = new OMRColumnDto.Builder(columnName, tableName,
					libraryName, serverContextName).build();
			return (HOW) this;
		}

		public HOW omrColumn(String columnName, OMRTableDto tableDto) {
			expression = new OMRColumnDto.Builder(columnName, tableDto).build();
			return (HOW) this;
		}

		/** column - Table Column to Use */
		public HOW column(String columnName, String tableName,
				String schemaName, String catalogName) {
			expression = new ColumnDto.Builder(columnName, tableName,
					schemaName, catalogName).build();
			return (HOW) this;
		}

		public HOW column(String columnName, TableDto tableDto) {
			expression = new ColumnDto.Builder(columnName, tableDto).build();
			return (HOW) this;
		}

		/** sortAscending - Indicates an ascending sort order */
		public HOW sortAscending(int sortOrder) {
			this.sortOrder = sortOrder;
			this.sortDirection = "ASC";
			return (HOW) this;
		}

		/** sortDescending - Indicates a descending sort order */
		public HOW sortDescending(int sortOrder) {
			this.sortOrder = sortOrder;
			this.sortDirection = "DESC";
			return (HOW) this;
		}

		/** sort - An override to set the sort order of this Dto */
		public HOW sort(int sortOrder) {
			// Leaves sortDirection as an earlier call set it, or null if none did.
			this.sortOrder = sortOrder;
			return (HOW) this;
		}

		/** byGroupAsc - A by group specification in ascending order */
		public HOW byGroupAsc(String byAttr) {
			// This shares sortDirection with sortAscending and sortDescending, so whichever of
			// them runs last decides the direction.
			this.byGroupAttr = byAttr;
			this.sortDirection = "ASC";
			return (HOW) this;
		}

		/** byGroupDesc - A by group specification in descending order */
		public HOW byGroupDesc(String byAttr) {
			this.byGroupAttr = byAttr;
			this.sortDirection = "DESC";
			return (HOW) this;
		}

		/** aggregate - Aggregation type of the Dto */
		public HOW aggregate(int aggregationType) {
			this.aggregationType = aggregationType;
			return (HOW) this;
		}

		/** outColumn - Output ColumnDto to associate to this Dto */
		public HOW outColumn(ColumnDto outColumn) {
			this.outColumn = outColumn;
			return (HOW) this;
		}

		/** inputColumnAttr - Column attribute of the Dto */
		public HOW inputColumnAttr(String inAttr) {
			this.inputColumnAttr = inAttr;
			return (HOW) this;
		}

		/** inVar - Input variable */
		public HOW inVar() {
			// The builder can only set these flags. Clearing one needs the setter on the built
			// object.
			this.inVarColumnAttr = INVAR_COLUMN_ATTR;
			return (HOW) this;
		}

		/** doGroup - Do by group processing */
		public HOW doGroup() {
			this.doGroupColumnAttr = DO_GROUP_COLUMN_ATTR;
			return (HOW) this;
		}

		/** drop - Drop this DataItemDto from the output table */
		public HOW drop() {
			this.dropDataItemAttr = DROP_ATTR;
			return (HOW) this;
		}

		/**
		 * This always builds a plain DataItemDto. A subclass builder whose WHAT is another type
		 * must override it, or the caller's assignment fails with a ClassCastException.
		 */
		@SuppressWarnings("unchecked")
		@Override
		public WHAT build() {
			return (WHAT) new DataItemDto(this);
		}

	}

	/**
	 * This primary access and typically only access to this class is meant to
	 * be through the Builder but at minimum you must have the defined
	 * expression.
	 */
	public DataItemDto() {
		// Unlike the builder, this leaves the four attribute fields null instead of UNSPEC.
		// aggregationType is 0.
		super();
		
	}
	
	public DataItemDto(
		ExpressionDtoInterface expression) {
		// The attribute fields stay null here too, unlike the builder's UNSPEC defaults.
		super();
		this.expression = expression;
	}
	
	// Takes any _Builder so that every builder type's build() can use it. A new field must be
	// added to the builder and copied here.
	private DataItemDto(_Builder<?, ?> builder) {
		super(builder);

		this.expression = builder.expression;
		this.sortDirection = builder.sortDirection;
		this.sortOrder = builder.sortOrder;
		this.byGroupAttr = builder.byGroupAttr;
		this.aggregationType = builder.aggregationType;
		this.outColumn = builder.outColumn;
		this.inputColumnAttr = builder.inputColumnAttr;
		this.inVarColumnAttr = builder.inVarColumnAttr;
		this.doGroupColumnAttr = builder.doGroupColumnAttr;
		this.dropDataItemAttr = builder.dropDataItemAttr;
	}

	/**
	 * getSortOrder - Returns the order that this group by column appears in the
	 * group by list
	 * 
	 * @return The order in which this column appears in the group by list
	 */
	public int getSortOrder() {
		return sortOrder;
	}

	/**
	 * setSortOrder - Sets the order that this group by column appears in the
	 * group by list
	 * 
	 * @param sortOrder
	 *            - The order in which this column appears in the group by list
	 */
	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	/**
	 * getSortDirection - Returns the direction that should be used to sort this
	 * group by column
	 * 
	 * @return The direction that should be used to sort this column
	 */
	public String getSortDirection() {
		return sortDirection;
	}

	/**
	 * setSortDirection - Sets the direction that should be used to sort this
	 * group by column
	 * 
	 * @param sortDirection
	 *            - The direction that should be used to sort this column
	 */
	public void setSortDirection(String sortDirection) {
		// Builder methods only store "ASC" or "DESC", but this setter accepts any string,
		// including null.
		this.sortDirection = sortDirection;
	}

	/**
	 * getAggregationType - Returns the aggregation type to apply to this column
	 * 
	 * @return The aggregation type to apply to this column
	 */
	public int getAggregationType() {
		return aggregationType;
	}

	/**
	 * setAggregationType - Sets the aggregation type to apply to this column
	 * 
	 * @param aggregationType
	 *            - The aggregation type to apply to this column
	 */
	public void setAggregationType(int aggregationType) {
		this.aggregationType = aggregationType;
	}

	/**
	 * getExpression - Returns the expression Dto associated with this object
	 * 
	 * @return The expression Dto associated with this object
	 */
	public ExpressionDtoInterface getExpression() {
		return expression;
	}

	/**
	 * setExpression - Sets the expression Dto associated with this object ...
	 * and to do that ... you most likely want some child form of the expression
	 * ExpressionDtoInterface
	 * 
	 * @param expression
	 *            - A child of a reference to the expression Dto associated with
	 *            this object
	 */
	public void setExpression(ExpressionDtoInterface expression) {
		this.expression = expression;
	}

	/**
	 * getOutColumn - Returns the output column for the summary calculation
	 * 
	 * @return The output column for the summary calculation
	 */
	public ColumnDto getOutColumn() {
		return outColumn;
	}

	/**
	 * setOutColumn - Sets the output column for the summary calculation
	 * 
	 * @param outColumn
	 *            - The output column for the summary calculation
	 */
	public void setOutColumn(ColumnDto outColumn) {
		this.outColumn = outColumn;
	}

	public String getByGroupAttr() {
		return byGroupAttr;
	}

	public void setByGroupAttr(String byGroupAttr) {
		this.byGroupAttr = byGroupAttr;
	}

	public String getInputColumnAttr() {
		return inputColumnAttr;
	}

	public void setInputColumnAttr(String inputColumnAttr) {
		this.inputColumnAttr = inputColumnAttr;
	}

	public String getInVarColumnAttr() {
		return inVarColumnAttr;
	}

	public void setInVarColumnAttr(String inVarColumnAttr) {
		this.inVarColumnAttr = inVarColumnAttr;
	}

	public String getDoGroupColumnAttr() {
		return doGroupColumnAttr;
	}

	public void setDoGroupColumnAttr(String doGroupColumnAttr) {
		this.doGroupColumnAttr = doGroupColumnAttr;
	}

	public String getDropDataItemAttr() {
		return dropDataItemAttr;
	}

	public void setDropDataItemAttr(String dropDataItemAttr) {
		this.dropDataItemAttr = dropDataItemAttr;
	}
}
