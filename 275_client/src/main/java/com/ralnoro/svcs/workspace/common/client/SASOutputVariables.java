package com.ralnoro.svcs.workspace.common.client;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Macro output variables.
 * 
 */
public final class SASOutputVariables {

    //
    // Define the names of macro variables
    //
    /**
     * The name of the system condition code macro variable
     */
    public static final String SAS_SYSCC = "SYSCC";
    /**
     * The name of the system error code macro variable
     */
    public static final String SAS_SYSERR = "SYSERR";
    
    /**
     * The name of the system message variable
     */
    public static final String SAS_SYSMSG = "SYSMSG";
    
    /**
     * The name of the system return code variable
     */
    public static final String SAS_SYSRC = "SYSRC";
    
    /**
     * The name of the system date variable, using SAS DATE9 informat
     */
    public static final String SAS_SYSDATE9 = "SYSDATE9";
    
    /**
     * The name of the system time macro variable
     */
    public static final String SAS_SYSTIME = "SYSTIME";

    /**
     * The name of a macro variable containing the data set being processes in a procedure or data step.
     */
    public static final String SAS_SYSDSN = "SYSDSN";

    /**
     * The name of a macro variable containing the most recently created data.
     */
    public static final String SAS_SYSLAST = "SYSLAST";

    /**
     * The name of the macro variable containing the version of SAS
     */
    public static final String SAS_SYSVER = "SYSVER";

    /**
     * The name of the macro variable containing the long version of SAS
     */
    public static final String SAS_SYSVLONG = "SYSVLONG";

    /**
     * Static list of SAS standard output variable names.
     */
    private static final String[] OUTPUT_VAR_NAMES = {
            SAS_SYSCC, SAS_SYSERR, SAS_SYSMSG, SAS_SYSRC, SAS_SYSDATE9, SAS_SYSTIME, SAS_SYSDSN, SAS_SYSLAST, SAS_SYSVER, SAS_SYSVLONG
    };

    /**
     * Standard output variable names are the names of all the standard output variables (SYSCC, SYSERR, SYSMSG, SYSDSN, SYSVER, etc).
     */
    public static final Set<String> SAS_STANDARD_OUTPUT_VARS = Collections.unmodifiableSet( new HashSet<String>(Arrays.asList(OUTPUT_VAR_NAMES)) );

    /**
     * Constructor.
     */
    private SASOutputVariables() {
        // Being private, this constructor keeps the class from being instantiated or extended from
        // outside, so it only holds constants. Any new name must also be added to OUTPUT_VAR_NAMES
        // to appear in SAS_STANDARD_OUTPUT_VARS. That set cannot be modified at runtime and does
        // not keep the array's order.
        super();
    }

}
