/*
 * Maps object type names to identifiers and back, lists all names, and inserts or updates rows,
 * all through named statements in the ObjectType MyBatis namespace. Lookups that return no row are
 * turned into UnknownObjectTypeException, so the service layer and the metadata worker can detect
 * a missing type by catching it.
 */
package com.ralnoro.svcs.identifiers.dao;

import com.ralnoro.svcs.identifiers.client.ObjectType;
import com.ralnoro.svcs.identifiers.client.UnknownObjectTypeException;

import java.util.List;

import org.mybatis.spring.support.SqlSessionDaoSupport;

/**
 * MyBatis backed implementation of an object type DAO 
 */
@SuppressWarnings(value = { "deprecation" })
public class SqlMapObjectTypeDAO extends SqlSessionDaoSupport implements ObjectTypeDAOInterface
{
    /** 
     * {@inheritDoc}
     */
    @Override
    public long getTypeIdentifier(final String name)
    {
        // selectOne returns null for no match, which the check below converts into an exception.
        Long id = (Long) getSqlSession().selectOne("ObjectType.findIdentifier", name);
        if (null == id)
        {
            throw new UnknownObjectTypeException("Unable to find an object type identifer for identifier name '" + name + "'.");
        }
        // Unboxing happens here, after the null case has been rejected.
        return id;
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    public String getTypeName(final long identifier)
    {
        // Looked up by numeric id; the metadata worker relies on the exception below to decide
        // between insert and update.
        String object = (String) getSqlSession().selectOne("ObjectType.findName", identifier);
        if (null == object)
        {
            throw new UnknownObjectTypeException("Unable to find an object type name for identifier '" + identifier + "'.");
        }
        return object;
    }

    /** 
     * {@inheritDoc}
     */
    @Override
    public List<String> getTypeNames()
    {
        // Returns an empty list when no object types exist.
        return getSqlSession().selectList("ObjectType.findAllNames");
    }
    
    /** 
     * {@inheritDoc}
     */
    @Override
    public void create(final ObjectType objectType)
    {
        // The insert count is ignored.
        getSqlSession().insert("ObjectType.create", objectType);
    }
    
    /** 
     * {@inheritDoc}
     */
    @Override
    public void update(final ObjectType objectType)
    {
        // The affected-row count is not returned, so a caller cannot tell whether any row matched.
        getSqlSession().update("ObjectType.update", objectType);
    }
}
