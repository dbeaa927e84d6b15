/*
 * Stand-in for the query metadata library's column over a metadata.remote Column.
 */
package com.ralnoro.iquery.metadata.physical.oma;

import com.ralnoro.iquery.metadata.physical.Column;
import com.ralnoro.metadata.remote.CMetadata;

public class OMAColumn extends OMAResourceImpl implements Column
{
    public OMAColumn(CMetadata column, String label)
    {
        super(column, label);
    }
}
