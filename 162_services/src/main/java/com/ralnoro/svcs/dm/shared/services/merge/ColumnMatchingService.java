/*
 * Gives each column a profile value, which is the value that more than half of its counted entries
 * hold, or UNKNOWN if no value reaches that. It fetches the profile data for each column from the
 * profile job service. getProfileValues builds one name-to-value map per table, and
 * getProfileMatchColumns returns the columns of a table whose profile value equals that of a given
 * non-numeric column. getMatchColumns works without profiling. It finds column names present in
 * every table whose numeric or non-numeric class agrees across all of them. The service keeps no
 * state between calls apart from the injected profile service.
 */
package com.ralnoro.svcs.dm.shared.services.merge;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.TableMeta;
import com.ralnoro.svcs.dm.services.profilejob.spi.IProfileJobService;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileColumnData;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileColumnIdentity;
import com.ralnoro.svcs.dm.shared.spi.IColumnMatchingService;
import com.ralnoro.svcs.federation.rest.model.ColumnMeta;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

@Publishable
public class ColumnMatchingService implements IColumnMatchingService
{
    /**
     * Marker value that getProfileValue returns when no single value is held by more than half the
     * counted entries. getProfileMatchColumns treats it the same as a blank value and then matches
     * nothing.
     */
    private static final String UNKNOWN = "UNKNOWN";

    /**
     * Field-injected by Spring and used for every per-column profile lookup. Each column passed
     * through these methods costs one call to it.
     */
    @Autowired
    private IProfileJobService _profileJobService;

    public ColumnMatchingService()
    {
        super();
    }
    
    /**
     * The result holds one map per input table, in input order. Each map goes from column name to
     * profile value. A null list gives an empty result.
     */
    @Override
    public List<Map<String, String>> getProfileValues(List<TableMeta> tables)
    {
        List<Map<String, String>> allProfileValues = new ArrayList<Map<String, String>>();
        
        if (tables == null)
        {
            return allProfileValues;
        }
        
        for (TableMeta table : tables)
        {
            Map<String, String> tableProfileValues = new HashMap<String, String>();
            
            // Adding an empty map for a null table or null column list keeps the result index
            // equal to the input index.
            if (table == null || table.getColumns() == null)
            {
                allProfileValues.add(tableProfileValues);
                continue; //Adds an empty map for this table
            }
            
            List<ColumnMeta> columns = table.getColumns();
            for (ColumnMeta column : columns)
            {
                // The cast requires each column to actually be the objectdefinitions ColumnMeta
                // type; any other ColumnMeta throws ClassCastException.
                IProfileColumnData columnProfileData = _profileJobService.getProfileInfoForColumn((com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta) column);
                // Two columns with the same name in one table share one map key, so the later
                // one's value replaces the earlier one.
                tableProfileValues.put(column.getName(), getProfileValue(columnProfileData));
            }
            
            allProfileValues.add(tableProfileValues);
        }
        
        return allProfileValues;
    }
    
    @Override
    public List<com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta>
    getProfileMatchColumns(com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta column, Table table)
    {
        List<com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta> matchColumns = new ArrayList<com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta>();
        
        // Numeric-typed columns never get matches. A null type name counts as non-numeric and
        // passes this check.
        if (column == null || isNumericType(column.getTypeName()))
        {
            return matchColumns;
        }   
        
        if (table == null || table.getMetadata() == null || table.getMetadata().getColumns() == null)
        {
            return matchColumns;
        }
        
        // The column's own profile value is the reference that every table column is compared
        // against.
        IProfileColumnData columnProfileData = _profileJobService.getProfileInfoForColumn(column);
        String columnProfileValue = getProfileValue(columnProfileData);
        if (StringUtils.isBlank(columnProfileValue) || UNKNOWN.equals(columnProfileValue))
        {
            // An UNKNOWN reference would otherwise match every other UNKNOWN column, so the method
            // returns an empty list early.
            return matchColumns;  //The only value is UNKNOWN, which is basically like no values...
        }
        
        // Each table column costs one profile lookup. If the given column belongs to this table,
        // it matches itself.
        for (ColumnMeta tableColumn : table.getMetadata().getColumns())
        {
            com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta dlColumn = (com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta)tableColumn;
            IProfileColumnData profileData = _profileJobService.getProfileInfoForColumn(dlColumn);
            String profileValue = getProfileValue(profileData);
            if (columnProfileValue.equals(profileValue))
            {
                matchColumns.add(dlColumn);
            }
        }
        
        return matchColumns;
    }
    
