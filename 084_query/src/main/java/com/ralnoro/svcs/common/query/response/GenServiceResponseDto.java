package com.ralnoro.svcs.common.query.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.Properties;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The Class GenServiceResponseDto represents the response object for the code generation service, carrying the
 * generated query code and its properties.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class GenServiceResponseDto extends ServiceResponseDto {

    /** The Constant serialVersionUID. */
    private static final long serialVersionUID = 1L;

    /**
     * Represents the generated executable code.
     */
    private String queryCode;

    /** Represents the properties section in the response. */
    private Properties properties;

    /**
     * Gets the query code for the generated executable code.
     * 
     * @return the queryCode
     */
    public String getQueryCode() {
        // Returns null if the setter was never called.
        return queryCode;
    }

    /**
     * Sets the query code i.e. the generated executable code.
     * 
     * @param queryCode
     *            the queryCode to set
     */
    public void setQueryCode(final String queryCode) {
        // No check is made; null or empty code is stored as given.
        this.queryCode = queryCode;
    }

    /**
     * Gets the properties.
     * 
     * @return the properties
     */
    public Properties getProperties() {
        return properties;
    }

    /**
     * Sets the properties.
     * 
     * @param properties
     *            the properties to set
     */
    public void setProperties(final Properties properties) {
        // The caller's Properties object is kept, not copied, so entries it adds or removes later
        // appear in the serialized response.
        this.properties = properties;
    }

}
