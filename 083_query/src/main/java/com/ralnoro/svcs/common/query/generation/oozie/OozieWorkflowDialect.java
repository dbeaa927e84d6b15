package com.ralnoro.svcs.common.query.generation.oozie;

import com.ralnoro.svcs.common.query.generation.generators.RenderingDialectImpl;
import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;
import com.ralnoro.svcs.common.query.model.OozieCommunicationDto;

/**
 * The dialect of Oozie workflows: it handles every Oozie communication dto.
 */
public class OozieWorkflowDialect extends RenderingDialectImpl {

    @Override
    public boolean canHandle(CommunicationDtoInterface communicationDto) {
        return communicationDto instanceof OozieCommunicationDto;
    }
}
