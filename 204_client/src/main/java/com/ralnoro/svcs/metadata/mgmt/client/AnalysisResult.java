package com.ralnoro.svcs.metadata.mgmt.client;

import com.ralnoro.codepolicy.SASScope;

import java.io.Serializable;

/**
 * Encapsulates the result of a metadata analysis or repair.
 * 
 */
public class AnalysisResult extends Operation implements Serializable {

    /**
     * Kept at 1 so that streams written before a compatible field change still deserialize; change
     * it only when old serialized forms must be rejected.
     */
    private static final long serialVersionUID = 1L;
    
    /** The identifier of the tool that was used to analyze repositories. */
    private String toolId;
    
    /** The name of the repository under analysis. */
    private String repositoryName;

    /** True if repair is needed. */
    private boolean isRepairNeeded;
    
    
    /**
     * Default constructor.
     */
    public AnalysisResult() {
        // A public no-argument constructor lets JSON deserialization create the instance first and
        // then fill it through the setters below.
        super();
    }
    
    
    /**
     * Use this only for jSON deserialization. 

     * Sets the identifier of the tool that was used to analyze the repositories.
     * 
     * @param toolId The identifier of the tool that was used to analyze the
     * repositories.
     */
    @SASScope public void setToolId(String toolId) {
        this.toolId = toolId;
    }
    
    /**
     * Returns the identifier of the tool that was used to analyze the
     * repositories.
     * 
     * @return The identifier of the tool that was used to analyze the
     * repositories.
     */
    public String getToolId() {
        return this.toolId;
    }
    
    
    /**
     * Use this only for jSON deserialization. 

     * Sets the name of the repository under analysis.
     * 
     * @param repositoryName The name of the repository under analysis.
     */
    @SASScope public void setRepositoryName(String repositoryName) {
        this.repositoryName = repositoryName;
    }
    
    /**
     * Returns the name of the repository under analysis.
     * 
     * @return The name of the repository under analysis.
     */
    public String getRepositoryName() {
        return this.repositoryName;
    }
    
    
    /**
     * Use this only for jSON deserialization. 

     * Sets whether repair is needed for the repository under analysis.
     * 
     * @param isRepairNeeded True if repair is needed for the repository under analysis.
     */
    @SASScope public void setRepairNeeded(boolean isRepairNeeded) {
        // The field defaults to false, so a result whose flag was never set reports that no repair
        // is needed.
        this.isRepairNeeded = isRepairNeeded;
    }
    
    /**
     * Returns true if repair is needed for the repository under analysis.
     * 
     * @return True if repair is needed for the repository under analysis.
     */
    public boolean isRepairNeeded() {
        return this.isRepairNeeded;
    }
    
}
