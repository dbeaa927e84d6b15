/*
 * Keeps a LinkedHashSet of keys beside the Hashtable that Properties inherits, so keys(), keySet()
 * and stringPropertyNames() list keys in the order they were first put. put, putAll, remove and
 * clear change the set and the table together.
 */
package com.ralnoro.svcs.dm.directive;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Properties;
import java.util.Set;

/**
 * Properties that keep the order in which their keys were put, so a directive's parameters are
 * handed on in the order the flow lists them.
 */
public class LinkedProperties extends Properties {

    private static final long serialVersionUID = 1L;

    /**
     * Records each key in the order of its first insertion. A key stays in here until remove or
     * clear takes it out.
     */
    private final Set<Object> orderedKeys = new LinkedHashSet<Object>();

    @Override
    public synchronized Object put(Object key, Object value) {
        // If the key is already in the set, its place does not change: put a, put b, then put a
        // again still gives the order a, b.
        orderedKeys.add(key);
        return super.put(key, value);
    }

    @Override
    public synchronized void putAll(java.util.Map<?, ?> values) {
        // Each entry goes through put so that its key is recorded. The argument map's own
        // iteration order decides the resulting order.
        for (java.util.Map.Entry<?, ?> entry : values.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public synchronized Object remove(Object key) {
        orderedKeys.remove(key);
        return super.remove(key);
    }

    @Override
    public synchronized void clear() {
        orderedKeys.clear();
        super.clear();
    }

    @Override
    public synchronized Enumeration<Object> keys() {
        return Collections.enumeration(orderedKeys);
    }

    @Override
    public Set<Object> keySet() {
        // The view cannot be changed, so keys must be removed through remove(). Otherwise the set
        // and the table would drift apart.
        return Collections.unmodifiableSet(orderedKeys);
    }

    @Override
    public Set<String> stringPropertyNames() {
        // Keeps only entries whose key and value are both Strings, in insertion order. It reads
        // super.get, so only this table counts and defaults play no part.
        Set<String> names = new LinkedHashSet<String>();
        for (Object key : orderedKeys) {
            if (key instanceof String && super.get(key) instanceof String) {
                names.add((String) key);
            }
        }
        return names;
    }
}
