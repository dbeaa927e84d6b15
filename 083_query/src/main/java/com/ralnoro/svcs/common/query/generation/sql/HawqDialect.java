package com.ralnoro.svcs.common.query.generation.sql;

import com.ralnoro.svcs.common.query.model.AbstractJdbcCommunicationDto;
import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;

/**
 * HawqDialect Rendering Dialect
 * 
 */
public class HawqDialect extends SqlDialect {

    /**
     * Must stay upper case, because the fallback check upper-cases the product name before
     * searching for this value.
     */
    public static String HAWQ_DBMSNAME = "HAWQ";
    
    /**
     * Default Constructor
     * 
     */
    public HawqDialect() {
        setSupportedSortingReferenceTypes(new String[] {"SQL_COLUMN_ALIAS", 
            "SQL_COLUMN_ORDINAL", 
            "SQL_COLUMN_NAME"
        });
        setSupportedGroupingReferenceTypes(new String[] {"SQL_COLUMN_REFERENCE",
            "SQL_EXPRESSION",
            "SQL_COLUMN_NAME"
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
        // The superclass decision comes first; the product name is consulted only when it declines
        // and the DTO is JDBC-based.
        boolean canHandle = super.canHandle(communicationDto);
        if (!canHandle && (communicationDto instanceof AbstractJdbcCommunicationDto)) {
            AbstractJdbcCommunicationDto jdbcDto = (AbstractJdbcCommunicationDto) communicationDto;
            String dbmsName = jdbcDto.getDatabaseProductName();
            // The null check keeps toUpperCase from throwing when the driver reports no product
            // name.
            if (dbmsName != null) {
                if (HAWQ_DBMSNAME.equals(dbmsName)) {
                    canHandle = true;
                } else if (dbmsName.toUpperCase().contains(HAWQ_DBMSNAME)) {
                    canHandle = true;
                }
            }
            
        }
        return canHandle;
    }

}
