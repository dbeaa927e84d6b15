/*
 * Declares the MyBatis statements for roles: insert, select, update and delete by ID, by term type
 * or all at once, and look up a role by name, type and term type.
 */
package com.ralnoro.svcs.dm.businessdata.server.mappers;

import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbRole;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface IRoleMapper {


	int insertRole(MbRole mbRole);
	int deleteAll();
	int deleteById(int id);
	int deleteByTermTypeId( int termTypeId);
	List<MbRole> selectAll();
	MbRole selectById(int id);
	MbRole selectByNameAndType(@Param("name") String name,@Param("type") String type,@Param("termType") int termType);
	/**
	 * The role object is bound under role, so the mapped SQL reads its fields through that prefix
	 * beside roleId.
	 */
	int updateById( @Param("roleId") int roleId, @Param("role")MbRole mbRole);
	int getCountByTermTypeAndName(@Param("termTypeId") int termTypeId,@Param("roleId") int roleId, @Param("name") String name);
}
