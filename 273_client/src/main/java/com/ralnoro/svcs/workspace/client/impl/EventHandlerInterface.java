package com.ralnoro.svcs.workspace.client.impl;

/**
 * Polls a stateful workspace service of type S for its events of type E and hands them to its
 * listeners of type L.
 *
 * @param <L> the listener type
 * @param <E> the event type
 * @param <S> the service type
 */
public interface EventHandlerInterface<L, E, S>
{
    void setService(S service);

    boolean addListener(L listener);

    boolean removeListener(L listener);

    void destroy();
}
