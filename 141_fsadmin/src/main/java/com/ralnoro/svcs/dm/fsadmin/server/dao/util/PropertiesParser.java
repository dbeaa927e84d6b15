/*
 * Parses configuration text into key/value entries and turns two entry lists into an ordered set
 * of alter options (add, set, drop) that move the old configuration to the new one. Parsed entries
 * first pass through populateResults, which wraps CONOPTS and PACKAGE keys in their specialised
 * value types, and are then indexed by key with toMap. compareProps walks the new map to produce
 * add and set options, recursing through compareProp for nested sub-value lists, then adds drops
 * for old keys that vanished or changed shape. The options are sorted and can be rendered as one
 * comma-joined SQL fragment via toString.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.util;

import com.ralnoro.svcs.dm.fsadmin.client.model.ConfigKeyValue;
import com.ralnoro.svcs.dm.fsadmin.client.model.IConfigKeyValue;
import com.ralnoro.svcs.dm.fsadmin.client.util.BadFormatDataException;
import com.ralnoro.svcs.dm.fsadmin.client.util.ConfigParser;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.AlterOperation;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.CONOPTSConfigKeyValue;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.FedSvrCONOPTSConfigKeyValue;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.PackageConfigKeyValue;
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.PropOption;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 *
 * This class parses properties strings and compares two 
 * properties to create a series of options to transform the 
 * old properties into the new properties
 *
 */
public final class PropertiesParser {

    private PropertiesParser() {
    }

    public static List<IConfigKeyValue> parse(String configuration) throws BadFormatDataException {
        ConfigParser cp = new ConfigParser();
        cp.parse(configuration);

        return cp.getResults();
    }

    public static List<IConfigKeyValue> parseAndPopoulate(String configuration) throws BadFormatDataException {
        return populateResults(parse(configuration));
    }

    public static List<IConfigKeyValue> populateResults(List<IConfigKeyValue> values) {
        List<IConfigKeyValue> result = null; 

        if (values != null) {
            result = new ArrayList<IConfigKeyValue>();

            for (IConfigKeyValue oldItem : values) {
                result.add(populateResult(oldItem));
            }
        }
        return result;
    }

    /**
     * Copies the entry, then replaces plain ConfigKeyValue entries keyed CONOPTS or PACKAGE
     * (matched case-insensitively) with wrapper types built from their sub-value lists; any other
     * entry is returned as the clone, and null input yields null.
     */
    public static IConfigKeyValue populateResult(IConfigKeyValue value) {
        IConfigKeyValue result = null;

        if (value != null) {
            result = value.clone();
        }
        if (value instanceof ConfigKeyValue) {
            if ("CONOPTS".equalsIgnoreCase(value.getKey())) {
                result = populateCONOPTSConfigKeyValue(value.getValue().getValues());
            } else if ("PACKAGE".equalsIgnoreCase(value.getKey())) {
                result = new PackageConfigKeyValue(value.getValue().getValues());
            }
        }

        return result;
    }

    /**
     * The value returned is the federation-server-level wrapper built from the same sub-values.
     */
    private static IConfigKeyValue populateCONOPTSConfigKeyValue(List<IConfigKeyValue> values) {
        IConfigKeyValue result = null;

        CONOPTSConfigKeyValue ckv = new CONOPTSConfigKeyValue(values);
        // table level
        result = ckv;

        // federation server level
        result = new FedSvrCONOPTSConfigKeyValue(values);

        return result;
    }


    /**
     * Both lists are normalised and keyed before comparing, so a key repeated in one list is
     * compared only through its first entry. A null oldProps gives a null old map, which treats
     * every new key as an add and produces no drops.
     */
    public static List<PropOption> compareProps(List<IConfigKeyValue> newProps, List<IConfigKeyValue> oldProps) { 
        List<PropOption> result = new ArrayList<PropOption>();

        Map<String, IConfigKeyValue> newPropMap = toMap(populateResults(newProps));
        Map<String, IConfigKeyValue> oldPropMap = toMap(populateResults(oldProps));

        // add or alter operations
        for (IConfigKeyValue ckv : newPropMap.values()) {
            // A key absent from the old map reaches compareProp with a null old entry, which turns
            // it into an add.
            PropOption tempPo = compareProp(ckv, oldPropMap == null ? null : oldPropMap.get(ckv.getKey()));
            if ( tempPo != null ) {
                result.add(tempPo);
            }
        }

        if ( oldPropMap != null ) {

            // drop operations
            for ( IConfigKeyValue dropItem : oldPropMap.values() ) {
                // An old key is dropped when it is gone from the new map, or when it is kept but
                // switched between a scalar value and a nested sub-value list.
                if ( !newPropMap.containsKey(dropItem.getKey())
                        || !isSameType(dropItem, newPropMap.get(dropItem.getKey())) ) {
                    // Drops are inserted at the front, but the final sort decides the returned
                    // order.
                    result.add(0, new PropOption(AlterOperation.DROP, dropItem));
                }
            }
        }

        // The maps are HashMaps with no fixed iteration order, so this sort, using PropOption's
        // natural ordering, is what gives the result a repeatable order.
        Collections.sort(result);

        return result;
    }

