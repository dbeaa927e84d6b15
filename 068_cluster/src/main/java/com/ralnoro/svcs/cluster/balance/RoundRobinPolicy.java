/*
 * Cycles through the candidates for each request key in turn, with one counter per key so
 * different keys advance independently.
 */
package com.ralnoro.svcs.cluster.balance;

import com.ralnoro.svcs.authentication.scs.cluster.CacheInterface;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A policy that takes the choices for each requested key in turn.
 */
public class RoundRobinPolicy extends CacheBasedPolicy {

    private final Map<Object, AtomicInteger> next = new ConcurrentHashMap<Object, AtomicInteger>();

    public RoundRobinPolicy() {
    }

    public RoundRobinPolicy(final CacheInterface cache) {
        super(cache);
    }

    public Object choose(Object requestObj) {
        List resultList = getList(requestObj);
        // computeIfAbsent gives every thread the same counter for a key, and getAndIncrement hands
        // each caller its own index.
        AtomicInteger counter = next.computeIfAbsent(requestObj, k -> new AtomicInteger());
        // floorMod keeps the index in range once the counter wraps negative: with 3 choices, -1
        // maps to 2. An empty list throws ArithmeticException.
        return resultList.get(Math.floorMod(counter.getAndIncrement(), resultList.size()));
    }
}
