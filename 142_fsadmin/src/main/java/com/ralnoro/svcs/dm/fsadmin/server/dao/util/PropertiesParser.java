/*
 * Turns configuration text into key/value items via ConfigParser and compares a new item list with
 * an old one to produce PropOption changes (ADD, XSET, DROP), which toString joins into SQL text.
 * Before comparing, every item passes through populateResult, which turns CONOPTS and PACKAGE
 * entries into their own value types. compareProps matches top-level items by key, and compareProp
 * calls compareArrayProps for items with nested values, which calls compareProp again, so nested
 * lists are compared recursively. Both list comparisons put DROP entries first and then sort the
 * whole result, so the final order comes from PropOption's own ordering.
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
import com.ralnoro.svcs.dm.fsadmin.server.dao.values.SchemaConfigKeyValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * parse properties table to IConfigKeyValue list
 */
public final class PropertiesParser {
	private PropertiesParser() {
	}

	/**
	 * Runs one ConfigParser over the whole text and returns its result list; format errors come
	 * out as BadFormatDataException.
	 */
	public static List<IConfigKeyValue> parse(String configuration) throws BadFormatDataException {
		ConfigParser cp = new ConfigParser();
		cp.parse(configuration);

		return cp.getResults();
	}
	
	public static List<IConfigKeyValue> parseAndPopoulate(String configuration) throws BadFormatDataException {
		return populateResults(parse(configuration));
	}

	/**
	 * A null list gives null rather than an empty list, which toMap and toArrayMap pass on;
	 * otherwise each item is converted in the same order, one to one.
	 */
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
	 * Starts from a clone of the item, so the caller's list is never changed. Only a plain
	 * ConfigKeyValue is checked, and its key is matched ignoring case: "conopts" and "CONOPTS"
	 * both become the CONOPTS type, built from the item's nested values.
	 */
	public static IConfigKeyValue populateResult(IConfigKeyValue value) {
		IConfigKeyValue result = null;
		if (value != null) {
			result = value.clone();
		}
		if (value instanceof ConfigKeyValue) {
			if ("CONOPTS".equalsIgnoreCase(value.getKey())) {
				result = populateCONOPTSConfigKeyValue(value.getValue()
						.getValues());

			} else if ("PACKAGE".equalsIgnoreCase(value.getKey())) {
				result = new PackageConfigKeyValue(value.getValue().getValues());
			}
		}

		return result;
	}

	/**
	 * Returns a FedSvrCONOPTSConfigKeyValue built over the nested values.
	 */
	private static IConfigKeyValue populateCONOPTSConfigKeyValue(
			List<IConfigKeyValue> values) {
		IConfigKeyValue result = null;

		CONOPTSConfigKeyValue ckv = new CONOPTSConfigKeyValue(values);
		result = ckv;
		result = new FedSvrCONOPTSConfigKeyValue(values);
		return result;
	}
	
	public static IConfigKeyValue populateSchemaConfigKeyValue(
			List<IConfigKeyValue> values) {
		IConfigKeyValue result = null;

		SchemaConfigKeyValue ckv = new SchemaConfigKeyValue(values);
		result = ckv;
		result = new SchemaConfigKeyValue(values);
		
		return result;
	}

