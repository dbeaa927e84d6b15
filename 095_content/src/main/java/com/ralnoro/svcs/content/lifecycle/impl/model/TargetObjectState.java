package com.ralnoro.svcs.content.lifecycle.impl.model;

/**
 * Contains information about an object
 * in a target container - enables the client
 * to determine whether the item can be created
 * (and if not, how to inform the user why)
 */
/*package*/ class TargetObjectState
{
    /**
     * 0 with a null target id until a state is set. The target id is null when the object does not
     * exist in the target.
     */
    int _state = 0;
    String _targetID = null;

    public TargetObjectState()
    {

    }

    public TargetObjectState(int state)
    {
        this._state = state;
    }

    public TargetObjectState(int state, String targetID)
    {
        this(state);
        _targetID = targetID;
    }    
    
    public void setState(int state)
    {
        this._state = state;
    }

    public void setTargetID(String targetID)
    {
        _targetID = targetID;
    }

    /**
     * Gets the transport state of a given
     * target node
     */
    public int getState()
    {
        return _state;
    }

    /**
     * Gets the id, if any, of a node
     * in a target container
     */
    public String getTargetID()
    {
        return _targetID;
    }
}
