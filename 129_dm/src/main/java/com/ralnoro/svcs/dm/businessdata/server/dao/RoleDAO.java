package com.ralnoro.svcs.dm.businessdata.server.dao;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.dm.businessdata.client.model.Role;
import com.ralnoro.svcs.dm.businessdata.server.mappers.IRoleMapper;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbRole;
import com.ralnoro.svcs.dm.businessdata.server.util.MapperModelUtil;

import java.util.List;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 *  Data access object class to access roles
 */
public class RoleDAO extends BaseBusinessDataDAO {

    @Log
    private Logger _logger;

    @Autowired
    private IRoleMapper _rolesMapper;


    /**
     *
     * @return an array of available roles
     */
    public Role[] getRoles() {
        List<MbRole> mapperRoles = _rolesMapper.selectAll();
        return MapperModelUtil.toDaoModelArray(mapperRoles);
    }



    /**
     * Retrieve a role by id.
     * @param roleId the roleId of interest
     * @return the role matching the id, null if no such role exists
     */
    public Role getRole(int roleId) {
        MbRole mapperRole = _rolesMapper.selectById(roleId);
        // A missing id is returned to the caller as null, not as an exception.
        return (mapperRole == null) ? null : mapperRole.toRole();
    }


    /**
     * Retrieve a role by it's name, role type and term type.
     * @param roleName the role name
     * @param roleType the role type
     * @param termType the term type id
     * @return the role matching the name or null if no such role exists
     */
    public Role getRole(String roleName, String roleType, int termType) {
        MbRole mapperRole = _rolesMapper.selectByNameAndType(roleName, roleType, termType);
        // The lookup needs all three values to match. A missing combination is returned as null.
        return (mapperRole == null) ? null : mapperRole.toRole();
    }



    /**
     * Insert the given role.
     * @param roleToInsert the role to insert
     * @return the role object reflecting how it was actually inserted
     */
    public Role insert(Role roleToInsert) {
        MbRole mapperRole = MapperModelUtil.toMapperModel(roleToInsert);
        int numRowsInserted = _rolesMapper.insertRole(mapperRole);
        _logger.debug("RoleDAO.insert:numRowsInserted=" + numRowsInserted);
        // This re-reads the role by the id on mapperRole, so it relies on insertRole setting that
        // id. The returned role reflects the stored row rather than the caller's input.
        return getRole(mapperRole.id);
    }



    /**
     * Delete all roles & return the # deleted.
     * @return the number of deleted rows
     */
    public int deleteAll() {
        // The count comes straight from the mapper. Zero means the table was already empty.
        int numDeleted = _rolesMapper.deleteAll();
        _logger.debug("RoleDAO.deleteAll:numDeleted=" + numDeleted);
        return numDeleted;
    }



    /**
     * Delete by given id & return the # deleted.
     * @param roleId
     * @return the number of deleted rows
     */
    public int deleteById(int roleId) {
        // TODO - return type should be either boolean or a code
        int numDeleted = _rolesMapper.deleteById(roleId);
        _logger.debug("RoleDAO.deleteById:numDeleted={} where id={}", numDeleted, roleId);
        return numDeleted;
    }



    /**
     * Delete by given term type id & return the # deleted.
     * @param termTypeId the term type id
     * @return the number of deleted rows
     */
    public int deleteByTermTypeId(int termTypeId) {
        int numDeleted = _rolesMapper.deleteByTermTypeId(termTypeId);
        _logger.debug("RoleDAO.deleteByTermTypeId:numDeleted={} where termTypeId={}", numDeleted, termTypeId);
        return numDeleted;
    }



    /**
     * TODO - this should throw an exception if the numRows != 1
     * @param roleId
     * @param roleDataToUpdate
     * @return
     */
    public Role updateRole(int roleId, Role roleDataToUpdate) {
        MbRole mapperRoleDataToUpdate = MapperModelUtil.toMapperModel(roleDataToUpdate);
        int numUpdated = _rolesMapper.updateById(roleId, mapperRoleDataToUpdate);
        _logger.debug("RoleDAO.updateRole:numUpdated={} where id={}", numUpdated, roleId);
        // The role is re-read after the update, whatever numUpdated was. An id with no row
        // therefore gives null.
        return getRole(roleId);
    }
}
