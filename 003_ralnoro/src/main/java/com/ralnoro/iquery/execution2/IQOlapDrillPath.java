/*
 * Reads the name, label and unique name of one OLAP level and one member, plus the labels of its
 * dimension and hierarchy, once in the constructor and keeps them with the given tuple element.
 * Each getter returns a field fixed at construction, so an instance never changes after it is
 * built. Because the metadata reads happen only in the constructor, any OLAPException they raise
 * surfaces when the object is built, never from a getter. toString joins all ten stored values
 * into one line.
 */
package com.ralnoro.iquery.execution2;

import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.LevelInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.TupleElementInterface;

/**
 * Provides information for each drillable axis DataItem in IQOlap.
 *
 */
public class IQOlapDrillPath implements DrillPath
{
    private final String _dimensionLabel;
    private final String _hierarchyLabel;
    /**
     * The only constructor sets this to false, so isAllLevel reports false for every instance.
     */
    private final boolean _isAllLevel;
    private final String _memberUniqueName;
    /**
     * The one value stored as the passed object reference rather than read out into a string.
     */
    private final TupleElementInterface _tupleElement; 
    private final String _name;
    private final String _label;
    private final String _uniqueName;
    private final String _memberLabel;
    private final String _memberName;

    /**
     * Constructor
     *
     * @param level the level
     * @param hierarchy the hierarchy
     * @param dimension the dimension
     * @param tuple the tuple
     * @param member the member
     * @throws OLAPException if there is a problem reading metadata.
     */
    public IQOlapDrillPath(LevelInterface level, HierarchyInterface hierarchy,
                           DimensionInterface dimension,
                           TupleElementInterface tuple,
                           MemberInterface member) throws OLAPException
    {
        super();
        
            // The calls below dereference level, member, dimension and hierarchy, so each must be
            // non-null; tuple is only stored and never touched, so a null tuple is accepted and
            // later returned as null.
            _name = level.getName();
            _label = level.getLabel();           
            _uniqueName = level.getUniqueName();
            _memberName = member.getName();
            _memberLabel = member.getLabel();
            // If any of these metadata calls throws OLAPException, the constructor stops there and
            // the caller never receives a partly filled instance.
            _memberUniqueName = member.getUniqueName();
            _dimensionLabel = dimension.getLabel();
            _hierarchyLabel = hierarchy.getLabel();
            // Fixed here rather than taken from the level, whatever level is passed in.
            _isAllLevel = false;
            _tupleElement = tuple;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.iquery.execution2.DrillPath#getLevelName()
     */
    @Override
    public String getLevelName()
    {
        return _name;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.iquery.execution2.DrillPath#getLevelLabel()
     */
    @Override
    public String getLevelLabel()
    {
        return _label;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.iquery.execution2.DrillPath#getLevelUniqueName()
     */
    @Override
    public String getLevelUniqueName()
    {
        return _uniqueName;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.iquery.execution2.DrillPath#getDimensionLabel()
     */
    @Override
    public String getDimensionLabel()
    {
        return _dimensionLabel;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.iquery.execution2.DrillPath#getHierarchyLabel()
     */
    @Override
    public String getHierarchyLabel()
    {
        return _hierarchyLabel;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.iquery.execution2.DrillPath#isAllLevel()
     */
    @Override
    public boolean isAllLevel()
    {
        return _isAllLevel;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.iquery.execution2.DrillPath#getMemberName()
     */
    @Override
    public String getMemberName()
    {
        return _memberName;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.iquery.execution2.DrillPath#getMemberLabel()
     */
    @Override
    public String getMemberLabel()
    {
        return _memberLabel;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.iquery.execution2.DrillPath#getMemberUniqueName()
     */
    @Override
    public String getMemberUniqueName()
    {
        return _memberUniqueName;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.iquery.execution2.DrillPath#getTupleElement()
     */
    @Override
    public TupleElementInterface getTupleElement()
    {
        // Returns the same object given to the constructor, so changes made to it elsewhere are
        // visible through this path.
        return this._tupleElement; 
    }

    /**
     * Standard overridden to string method.
     * 
     * @return A string representation of this instance.
     */
    @Override
    public String toString()
    {
        // Built from the getters rather than the fields, so a subclass that overrides a getter
        // changes this text too. String concatenation prints any null value, such as a null tuple
        // element, as the word null.
        return "DrillLevel [level name: " + getLevelName()
               + ", level label: " + getLevelLabel()               
               + ", level unique name: " + getLevelUniqueName()
               + ", member name: " + getMemberName()
               + ", member label: " + getMemberLabel()
               + ", member unique name: " + getMemberUniqueName()
               + ", dimension label: " + getDimensionLabel()
               + ", hierarchy label: " + getHierarchyLabel()
               + ", is all level: " + isAllLevel()
               + ", tuple element: " + getTupleElement() + "]";
    }
}
