package com.ralnoro.svcs.common.query.core;

import java.util.List;

/**
 * A predicate that joins a list of predicates with one logical connective ({@link AndDto},
 * {@link OrDto}).
 */
public interface CompoundPredicateDto extends PredicateDto {

    /**
     * @return the connective with its surrounding spaces, such as " AND "
     */
    String getCompoundOperator();

    List<PredicateDto> getPredicates();
}