    /**
     * For tables A(id int, name varchar) and B(id bigint, name varchar, age int), the result is
     * [id "number", name "string"], because age is missing from A. A null or empty list gives an
     * empty result.
     */
    @Override
    public List<com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta> getMatchColumns(List<Table> tables)
    {
        List<com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta> matchColumns = new ArrayList<com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta>();
        List<ColumnMeta> shortestColumns = null;
        List<Map<String, String>> columnMaps = new ArrayList<Map<String, String>>();
        
        if (tables != null)
        {
            for (Table table : tables)
            {
                Map<String, String> columnMap = new HashMap<String, String>();
                
                List<ColumnMeta> columns = table.getMetadata().getColumns();
                for (ColumnMeta column : columns)
                {
                    String name = column.getName();
                    String type = column.getTypeName();
                    columnMap.put(name, getCommonType(type));
                }
                
                // A match must exist in every table, so the shortest column list is the smallest
                // candidate set. With a tie in size, the strict comparison keeps the first table.
                if (shortestColumns == null || columns.size() < shortestColumns.size())
                {
                    shortestColumns = columns;
                }
                columnMaps.add(columnMap);
            }
        }
        
        if (shortestColumns != null)
        {
            for (ColumnMeta column : shortestColumns)
            {
                if (isMatchColumn(column, columnMaps))
                {
                    // A fresh object is built that carries only the name and the common type, so
                    // nothing else is copied from the source column.
                    com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta matchColumn = new com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta();
                    matchColumn.setName(column.getName());
                    matchColumn.setTypeName(getCommonType(column.getTypeName()));
                    matchColumns.add(matchColumn);
                }
            }
        }
        
        return matchColumns;
    }
    
    /**
     * Reduces every type name to one of two classes. The strings it returns, "number" and
     * "string", are classed by isNumericType as numeric and non-numeric.
     */
    private String getCommonType(String type)
    {
        return isNumericType(type) ? "number" : "string";
    }
    
    /**
     * The column matches only if every table's map has its name and that table's stored common
     * type has the same numeric class. Since the shortest list's own table is also in columnMaps,
     * it always passes that table.
     */
    private boolean isMatchColumn(ColumnMeta column, List<Map<String, String>> columnMaps)
    {
        String name = column.getName();
        boolean isNumeric = isNumericType(column.getTypeName());
        
        for (Map<String, String> columnMap : columnMaps)
        {
            String type = columnMap.get(name);
            if (type == null)
            {
                return false;
            }
            
            if (isNumeric != isNumericType(type))
            {
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * Only an exact lowercase match counts: "INT" or "varchar2" give false, and so does null. The
     * date, timestamp and binary names are classed as numeric here.
     */
    private boolean isNumericType(String type)
    {
        if ("tinyint".equals(type))
        {
            return true;
        }
        else if ("smallint".equals(type))
        {
            return true;
        }
        else if ("int".equals(type))
        {
            return true;
        }
        else if ("bigint".equals(type))
        {
            return true;
        }
        else if ("float".equals(type))
        {
            return true;
        }
        else if ("double".equals(type))
        {
            return true;
        }
        else if ("decimal".equals(type))
        {
            return true;
        }
        else if ("number".equals(type))
        {
            return true;
        }
        else if ("binary_float".equals(type))
        {
            return true;
        }
        else if ("binary_double".equals(type))
        {
            return true;
        }
        else if ("binary".equals(type))
        {
            return true;
        }
        else if ("timestamp".equals(type))
        {
            return true;
        }
        else if ("date".equals(type))
        {
            return true;
        }
        else if ("integer".equals(type))
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    
    /**
     * For counts A=6, B=3 and C=1, the total is 10 and the max is 6; 12 > 10, so A is returned.
     * For A=5 and B=5, the max is 5 and 10 > 10 fails, so UNKNOWN is returned. All-zero counts
     * also give UNKNOWN.
     */
    private String getProfileValue(IProfileColumnData data)
    {
        if (data == null)
        {
            return UNKNOWN;
        }
        
        List<IProfileColumnIdentity> identities = data.getColumnIdentities();
        
        if (identities == null || identities.size() == 0)
        {
            return UNKNOWN;
        }

        // Starting at -1 makes the first identity win even when its count is 0. The strict > keeps
        // the earliest value on ties.
        int maxCount = -1;
        int totalCount = 0;
        String profileValue = UNKNOWN;
        
        for (IProfileColumnIdentity identity : identities)
        {
            String value = identity.getValue();
            int count = identity.getCount();
            totalCount = totalCount + count;
            if (count > maxCount)
            {
                maxCount = count;
                profileValue = value;
            }
        }
        
        // only a value held by more than half of the counted entries wins
        if (2 * maxCount > totalCount)
        {
            return profileValue;
        }

        return UNKNOWN;
    }

}
