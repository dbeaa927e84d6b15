package com.ralnoro.iquery.execution2;

import com.ralnoro.iquery.metadata.business.BusinessQuery;
import com.ralnoro.iquery.metadata.business.DataItem;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Base metadata that maps strings to DataItems in insertion order. Drill operations are not
 * supported here: isDrillable() is false and the getDrillPaths methods throw
 * UnsupportedOperationException.
 */
public abstract class AbstractIQResultSetMetaData implements IQResultSetMetaData {

    /**
     * The insertion order of this map sets the order of getUniqueNames() and getDataItems().
     */
    @NonNull
    private Map<String, DataItem> _stringToDataItemCache = new LinkedHashMap<>();

    /**
     * The BusinessQuery argument is ignored.
     */
    protected AbstractIQResultSetMetaData(BusinessQuery bq) {
    }

    protected AbstractIQResultSetMetaData() {
    }

    /* (non-Javadoc)
     * @see com.ralnoro.iquery.execution2.IQResultSetMetaData#getUniqueNames()
     */
    @Override
    @NonNull
    public List<String> getUniqueNames() {
        // Returns a copy, so callers cannot change the map through the list.
        return new ArrayList<>(_stringToDataItemCache.keySet());
    }

    /* (non-Javadoc)
     * @see com.ralnoro.iquery.execution2.IQResultSetMetaData#getDataItems()
     */
    @Override
    @NonNull
    public List<DataItem> getDataItems() {
        // Several strings may map to the same DataItem. The LinkedHashSet keeps each item once, at
        // its first position. For example, a->X, b->Y, c->X yields [X, Y].
        return new ArrayList<>(new LinkedHashSet<>(_stringToDataItemCache.values()));
    }

    /**
     * Allow subclasses to add items to the map
     *
     * @param string The string to be used as a lookup into the map
     * @param dataItem the DataItem to be associated with the string
     */
    protected void addStringToDataItem(String string, DataItem dataItem) {

        // Re-adding an existing string replaces its DataItem but keeps its original position in
        // the order.
        _stringToDataItemCache.put(string, dataItem);

    }

    /**
     *
     * @param s The string which is passed in.
     * @return the DataItem (if it exists) which corresponds to the string
     *          that is passed in.
     */
    protected DataItem stringToDataItem(String s) {

        return _stringToDataItemCache.get(s);

    }

    /* (non-Javadoc)
     * @see com.ralnoro.iquery.execution2.IQResultSetMetaData#getDataItem(java.lang.Object)
     */
    @Override
    public DataItem getDataItem(Object uniquePhysicalObject) {

        // String.valueOf turns a null argument into the key "null" rather than throwing.
        String s = String.valueOf(uniquePhysicalObject);

        return stringToDataItem(s);

    }

    /* (non-Javadoc)
     * @see com.ralnoro.iquery.execution2.IQResultSetMetaData#isDrillable()
     */
    @Override
    public boolean isDrillable() {
        return false;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.iquery.execution2.IQResultSetMetaData#getDrillPaths(int)
     */
    @Override
    public List<DrillPath> getDrillPaths(int axis) throws ExecutionException {

        throw new UnsupportedOperationException();

    }

    /* (non-Javadoc)
     * @see com.ralnoro.iquery.execution2.IQResultSetMetaData#getDrillPaths(com.ralnoro.iquery.metadata.business.DataItem)
     */
    @Override
    public List<DrillPath> getDrillPaths(DataItem di) throws ExecutionException {

        throw new UnsupportedOperationException();

    }

    /* (non-Javadoc)
     * @see com.ralnoro.iquery.execution2.IQResultSetMetaData#getAllDrillPaths()
     */
    @Override
    public Map<Integer, List<DrillPath>> getAllDrillPaths() throws ExecutionException {

        throw new UnsupportedOperationException();

    }

}
