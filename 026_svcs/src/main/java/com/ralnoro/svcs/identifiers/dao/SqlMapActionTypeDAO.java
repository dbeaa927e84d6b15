/*
 * Maps action type names to numeric identifiers and back through named MyBatis statements in the
 * ActionType namespace, using the session that SqlSessionDaoSupport provides once a session
 * factory or template has been set. Single-row lookups that find nothing become
 * UnknownActionTypeException, while listing and inserting return whatever the session gives.
 */
package com.ralnoro.svcs.identifiers.dao;

import com.ralnoro.svcs.identifiers.client.ActionType;
import com.ralnoro.svcs.identifiers.client.UnknownActionTypeException;

import java.util.List;

import org.mybatis.spring.support.SqlSessionDaoSupport;

/**
 * Data access interface to get data related to action types
 */
@SuppressWarnings(value = {"deprecation"})
public class SqlMapActionTypeDAO extends SqlSessionDaoSupport implements
        ActionTypeDAOInterface
{
    /**
     * {@inheritDoc}
     */
    @Override
    public long getTypeIdentifier(final String name)
    {
        // MyBatis selectOne yields null when no row matches, and fails if more than one row
        // matches; the cast relies on the mapped result type being Long.
        final Long id = (Long) getSqlSession().selectOne("ActionType.findIdentifier", name);
        if (null == id)
        {
            // The message carries the searched name so the missing entry can be identified from
            // logs.
            throw new UnknownActionTypeException("Unable to find an action identifer for action name '" + name + "'.");
        }
        // Auto-unboxing to the primitive long is only safe because the null check above has
        // already thrown.
        return id;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getTypeName(final long identifier)
    {
        // The primitive identifier is boxed as the statement parameter; a null result means no row
        // for that id.
        final String object = (String) getSqlSession().selectOne("ActionType.findName", identifier);
        if (null == object)
        {
            throw new UnknownActionTypeException("Unable to find an action type name for identifier '" + identifier + "'.");
        }
        return object;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<String> getTypeNames()
    {
        // MyBatis returns an empty list rather than null when the table has no rows.
        return getSqlSession().selectList("ActionType.findAllNames");
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void create(final ActionType actionType)
    {
        // The inserted row count is discarded, so callers learn of failures only through thrown
        // exceptions.
        getSqlSession().insert("ActionType.create", actionType);
    }
}
