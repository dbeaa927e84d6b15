/*
 * Holds the settings of one table-to-table action as a data object that Jackson and JAXB can
 * serialize: a filter predicate, columns to subset on, input and output tables, job settings,
 * librefs and a LASR action. It is filled either through setters or through the nested Builder.
 * The Builder collects values from its typed methods, or sorts untyped objects by runtime type in
 * addObject, and then hands its fields to the Builder constructor in build(). Jackson records the
 * concrete class under the objectType property and ignores unknown properties when reading.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.ralnoro.svcs.common.query.core.PredicateDto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

@JsonTypeInfo(use=JsonTypeInfo.Id.NAME, include=JsonTypeInfo.As.PROPERTY, property="objectType")
@JsonIgnoreProperties(ignoreUnknown=true)
@XmlSeeAlso ({
    ColumnDto.class,
    OMRColumnDto.class,
    OMRTableDto.class,
    PigTableDto.class,
    HadoopLibrefDto.class,
    OMRLibraryDto.class,
    SasiolaLibrefDto.class})
@XmlRootElement
public class Ds2Dto extends BaseDto implements ActionDtoInterface {
    private static final long serialVersionUID = 1L;

    // Used by Jackson and JAXB; every field here, including both lists, starts null.
    public Ds2Dto() {
        // Empty Ds2Dto
    }

    // Base fields come from the super call; lasrCreateDto lands in lasrActionDto, and both lists
    // are taken as they are, so the built DTO and the builder share them.
    public Ds2Dto (Builder builder) {
        super(builder);
        subsetCols = builder.subsetCols;
        filter = builder.filter;
        inTable = builder.inTable;
        outTable = builder.outTable;
        jobSettings = builder.jobSettings;
        hadoopLibref = builder.hadoopLibref;
        sasiolaLibref = builder.sasiolaLibref;
        lasrActionDto = builder.lasrCreateDto;
        librefDtos = builder.librefDtos;
    }

    // The lists start empty so subset, addLibref and addObject can append at once; each
    // single-valued field keeps the last value given.
    public static class Builder extends _Builder<Ds2Dto, Builder> {
        private List<ColumnDtoInterface> subsetCols = new ArrayList<ColumnDtoInterface>();
        private PredicateDto filter;
        private TableDto inTable;
        private TableDto outTable;
        private JobSettingsDto jobSettings;
        private HadoopLibrefDto hadoopLibref;
        private SasiolaLibrefDto sasiolaLibref;
        private LasrActionDto lasrCreateDto;
        private List<SasLibrefDto> librefDtos = new ArrayList<SasLibrefDto>();

        /**
         * Feeds every argument through addObject in order, so with two PredicateDto arguments the
         * second wins, while each ColumnDtoInterface argument is appended.
         */
        public Builder (Object... objects) {
            for (Object o : objects)
                addObject(o);
        }

        public Builder add (Object o) {
            addObject (o);
            return this;
        }

        /**
         * Appends the given columns after any already added; a null list makes addAll throw
         * NullPointerException.
         */
        public Builder subset (List<ColumnDtoInterface> subsetCols) {
            this.subsetCols.addAll(subsetCols);
            return this;
        }

        public Builder subset (ColumnDtoInterface subsetCol) {
            this.subsetCols.add(subsetCol);
            return this;
        }

        public Builder filter (PredicateDto predicate) {
            filter = predicate;
            return this;
        }

        public Builder inTable (TableDto table) {
            inTable = table;
            return this;
        }

        public Builder outTable (TableDto table) {
            outTable = table;
            return this;
        }

        public Builder jobSettings (JobSettingsDto jobSettings) {
            this.jobSettings = jobSettings;
            return this;
        }

        public Builder hadoopLibref (HadoopLibrefDto hadoopLibref) {
            this.hadoopLibref = hadoopLibref;
            return this;
        }

        public Builder sasiolaLibref (SasiolaLibrefDto sasiolaLibref) {
            this.sasiolaLibref = sasiolaLibref;
            return this;
        }

        public Builder addLibref(SasLibrefDto libref) {
            librefDtos.add(libref);
            return this;
        }

        /**
         * Checks types in a fixed order and stores the object at the first match, so an object
         * implementing both PredicateDto and ColumnDtoInterface becomes the filter. Null and any
         * unmatched type, including TableDto, are dropped without error, so tables must be set
         * with inTable or outTable.
         */
        private void addObject (Object o){
            if (o instanceof PredicateDto)
                filter = (PredicateDto)o;
            else if (o instanceof ColumnDtoInterface)
                subsetCols.add((ColumnDtoInterface)o);
            else if (o instanceof JobSettingsDto)
                jobSettings = (JobSettingsDto)o;
            else if (o instanceof HadoopLibrefDto)
                hadoopLibref = (HadoopLibrefDto)o;
            else if (o instanceof SasiolaLibrefDto)
                sasiolaLibref = (SasiolaLibrefDto)o;
            else if (o instanceof LasrActionDto) {
                lasrCreateDto = (LasrActionDto)o;
            } else if (o instanceof SasLibrefDto) {
                librefDtos.add((SasLibrefDto)o);
            }
        }

        /**
         * Passes this builder, not copies of its lists, so adding columns or librefs after build()
         * also changes the built DTO.
         */
        @Override
        public Ds2Dto build() {
            return new Ds2Dto(this);
        }

        /**
         * Fills the same slot that addObject fills for a LasrActionDto; the DTO stores it as
         * lasrActionDto.
         */
        public Builder lasrCreate(LasrActionDto lasrCreateDto) {
            this.lasrCreateDto = lasrCreateDto;
            return this;
        }
    }

    /** WHERE clause predicate */
    private PredicateDto filter;
    public PredicateDto getFilter() { return filter; }
    public void setFilter(PredicateDto filter) { this.filter = filter; }

    /** subset cols: the columns to subset on */
    private List<ColumnDtoInterface> subsetCols;
    // JAXB writes the list inside a subsetCols element with one subsetCol element per column.
    @XmlElementWrapper(name="subsetCols")
    @XmlElement(required=false, name="subsetCol")
    public List<ColumnDtoInterface> getSubsetCols() { return subsetCols; }
    public void setSubsetCols(List<ColumnDtoInterface> subsetCols) { this.subsetCols = subsetCols; }

    /** The table to query */
    private TableDto inTable;
    public TableDto getInTable() { return inTable; }
    public void setInTable(TableDto inTable) { this.inTable = inTable; }

    /** The output table */
    private TableDto outTable;
    public TableDto getOutTable() { return outTable; }
    public void setOutTable(TableDto outTable) { this.outTable = outTable; }

    private JobSettingsDto jobSettings;
    public JobSettingsDto getJobSettings() { return jobSettings; }
    public void setJobSettings(JobSettingsDto jobSettings) { this.jobSettings = jobSettings; }

    private HadoopLibrefDto hadoopLibref;
    public HadoopLibrefDto getHadoopLibref() { return hadoopLibref; }
    public void setHadoopLibref(HadoopLibrefDto hadoopLibref) { this.hadoopLibref = hadoopLibref; }

    private SasiolaLibrefDto sasiolaLibref;
    public SasiolaLibrefDto getSasiolaLibref() { return sasiolaLibref; }
    public void setSasiolaLibref(SasiolaLibrefDto sasiolaLibref) { this.sasiolaLibref = sasiolaLibref; }

    private LasrActionDto lasrActionDto;

    public LasrActionDto getLasrActionDto() { return lasrActionDto; }
    public void setLasrActionDto(LasrActionDto lasrActionDto) { this.lasrActionDto = lasrActionDto; }

    private List<SasLibrefDto> librefDtos;
    // JAXB writes the list inside a librefDtos element with one librefDto element per libref.
    @XmlElementWrapper(name="librefDtos")
    @XmlElement(required=false, name="librefDto")
    public List<SasLibrefDto> getLibrefDtos() { return librefDtos; }
    public void setLibrefDtos(List<SasLibrefDto> librefDtos) { this.librefDtos = librefDtos; }
}
