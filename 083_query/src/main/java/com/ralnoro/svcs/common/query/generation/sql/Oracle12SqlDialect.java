package com.ralnoro.svcs.common.query.generation.sql;

import com.ralnoro.svcs.common.query.model.AbstractJdbcCommunicationDto;
import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;

/**
 * Oracle12SqlDialect Rendering Dialect
 * 
 */
public class Oracle12SqlDialect extends SqlDialect {

    /**
     * Matched exactly and case-sensitively, so "ORACLE" does not qualify.
     */
    private final static String ORACLE_DBMSNAME = "Oracle";
    
    /**
     * Default Constructor
     * 
     */
    public Oracle12SqlDialect() {
        setSupportedSortingReferenceTypes(new String[] { "SQL_COLUMN_ALIAS",
                "SQL_COLUMN_ORDINAL", "SQL_COLUMN_REFERENCE",
                "SQL_EXPRESSION", "SQL_COLUMN_NAME"
        });
        setSupportedGroupingReferenceTypes(new String[] {"SQL_COLUMN_REFERENCE",
            "SQL_EXPRESSION"
        });
    }

    /**
     * Return true if the current dialect class can handle the communication DTO sent in
     * 
     * @param communicationDto the communication DTO to check
     * @return true if this dialect can handle the DTO
     */
    @Override
    public boolean canHandle(CommunicationDtoInterface communicationDto) {
        // The superclass decision comes first; the name and version are consulted only when it
        // declines and the DTO is JDBC-based.
        boolean canHandle = super.canHandle(communicationDto);
        if (!canHandle && (communicationDto instanceof AbstractJdbcCommunicationDto)) {
            AbstractJdbcCommunicationDto jdbcDto = (AbstractJdbcCommunicationDto) communicationDto;
            String dbmsName = jdbcDto.getDatabaseProductName();
            if (ORACLE_DBMSNAME.equals(dbmsName)) {
                int dbmsMajorVersion = jdbcDto.getDatabaseMajorVersion();
                // Versions 12 and above are accepted, and older ones are left unclaimed.
                // OracleSqlDialect also returns true for these versions.
                if (dbmsMajorVersion >= 12) {
                    canHandle = true;
                }
            }
            
        }
        return canHandle;
    }

}
