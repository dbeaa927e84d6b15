package com.ralnoro.svcs.plugins.config.editors;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.swing.table.AbstractTableModel;

/**
 * A model to store a list of strings stored as a string with delimiters. This does not work without a delimiter.
 * To customize to a specific delimiter override either ItemList, get/updateModel functions. Note that these items
 * are dependent on the way the data is communicated to the text editor.
 */
public class StringItemTableModel extends AbstractTableModel
{	
    private static final long serialVersionUID = 6850605517799562663L;
	private static final String NULL_STRING = "";
    private static final int COLUMNS = 1;
    private ItemList data;
    String delimiter = " "; // default delimiter is space

    /**
	 * Construct the model given a dList or string of comma separated entries
	 * and a delimiter character or string
	 */
    public StringItemTableModel(final String dList, final String delimiter)
	{
        this.delimiter = delimiter;
        // The list is split on commas (ADDRESS_SEP) regardless of the delimiter passed in.
        data = new ItemList(dList);
    }
    public Object getList()
    {
        return data.getDList();
    }
    public int getColumnCount()
    {
        return COLUMNS;
    }

    public int getRowCount()
    {
        return data.size();
    }
    /**
     * An extra overload, not part of TableModel. With one column, both forms ignore the column
     * index.
     */
    public Object getValueAt(int rowIndex)
    {
        return data.get(rowIndex);
    }
    public Object getValueAt(int rowIndex, int columnIndex)
    {
        return data.get(rowIndex);
    }
    public void updateModel(Object dList) 
	{
		// A null list keeps the current rows, but the change event is still fired.
		if(null != dList)
		{
			data = new ItemList((String)dList);
		}
        fireTableDataChanged();
    }
    
    /**
     * appends blank entry to data list
     */
    public void appendBlankRow()
    {
        data.add(NULL_STRING);
        fireTableRowsInserted(data.size()-1, data.size()-1);
    }
    /**
     * deleteRow
     */
    public void deleteRow(int row)
    {
        // A row out of range throws IndexOutOfBoundsException from ArrayList.
        data.remove(row);
        fireTableRowsDeleted(row, row);
    }
    
    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        return true;
    }
    public void setValueAt(Object aValue, int rowIndex, int columnIndex)
    {
        // A non-empty value replaces the row. An empty value deletes the row only if it was
        // already empty, e.g. a blank row just appended. Clearing a filled row keeps its old text.
        if(!aValue.equals(NULL_STRING))
        {
            data.set(rowIndex, aValue);
        }
        else if (getValueAt(rowIndex).equals(NULL_STRING))
        { // remove empty row
            deleteRow(rowIndex);
        }
    }
    
    public String getColumnName(int column)
    {
        return NULL_STRING;
    }
    
    protected class ItemList extends ArrayList
    {
        private static final long serialVersionUID = 1846868848668344556L;
        private final static String ADDRESS_SEP = ","; 

        protected ItemList(String delimited)
        {
			if(null != delimited)
			{
	            // StringTokenizer skips empty tokens and each token is trimmed, so " a ,, b" gives
	            // "a" and "b".
	            StringTokenizer tokens = new StringTokenizer(delimited, ADDRESS_SEP);
	            while(tokens.hasMoreTokens())
	            {
	                add(tokens.nextToken().trim());
	            }
			}
        }

        /**
         * Joins the non-empty entries with commas: ["a", "b"] gives "a,b".
         */
        protected String getDList()
        {
            String dList = NULL_STRING;
            Iterator items = iterator();
            while (items.hasNext())
            {
                String address = (String)items.next();
				if(!address.equals(NULL_STRING))
				{
	                if (!dList.equals(NULL_STRING)) 
					{
	                    dList = dList.concat(ADDRESS_SEP);
	                }
	                dList = dList.concat(address);
				}
            }
            return dList;
        }

    }
}
