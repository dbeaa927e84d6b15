/*
 * Describes one selection query as a data-transfer object: the selected items, where and having
 * predicates, join chain, row bounds and distinct flag, plus optional output settings for table
 * creation, insertion, pig operations and statements. Instances are normally assembled through the
 * nested Builder. The Builder accumulates values in its own fields and hands them over in one step
 * when build() calls the copying constructor. The no-argument constructor and setters serve JSON
 * and XML binding. Because the class implements the data-source and operand interfaces, a built
 * selection can be used wherever those types are expected.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.ralnoro.svcs.common.query.core.AndDto;
import com.ralnoro.svcs.common.query.core.BetweenDto;
import com.ralnoro.svcs.common.query.core.ContainsDto;
import com.ralnoro.svcs.common.query.core.InDto;
import com.ralnoro.svcs.common.query.core.IsDto;
import com.ralnoro.svcs.common.query.core.IsEqualDto;
import com.ralnoro.svcs.common.query.core.IsGreaterThanDto;
import com.ralnoro.svcs.common.query.core.IsGreaterThanOrEqualDto;
import com.ralnoro.svcs.common.query.core.IsLessThanDto;
import com.ralnoro.svcs.common.query.core.IsLessThanOrEqualDto;
import com.ralnoro.svcs.common.query.core.IsMissingDto;
import com.ralnoro.svcs.common.query.core.IsNotEqualDto;
import com.ralnoro.svcs.common.query.core.IsNotMissingDto;
import com.ralnoro.svcs.common.query.core.IsNotNullDto;
import com.ralnoro.svcs.common.query.core.IsNullDto;
import com.ralnoro.svcs.common.query.core.LikeDto;
import com.ralnoro.svcs.common.query.core.MatchesDto;
import com.ralnoro.svcs.common.query.core.NotBetweenDto;
import com.ralnoro.svcs.common.query.core.NotDto;
import com.ralnoro.svcs.common.query.core.NotInDto;
import com.ralnoro.svcs.common.query.core.NotLikeDto;
import com.ralnoro.svcs.common.query.core.OrDto;
import com.ralnoro.svcs.common.query.core.PredicateDto;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Jackson writes and reads the concrete class name in an objectType property and skips unknown
 * properties. XmlSeeAlso makes JAXB aware of the predicate and table subclasses, so fields
 * declared as PredicateDto or TableDto can carry those concrete types.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
@XmlSeeAlso(value = {InDto.class, IsDto.class, IsEqualDto.class, IsGreaterThanDto.class, IsGreaterThanOrEqualDto.class,
        IsLessThanDto.class, IsLessThanOrEqualDto.class, IsNotEqualDto.class, NotInDto.class, ContainsDto.class,
        LikeDto.class, MatchesDto.class, NotDto.class, NotLikeDto.class, ParensDto.class, BetweenDto.class,
        NotBetweenDto.class, IsMissingDto.class, IsNotMissingDto.class, IsNotNullDto.class,
        IsNullDto.class, AndDto.class, OrDto.class, OMRTableDto.class, PigTableDto.class})
/**
 * A query definition that can be run as an action and can also serve as the data source for other query definitions.
 */
