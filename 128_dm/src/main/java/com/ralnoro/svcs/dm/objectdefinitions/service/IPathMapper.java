/*
 * Persistence for local paths and their attributes. Paths are found by integer key, identity
 * string or server relationship, and attributes by a path key. Attributes can be added, removed
 * one at a time, or all removed for a path.
 */
package com.ralnoro.svcs.dm.objectdefinitions.service;

import com.ralnoro.svcs.dm.objectdefinitions.service.local.LocalAttribute;
import com.ralnoro.svcs.dm.objectdefinitions.service.local.LocalPath;
import com.ralnoro.svcs.dm.objectdefinitions.service.local.LocalServerPathRelationship;

import java.util.List;

/**
 * Path mapper interface.
 * 
 */
@Deprecated
public interface IPathMapper {

	int insertPath(LocalPath path);

	LocalPath selectByPrimaryKey(Integer key);

	List<LocalPath> selectPaths();

	List<LocalPath> selectPathsByServer(LocalServerPathRelationship serverId);

	int deletePath(Integer key);

	LocalAttribute selectAttributeByIDAndName(LocalAttribute attr);

	List<LocalAttribute> selectAttributes(Integer key);

	int insertAttribute(LocalAttribute att);

	int deleteAllAttributes(LocalPath path);

	int deleteAttribute(LocalAttribute att);

	LocalPath selectByIdentity(String urlString);
}
