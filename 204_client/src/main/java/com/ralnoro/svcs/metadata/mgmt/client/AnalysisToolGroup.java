package com.ralnoro.svcs.metadata.mgmt.client;

import com.ralnoro.codepolicy.SASScope;

import java.io.Serializable;
import java.util.List;

/**
 * Encapsulates the descriptive information for a group of analysis tools. 
 * 
 */
public class AnalysisToolGroup implements Serializable {

    /**
     * Kept at 1 so that streams written before a compatible field change still deserialize.
     */
    private static final long serialVersionUID = 1L;

    /** The name of the analysis tool group. */
    private String name;

    /** The identifier of the tool group. */
    private String id;

    /** The description of the analysis tool group. */
    private String description;

    /** List of tools contained in the group. */
    private List<AnalysisToolDescriptor> members;


    /**
     * Use this only for jSON deserialization. 
     * 
     * Sets the name of the analysis tool group.
     * 
     * @param name The name of the analysis tool group.
     */
    @SASScope public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the name of the analysis tool group.
     * 
     * @return The name of the analysis tool group.
     */
    public String getName() {
        return this.name;
    }


    /**
     * Use this only for jSON deserialization. 
     * 
     * Sets the identifier of the analysis tool group.
     * 
     * @param id The identifier of the analysis tool group.
     */
    @SASScope public void setId(String id) {
        // This is the value passed as toolGroupId to MetadataAnalysisService.getAnalysisToolGroup.
        this.id = id;
    }

    /**
     * Returns the identifier of the analysis tool group.
     * 
     * @return The identifier of the analysis tool group.
     */
    public String getId() {
        return this.id;
    }


    /**
     * Use this only for jSON deserialization. 
     * 
     * Sets the description of the analysis tool group.
     * 
     * @param description The description of the analysis tool group.
     */
    @SASScope public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the description of the analysis tool group.
     * 
     * @return The description of the analysis tool group.
     */
    public String getDescription() {
        return this.description;
    }


    /**
     * Use this only for jSON deserialization. 
     * 
     * Sets the list of tools contained in the group.
     * 
     * @param members The list of tools contained in the group.
     */
    @SASScope public void setMembers(List<AnalysisToolDescriptor> members) {
        // The list is stored by reference rather than copied, so later changes the caller makes to
        // it show through here. A null argument is kept as null. Serializing the group also
        // requires the list's runtime class to be serializable.
        this.members = members;
    }

    /**
     * Returns the list of tools contained in the group.
     * 
     * @return The list of tools contained in the group.
     */
    public List<AnalysisToolDescriptor> getMembers() {
        // Returns the stored list itself, which may be null, so changes made through it alter this
        // group.
        return this.members;
    }

}
