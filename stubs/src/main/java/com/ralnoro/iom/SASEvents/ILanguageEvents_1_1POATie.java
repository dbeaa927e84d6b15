/*
 * Stand-in for the servant that ties a listener's implementation of the language events to the
 * server that sends them.
 */
package com.ralnoro.iom.SASEvents;

public class ILanguageEvents_1_1POATie
{
    private final ILanguageEvents_1_1Operations delegate;

    public ILanguageEvents_1_1POATie(ILanguageEvents_1_1Operations delegate)
    {
        this.delegate = delegate;
    }

    public ILanguageEvents_1_1Operations _delegate()
    {
        return delegate;
    }
}
