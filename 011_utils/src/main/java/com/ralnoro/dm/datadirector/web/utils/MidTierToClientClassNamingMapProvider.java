/*
 * Spring calls the private setter with the named resource, and the getter returns whatever view
 * that call stored, so it returns null before injection.
 */
package com.ralnoro.dm.datadirector.web.utils;

import com.ralnoro.dm.datadirector.spi.util.IMidtierToClientClassMapProvider;

import java.util.Collections;
import java.util.Map;

import javax.annotation.Resource;

/**
 * Supplies the mid-tier to client class name map injected as "dmModelClassMapping",
 * as a read-only view.
 */

public class MidTierToClientClassNamingMapProvider implements IMidtierToClientClassMapProvider {

    private Map<String, String> _midTierToClientClassMap;
    private Map<String, String> _mapCopy;

    public MidTierToClientClassNamingMapProvider() {
    }

    @Override
    public Map<String, String> getMidtierToClientClassMap() {
        return _mapCopy;
    }

    @Resource(name="dmModelClassMapping")
    private void setMidTierToClientClassMap(Map<String, String> map) {
        _midTierToClientClassMap = map;
        if (_midTierToClientClassMap != null) {
            // The view is not a copy, so later changes to the injected map show through; for a
            // null map the getter returns null, which MappingClassNameIdResolver skips.
            _mapCopy = Collections.unmodifiableMap(_midTierToClientClassMap);
        } else {
            _mapCopy = null;
        }
    }
}