    private static boolean isSameType(IConfigKeyValue dropItem, IConfigKeyValue newItem) {
        boolean result = false;

        // Two entries count as the same shape when neither has a sub-value list or neither has a
        // scalar value; for example, two scalars both have null sub-value lists and match, while a
        // scalar and a nested list do not.
        if ( dropItem != null && newItem != null
                && ( ( dropItem.getValue().getValues() == null && newItem.getValue().getValues() == null )
                        || ( dropItem.getValue().getValue() == null && newItem.getValue().getValue() == null ) ) ) {

            result = true;
        }

        return result;
    }

    public static PropOption compareProp(IConfigKeyValue newProp, IConfigKeyValue oldProp) {
        PropOption po = null;

        assert (newProp != null);

        // A new nested entry is compared against an empty list, so each of its sub-entries
        // recursively becomes an add.
        if (oldProp == null) {  // add operations
            if (newProp.getValue().getValues() == null) {
                po = new PropOption(AlterOperation.ADD, newProp);
            } else {
                List<IConfigKeyValue>  newSubVls = newProp.getValue().getValues();
                List<IConfigKeyValue>  oldSubVls = new ArrayList<IConfigKeyValue>();         
                po = new PropOption(compareProps(newSubVls, oldSubVls), newProp);
            }
        } else { // set operations
            List<IConfigKeyValue>  newSubVls = newProp.getValue().getValues();
            List<IConfigKeyValue>  oldSubVls = oldProp.getValue().getValues();
            // The operation comes from whether the new and old sub-value lists are non-empty: both
            // gives XSET and new only gives ADD; either result leads to a recursive comparison of
            // the sub-values.
            AlterOperation op = compareValue(isNotEmpty(newSubVls), isNotEmpty(oldSubVls));
            if (op == AlterOperation.XSET || op == AlterOperation.ADD) {
                po = new PropOption(compareProps(newSubVls, oldSubVls), newProp);
            } else if (op == null) {
                if (StringUtils.isNotEmpty(newProp.getValue().getValue())) {
                    po  = new PropOption(compareValue(StringUtils.isNotEmpty(newProp.getValue().getValue()),
                            StringUtils.isNotEmpty(oldProp.getValue().getValue())),
                            newProp);
                } else {
                    // lose the key value if value is empty because they are not meaningful
                    po = new PropOption(AlterOperation.DROP, newProp);
                }
            } else {
                po = new PropOption(op, newProp);
            }
        }

        return po;
    }

    /**
     * Truth table: new and old non-empty gives XSET, new only gives ADD, and an empty new value
     * gives null whatever the old value is.
     */
    public static AlterOperation compareValue(boolean isNewNotEmp, boolean isOldNotEmp) {
        AlterOperation result = null;

        if (isNewNotEmp) {
            if (isOldNotEmp) {
                result = AlterOperation.XSET;
            } else {
                result = AlterOperation.ADD;
            }
        }

        return result;
    }

    public static String comparePropsToSQL(List<IConfigKeyValue> newProps, List<IConfigKeyValue> oldProps) { 
        return toString(compareProps(newProps, oldProps));
    }

    public static boolean isNotEmpty(List<IConfigKeyValue> props) {
        return props != null && props.size() > 0;
    }

    /**
     * The first entry wins when keys repeat, because later duplicates are skipped; a null list
     * gives a null map.
     */
    public static Map<String, IConfigKeyValue> toMap(List<IConfigKeyValue> props) {
        HashMap<String, IConfigKeyValue> map = null;

        if (props != null) {
            map = new HashMap<String, IConfigKeyValue>();

            for (IConfigKeyValue ckv : props) {
                String key = ckv.getKey();
                if (map.containsKey(key)) {
                    continue;
                }
                map.put(key, ckv);
            }

        }

        return map;
    }


    /**
     * Each option renders its own SQL through toSQL; the pieces are joined with ", " and the outer
     * whitespace is trimmed.
     */
    public static String toString(List<PropOption> pos) {
        ArrayList<String> sqls = new ArrayList<String>();
        for (PropOption po : pos) {
            sqls.add(po.toSQL());
        }
        return StringUtils.trim(StringUtils.join(sqls, ", ").toString()); 
    }
}
