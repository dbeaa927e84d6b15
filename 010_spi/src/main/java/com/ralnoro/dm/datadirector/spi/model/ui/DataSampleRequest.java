/*
 * A request for a data sample made of a directive, an input table and a force-refresh flag, all
 * stored as given.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;

public class DataSampleRequest implements IDataSampleRequest
{
    private IDirective _directive;
    /**
     * Exposed through get/setInputTable rather than under the field name.
     */
    private Table _table;
    /**
     * False until set, because boolean fields default to false.
     */
    private boolean _forceRefresh;

    @Override
    public IDirective getDirective()
    {
        return _directive;
    }

    @Override
    public void setDirective(IDirective value)
    {
        _directive = value;
    }

    @Override
    public Table getInputTable()
    {
        return _table;
    }

    @Override
    public void setInputTable(Table value)
    {
        this._table = value;
    }

    @Override
    public boolean getForceRefresh()
    {
        return this._forceRefresh;
    }

    @Override
    public void setForceRefresh(boolean value)
    {
        this._forceRefresh = value;
    }
}
