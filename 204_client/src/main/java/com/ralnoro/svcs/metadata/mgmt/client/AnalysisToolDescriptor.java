package com.ralnoro.svcs.metadata.mgmt.client;

import com.ralnoro.codepolicy.SASScope;

import java.io.Serializable;

/**
 * Encapsulates the descriptive information for an analysis tool.
 * 
 */
public class AnalysisToolDescriptor implements Serializable  {

    /**
     * Kept at 1 so that streams written before a compatible field change still deserialize.
     */
    private static final long serialVersionUID = 1L;

    /** The name of the analysis tool. */
    private String name;

    /** The identifier of the analysis tool. */
    private String id;

    /** The description of the analysis tool. */
    private String description;


    /**
     * Use this only for jSON deserialization. 
     * 
     * Sets the name of the analysis tool.
     * 
     * @param name The name of the analysis tool.
     */
    @SASScope public void setName(String name) {
        // There is no constructor that sets fields, so name, id and description stay null until
        // their setters run, and getters may return null.
        this.name = name;
    }

    /**
     * Returns the name of the analysis tool.
     * 
     * @return The name of the analysis tool.
     */
    public String getName() {
        return this.name;
    }


    /**
     * Use this only for jSON deserialization. 
     * 
     * Sets the identifier of the analysis tool.
     * 
     * @param id The identifier of the analysis tool.
     */
    @SASScope public void setId(String id) {
        // This is the value passed as toolId to the MetadataAnalysisService lookup, analyze and
        // repair calls.
        this.id = id;
    }

    /**
     * Returns the identifier of the analysis tool.
     * 
     * @return The identifier of the analysis tool.
     */
    public String getId() {
        return this.id;
    }


    /**
     * Use this only for jSON deserialization. 
     * 
     * Sets the description of the analysis tool.
     * 
     * @param description The description of the analysis tool.
     */
    @SASScope public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the description of the analysis tool.
     * 
     * @return The description of the analysis tool.
     */
    public String getDescription() {
        return this.description;
    }

}