public class DataSelectionDto extends BaseDto implements ActionDtoInterface, DataSourceDtoInterface, OperandDtoInterface
        {
    private static final long serialVersionUID = 1L;
    
    // Values for passThroughType. Because EXPLICIT_PASS_THROUGH is 0, a selection whose
    // pass-through mode was never set reads as explicit.
    public static final int EXPLICIT_PASS_THROUGH = 0;
    public static final int IMPLICIT_PASS_THROUGH = 1;

    // Keeps the order in which items were handed to the Builder. It is null on instances made with
    // the no-argument constructor until a setter or binder fills it.
    private List<DataItemDto> selectedDataItems;
	private int maxRows;
	private int startRow;
	private int endRow;
	private PredicateDto havingPredicate;
	// Only one join head is held, so a later join() call or JoinDto argument replaces the earlier
	// one.
	private JoinDto joinHead;
	private boolean distinct;
	private int passThroughType;
	private PredicateDto wherePredicate;

	private List<PigOpDto> pigOperations;

	private TableDto inTable;
	private TableDto outTable;

	private boolean createAsView;
	private List<StatementDto> statementList;

	private DQDto dq;
	private CreateDto createOps;
    private InsertDto insertQuery;

	// Collects query parts and copies them into a new DataSelectionDto on build(). The built
	// object shares the builder's list instances by reference, so adding items to the builder
	// after build() also changes that object's selected items.
	public static class Builder extends BaseDto._Builder<DataSelectionDto, Builder> {
		
		/**
		 * Starts empty rather than null, so a built selection always has a non-null item list even
		 * when no item was given.
		 */
		private List<DataItemDto> selectedDataItems = new ArrayList<DataItemDto>();
		private int maxRows;
		private int startRow;
		private int endRow;
		private JoinDto joinHead;
		private boolean distinct;
		private int passThroughType;
		private PredicateDto wherePredicate;
		private PredicateDto havingPredicate;

		private List<PigOpDto> pigOperations;

		private TableDto inTable;
		private TableDto outTable;

		private boolean createAsView;
		private List<StatementDto> statementList;

		private DQDto dq;
		private CreateDto createOps;
		private InsertDto insertQuery;

		/**
		 * Each argument goes through the same dispatch as add(). For example, new Builder(pred,
		 * item, Arrays.asList(expr1, expr2)) yields wherePredicate = pred and three selected items
		 * in the order item, wrapped expr1, wrapped expr2.
		 */
		public Builder(Object... objects) {		    
			for (Object o : objects) {			    
				addObject(o); 
			}
		}
		
		public Builder add(Object o) {
		    addObject(o);
		    return this;
		}
		
		/**
		 * Override default of zero
		 */
		public Builder maxRows(int maxRows) {
		    this.maxRows = maxRows;
		    return this;
		}
		
		/**
		 * Override default of zero
		 */
		public Builder startRow(int startRow) {
		    this.startRow = startRow;
		    return this;
		}

		/**
		 * Override default of zero
		 */
		public Builder endRow(int endRow) {
		    this.endRow = endRow;
		    return this;
		}
		
		public Builder inTable(TableDto table) {
		    this.inTable = table;
		    return this;
		}
		
		public Builder where(PredicateDto predicate) {
			this.wherePredicate = predicate;
			return this;
		}
		
		public Builder having(PredicateDto predicate) {
			this.havingPredicate = predicate;
			return this;
		}
		
        public Builder join(JoinDto join) {
            this.joinHead = join;
            return this;
        }
        
        public Builder isDistinct(boolean distinct) {
            this.distinct = distinct;
            return this;
        }
        
        /**
         * Sets mode 1. Without either pass-through call the builder's int stays 0, which is the
         * explicit mode.
         */
        public Builder implicitPassThrough() {
            this.passThroughType = IMPLICIT_PASS_THROUGH;
            return this;
        }
        
        public Builder explicitPassThrough() {
            this.passThroughType = EXPLICIT_PASS_THROUGH;
            return this;
        }
		
		/**
		 * Dispatches on runtime type in a fixed order: predicates first, then DataItemDto, then
		 * any other ExpressionDtoInterface. An object that is both a predicate and an expression
		 * therefore becomes the where clause, not a selected item. A later predicate or JoinDto
		 * replaces the earlier one, while data items accumulate. Null and unmatched types are
		 * dropped without error.
		 */
		private void addObject(Object o) {
			if (o instanceof PredicateDto) {
			    this.wherePredicate = (PredicateDto) o;
			} else if (o instanceof DataItemDto) {
			    addSelectedItem((DataItemDto) o);			    
			} else if (o instanceof ExpressionDtoInterface) {
			    // Bare expressions are wrapped in a default DataItemDto, so the selected list
			    // holds only DataItemDto instances.
			    DataItemDto di = new DataItemDto.Builder((ExpressionDtoInterface) o).build();
                addSelectedItem(di);
			} else if (o instanceof JoinDto) {
			    this.joinHead = (JoinDto) o;
			} else if (o instanceof List) {
				// Lists are walked recursively, so nested lists flatten into the same selection in
				// element order.
				List<?> list = (List<?>) o;
				for (Object listObj : list) {
					addObject(listObj);
				}
			} else if (o != null && o.getClass().isArray()) {
				// Arrays are handled like lists; the cast to Object[] requires an array of
				// reference-type elements.
				Object[] objectArray = (Object[]) o;
				for (Object arrayObj : objectArray) {
					addObject(arrayObj);
				}
			}
		}		

		private void addSelectedItem(DataItemDto di) {            
            selectedDataItems.add(di);            
        }

        @Override
		public DataSelectionDto build() {
			return new DataSelectionDto(this);
		}

		/**
		 * Appends to any operations already added. The list is created on first use, so if this is
		 * never called the built object's field stays null until getPigOperations() creates it.
		 */
		public Builder addPigOps(PigOpDto... pigOps) {
			if (this.pigOperations == null) {
				pigOperations = new ArrayList<PigOpDto>();
			}
			for (PigOpDto pigOp: pigOps) {
				this.pigOperations.add(pigOp);
			}
			return this;
		}

		public Builder outTable(TableDto table) {
			this.outTable = table;
			return this;
		}

		public Builder createAsView() {
			this.createAsView = true;
			return this;
		}

		/**
		 * Replaces any list from an earlier call rather than appending to it.
		 */
		public Builder statementList(StatementDto... statementDtos) {
			this.statementList = new ArrayList<StatementDto>();
			for (StatementDto statementDto: statementDtos) {
				this.statementList.add(statementDto);
			}
			return this;
		}

		/**
		 * Each dq overload builds a fresh DQDto, so a second call discards the locale and path set
		 * by the first. The one-argument form leaves the path unset.
		 */
		public Builder dq(String locale, String QKBPath) {
			this.dq = new DQDto.Builder().locale(locale).QKBPath(QKBPath).build();
			return this;
		}

		public Builder dq(String locale) {
			this.dq = new DQDto.Builder().locale(locale).build();
			return this;
		}

		/**
		 * All createOps methods share one lazily created CreateDto, so they can be chained in any
		 * order to fill different settings. The serde name is always replaced, while a null
		 * serdeProps keeps whatever properties were already set.
		 */
		public Builder createOpsSerde(String serde, Properties serdeProps) {
			if (this.createOps == null) {
				this.createOps = new CreateDto();
			}
			this.createOps.setSerde(serde);
			if (serdeProps != null) {
				this.createOps.setSerdeProps(serdeProps);
			}
			return this;
		}

		public Builder createOpsFileFmt(String fileFmt) {
			if (this.createOps == null) {
				this.createOps = new CreateDto();
			}
			this.createOps.setFileFormat(fileFmt);
			return this;
		}

		public Builder createOpsInputFileFmt(String fileFmt) {
			if (this.createOps == null) {
				this.createOps = new CreateDto();
			}
			this.createOps.setInputFileFormat(fileFmt);
			return this;
		}

		public Builder createOpsOutputFileFmt(String fileFmt) {
			if (this.createOps == null) {
				this.createOps = new CreateDto();
			}
			this.createOps.setOutputFileFormat(fileFmt);
			return this;
		}

		public Builder createOpsDelimited(String termType, String termChar) {
			if (this.createOps == null) {
				this.createOps = new CreateDto();
			}
			this.createOps.getDelimited().put(termType, termChar);
			return this;
		}

		public Builder createOpsTblProps(Properties tblProps) {
			if (this.createOps == null) {
				this.createOps = new CreateDto();
			}
			this.createOps.setTblProps(tblProps);
			return this;
		}

		public Builder createOpsLocation(String location) {
			if (this.createOps == null) {
				this.createOps = new CreateDto();
			}
			this.createOps.setHdfsPath(location);
			return this;
		}

		public Builder createOpsEscapedBy(String escapedBy) {
			if (this.createOps == null) {
				this.createOps = new CreateDto();
			}
			this.createOps.setEscapedBy(escapedBy);
			return this;
		}

        /**
         * Every argument is cast to ColumnDto, so any other type throws ClassCastException. Each
         * call replaces the column list from an earlier call, while the overwrite, if-not-exists
         * and partition settings on the same InsertDto are kept.
         */
        public Builder insertInto(Object... objects) {
            if (this.insertQuery == null) {
                this.insertQuery = new InsertDto();
            }
            List<ColumnDto> insertColumns = new ArrayList<ColumnDto>();
            for (Object o: objects) {
                insertColumns.add((ColumnDto)o);
            }
            this.insertQuery.setInsertColumns(insertColumns);
            return this;
        }

        public Builder insertOverwrite() {
            if (this.insertQuery == null) {
                this.insertQuery = new InsertDto();
            }
            this.insertQuery.setOverwrite(true);
            return this;
        }

        public Builder insertIfNotExists() {
            if (this.insertQuery == null) {
                this.insertQuery = new InsertDto();
            }
            this.insertQuery.setIfNotExists(true);
            return this;
        }

        public Builder insertPartitionCol(ColumnDto col, String val) {
            if (this.insertQuery == null) {
                this.insertQuery = new InsertDto();
            }
            // Keys by column name, so a repeated call for the same column overwrites its value.
            this.insertQuery.getPartitionedColumns().put(col.getName(), val);
            return this;
        }

        public Builder insertPartition(PartitionDto partitionDefinition) {
            if (this.insertQuery == null) {
                this.insertQuery = new InsertDto();
            }
            // Appends to the InsertDto's own list, then rebuilds the column map from every stored
            // definition, not only the new one. For example, adding a definition with dt=1 and
            // then one with dt=2 and region=x leaves dt=2 and region=x, because later definitions
            // overwrite earlier values for the same column name.
            List<PartitionDto> partitionedDefinitions = this.insertQuery.getPartitionedDefinitions();
            partitionedDefinitions.add(partitionDefinition);

            // Normalize the stored partition details into the partition column map
            LinkedHashMap<String, String> insertPartCols = this.insertQuery.getPartitionedColumns();
            for (PartitionDto partDef : partitionedDefinitions) {
                List<PartitionColumnDto> partColumns = partDef.getPartitionColumns();
                for (PartitionColumnDto partCol : partColumns) {
                    String value = partCol.getColumnValue();
                    String key = partCol.getColumn().getName();
                    insertPartCols.put(key, value);
                }
            }
            return this;
        }
	}

	/**
	 * Default constructor.
	 */
	public DataSelectionDto() {
		// nothing to do
	}

	/**
	 * DataSelectionDto constructor that stores a given Builder
	 * @param builder the Builder to store
	 */
	public DataSelectionDto(Builder builder) {
		// Copies references, not contents: the lists and nested objects are the same instances the
		// builder holds.
		super(builder);		
		this.selectedDataItems = builder.selectedDataItems;
		this.maxRows = builder.maxRows;
		this.startRow = builder.startRow;
		this.endRow = builder.endRow;
		this.distinct = builder.distinct;
		this.passThroughType = builder.passThroughType;
		this.wherePredicate = builder.wherePredicate;
		this.havingPredicate = builder.havingPredicate;
		this.joinHead = builder.joinHead;
		this.pigOperations = builder.pigOperations;
		this.inTable = builder.inTable;
		this.outTable = builder.outTable;
		this.createAsView = builder.createAsView;
		this.statementList = builder.statementList;
		this.dq = builder.dq;
		this.createOps = builder.createOps;
		this.insertQuery = builder.insertQuery;
	}
	
    /**
     * @return selectedDataItems
     * The list of data items
     */
	@XmlElementWrapper(name = "selectedDataItems")
	@XmlElement(required = false, name = "selectedDataItem")
	public List<DataItemDto> getSelectedDataItems() {
		return selectedDataItems;
	}

	public void setSelectedDataItems(List<DataItemDto> selectedDataItems) {
		this.selectedDataItems = selectedDataItems;
	}

	public int getMaxRows() {
		return maxRows;
	}

	public void setMaxRows(int maxRows) {
		this.maxRows = maxRows;
	}

	public int getStartRow() {
		return startRow;
	}

	public void setStartRow(int startRow) {
		this.startRow = startRow;
	}

	public int getEndRow() {
		return endRow;
	}

	public void setEndRow(int endRow) {
		this.endRow = endRow;
	}

	public PredicateDto getHavingPredicate() {
		return havingPredicate;
	}

	public void setHavingPredicate(PredicateDto havingPredicate) {
		this.havingPredicate = havingPredicate;
	}

	public JoinDto getJoinHead() {
	    return joinHead;
	}
	
	public void setJoinHead(JoinDto joinHead) {
	    this.joinHead = joinHead;
	}
	
    public boolean isDistinct() {
        return distinct;
    }

    public void setDistinct(boolean distinct) {
        this.distinct = distinct;
    }

    public int getPassThroughType() {
        return passThroughType;
    }

    public void setPassThroughType(int passThroughType) {
        this.passThroughType = passThroughType;
    }

    public PredicateDto getWherePredicate() {
		return wherePredicate;
	}

	public void setWherePredicate(PredicateDto wherePredicate) {
		this.wherePredicate = wherePredicate;
	}

	@XmlElementWrapper(name = "pigOperations")
    @XmlElement(required = false, name = "pigOperation")
	public List<PigOpDto> getPigOperations() {
		// Creates the list on first read, so callers and serializers never get null here. The
		// returned list is the live field, so additions to it change this object.
		if (pigOperations == null) {
			pigOperations = new ArrayList<PigOpDto>();
		}
		return pigOperations;
	}

	// Appends in the same way as Builder.addPigOps, but on an already built or bound instance.
	public void addPigOps(PigOpDto... pigOps) {
		if (pigOperations == null) {
			pigOperations = new ArrayList<PigOpDto>();
		}
		for (PigOpDto pigOp: pigOps) {
			this.pigOperations.add(pigOp);
		}
	}

	public void setPigOperations(List<PigOpDto> pigOperations) {
		this.pigOperations = pigOperations;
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

	public boolean isCreateAsView() {
		return createAsView;
	}

	public void setCreateAsView(boolean createAsView) {
		this.createAsView = createAsView;
	}

	@XmlElementWrapper
	public List<StatementDto> getStatementList() {
		return statementList;
	}

	public void setStatementList(List<StatementDto> statementList) {
		this.statementList = statementList;
	}

	public DQDto getDq() {
		return dq;
	}

	public void setDq(DQDto dq) {
		this.dq = dq;
	}

	public CreateDto getCreateOps() {
		return createOps;
	}

	public void setCreateOps(CreateDto createOps) {
		this.createOps = createOps;
	}

    public InsertDto getInsertQuery() {
        return insertQuery;
    }

    public void setInsertQuery(InsertDto insertQuery) {
        this.insertQuery = insertQuery;
    }

	@JsonIgnore
	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof DataSelectionDto)) {
			return false;
		}
		DataSelectionDto other = (DataSelectionDto) o;
		boolean isEqual = true;
		
		// Compare this class' state
		if (isEqual) {
			isEqual = (getName() == null ? 
					other.getName() == null : getName().equals(other.getName()));
		}
		return isEqual;
	}

	@JsonIgnore
	@Override
	public int hashCode() {
		// Uses only the name, consistent with equals. A null name gives 31 * 17 = 527; otherwise
		// the result is 527 plus 31 times the name's hash, with int overflow wrapping.
		int result = 17;
		result = 31 * result
				+ (getName() == null ? 0 : 31 * getName().hashCode());
		return result;
	}
}
