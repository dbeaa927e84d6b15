/*
 * Describes a delete action against one table, with an optional where predicate, truncate value,
 * options and list of data selections. The Builder takes the table up front and the predicate
 * through where(). build() then passes table, options, truncate and predicate to the private
 * constructor, which stores them through the setters. dataSelections is set only through its
 * setter. The public no-argument constructor and setters serve JSON and XML binding.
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

import java.util.List;
import java.util.Properties;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * Jackson records the concrete class in objectType and ignores properties this class lacks, so a
 * payload with extra fields still deserializes.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,  property="objectType")
@JsonIgnoreProperties(ignoreUnknown = true) // ignores property(s) that this class doesn't contain 
@XmlRootElement
@XmlSeeAlso(value = { InDto.class, IsDto.class, IsEqualDto.class,
        IsGreaterThanDto.class, IsGreaterThanOrEqualDto.class, IsLessThanDto.class, IsLessThanOrEqualDto.class,
        IsNotEqualDto.class, NotInDto.class, ContainsDto.class, LikeDto.class, MatchesDto.class,
        NotDto.class, NotLikeDto.class, ParensDto.class, BetweenDto.class, NotBetweenDto.class,
        IsMissingDto.class, IsNotMissingDto.class, IsNotNullDto.class, IsNullDto.class, AndDto.class, OrDto.class, OMRTableDto.class, PigTableDto.class})
// XMLSeeAlso lists all inherited types of a class to allow JAXB/oXM to handle class inheritance

public class DeleteDto extends BaseDto implements ActionDtoInterface {			
		
	    private static final long serialVersionUID = 1L;
	    private String truncate;
	    private Properties options;
	    private TableDto tableDto;
		
		private List<DataSelectionDto> dataSelections;
		private PredicateDto wherePredicate;
		
		// The table is final and must be given when the builder is created. Options and truncate
		// are public fields with no builder methods, so a caller assigns them directly before
		// build(); any left unassigned reach the DeleteDto as null.
		public static class Builder {
        	
    		private final TableDto tableDto;
    		private PredicateDto predicate;
    		public Properties options;
            public String truncate;
    		
    		public Builder(TableDto tableDto) {
    			this.tableDto = tableDto;
    		}
    		
    		/**
    		 * Replaces any predicate from an earlier call. Without a call, the built delete has a
    		 * null wherePredicate.
    		 */
    		public Builder where(PredicateDto predicate) {
    			this.predicate = predicate;
    			return this;
    		}
    				
        	public DeleteDto build() {
        		return new DeleteDto(this);
        	}       	
        }
		
		// Private, so outside code gets a populated instance only through Builder.build().
		// dataSelections is left null here.
		private DeleteDto(Builder builder) {
			setTableDto(builder.tableDto);	
			setOptions(builder.options);
			setTruncate(builder.truncate);
			setWherePredicate(builder.predicate);
		}	

		public DeleteDto() {
            
        }

		public String getTruncate() {
            return truncate;
        }

        public void setTruncate(String truncate) {
            this.truncate = truncate;
        }

        public Properties getOptions() {
            return options;
        }

        public void setOptions(Properties options) {
            this.options = options;
        }

        public TableDto getTableDto() {
            return tableDto;
        }

        public void setTableDto(TableDto tableDto) {
            this.tableDto = tableDto;
        }
        
        // Can return null, because neither constructor creates this list.
        @XmlElementWrapper(name = "dataSelections")
        @XmlElement(required = false, name = "dataSelection")
		public List<DataSelectionDto> getDataSelections() {
			return dataSelections;
		}

		public void setDataSelections(List<DataSelectionDto> dataSelections) {
			this.dataSelections = dataSelections;
		}

		public PredicateDto getWherePredicate() {
			return wherePredicate;
		}

		public void setWherePredicate(PredicateDto wherePredicate) {
			this.wherePredicate = wherePredicate;
		}

}
