/*
 * Inherited cleanse-column settings plus one free-form type string, stored without any check on
 * its value.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

public class CaseChange extends CleanseColumn implements ICaseChange
{
    private String _type;

    @Override
    public String getType()
    {
        return _type;
    }

    @Override
    public void setType(String type)
    {
        this._type = type;
    }

}
