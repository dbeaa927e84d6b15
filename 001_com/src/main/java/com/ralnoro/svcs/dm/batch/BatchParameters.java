package com.ralnoro.svcs.dm.batch;

/**
 * Static String keys which are used as part of non-identifying JobParameters 
 * used when running Jobs.
 * 
 *
 */
public class BatchParameters {
    
    /**
     * Task id of the Process Flow object to run.
     */
    public static final String DIRECTIVE = "DIRECTIVE";
    
    /**
     * Name of the directive object to run.  
     */
    public static final String DIRECTIVE_NAME = "DIRECTIVE_NAME";
    
    /**
     * OIT Id of the directive object.
     */
    public static final String DIRECTIVE_ID = "DIRECTIVE_ID";
    
    /**
     * Description of the Directive object to run.
     */
    public static final String DIRECTIVE_DESCRIPTION = "DIRECTIVE_DESC";
    
    /**
     * Name of the directive object parameter executed on a remote server.
     */
    public static final String PARAMETER_NAME_DIRECTIVE = "DIRECTIVE";

    /**
     * Index of the directive object to run in a flow. The index starts from zero.
     */
    public static final String DIRECTIVE_INDEX = "DIRECTIVE_INDEX";
    
    /**
     * Type of the Directive object to run. 
     */
    public static final String DIRECTIVE_TYPE = "DIRECTIVE_TYPE";
    
    /**
     * Icon name of the Directive object to run.  
     */
    public static final String DIRECTIVE_ICONNAME = "DIRECTIVE_ICONNAME";
    
    /**
     * Name of the input data to the Directive object. During test runs this is
     * used to pass in the sampled data.
     */
    public static final String DIRECTIVE_FILENAME = "DIRECTIVE_FILENAME";
    
    /**
     * The ui model used to generate this object.
     */
    public static final String DIRECTIVE_UI_MODEL = "DIRECTIVE_UI_MODEL";
    
    /**
     * Time the jobs was run.
     */
    public static final String JOBRUNDATE = "JOBRUNDATE";

    /**
     * Job parameter key for the user. DIRECTIVE and PARAMETER_NAME_DIRECTIVE above share the
     * string "DIRECTIVE", so both address the same job parameter entry.
     * JobStatusResponse.getDirective reads it through DIRECTIVE.
     */
    public static final String USER = "USER";

}
