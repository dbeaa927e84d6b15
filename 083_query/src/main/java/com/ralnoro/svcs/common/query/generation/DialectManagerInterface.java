package com.ralnoro.svcs.common.query.generation;

import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;

/**
 * Finds the dialects of generated code.
 */
public interface DialectManagerInterface {

    /**
     * @return the first dialect that can handle the communication dto, or null
     */
    RenderingDialect getRenderingDialect(CommunicationDtoInterface communicationDto);

    /**
     * @return the dialect of that name, or null
     */
    DialectInterface getDialect(String dialectKey);
}
