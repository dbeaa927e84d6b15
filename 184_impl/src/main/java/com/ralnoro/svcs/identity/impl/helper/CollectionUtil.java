package com.ralnoro.svcs.identity.impl.helper;

import com.ralnoro.commons.expr.SortKey;
import com.ralnoro.commons.restsupport.query.QueryOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Utility for sorting and paging collection objects.
 */
public class CollectionUtil {

    private CollectionUtil() {
        // This class should not be instantiated.
    }

    /**
     * Pages the list using the specified query options.
     * 
     * @param <T> the list element type.
     * @param candidateList the list to be paged.
     * @param options the query options containing the paging criteria.
     * @return a subset of the list as specified by the query options.
     */
    public static <T> List<T> pageCollection(final List<T> candidateList, final QueryOptions options) {
        // A start below zero reads from the first element, and a limit of zero or less returns
        // everything from start on. Example: start 10, limit 5 on 30 items yields indices 10 to
        // 14.
        long start = options.getStart();
        int limit = options.getLimit();
        if (start < 0) {
            start = 0;
        }
        if (limit <= 0) {
            limit = candidateList.size();
        }

        List<T> resultList = new ArrayList<T>(limit);
        int i;
        // Stops at the list end or at index start + limit - 1, whichever comes first; the sum is a
        // long because start is.
        for (i = 0; (i < candidateList.size()) && (i <= start + limit - 1); i++) {
            if (i >= start) {
                T candidate = candidateList.get(i);
                // Null elements are skipped, so a page can hold fewer than limit items even within
                // range.
                if (candidate != null) {
                    resultList.add(candidate);
                }
            }
        }
        return resultList;
    }

    /**
     * Sorts the specified collection with the provided sort processor.
     * 
     * @param <T> the collection object type.
     * @param collection the collection to sort.
     * @param keys an optional list of sort keys to use. Defaults to the sort processor's default sort behavior if
     *            omitted.
     * @param locale an optional locale to use. Defaults to the JVM's default locale if omitted.
     * @param sorter the identity sort processor implementation to use.
     * @return an ordered list.
     */
    public static <T> List<T> sortCollection(final List<T> collection, final List<SortKey> keys, final Locale locale, final SortProcessor<T> sorter) {
        // Lists of zero or one element come back as the same instance, without asking the sorter.
        if (collection.size() <= 1) {
            return collection;
        }

        final Locale suppliedLocale;

        // A null locale means the JVM default locale.
        if (locale == null) {
            suppliedLocale = Locale.getDefault();
        } else {
            suppliedLocale = locale;
        }

        Comparator<T> comparator = null;
        if ((keys == null) || keys.isEmpty()) {
            comparator = sorter.getDefaultComparator(suppliedLocale);
        } else {
            comparator = sorter.getComparator(keys, suppliedLocale);
        }

        if (comparator != null) {
            // Sorting runs on a copy, so the caller's list keeps its order; a null comparator
            // returns the input unchanged.
            List<T> retCollection = new ArrayList<T>(collection);
            Collections.sort(retCollection, comparator);
            return retCollection;
        }
        return collection;
    }

}
