/*
 * Looks up dialects in a list copied at construction. getRenderingDialect returns the first
 * dialect whose canHandle accepts the communication dto, and getDialect returns the first whose
 * name matches the key without regard to case. Both return null when no dialect qualifies, so list
 * order decides between dialects that overlap.
 */
package com.ralnoro.svcs.common.query.generation;

import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;

import java.beans.ConstructorProperties;
import java.util.ArrayList;
import java.util.List;

/**
 * The configured dialects, asked in their configured order.
 */
public class DialectManager implements DialectManagerInterface {

    private final List<RenderingDialect> dialects;

    @ConstructorProperties({ "dialects" })
    public DialectManager(List<RenderingDialect> dialects) {
        this.dialects = new ArrayList<RenderingDialect>(dialects);
    }

    @Override
    public RenderingDialect getRenderingDialect(CommunicationDtoInterface communicationDto) {
        for (RenderingDialect dialect : dialects) {
            if (dialect.canHandle(communicationDto)) {
                return dialect;
            }
        }
        return null;
    }

    @Override
    public DialectInterface getDialect(String dialectKey) {
        for (RenderingDialect dialect : dialects) {
            // Dialects without a name never match, and a null key matches none, because
            // equalsIgnoreCase(null) is false.
            if (dialect.getName() != null && dialect.getName().equalsIgnoreCase(dialectKey)) {
                return dialect;
            }
        }
        return null;
    }
}
