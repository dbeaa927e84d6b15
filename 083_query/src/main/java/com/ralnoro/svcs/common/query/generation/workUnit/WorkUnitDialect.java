package com.ralnoro.svcs.common.query.generation.workUnit;

import com.ralnoro.svcs.common.query.generation.generators.RenderingDialectImpl;
import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;
import com.ralnoro.svcs.common.query.model.WorkUnitCommunicationDto;

/**
 * The dialect of work units: it handles every work unit communication dto, whose own dialect only
 * says how the work unit's inner code is generated (sas for PROC SQL, sasProc, client_...).
 */
public class WorkUnitDialect extends RenderingDialectImpl {

    @Override
    public boolean canHandle(CommunicationDtoInterface communicationDto) {
        return communicationDto instanceof WorkUnitCommunicationDto;
    }
}
