package com.ralnoro.svcs.dm.objectdefinitions.service.local;

/**
 * One name and value of the attributes that the internal database keeps for a server or path:
 * the id is the integer key (oid) of the object the attribute belongs to.
 */
public class LocalAttribute
{
    private int _id;

    private String _name;

    private String _value;

    public int getId()
    {
        return _id;
    }

    public void setId(int id)
    {
        _id = id;
    }

    public String getName()
    {
        return _name;
    }

    public void setName(String name)
    {
        _name = name;
    }

    public String getValue()
    {
        return _value;
    }

    public void setValue(String value)
    {
        _value = value;
    }
}
