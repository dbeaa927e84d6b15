package com.ralnoro.svcs.dm.fsadmin.server.dao.monitor;

import java.util.Map;

/**
 * General data struct that encapsulates a map of rows together
 * with a moreDataLeft flag to indicate if there are more
 * records left to be returned.
 * @param <TKEY> the generic type for the keys in the map.
 * @param <TROW> the generic type for the values in the map.
 */
public class RowMapData<TKEY, TROW>
{
    public Map<TKEY, TROW> rowMap;
    public boolean moreDataLeft;

    /**
     * Keeps the caller's map itself, not a copy, so later changes to either are shared.
     */
    public RowMapData(Map<TKEY, TROW> inRowMap, boolean inMoreDataLeft) {
	moreDataLeft = inMoreDataLeft;
	rowMap = inRowMap;
    }
}
