package com.ralnoro.svcs.content.storedprocessreport.dao.omr;

public class Util
{
    /**
     * METADATA_TYPE, PUBLIC_TYPE and TYPENAME share one value. The repository object type is
     * Transformation.
     */
    public static final String METADATA_TYPE = "Report.StoredProcess";

    /**
     * The public type for Stored Process Reports.
     */
    public static final String PUBLIC_TYPE = "Report.StoredProcess";

    /**
     * The OMR type for Stored Process Reports.
     */
    public static final String OMR_MODEL_TYPE = "Transformation";

    /**
     * The typename for Stored Process Reports.
     */
    public static final String TYPENAME = "Report.StoredProcess";
}
