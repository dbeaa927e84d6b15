package com.ralnoro.iquery.execution2;

import com.ralnoro.iquery.metadata.business.BusinessModel;
import com.ralnoro.iquery.metadata.business.QualifiedLevel;
import com.ralnoro.storage.olap.OLAPException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.jcip.annotations.Immutable;

/**
 * <pre>
 * The OLAPAppliedFilter knows what levels of which dimensions are filtered.
 * </pre>
 */
@Immutable
public class IQOlapAppliedFilter implements IQAppliedFilter
{

    /**
     * The DIM levels used in the filter expression.
     */
    private final List<QualifiedLevel> _levels;

    /**
     * The display text for this Filter
     */
    private final String _displayedText;

    /**
     * The parent model for this filter.
     */
    private final BusinessModel _parent;

    /**
     * Constructor.
     *
     * @param levels the levels
     * @param parent the parent
     * @param displayedText the displayed text.
     * @throws OLAPException if there is an olap problem.
     */
    public IQOlapAppliedFilter(List<QualifiedLevel> levels, BusinessModel parent,
                               String displayedText) throws OLAPException
    {
        // Copying the list means later changes to the caller's list do not affect this filter. A
        // null list throws NullPointerException.
        List<QualifiedLevel> tempLevels = new ArrayList<QualifiedLevel>(levels);
        // The list is wrapped unmodifiable, so getLevels can return it directly without breaking
        // immutability.
        this._levels = Collections.unmodifiableList(tempLevels);
        this._displayedText = displayedText;
        this._parent = parent;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        // A null displayed text prints as "Applied Filter: null".
        return "Applied Filter: " + this.getDisplayedText();
    }

    /**
     * {@inheritDoc}
     */
    public List<QualifiedLevel> getLevels()
    {
        return _levels;
    }

    /**
     * {@inheritDoc}
     */
    public String getDisplayedText()
    {
        return _displayedText;
    }

    /**
     * {@inheritDoc}
     */
    public BusinessModel getParent()
    {
        return _parent;
    }

}
