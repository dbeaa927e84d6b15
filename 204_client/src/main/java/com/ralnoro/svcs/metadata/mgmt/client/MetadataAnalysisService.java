package com.ralnoro.svcs.metadata.mgmt.client;

import java.util.List;

/**
* Provides operations to analyze and repair metadata repositories.
* 
* Actions on metadata repositories can be categorized as either an analysis 
* or a repair. An analysis or repair action makes use of an analysis tool to 
* perform the specific work. There are many analysis tools available, and each
* is responsible for a specific type of check/repair activity. Analysis tools 
* are organized in logical analysis tool groups. If desired, the entire set of 
* analysis tools can be used.
* 
*/
public interface MetadataAnalysisService {


    /**
     * Interface fields are implicitly public, static and final. These are compile-time constants,
     * so callers compiled against them keep the old value until they are recompiled after a
     * change.
     */
    final static String GROUP_PHYSICAL = "Physical";
    final static String GROUP_SECURITY = "Security";
    final static String GROUP_USAGE    = "Usage";

    /**
     * Returns the analysis tool identified by the toolId.
     * 
     * @param toolId The identifier of the analysis tool.
     * @return The analysis tool identified by the passed identifier.
     */
    AnalysisToolDescriptor getAnalysisTool(String toolId);
    
    
    /**
     * Returns all the defined analysis tool groups.
     * 
     * @return A list containing all the defined analysis tool groups.
     */
    List<AnalysisToolGroup> getAnalysisToolGroups();
    
    
    /**
     * Returns the analysis tool group identified by the toolGroupId.
     * 
     * @param toolGroupId The identifier of the analysis tool group.
     * @return An analysis tool group containing all the tool members for the specified groups.
     */
    AnalysisToolGroup getAnalysisToolGroup(String toolGroupId);
    
    
    /**
     * Returns all defined analysis tools.
     * 
     * @return A list containing all the defined analysis tools.
     */
    List<AnalysisToolDescriptor> getAnalysisTools();
    
    
    /**
     * Performs an analysis of the specified repository using the specified analysis tool.  
     * 
     * @param repository The repository to be analyzed.
     * @param toolId The identifier of the analysis tool to be used.
     * @return The analysis result from the specified combination of repository and analysis tool.
     */
    AnalysisResult analyze(Repository repository, String toolId);
    
    
    /**
     * Performs a repair of the specified repository using the specified analysis tool.  
     * 
     * @param repository The repository to be repaired.
     * @param toolId The identifier of the analysis tool to be used for the repair.
     * @return The result of the repair.
     */
    AnalysisResult repair(Repository repository, String toolId);
    
    
    /**
     * Performs an analysis of all available repositories using all the available analysis tools.
     *  
     * @return The list of analysis results from the specified combinations of repository and tool.
     */
    List<AnalysisResult> analyze();
    
    
    /**
     * Performs a repair on all available repositories using all the available analysis tools.
     *  
     * @return The list of repair results.
     */
    List<AnalysisResult> repair();
    
}
