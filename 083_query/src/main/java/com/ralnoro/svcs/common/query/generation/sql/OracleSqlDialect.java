package com.ralnoro.svcs.common.query.generation.sql;

import com.ralnoro.svcs.common.query.model.AbstractJdbcCommunicationDto;
import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;

/**
 * OracleSqlDialect Rendering Dialect
 * 
 */
public class OracleSqlDialect extends SqlDialect {

    /**
     * Matched exactly and case-sensitively, so "ORACLE" does not qualify.
     */
    private final static String ORACLE_DBMSNAME = "Oracle";
    
    /**
     * Default Constructor
     * 
     */
    public OracleSqlDialect() {
        setSupportedSortingReferenceTypes(new String[] {"SQL_COLUMN_ALIAS", 
            "SQL_COLUMN_ORDINAL",
            "SQL_COLUMN_REFERENCE",
            "SQL_EXPRESSION",
            "SQL_COLUMN_NAME"
        });
        // Grouping allows only references and expressions, not aliases or ordinals, unlike
        // sorting.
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
        // The superclass decision comes first; the product name is checked only when it declines
        // and the DTO is JDBC-based.
        boolean canHandle = super.canHandle(communicationDto);
        if (!canHandle && (communicationDto instanceof AbstractJdbcCommunicationDto)) {
            AbstractJdbcCommunicationDto jdbcDto = (AbstractJdbcCommunicationDto) communicationDto;
            String dbmsName = jdbcDto.getDatabaseProductName();
            if (ORACLE_DBMSNAME.equals(dbmsName)) {
                // Any Oracle version is accepted; the database version is not checked
                canHandle = true;
            }
            
        }
        return canHandle;
    }

}
