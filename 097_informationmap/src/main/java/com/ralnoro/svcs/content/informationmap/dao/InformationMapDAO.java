package com.ralnoro.svcs.content.informationmap.dao;

import com.ralnoro.svcs.common.client.dao.ContentNodeDAO;
import com.ralnoro.svcs.content.informationmap.client.InformationMap;

/**
 * A Descriptor Data Access Object for Information Maps.
 */
public interface InformationMapDAO 
	extends ContentNodeDAO<InformationMap> {
}
