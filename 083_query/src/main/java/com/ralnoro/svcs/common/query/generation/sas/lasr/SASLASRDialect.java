/*
 * Accepts a request only when it is a DialectFacetsDto whose selected dialect equals this
 * dialect's configured name.
 */
package com.ralnoro.svcs.common.query.generation.sas.lasr;

import com.ralnoro.svcs.common.query.generation.generators.RenderingDialectImpl;
import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;
import com.ralnoro.svcs.common.query.model.DialectFacetsDto;
import com.ralnoro.svcs.common.query.model.DialectSelectionInterface;

public class SASLASRDialect extends RenderingDialectImpl {

    @Override
    public boolean canHandle(CommunicationDtoInterface communicationDto) {
        boolean canHandle = false;
        if (communicationDto instanceof DialectFacetsDto) {
            DialectSelectionInterface selection = (DialectSelectionInterface)communicationDto;
            // The comparison is case-sensitive, and a null selected dialect never matches, so
            // canHandle returns false for it.
            if (getName().equals(selection.getDialect()))
                canHandle = true;
        }
        return canHandle;
    }
}
