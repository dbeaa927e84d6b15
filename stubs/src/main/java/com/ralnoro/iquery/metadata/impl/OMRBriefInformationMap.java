/*
 * Stand-in for the query metadata library's brief information map in the metadata server.
 */
package com.ralnoro.iquery.metadata.impl;

import com.ralnoro.iquery.metadata.business.BriefInformationMap;

public interface OMRBriefInformationMap extends BriefInformationMap
{
}
