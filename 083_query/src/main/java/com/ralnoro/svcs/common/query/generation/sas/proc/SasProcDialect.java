/*
 * Dialect for SAS procedure requests. It accepts every SasProcCommunicationDto regardless of
 * dialect name and declares the reference types it supports for sorting and grouping.
 */
package com.ralnoro.svcs.common.query.generation.sas.proc;

import com.ralnoro.svcs.common.query.generation.generators.RenderingDialectImpl;
import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;
import com.ralnoro.svcs.common.query.model.SasProcCommunicationDto;

public class SasProcDialect extends RenderingDialectImpl {

    public SasProcDialect() {
        
        setSupportedSortingReferenceTypes(new String[]{"SQL_COLUMN_REFERENCE", "SQL_EXPRESSION", "SQL_COLUMN_NAME"});
        
        // Grouping accepts the same three reference types as sorting.
        setSupportedGroupingReferenceTypes(new String[]{"SQL_COLUMN_REFERENCE", "SQL_EXPRESSION", "SQL_COLUMN_NAME"});

    }
    
    @Override
    public boolean canHandle(CommunicationDtoInterface communicationDto) {
        // A null DTO fails instanceof and is rejected.
        if (communicationDto instanceof SasProcCommunicationDto) {
            return true;
        }
        return false;
    }
}
