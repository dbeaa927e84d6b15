package com.ralnoro.svcs.dmserver.client;

import java.util.List;

/**
 * Represents information about a specific job on the connected DMServer. This information serves as an abstract collection of job input and output variables.
 *
 */
public interface JobParameters
{
  /**
   * Gets a list of job launch variables defined as input variables for this job.
   * For most jobs, these typically are variables beginning "__JOB_METADATA_". For real-time
   * data jobs, a list of input field definitions must be obtained through a data job-specific method.
   * 
   * @return
   */
  List<String> getInputVariableNames();

  /**
   * Gets a list of job launch variable names representing variables which are set upon completion of the job.
   * For most jobs, these typically are variables beginning "__JOB_METADATA_". For real-time
   * data jobs, a list of output field definitions must be obtained through a data job-specific method.
   * 
   * @return
   */
  List<String> getOutputVariableNames();
}
