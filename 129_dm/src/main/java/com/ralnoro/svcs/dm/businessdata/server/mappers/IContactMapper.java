/*
 * Declares the MyBatis statements for contacts, each linking a user ID to a role on a term, and
 * lists or deletes them by term, by role, or by term type with role and user. Each @Param string
 * is the name the mapped SQL reads, so changing a Java parameter name is harmless but changing the
 * annotation breaks the binding.
 */
package com.ralnoro.svcs.dm.businessdata.server.mappers;

import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbContact;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface IContactMapper {

	public void create(@Param("termID") int termID, @Param("roleID") int roleID, @Param("userID") String userID);
    public List<MbContact> query(@Param("termID") int termID);
    public void delete(@Param("termID") int termID);

    /**
     * The key here is roleId, not roleID as in create, and the mapped SQL has to use this exact
     * spelling.
     */
    public int deleteByRoleId(@Param("roleId") int roleId);
    public List<Integer> getTermsForContact(@Param("userID") String userID);
    public List<MbContact> queryBusinessRoles();
    public List<MbContact> queryBusinessRolesByTermType(@Param("termTypeID") int termTypeID);
    public int deleteByTermTypeRole(@Param("termTypeID") int termTypeID, @Param("roleID") int roleID);

    public int deleteByTermTypeRoleUser(@Param("termTypeID") int termTypeID, @Param("roleID") int roleID, @Param("userID") String userID);

    public int getNonTermTypeByRoleIdCount(@Param("termTypeID") int termTypeID, @Param("roleID") int roleID);
    public int updateTermID(@Param("termID") int termID,@Param("newTermID") int newTermID);
}
