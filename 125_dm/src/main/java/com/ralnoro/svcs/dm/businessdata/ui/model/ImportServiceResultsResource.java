package com.ralnoro.svcs.dm.businessdata.ui.model;

import com.ralnoro.dm.common.rest.client.AbstractResource;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * This class provides the structure used to format the results of term creation
 * from an import request.
 */
@XmlRootElement(name="importResults")
public class ImportServiceResultsResource extends AbstractResource {
	
	public static final String MEDIA_TYPE_BASE_VALUE = "application/vnd.sas.business.data.import.results";
	
	/**
	 * With the suffix this is "application/vnd.sas.business.data.import.results+json". The same
	 * base-plus-"+json" pattern is used by the other resources.
	 */
	public static final String MEDIA_TYPE_JSON_VALUE = MEDIA_TYPE_BASE_VALUE + "+json";
	
    /**
     * Number of new terms that failed validation
     */
    @XmlAttribute
    public int numFailed;

    /**
     * Total number of new terms found in the import file.
     */
    @XmlAttribute
    public int numTotal;
    
    /**
     * List of identifiers of the new terms successfully created
     */
    @XmlElement(name = "createdTermIds")
    public List<Integer> createdTermIds;
    
    /**
     * Whether the relationship service was updated
     */
    @XmlAttribute
    public boolean relationshipSvcUpdated;
    
    /**
     * Collection of details for validation errors
     */
    @XmlElementWrapper(name="errorDetails")
    @XmlElement(name="errorDetails")
    public List<ResultDetail> errorDetails;
    
    /**
     * Collection of details for non validation errors
     */
    @XmlElementWrapper(name="warnings")
    @XmlElement(name="warnings")
    public List<ResultDetail> warnings;
}
