package com.ralnoro.svcs.common.query.generation;

import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;

/**
 * A dialect that renders code: it says which communication dtos it serves, how it quotes
 * identifiers, where its templates are, and how its sort and group clauses may refer to columns.
 */
public interface RenderingDialect extends DialectInterface {

    boolean canHandle(CommunicationDtoInterface communicationDto);

    boolean isQuotingRequired(String identifier);

    /**
     * @return the identifier, quoted when the dialect requires it
     */
    String getQuotedIdentifier(String identifier);

    /**
     * @return the folder of the dialect's own templates, such as "sql/hiveql/"
     */
    String getPrefix();

    /**
     * @return the folder of the templates used where the dialect has none of its own, such as "sql/"
     */
    String getDefaultPrefix();

    /**
     * @return the ways (SQL_COLUMN_ALIAS, SQL_COLUMN_ORDINAL...) a sort item may refer to a column, in
     *         the order they are tried
     */
    String[] getSupportedSortingReferenceTypes();

    String[] getSupportedGroupingReferenceTypes();
}
