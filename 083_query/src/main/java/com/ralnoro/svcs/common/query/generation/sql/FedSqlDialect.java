package com.ralnoro.svcs.common.query.generation.sql;

import com.ralnoro.svcs.common.query.model.AbstractJdbcCommunicationDto;
import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;

/**
 * FedSqlDialect Rendering Dialect
 * 
 */
public class FedSqlDialect extends SqlDialect {
    /**
     * Compared exactly and case-sensitively with the JDBC database product name; a null product
     * name never matches.
     */
    private final static String FEDSQL_DBMSNAME = "BASE";
    
    /**
     * Default Constructor
     * 
     */
    public FedSqlDialect() {
        setSupportedSortingReferenceTypes(new String[] { "SQL_COLUMN_ALIAS",
                "SQL_COLUMN_ORDINAL", "SQL_COLUMN_REFERENCE",
                "SQL_EXPRESSION", "SQL_COLUMN_NAME" });
        setSupportedGroupingReferenceTypes(new String[] { "SQL_COLUMN_ALIAS",
                "SQL_COLUMN_REFERENCE", "SQL_EXPRESSION",
                "SQL_COLUMN_NAME" });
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
            if (FEDSQL_DBMSNAME.equals(dbmsName)) {
                canHandle = true;
            }
            
        }
        return canHandle;
    }
    
    /**
     * Returns true if a quoted identifier is required.
     * 
     */
    @Override
    public boolean isQuotingRequired(String identifier) {
        // A null identifier is reported as not needing quotes.
        if (identifier == null) {
            return false;
        }
        if (identifier.equals("*")) {
            // if we pass in a star, we don't need to check for quotes.
            return false;
        }
        // Every other identifier is quoted, whatever characters it contains.
        return true;
    }
}
