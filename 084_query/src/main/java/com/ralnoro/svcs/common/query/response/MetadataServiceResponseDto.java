/*
 * Carries a list of metadata model objects in a service response, on top of the status and error
 * fields inherited from ServiceResponseDto. For JSON, Jackson adds an "objectType" property that
 * names the type, and ServiceResponseDto registers this class under the name
 * "MetadataServiceResponseDto". For XML, the @XmlSeeAlso list gives JAXB the concrete model
 * classes ahead of time, so it can bind list entries whose runtime types are subclasses of
 * MetadataDto.
 */
package com.ralnoro.svcs.common.query.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.ralnoro.svcs.common.query.model.CatalogDto;
import com.ralnoro.svcs.common.query.model.ColumnDto;
import com.ralnoro.svcs.common.query.model.FunctionMetadataDto;
import com.ralnoro.svcs.common.query.model.FunctionMetadataListDto;
import com.ralnoro.svcs.common.query.model.HadoopLibrefDto;
import com.ralnoro.svcs.common.query.model.MetadataDto;
import com.ralnoro.svcs.common.query.model.OMRColumnDto;
import com.ralnoro.svcs.common.query.model.OMRLibraryDto;
import com.ralnoro.svcs.common.query.model.OMRServerContextDto;
import com.ralnoro.svcs.common.query.model.OMRTableDto;
import com.ralnoro.svcs.common.query.model.PigSchemaDto;
import com.ralnoro.svcs.common.query.model.PigTableDto;
import com.ralnoro.svcs.common.query.model.SasEPDto;
import com.ralnoro.svcs.common.query.model.SasLibrefDto;
import com.ralnoro.svcs.common.query.model.SasiolaLibrefDto;
import com.ralnoro.svcs.common.query.model.SchemaDto;
import com.ralnoro.svcs.common.query.model.TableDto;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * The Class MetadataServiceResponseDto represents the response object of the metadata retrieval services.
 * 
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
@XmlSeeAlso({CatalogDto.class, ColumnDto.class, OMRColumnDto.class, FunctionMetadataDto.class,
             FunctionMetadataListDto.class, OMRServerContextDto.class, SasEPDto.class, SchemaDto.class,
             PigSchemaDto.class, SasLibrefDto.class, HadoopLibrefDto.class, OMRLibraryDto.class,
             SasiolaLibrefDto.class, TableDto.class, OMRTableDto.class, PigTableDto.class})
public class MetadataServiceResponseDto extends ServiceResponseDto {

    /** The Constant serialVersionUID. */
    private static final long serialVersionUID = 1L;

    /** List representing the metadata object models. */
    private List<? extends MetadataDto> metadataObjects;

    /**
     * Gets the list representing the metadata object models.
     * 
     * @return the metadata objects
     */
    @XmlElementWrapper(name="metadataObjects")
    @XmlElement(required=false, name="metadataObject")
    public List<? extends MetadataDto> getMetadataObjects() {
        // In XML the list is written as one metadataObjects wrapper element holding a
        // metadataObject element for each entry; required=false lets that element be absent. The
        // field is returned as held, so changes made through this reference reach the DTO.
        return metadataObjects;
    }

    /**
     * Sets the list representing the metadata object models.
     * 
     * @param metadataObjects
     *            the new metadata objects
     */
    public void setMetadataObjects(final List<? extends MetadataDto> metadataObjects) {
        // The reference is stored without copying, so later changes to the caller's list show up
        // through the getter; the wildcard type accepts lists of any MetadataDto subtype.
        this.metadataObjects = metadataObjects;
    }

}
