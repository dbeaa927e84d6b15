package com.ralnoro.dm.datadirector.web.utils;

import com.ralnoro.dm.datadirector.spi.util.IMidtierToClientClassMapProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.codehaus.jackson.map.jsontype.impl.ClassNameIdResolver;
import org.codehaus.jackson.map.type.TypeFactory;
import org.codehaus.jackson.type.JavaType;

/**
 * Extension of the jackson ClassNameIdResolver that in addition, uses a look up map to map the
 * actual name of a class to a name used by the client, given the actual class name.
 */
public class MappingClassNameIdResolver extends ClassNameIdResolver {

    private Set<IMidtierToClientClassMapProvider> _lookupMapProviders = null;
    private Map<String, String> _lookupMap = null;

    /**
     * Constructor should be used by TypeResolverBuilder to spin off instances of this type.
     */
    public MappingClassNameIdResolver(JavaType baseType, TypeFactory typeFactory, Set<IMidtierToClientClassMapProvider> classMapProviders) {
        super(baseType, typeFactory);
        setLookupMaps(classMapProviders);
    }

    public String idFromValue(Object value) {
        return idFromValueAndType(value, value.getClass());
    }

    /**
     * Returns the client name mapped for the name of the given type, or the class name itself
     * when no mapping exists.
     */

    public String idFromValueAndType(Object value, Class<?> type) {


        String className = type.getName();
        String resolvedClass = className;
        if (_lookupMap != null) {
            String classInMap = _lookupMap.get(className);
            if (classInMap != null) {
                resolvedClass = classInMap;
            }
        }

        return resolvedClass;
    }

    private void setLookupMaps(Set<IMidtierToClientClassMapProvider> lookupMapProviders) {
        _lookupMapProviders = lookupMapProviders;

        if (_lookupMapProviders != null) {
            _lookupMap = _combineProviders(_lookupMapProviders);
        } else {
            if (_lookupMap != null) {
                _lookupMap.clear();
            }
        }
    }

    private Map<String, String> _combineProviders(Set<IMidtierToClientClassMapProvider> providers) {
        if (providers == null) {
            return null;
        }

        Map<String, String> combinedMaps = new HashMap<String, String>();
        Map<String, String> providedMap;
        for (IMidtierToClientClassMapProvider provider : providers) {
            providedMap = provider.getMidtierToClientClassMap();
            if (providedMap != null) {
                combinedMaps.putAll(providedMap);
            }
        }

        return combinedMaps;
    }

}
