/*
 * Abstract base for requests that execute one action dto; it adds that dto and a flag, true by
 * default, asking for output once execution completes. RequestDto supplies the communication
 * parameters and options. Being abstract, it is only created as a subclass such as
 * QueryExecutionWrapperDto, which adds query text, timeouts, polling intervals and output table
 * settings. JSON readers pick the subclass from the "objectType" property, and the XmlSeeAlso list
 * lets JAXB bind the interface-typed action dto to its concrete classes.
 */
package com.ralnoro.svcs.common.query.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.ralnoro.svcs.common.query.model.ActionDtoInterface;
import com.ralnoro.svcs.common.query.model.ClientCodeDto;
import com.ralnoro.svcs.common.query.model.CreateDto;
import com.ralnoro.svcs.common.query.model.DataSelectionDto;
import com.ralnoro.svcs.common.query.model.DeleteDto;
import com.ralnoro.svcs.common.query.model.DocumentDto;
import com.ralnoro.svcs.common.query.model.DropDto;
import com.ralnoro.svcs.common.query.model.Ds2Dto;
import com.ralnoro.svcs.common.query.model.ExplicitPassThruDto;
import com.ralnoro.svcs.common.query.model.HpDs2Dto;
import com.ralnoro.svcs.common.query.model.IndexActionDto;
import com.ralnoro.svcs.common.query.model.InsertDto;
import com.ralnoro.svcs.common.query.model.MapReduceDto;
import com.ralnoro.svcs.common.query.model.OozieWorkflowDto;
import com.ralnoro.svcs.common.query.model.SasProcDto;
import com.ralnoro.svcs.common.query.model.SetOperationDto;
import com.ralnoro.svcs.common.query.model.SqoopCommandDto;
import com.ralnoro.svcs.common.query.model.SqoopImportDto;
import com.ralnoro.svcs.common.query.model.UpdateDto;
import com.ralnoro.svcs.common.query.model.WorkUnitDto;
import com.sun.xml.bind.AnyTypeAdapter;

import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * ExecutionWrapperDto register subclasses
 */

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)

@JsonSubTypes
({
        // Maps each "objectType" value to a concrete class; for example, a payload carrying
        // "objectType":"QueryExecutionWrapperDto" is read as a QueryExecutionWrapperDto. A new
        // subclass needs an entry here so that its name can be resolved.
        @JsonSubTypes.Type(value = QueryExecutionWrapperDto.class, name = "QueryExecutionWrapperDto"),
        @JsonSubTypes.Type(value = ActionExecutionWrapperDto.class, name = "ActionExecutionWrapperDto")
})

@XmlJavaTypeAdapter(AnyTypeAdapter.class)

@XmlSeeAlso({ClientCodeDto.class, CreateDto.class, DataSelectionDto.class, DeleteDto.class, Ds2Dto.class, ExplicitPassThruDto.class,
    HpDs2Dto.class, IndexActionDto.class, InsertDto.class, MapReduceDto.class, OozieWorkflowDto.class, DocumentDto.class, WorkUnitDto.class,
    SetOperationDto.class, SqoopCommandDto.class, SqoopImportDto.class, UpdateDto.class, DropDto.class, SasProcDto.class})
public abstract class ExecutionWrapperDto extends RequestDto
{
    
    // Java serialization version; each class in this hierarchy declares its own.
    private static final long serialVersionUID = 1L;
    //
    // Fields
    //


    /**
     * dto to execute
     */
    private ActionDtoInterface actionDto;

    /**
     * retrieve output after execution complete
     */
    private boolean retrieveResults = true;

    //
    // Getters/Setters
    //


    /**
     * @return the actionDto
     */

    public ActionDtoInterface getActionDto()
    {
        // Returns the stored reference, not a copy; it is null until set.
        return actionDto;
    }

    /**
     * @param actionDto the actionDto to set
     */
    public void setActionDto(ActionDtoInterface actionDto)
    {
        // Stores the given dto as is, without copying it or checking for null.
        this.actionDto = actionDto;
    }

    /**
     * @return the retrieveResults
     */
    public boolean isRetrieveResults()
    {
        // Defaults to true, so output is requested unless a caller or payload sets false; the "is"
        // prefix maps it to the "retrieveResults" property.
        return retrieveResults;
    }

    /**
     * @param retrieveResults the retrieveResults to set
     */
    public void setRetrieveResults(boolean retrieveResults)
    {
        // Plain assignment; nothing else in this class depends on the flag.
        this.retrieveResults = retrieveResults;
    }

 
}