	/**
	 * Groups items by key and pairs new and old items by their position within each key. Example:
	 * if key A has 3 new and 2 old items, the third new item is compared with null (added); if A
	 * has 2 new and 3 old, the third old item becomes a DROP. newProps must not be null, because
	 * its map is used without a check; oldProps may be null.
	 */
	public static List<PropOption> compareArrayProps(
			List<IConfigKeyValue> newProps, List<IConfigKeyValue> oldProps) {

		List<PropOption> result = new ArrayList<PropOption>();

		Map<String, List<IConfigKeyValue>> oldPropMap = toArrayMap(populateResults(oldProps));
		Map<String, List<IConfigKeyValue>> newPropMap = toArrayMap(populateResults(newProps));

		for (String key : newPropMap.keySet()) {
			for (int i = 0; i < newPropMap.get(key).size(); i++) {
				IConfigKeyValue oldProp = null;
				if (oldPropMap != null && oldPropMap.get(key) != null
						&& oldPropMap.get(key).size() > i) {
					oldProp = oldPropMap.get(key).get(i);
				}

				PropOption tempPo = compareProp(newPropMap.get(key).get(i),
						oldProp);
				if (tempPo != null) {
					result.add(tempPo);
				}
			}
		}

		if (oldPropMap != null) {
			//drop old items that have no counterpart in the new list
			for (String key : oldPropMap.keySet()) {
				for (int i = 0; i < oldPropMap.get(key).size(); i++) {
					// If a key is missing from the new list, every old item under it is dropped.
					if (!newPropMap.containsKey(key)) {
						result.add(0, new PropOption(AlterOperation.DROP,
								oldPropMap.get(key).get(i)));

					} else if (newPropMap.get(key).size() - 1 < i) {
						result.add(0, new PropOption(AlterOperation.DROP,
								oldPropMap.get(key).get(i)));
					}
				}
			}
		}

		Collections.sort(result);

		return result;
	}

	/**
	 * Keys are matched through toMap, so only the first item for a repeated key takes part in the
	 * comparison.
	 */
	public static List<PropOption> compareProps(
			List<IConfigKeyValue> newProps, List<IConfigKeyValue> oldProps) {

		List<PropOption> result = new ArrayList<PropOption>();

		Map<String, IConfigKeyValue> newPropMap = toMap(populateResults(newProps));
		Map<String, IConfigKeyValue> oldPropMap = toMap(populateResults(oldProps));

		for (IConfigKeyValue ckv : newPropMap.values()) {
			
			PropOption tempPo = compareProp(ckv, oldPropMap == null ? null : oldPropMap.get(ckv.getKey()));

			if (tempPo != null) {
				result.add(tempPo);
			}
		}

		if (oldPropMap != null) {
			for (IConfigKeyValue dropItem : oldPropMap.values()) {
	
				// An old item is also dropped when the new item under its key holds a different
				// kind of value (a single value on one side, a nested list on the other), so the
				// old form is removed as well as the new one being set.
				boolean canNotCompare = 
						(!newPropMap.containsKey(dropItem.getKey()) ||
						!isSameType(dropItem, newPropMap.get(dropItem.getKey()))) ;
						
				if (canNotCompare) {
					result.add(0, new PropOption(AlterOperation.DROP,
							dropItem));
				}
			}
		}

		Collections.sort(result);

		return result;
	}

	/**
	 * True when both items have no nested list, or both have no single value. Example: old "a=1"
	 * against new "a=(b=2)" gives false.
	 */
	private static boolean isSameType(IConfigKeyValue dropItem, IConfigKeyValue newItem)
	{
		boolean result = false;
		
		if (dropItem != null && newItem != null &&
			( (dropItem.getValue().getValues() == null && //neither contains nested values
			newItem.getValue().getValues() == null) ||
			(dropItem.getValue().getValue() == null &&
			newItem.getValue().getValue() == null) ) 
			) 
		
		{
				result = true;
		}
		
		return result;
	}
	
