/*
 * Represents one step in a dataflow of operations such as LOAD, FILTER, JOIN or STORE. Each step
 * holds its selected data items, an optional filter predicate and join, upstream steps as sources,
 * a row limit, flattening flags, data sources and per-source subquery text. The Builder takes the
 * operation plus a loose list of objects and sorts each into its slot by runtime type, so callers
 * can pass them in any order. Building copies the sources list, shares the item and data source
 * lists, and starts an empty subquery map. Subqueries pass through serializers as a list of
 * key/value pairs derived from that map.
 */
package com.ralnoro.svcs.common.query.model;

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
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

@JsonTypeInfo(use=JsonTypeInfo.Id.NAME, include=JsonTypeInfo.As.PROPERTY, property="objectType")
@JsonIgnoreProperties(ignoreUnknown=true)
@XmlRootElement
@XmlSeeAlso({InDto.class, IsDto.class, IsEqualDto.class, IsGreaterThanDto.class, IsGreaterThanOrEqualDto.class, IsLessThanDto.class, IsLessThanOrEqualDto.class, IsNotEqualDto.class, NotInDto.class, ContainsDto.class, LikeDto.class, MatchesDto.class, NotDto.class, NotLikeDto.class, ParensDto.class, BetweenDto.class, NotBetweenDto.class, IsMissingDto.class, IsNotMissingDto.class, IsNotNullDto.class, IsNullDto.class, AndDto.class, OrDto.class, DataSelectionDto.class, TableDto.class, OMRTableDto.class, PigTableDto.class})
public class PigOpDto extends BaseDto {
	// Lists the operation kinds; each constant carries a number from 1 to 15 in declaration order.
	public enum Operation {
		LOAD(1), COGROUP(2), CROSS(3), DISTINCT(4), FILTER(5), FOREACH(6), 
		GROUP(7), JOIN(8), LIMIT(9), ORDER(10), SAMPLE(11), 
		SPLIT(12), STORE(13), STREAM(14), UNION(15);
	
		int value;
		
		private Operation(int _value) {
			value = _value;
		}
		
	}
	
	private static final long serialVersionUID = 1L;
	private Operation op;
	private List<DataItemDto> selectedDataItems;
	private PredicateDto filter;
	private JoinDto join;
	private List<PigOpDto> sources;
	private int limit;
	private boolean isFlattenedColumns;
	private boolean isFlattenedTable;
	private List<DataSourceDtoInterface> dataSources;
	// Keyed by data source and kept in insertion order, with the subquery text for that source as
	// the value.
	private Map<DataSourceDtoInterface,String> subQueries;
	
	public static class Builder extends _Builder<PigOpDto, Builder> {
		
		private final Operation op;
		private final List<DataItemDto> selectedDataItems;
		private PredicateDto filter;
		private JoinDto join;
		private final List<PigOpDto> sources;
		private int limit;
		private boolean isFlattenedColumns;
		private boolean isFlattenedTable;
		private List<DataSourceDtoInterface> dataSources;
		
		/**
		 * Only the operation is required; every other argument is classified by addObject.
		 * Flattened columns start on and flattened table starts off.
		 */
		public Builder(final Operation _op,Object... selectedItems ) {
			op = _op;
			selectedDataItems = new ArrayList<DataItemDto>();
			sources = new ArrayList<PigOpDto>();
			isFlattenedColumns = true;
			setFlattenedTable(false);
			dataSources = new ArrayList<DataSourceDtoInterface>();
			for (Object obj :selectedItems){
				addObject(obj);
			} 
		}
		
		/**
		 * Checks types in this fixed order and takes the first match, so an object matching
		 * several types is used only once. A second predicate or join replaces the first, lists
		 * are walked recursively so nested lists work, and an ExpressionDtoInterface is wrapped in
		 * a new DataItemDto. Anything matching no branch, including null, is ignored.
		 */
		private void addObject(Object obj) {

			if (obj instanceof PredicateDto){
				filter = (PredicateDto)obj;
			}else if (obj instanceof DataSourceDtoInterface){
				this.dataSources.add((DataSourceDtoInterface)obj);
			} else if (obj instanceof DataSourceDtoInterface[]) {
				this.dataSources.addAll(Arrays.asList((DataSourceDtoInterface[])obj));
			} else if (obj instanceof DataItemDto) {
				this.addSelectedItem((DataItemDto)obj);
			} else if (obj instanceof ExpressionDtoInterface) {
				DataItemDto di = new DataItemDto.Builder((ExpressionDtoInterface)obj).build();
				this.addSelectedItem(di);
			} else if (obj instanceof JoinDto) {
				this.join = (JoinDto)obj;
			} else if (obj instanceof List<?>) {
				List<?> _obj = (List<?>)obj;
				for (Object _obj2 : _obj) {
					this.addObject(_obj2);
				}
			} else if (obj instanceof PigOpDto) {
				this.sources.add((PigOpDto)obj);
			}
			
		}
		
		public void addDataSource(DataSourceDtoInterface dsDto) {
			this.dataSources.add(dsDto);
		}
	   private void addSelectedItem(DataItemDto dti) {
		   
		   this.selectedDataItems.add(dti);
	   }
		
		/**
		 * Appends to any sources already gathered from the constructor arguments.
		 */
		public Builder sources(PigOpDto... _source) {
	    for (PigOpDto source : _source) {
				this.sources.add(source);
			}
	
			return this;
		}
		@Override
		public PigOpDto build() {
			return new PigOpDto(this);
		}
		
		public int getLimit() {
			return limit;
		}
		public Builder setLimit(int limit) {
			this.limit = limit;
			return this;
		}
		
		public void setFlattenedColumns(boolean isFlattenedColumns) {
			this.isFlattenedColumns = isFlattenedColumns;
		}
		
