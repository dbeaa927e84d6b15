package com.ralnoro.dm.datadirector.directive.port.util;

import com.ralnoro.dm.datadirector.spi.util.IMidtierToClientClassMapProvider;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections.BidiMap;
import org.apache.commons.collections.bidimap.DualHashBidiMap;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The Class PackageRemapper. This class is used to remap the class names of the models in a serialized
 * directive. It uses the IMidtierToClientClassMapProvider instance/s that may be provided to build
 * the class map.
 */
public class PackageRemapper {

    // the lookup map combined from the maps of all the providers
    private BidiMap _lookupMap = null;

    @Autowired
    private void setLookupMaps(Set<IMidtierToClientClassMapProvider> lookupMapProviders) {
        // A null set keeps the existing map object but empties it, so later lookups find no
        // replacements.
        if (lookupMapProviders != null) {
            // combine the providers
            _lookupMap = _combineProviders(lookupMapProviders);

            // maps the date and calendar types to their deserialization factories
            _lookupMap.put("java.util.Date", "com/ralnoro/dm/common/model/factory/DeserializedDateFactory");
            // These two entries are added after the provider entries, so they override any
            // provider mapping for the same keys.
            _lookupMap.put("java.util.Calendar", "com/ralnoro/dm/datadirector/models/factory/DeserializedCalendarFactory");
        } else if (_lookupMap != null) {
            _lookupMap.clear();
        }
    }

    /**
     * Combines all the providers into a Map. If there are duplicate entries, last wins.
     * 
     * @param providers
     *            the providers
     * @return the combine providers
     */
    private BidiMap _combineProviders(Set<IMidtierToClientClassMapProvider> providers) {
        // quick check
        if (providers == null) {
            return null;
        }

        // default size
        Map<String, String> combinedMaps = new HashMap<String, String>();

        // Which provider wins a duplicate key depends on this set's iteration order.
        for (IMidtierToClientClassMapProvider provider : providers) {
            Map<String, String> providedMap = provider.getMidtierToClientClassMap();
            if (providedMap != null) {
                combinedMaps.putAll(providedMap);
            }
        }

        // A bidirectional map keeps values unique too: when two keys share a value, only one of
        // those keys survives.
        return new DualHashBidiMap(combinedMaps);
    }

    /**
     * Takes in a directive serialized as a string and performs a lookup to replace all model type names with their
     * equivalent.
     * 
     * @param directiveJson
     *            the original directive
     * @return the directive as a string
     */
    public String remapTypeNames(String directiveJson) {
        String updatedDirectiveJSON = directiveJson;

        // this is what a type string looks like
        // "@class":"com/ralnoro/dm/java/metadata/LibraryMD",
        String patternString = "\"@class\":\"([\\w\\d]+(?:/[\\w\\d]+)*/?)\",";
        // The trailing comma is required, so an "@class" that is the last member of an object is
        // not matched. Group 1 is slash-separated word segments, e.g.
        // com/ralnoro/dm/java/metadata/LibraryMD; dotted names never match.
        Pattern pattern = Pattern.compile(patternString);
        Matcher matcher = pattern.matcher(directiveJson);

        // A set, so each class name is looked up and replaced once however often it appears.
        Set<String> classesToReplace = new HashSet<String>();
        while (matcher.find()) {
            if (matcher.groupCount() > 0) {
                String foundClassName = matcher.group(1);

                // save for later
                classesToReplace.add(foundClassName);
            }
        }

        // do the replacements for this directive
        BidiMap map = _lookupMap.inverseBidiMap();
        for (String classToReplace : classesToReplace) {
            String replacement = null;

            if (classToReplace != null) {
                // may result in null if not found
                replacement = (String)map.get(classToReplace);
            }

            if (replacement != null) {
                // No trailing comma here, so String.replace rewrites every literal occurrence,
                // including ones followed by '}'.
                String originalString = "\"@class\":\"" + classToReplace + "\"";
                replacement = "\"@class\":\"" + replacement + "\"";
                updatedDirectiveJSON = updatedDirectiveJSON.replace(originalString, replacement);
            }
        }

        // return the updated directive
        return updatedDirectiveJSON;
    }
}
