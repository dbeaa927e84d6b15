/*
 * Carries a request to generate client code for one action dto, with two output settings: whether
 * to format the code (on by default) and a line limit (default -1). It inherits the communication
 * parameters and options from RequestDto. JSON readers reach it through RequestDto's "objectType"
 * property under the name "ClientGenerationWrapperDto", and unknown JSON properties are skipped.
 * The XmlSeeAlso list lets JAXB bind the interface-typed action dto to its concrete classes;
 * unlike ExecutionWrapperDto's list, it also names the server admin, start, stop, connect, close
 * and load table dtos.
 */
package com.ralnoro.svcs.common.query.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.ralnoro.svcs.common.query.model.AbstractServerAdminDto;
import com.ralnoro.svcs.common.query.model.ActionDtoInterface;
import com.ralnoro.svcs.common.query.model.ClientCodeDto;
import com.ralnoro.svcs.common.query.model.CloseDto;
import com.ralnoro.svcs.common.query.model.ConnectDto;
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
import com.ralnoro.svcs.common.query.model.LoadTableDto;
import com.ralnoro.svcs.common.query.model.MapReduceDto;
import com.ralnoro.svcs.common.query.model.OozieWorkflowDto;
import com.ralnoro.svcs.common.query.model.SasProcDto;
import com.ralnoro.svcs.common.query.model.SetOperationDto;
import com.ralnoro.svcs.common.query.model.SqoopCommandDto;
import com.ralnoro.svcs.common.query.model.SqoopImportDto;
import com.ralnoro.svcs.common.query.model.StartServerDto;
import com.ralnoro.svcs.common.query.model.StopServerDto;
import com.ralnoro.svcs.common.query.model.UpdateDto;
import com.ralnoro.svcs.common.query.model.WorkUnitDto;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * ClientGenerationWrapperDto registers the action dto subclasses
 */

@JsonIgnoreProperties(ignoreUnknown = true)
@XmlSeeAlso({ClientCodeDto.class, CreateDto.class, DataSelectionDto.class, DeleteDto.class,
        Ds2Dto.class, ExplicitPassThruDto.class, HpDs2Dto.class, IndexActionDto.class, InsertDto.class,
        MapReduceDto.class, OozieWorkflowDto.class, DocumentDto.class, WorkUnitDto.class,
        SetOperationDto.class, SqoopCommandDto.class, SqoopImportDto.class, AbstractServerAdminDto.class,
        StartServerDto.class, StopServerDto.class, ConnectDto.class, CloseDto.class,
        LoadTableDto.class, UpdateDto.class, DropDto.class,
        SasProcDto.class})
@XmlRootElement
public class ClientGenerationWrapperDto extends RequestDto
{

    // Fixed Java serialization version for this class, needed because RequestDto is Serializable;
    // changing it makes instances serialized earlier unreadable.
    private static final long serialVersionUID = 1L;
    //
    // Fields
    //

    /**
     * dto to have code generated
     */
    private ActionDtoInterface actionDto;

    /**
     * format the generated code
     */
    private boolean formatCode = true;

    /**
     * line limit for the generated code
     */
    private int lineLimit = -1;

    //
    // Getters/Setters
    //

    /**
     * @return the actionDto
     */

    public ActionDtoInterface getActionDto()
    {
        // Returns the stored reference itself, not a copy; it is null until setActionDto is called
        // or a payload supplies it.
        return actionDto;
    }

    /**
     * @param actionDto
     *            the actionDto to set
     */
    public void setActionDto(ActionDtoInterface actionDto)
    {
        // Stores the given dto as is, with no copy or null check, so later changes to the passed
        // object show through this wrapper.
        this.actionDto = actionDto;
    }

    /**
     * @return the formatCode
     */
    public boolean getFormatCode()
    {
        // Named with "get" rather than "is", but Jackson still maps it to the "formatCode"
        // property; it returns true unless a setter or payload changes it.
        return formatCode;
    }

    /**
     * @param formatCode
     *            the formatCode to set
     */
    public void setFormatCode(boolean formatCode)
    {
        // Plain assignment with no validation; passing false overrides the default of true.
        this.formatCode = formatCode;
    }

    /**
     * @return the lineLimit
     */
    public int getLineLimit()
    {
        // Returns -1 unless set; the field is a primitive int, so it is never null and a payload
        // without the property keeps the default.
        return lineLimit;
    }

    /**
     * @param lineLimit
     *            the lineLimit to set
     */
    public void setLineLimit(int lineLimit)
    {
        // Accepts any int, including zero and negative values, with no range check.
        this.lineLimit = lineLimit;
    }

}
