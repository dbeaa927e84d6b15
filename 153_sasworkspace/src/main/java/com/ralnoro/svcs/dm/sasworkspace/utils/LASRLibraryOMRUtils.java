/*
 * Makes the inherited library search return only LASR libraries by supplying a LASR library
 * filter.
 */
package com.ralnoro.svcs.dm.sasworkspace.utils;

import com.ralnoro.services.information.Filter;

public class LASRLibraryOMRUtils extends LibraryOMRUtils {
	@Override
	protected Filter getLibraryFilter(String serverId) {
		return new LASRLibraryFilter(serverId);
	}
}
