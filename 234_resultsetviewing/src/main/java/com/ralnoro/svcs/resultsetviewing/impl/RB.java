package com.ralnoro.svcs.resultsetviewing.impl;

import com.ralnoro.util.RBBase;

/**
 * The messages of this package (its Resources bundle).
 */
final class RB extends RBBase
{
    private static final RB rb = new RB();

    private RB()
    {
        super("Resources");
    }

    static String getStringResource(String key)
    {
        return rb._getStringResource(key);
    }
}
