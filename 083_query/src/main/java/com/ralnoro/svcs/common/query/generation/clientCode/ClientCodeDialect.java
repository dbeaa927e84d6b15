/*
 * Rendering dialect for client code that accepts a communication DTO only when it is a
 * ClientCodeCommunicationDto whose dialect string equals this dialect's name.
 */
package com.ralnoro.svcs.common.query.generation.clientCode;

import com.ralnoro.svcs.common.query.generation.generators.RenderingDialectImpl;
import com.ralnoro.svcs.common.query.model.ClientCodeCommunicationDto;
import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;

class ClientCodeDialect extends RenderingDialectImpl {

    public boolean canHandle(CommunicationDtoInterface communicationDto) {
        // The instanceof test runs first, so the cast cannot fail, and any other DTO type simply
        // yields false.
        return communicationDto instanceof ClientCodeCommunicationDto && ((ClientCodeCommunicationDto) communicationDto).getDialect().equals(getName());
    }

}
