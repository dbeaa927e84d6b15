package com.ralnoro.svcs.admin.backup.rest.model;

import com.ralnoro.svcs.backup.analyze.model.AnalysisResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * POJO class for AnalysisResult. This is required for conversion of  {@link AnalysisResult} Object.
 *
 */
public class AnalysisResultData implements Serializable {
    
	private static final long serialVersionUID = 1L;

    /**
     * List which holds the List of {@link AnalysisProblemData} which represents the list of Analysis problems
     * which has to be converted to XML/JSON format.
     */
    private List<AnalysisProblemData> analysisProblems = new ArrayList<AnalysisProblemData>();

    /**
     * Returns the analysisProblems.
     * 
     * @return List&lt;AnalysisProblemData&gt; list of analysisProblems.
     */
    public List<AnalysisProblemData> getAnalysisProblems() {
        // The live list is returned, not a copy, so anything a caller adds or removes changes what
        // this instance serializes.
        return analysisProblems;
    }

	/**
	 * Add the analysis Problem data to the list.
	 * 
	 * @param problemData : analysis problem data.
	 */
	public boolean addAnalysisProblemData(AnalysisProblemData problemData) {
		// Null is accepted and stored as an entry. The result is ArrayList.add, which always
		// returns true.
		return analysisProblems.add(problemData);
	}
    
    /**
     * POJO class for AnalysisProblem. This is required for conversion of  {@link AnalysisResult.AnalysisProblem} Object.
     *
     */
    public static class AnalysisProblemData implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
       	 * Integer Status code which gives the value of Error code. 
       	 */
       	private int statusCode;
       	
       	/**
       	 * Gives the possible cause of the error.
       	 */
       	private String possibleCause;
       	
       	/**
       	 * Gives the error message. 
       	 */
       	private String remedyMessage;
       	
       	/**
         * Returns the status code for AnalysisResult.
         * 
         * @return the status code.
         */
        public int getStatusCode() { return statusCode; }
        
        /**
         * Returns the cause of this AnalysisResult.
         * 
         * @return the possible cause.
         */
        public String getPossibleCause() { return (possibleCause==null || possibleCause.isEmpty()) ? null : possibleCause; }
        
        /**
         * Returns the Remedy message for the AnalysisResult.
         * 
         * @return the remedy message.
         */
        public String getRemedyMessage() { return (remedyMessage==null || remedyMessage.isEmpty()) ? null : remedyMessage; }
        
        /**
    	 * Constructs an {@link AnalysisProblemData} with the specified problem.
    	 * 
    	 * @param problem the problem data is constructed based on this object.
    	 
    	 */
        public AnalysisProblemData(AnalysisResult.AnalysisProblem problem) {
           	// A null problem still yields an entry, with statusCode 0 and both strings null.
           	if(problem != null) {
        	statusCode = problem.getStatusCode();
        	// Empty cause or remedy strings are stored as given. The getters report them as null,
        	// so to clients an empty value looks the same as an absent one.
        	possibleCause = problem.getPossibleCause();   	 
        	remedyMessage = problem.getRemedyMessage();
           	 }
         }
    }
	
    /**
	 * Returns an instance of {@link AnalysisResultData} from an {@link AnalysisResult}. This sets the {@link AnalysisProblemData}'s 
	 * list which will be having all the Error details with possible cause and 
	 * remedy message for error code.
	 * 
	 * @param analysisResult the analyzed output.
	 * @return the data instance containing the list of analysis result data.
	 */
    public static AnalysisResultData getInstance(AnalysisResult analysisResult){
    	AnalysisResultData analysisResultData = new AnalysisResultData();
    	// Each error from getAllSourcesErrors becomes one entry, in iteration order, with
    	// duplicates kept. A null analysisResult throws NullPointerException here.
    	for(AnalysisResult.AnalysisProblem problem : analysisResult.getAllSourcesErrors()) {
    		analysisResultData.addAnalysisProblemData(new AnalysisProblemData(problem));
    	}
    	return analysisResultData;    	
    }
}
