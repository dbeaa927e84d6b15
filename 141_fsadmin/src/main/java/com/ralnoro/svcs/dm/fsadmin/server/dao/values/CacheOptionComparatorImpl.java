/*
 * Orders cache options by name so that names with more dot-separated parts come first, with ties
 * broken alphabetically. A null option sorts before any non-null one.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.values;

import java.io.Serializable;
import java.util.Comparator;

public class CacheOptionComparatorImpl implements Comparator<AlterServerCacheOption>, Serializable {
	
	private static final long serialVersionUID = 8039883842826456325L;

	public CacheOptionComparatorImpl() {
	}

	@Override
	public int compare(AlterServerCacheOption o1, AlterServerCacheOption o2) {
		if (o1 == null && o2 == null)
		{
			return 0;
		}
		else if (o1 == null)
		{
			return -1;
		}
		else if (o2 == null)
		{
			return 1;
		}
		else
		{
		    // Names are trimmed only for counting their parts, and the final tie-break compares
		    // the untrimmed names. Example: a.b.c sorts before a.b, and a.b sorts before a.c.
		    String[] name1 = o1.getName().trim().split("\\.");
		    String[] name2 = o2.getName().trim().split("\\.");

		    /* names with more dot-separated parts sort first */
		    if (name1.length < name2.length){
			return 1; 
		    }
		    else if (name1.length > name2.length){
			return -1;
		    }

		    return o1.getName().compareTo(o2.getName());
		}

	}
}
