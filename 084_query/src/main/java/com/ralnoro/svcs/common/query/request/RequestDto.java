/*
 * Base request holding the parameters used to reach a backend, an interface-typed communication
 * dto, and a free-form Properties bag of extra options; both are null until set. The execution and
 * client generation subclasses add the action dto to run or to generate code from. Jackson writes
 * and reads the concrete class as a name in the "objectType" property, which the subclasses
 * inherit, and it skips unknown properties rather than failing. The XmlSeeAlso list lets JAXB bind
 * the communication dto to concrete classes such as the JDBC, JNDI, Pig and Python variants.
 */
package com.ralnoro.svcs.common.query.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.ralnoro.svcs.common.query.model.ClientCodeCommunicationDto;
import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;
import com.ralnoro.svcs.common.query.model.DialectFacetsDto;
import com.ralnoro.svcs.common.query.model.JdbcCommunicationDto;
import com.ralnoro.svcs.common.query.model.JndiCommunicationDto;
import com.ralnoro.svcs.common.query.model.LasrClientCommunicationDto;
import com.ralnoro.svcs.common.query.model.LasrImstatCommunicationDto;
import com.ralnoro.svcs.common.query.model.LuaCommunicationDto;
import com.ralnoro.svcs.common.query.model.MapReduceCommunicationDto;
import com.ralnoro.svcs.common.query.model.PigCommunicationDto;
import com.ralnoro.svcs.common.query.model.PythonCommunicationDto;
import com.ralnoro.svcs.common.query.model.SasDirectCommunicationDto;
import com.ralnoro.svcs.common.query.model.SasOmrCommunicationDto;
import com.ralnoro.svcs.common.query.model.SasPlatformCommunicationDto;
import com.ralnoro.svcs.common.query.model.SasProcCommunicationDto;
import com.ralnoro.svcs.common.query.model.SasZeroConfigCommunicationDto;
import com.ralnoro.svcs.common.query.model.WorkUnitCommunicationDto;
import com.sun.xml.bind.AnyTypeAdapter;

import java.io.Serializable;
import java.util.Properties;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * RequestDto contains the communication parameters and options of a request
 *
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)

@JsonSubTypes({
    // Top level of the name-to-class table for "objectType". Jackson also follows
    // ExecutionWrapperDto's own list, so reading a RequestDto payload with
    // "objectType":"QueryExecutionWrapperDto" yields that grandchild class. A new direct subclass
    // needs an entry here.
    @JsonSubTypes.Type(value = ExecutionWrapperDto.class, name = "ExecutionWrapperDto"),
    @JsonSubTypes.Type(value = ClientGenerationWrapperDto.class, name = "ClientGenerationWrapperDto"),
})

@XmlJavaTypeAdapter(AnyTypeAdapter.class)
@XmlSeeAlso({JdbcCommunicationDto.class, JndiCommunicationDto.class, LasrImstatCommunicationDto.class, LasrClientCommunicationDto.class, 
    PigCommunicationDto.class, WorkUnitCommunicationDto.class, SasDirectCommunicationDto.class, MapReduceCommunicationDto.class, 
    SasZeroConfigCommunicationDto.class, SasOmrCommunicationDto.class, SasPlatformCommunicationDto.class, DialectFacetsDto.class, 
    LuaCommunicationDto.class, PythonCommunicationDto.class, ClientCodeCommunicationDto.class, SasProcCommunicationDto.class})



@XmlRootElement
public class RequestDto implements Serializable
{
    // Java serialization version; changing it makes requests serialized earlier unreadable.
    private static final long serialVersionUID = 1L;
    /**
     * This is the parameters used to access the backend application / database etc.
     */
    private CommunicationDtoInterface communicationDto;

    
    /**
     * extra properties or parameters
     */
    private Properties options;
    

    /**
     * @return the communicationDto
     */

    public CommunicationDtoInterface getCommunicationDto()
    {
        // Returns the stored reference, not a copy; it is null until set because the field has no
        // initializer.
        return communicationDto;
    }

    /**
     * @param communicationDto the communicationDto to set
     */
    public void setCommunicationDto(CommunicationDtoInterface communicationDto)
    {
        // Stores the given implementation as is, with no copy or null check.
        this.communicationDto = communicationDto;
    }

    /**
     * @return the options
     */

    public Properties getOptions()
    {
        // Returns null until set, since no empty Properties is created; callers must check for
        // null before reading keys.
        return options;
    }

    /**
     * @param options the options to set
     */
    public void setOptions(Properties options)
    {
        // Keeps the caller's own Properties object, so later changes the caller makes to it are
        // visible through this request.
        this.options = options;
    }
    

}
