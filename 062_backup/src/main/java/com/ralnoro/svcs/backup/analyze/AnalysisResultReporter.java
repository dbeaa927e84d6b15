/*
 * Spring singleton component with one method that accepts an AnalysisResult and returns without
 * side effects.
 */
package com.ralnoro.svcs.backup.analyze;

import com.ralnoro.svcs.backup.analyze.model.AnalysisResult;

import org.springframework.stereotype.Component;

@Component
public class AnalysisResultReporter {

	public void reportAnalysisResult(AnalysisResult analysisResult){
	}

	
}
