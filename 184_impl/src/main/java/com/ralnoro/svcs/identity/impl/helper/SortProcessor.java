package com.ralnoro.svcs.identity.impl.helper;

import com.ralnoro.commons.expr.SortKey;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Sort processor for lists of identity collections.
 */
public interface SortProcessor<T> {

    /**
     * Returns the default sort comparator for this collection of identities. This comparator will be used if no
     * specific comparator was requested.
     * 
     * @param locale the locale used.
     * @return the default comparator for this sorter.
     */
    Comparator<T> getDefaultComparator(Locale locale);

    /**
     * Returns a comparator (or chained comparator) for the given sort keys.
     * 
     * @param keys the list of sort keys to search on
     * @param locale the locale used
     * @return a comparator for the given list of sort keys.
     */
    Comparator<T> getComparator(List<SortKey> keys, Locale locale);

}
