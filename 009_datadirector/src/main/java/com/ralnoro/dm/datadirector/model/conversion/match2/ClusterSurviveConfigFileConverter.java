/*
 * Swaps the inherited cluster survive producers for Spark2 match task class names whenever the
 * injected boolean flag is true. When the flag is false, both producers come from the parent
 * class.
 */
package com.ralnoro.dm.datadirector.model.conversion.match2;

import org.springframework.beans.factory.annotation.Value;

/**
 * Uses the Spark2 match tasks as generation and execution producers for the
 * cluster survive step when sas.dm.cluster.submit.use.spark.task = true
 */
public class ClusterSurviveConfigFileConverter extends
        com.ralnoro.dm.datadirector.model.conversion.match.ClusterSurviveConfigFileConverter {

    @Value("@{sas.dm.cluster.submit.use.spark.task:true}")
    private boolean useSparkSubmission;
    
    /**
     * These are plain class-name strings, so a renamed task class is not caught at compile time.
     */
    private static final String GENERATION_PRODUCER_TARGET_MATCH2 = "com.ralnoro.svcs.dm.batch.tasks.match2.GenerateSpark2MatchTask";
    private static final String EXECUTION_PRODUCER_TARGET_MATCH2 = "com.ralnoro.svcs.dm.batch.tasks.match2.ExecuteSpark2MatchTask";
    
    @Override
    protected String getGenerationProducer() {
        return useSparkSubmission ? GENERATION_PRODUCER_TARGET_MATCH2 : super.getGenerationProducer();
    }
    
    @Override
    protected String getExecutionProducer() {
        // Reads the same flag as the generation producer, so the two producers always switch
        // together.
        return useSparkSubmission ? EXECUTION_PRODUCER_TARGET_MATCH2 : super.getExecutionProducer();        
    }


}
