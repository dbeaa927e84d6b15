/*
 * Specialises SASServerDataServiceDAO by overriding getOMRUtils to return an injected
 * LASRLibraryOMRUtils. Inherited code that calls getOMRUtils then gets that instance.
 */
package com.ralnoro.svcs.dm.sasworkspace.dao;

import com.ralnoro.svcs.dm.sasworkspace.utils.LASRLibraryOMRUtils;
import com.ralnoro.svcs.dm.sasworkspace.utils.LibraryOMRUtils;

import javax.annotation.Resource;

public class LASRServerDataServiceDAO extends SASServerDataServiceDAO
{
    @Resource(name="LASRLibraryOMRUtils")
    private LASRLibraryOMRUtils    _omrUtils;

	@Override
    protected LibraryOMRUtils getOMRUtils() {
	    return _omrUtils;
    }
}
