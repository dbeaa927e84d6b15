package com.ralnoro.svcs.identity.impl.helper;

import com.ralnoro.commons.expr.SortKey;
import com.ralnoro.svcs.identity.client.ErrorCondition;
import com.ralnoro.svcs.identity.client.IdentityChainedComparator;
import com.ralnoro.svcs.identity.client.IdentityComparators;
import com.ralnoro.svcs.identity.client.IdentityRuntimeException;
import com.ralnoro.svcs.identity.client.InvalidRequestException;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Base class for sort processors on collections of identity objects.
 */
public abstract class AbstractSortProcessor<T> implements SortProcessor<T> {

    /**
     * Maps one sort key to a comparator; implementations throw createInvalidSortException for a
     * key name they do not know.
     */
    protected abstract Comparator<T> getComparator(SortKey key, Locale locale);

    /**
     * {@inheritDoc}
     */
    public Comparator<T> getComparator(List<SortKey> keys, Locale locale) {
        List<Comparator<T>> comparators = new ArrayList<Comparator<T>>();
        boolean asc = true;

        // Every key must be known; one unknown name throws before any comparator is returned.
        for (SortKey key : keys) {
            Comparator<T> comparator = getComparator(key, locale);
            if (!key.isAscending()) {
                comparator = IdentityComparators.descending(comparator);
            }
            comparators.add(comparator);
        }
        return processComparators(comparators, asc, locale);
    }

    private Comparator<T> processComparators(List<Comparator<T>> comparators, boolean asc, Locale locale) {
        Comparator<T> comparator = null;

        // An empty key list falls back to the default comparator, a single key is used as is, and
        // two or more are chained in key order.
        if (comparators.isEmpty()) {
            comparator = getDefaultComparator(locale);
        } else if (comparators.size() == 1) {
            comparator = comparators.get(0);
        } else {
            comparator = new IdentityChainedComparator<T>(comparators);
        }

        // The direction is applied once, to the finished comparator as a whole.
        if (!asc) {
            comparator = IdentityComparators.descending(comparator);
        }
        return comparator;
    }

    /**
     * Creates an invalid sort key exception for a specified key name.
     * 
     * @param keyName the name of the invalid sort key.
     * @return a new runtime exception representing the invalid sort key and the comparator(s) were not found.
     */
    protected final IdentityRuntimeException createInvalidSortException(final String keyName) {
        // Reported as an invalid request, with the offending key name in the details.
        ErrorCondition errorCondition = new ErrorCondition("The collection could not be sorted.", 1101);
        errorCondition.addDetails("Invalid sort key: " + keyName);
        IdentityRuntimeException exception = new InvalidRequestException(errorCondition);

        return exception;
    }

}