	public static PropOption compareProp(IConfigKeyValue newProp, IConfigKeyValue oldProp) {
		PropOption po = null;

		assert newProp != null;
	
		// With no old item, a single value is added; a nested item is compared with an empty list,
		// so every child becomes an addition.
		if (oldProp == null) {
			if (newProp.getValue().getValues() == null) {
				po = new PropOption(AlterOperation.ADD, newProp);

			} else {
				List<IConfigKeyValue> newSubVls = newProp.getValue()
						.getValues();
				List<IConfigKeyValue> oldSubVls = new ArrayList<IConfigKeyValue>();

				po = new PropOption(compareArrayProps(newSubVls, oldSubVls),
						newProp);
			}
		} else {

			List<IConfigKeyValue> newSubVls = newProp.getValue()
					.getValues();
			List<IConfigKeyValue> oldSubVls = oldProp.getValue()
					.getValues();

			// The nested lists are checked first. If the new one has entries, the result is ADD or
			// XSET and the children are compared; op is null only when the new nested list is
			// empty.
			AlterOperation op = compareValue(isNotEmpty(newSubVls),isNotEmpty(oldSubVls));
			if (op == AlterOperation.XSET || op == AlterOperation.ADD) {

				po = new PropOption(compareArrayProps(newSubVls, oldSubVls), newProp);

			} else if (op == null) {
				
				// Compares the single values by whether they are empty: new "x" against old "y"
				// gives XSET, and against an empty old value gives ADD.
				if (StringUtils.isNotEmpty(newProp.getValue().getValue())) {
					po = new PropOption(
							compareValue(StringUtils.isNotEmpty(newProp.getValue().getValue()),
							StringUtils.isNotEmpty(oldProp.getValue().getValue())),
							newProp);
				} else {
					// When both items are schema values, all old children are dropped; if there
					// were none, po stays null and the caller records nothing.
					if (newProp instanceof SchemaConfigKeyValue && oldProp instanceof SchemaConfigKeyValue) {
						if (isNotEmpty(oldSubVls)) {
							po = new PropOption(compareArrayProps(new ArrayList<IConfigKeyValue>(), oldSubVls), newProp);
						}
					} else {
						po = new PropOption(AlterOperation.DROP, newProp);
					}
				}
			} else {
				po = new PropOption(op, newProp);
			}
		}

		return po;
	}

	/**
	 * A truth table on emptiness: the new value present with the old present gives XSET, the new
	 * present with the old missing gives ADD, and a missing new value gives null.
	 */
	public static AlterOperation compareValue(boolean isNewNotEmp,
			boolean isOldNotEmp) {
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

	public static String comparePropsToSQL(
			List<IConfigKeyValue> newProps, List<IConfigKeyValue> oldProps) {
		return toString(compareProps(newProps, oldProps));
	}

	public static boolean isNotEmpty(List<IConfigKeyValue> props) {
		return (props != null && props.size() > 0);
	}

	/**
	 * Returns null for null input; for a repeated key, the first item stays and later ones are
	 * ignored.
	 */
	public static Map<String, IConfigKeyValue> toMap(List<IConfigKeyValue> props) {
		HashMap<String, IConfigKeyValue> map = null;

		if (props != null) {
			map = new HashMap<String, IConfigKeyValue>();

			for (IConfigKeyValue ckv : props) {
				final String key = ckv.getKey();
				if (map.containsKey(key)) {
					//keep the first entry for a duplicate key
				} else {
					map.put(key, ckv);
				}
			}
		}
		return map;
	}

	/**
	 * Returns null for null input; otherwise items sharing a key keep their input order, which is
	 * the order compareArrayProps pairs them by.
	 */
	public static Map<String, List<IConfigKeyValue>> toArrayMap(
			List<IConfigKeyValue> props) {
		HashMap<String, List<IConfigKeyValue>> arrayMap = null;

		if (props != null) {
			arrayMap = new HashMap<String, List<IConfigKeyValue>>();

			for (IConfigKeyValue arrayCkv : props) {
				final String key = arrayCkv.getKey();
				if (arrayMap.containsKey(key)) {
					arrayMap.get(key).add(arrayCkv);
				} else {
					List<IConfigKeyValue> arrayCkvs = new ArrayList<IConfigKeyValue>();
					arrayMap.put(key, arrayCkvs);
					arrayMap.get(key).add(arrayCkv);
				}
			}
		}
		return arrayMap;
	}

	/**
	 * Joins each change's SQL with ", " and trims the result; an empty list gives an empty string.
	 */
	public static String toString(List<PropOption> pos) {
		ArrayList<String> sqls = new ArrayList<String>();
		for (PropOption po : pos) {
			sqls.add(po.toSQL());
		}
		return StringUtils.trim(StringUtils.join(sqls, ", ").toString());
	}
}
