package com.ralnoro.svcs.common.query.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The Class ServiceResponseDto represents the object common across the response representations of the
 * services.
 * 
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSubTypes({
    // The name values are the objectType strings written to and read from JSON, so renaming one
    // breaks clients that send the old value. A subclass must be listed here for its name to
    // resolve to it when JSON is read.
    @JsonSubTypes.Type(value = TemplateServiceResponseDto.class,
                       name = "TemplateServiceResponseDto"),
    @JsonSubTypes.Type(value = ExecServiceResponseDto.class, name = "ExecServiceResponseDto"),
    @JsonSubTypes.Type(value = GenServiceResponseDto.class, name = "GenServiceResponseDto"),
    @JsonSubTypes.Type(value = MetadataServiceResponseDto.class,
                       name = "MetadataServiceResponseDto")})
@XmlRootElement
public class ServiceResponseDto implements Serializable {

    /** The Constant serialVersionUID. */
    private static final long serialVersionUID = 1L;

    /** The response status code. */
    private String responseStatusCode;

    /** The response status text. */
    private String responseStatusText;

    /** Error message if any in the request processing */
    private String errorMessage;

    /**
     * Gets the response status code.
     * 
     * @return the response status code
     */
    public String getResponseStatusCode() {
        return responseStatusCode;
    }

    /**
     * Sets the response status code as part of the response.
     * 
     * @param responseStatusCode
     *            the new response status code
     */
    public void setResponseStatusCode(final String responseStatusCode) {
        // Stored as a string without validation, so any value, including null, is accepted.
        this.responseStatusCode = responseStatusCode;
    }

    /**
     * Gets the response status text.
     * 
     * @return the response status text
     */
    public String getResponseStatusText() {
        return responseStatusText;
    }

    /**
     * Sets the response status text as part of the response.
     * 
     * @param responseStatusText
     *            the new response status text
     */
    public void setResponseStatusText(final String responseStatusText) {
        this.responseStatusText = responseStatusText;
    }

    /**
     * Return the error message if any while processing the request
     * 
     * @return the errorMessage
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Set the error message if any while processing the request
     * 
     * @param errorMessage
     *            the errorMessage to set
     */
    public void setErrorMessage(String errorMessage) {
        // Any value is accepted; nothing here ties it to the status code or text.
        this.errorMessage = errorMessage;
    }
}