		public void setFlattenedTable(boolean isFlattenedTable) {
			this.isFlattenedTable = isFlattenedTable;
		}
		
	}
	
	public PigOpDto() {
	   super();
	 }

	PigOpDto(Builder b) {
		super(b);
		setOp(b.op);
		setSelectedDataItems(b.selectedDataItems);
		setFilter(b.filter);
		setJoin(b.join);
		this.sources = new ArrayList<PigOpDto>();
		this.sources.addAll(b.sources);
		this.limit = b.limit;
		this.isFlattenedColumns = b.isFlattenedColumns;
		this.isFlattenedTable  = b.isFlattenedTable;
		// A flattened table overrides the columns flag: e.g. builder flags columns=true and
		// table=true give columns=false.
		if (isFlattenedTable) {
			this.isFlattenedColumns = false;
		}
		// The built object holds the builder's own dataSources and selectedDataItems lists, so
		// later Builder.addDataSource calls reach it too.
		this.dataSources = b.dataSources;
		this.subQueries = new LinkedHashMap<DataSourceDtoInterface,String>();
	}
	
	public Operation getOp() {
		return op;
	}

	public void setOp(Operation op) {
		this.op = op;
	}

	@XmlElementWrapper(name="selectedDataItems")
	@XmlElement(required=false, name="selectedDataItem")
	public List<DataItemDto> getSelectedDataItems() {
		return selectedDataItems;
	}

	public void setSelectedDataItems(List<DataItemDto> selectedDataItems) {
		this.selectedDataItems = selectedDataItems;
	}

	public PredicateDto getFilter() {
		return filter;
	}

	public void setFilter(PredicateDto filter) {
		this.filter = filter;
	}

	public JoinDto getJoin() {
		return join;
	}

	public void setJoin(JoinDto join) {
		this.join = join;
	}


	@XmlElementWrapper(name="sources")
	@XmlElement(required=false, name="source")
	public List<PigOpDto> getSources() {
		return sources;
	}

	public void setSources(List<PigOpDto> sources) {
		// A null argument clears the list; otherwise the given items are appended to the current
		// list rather than replacing it, so passing the same list twice duplicates its entries.
		if (sources == null) {
			this.sources = null;
			return;
		}
		if (this.sources == null) {
			this.sources = new ArrayList<PigOpDto>();
		}
		for (PigOpDto pigOpDto : sources) {
			this.sources.add(pigOpDto);
		}
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public boolean isFlattenedColumns() {
		return isFlattenedColumns;
	}

	public void setFlattenedColumns(boolean isFlattenedColumns) {
		this.isFlattenedColumns = isFlattenedColumns;
	}

	public boolean isFlattenedTable() {
		return isFlattenedTable;
	}

	public void setFlattenedTable(boolean isFlattenedTable) {
		this.isFlattenedTable = isFlattenedTable;
		// Turning the table flag on also switches columns off; turning it off leaves the columns
		// flag unchanged.
		if (this.isFlattenedTable) {
			this.isFlattenedColumns = false;
		}
	}
	
	@XmlElementWrapper(name="dataSources")
	@XmlElement(required=false, name="dataSource")
	public List<DataSourceDtoInterface> getDataSources() {
		// Created lazily so callers can add to the list after the no-arg constructor.
		if(dataSources == null)
		{
			dataSources = new ArrayList<DataSourceDtoInterface>();
		}
		return dataSources;
	}

	public void setDataSources(List<DataSourceDtoInterface> dataSources) {
		this.dataSources = dataSources;
	}

	@XmlElementWrapper(name="subQueries")
	@XmlElement(required=false, name="subQuery")
	public List<ObjectObjectPair> getSubQueriesList() {
		// Builds a fresh list on every call from the map in insertion order, so changing the
		// returned list does not change the map. The map has no accessor of its own, so this pair
		// list is what bean-based serializers read and write.
		ArrayList<ObjectObjectPair> subQueriesList = new ArrayList<ObjectObjectPair>();  

		if (this.subQueries != null) {
			for(DataSourceDtoInterface dto : this.subQueries.keySet()) {
				ObjectObjectPair pair = new ObjectObjectPair(dto, this.subQueries.get(dto));
				subQueriesList.add(pair);
			}
		}
		return subQueriesList;
	}

	public void setSubQueriesList(List<ObjectObjectPair> subQueriesList) {
		// Replaces any previous entries; each pair's key must be a DataSourceDtoInterface and its
		// value a String, or the cast throws ClassCastException.
		this.subQueries = new LinkedHashMap<DataSourceDtoInterface,String>();
		if (subQueriesList != null) {
			for(ObjectObjectPair pair : subQueriesList) {
				Object key = pair.getKey();
				Object value = pair.getValue();
				this.subQueries.put((DataSourceDtoInterface)key, (String)value);
			}
		}
	}

	public void addDataSource(DataSourceDtoInterface dsDto) {
		this.dataSources.add(dsDto);
	}
	
	public String getSubQueryText(DataSourceDtoInterface dsDto) {
		// Returns null when no text was stored for this source; the map created here when absent
		// is the same one later addSubQueryText calls fill.
		if (subQueries == null) {
			subQueries = new LinkedHashMap<DataSourceDtoInterface,String>();
		}
		return subQueries.get(dsDto);
	}
	
	public void addSubQueryText(DataSourceDtoInterface dsDto, String subqueryText) {
		if (subQueries == null) {
			subQueries = new LinkedHashMap<DataSourceDtoInterface,String>();
		}
		// A second call for the same source replaces its text.
		subQueries.put(dsDto, subqueryText);
	}
	
	@Override
	public String toString() {
		return "PigOpDto ["+getOp()+ "]";
	}
		
}
