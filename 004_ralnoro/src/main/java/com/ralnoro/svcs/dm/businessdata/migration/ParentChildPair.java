package com.ralnoro.svcs.dm.businessdata.migration;

import java.util.Objects;

/**
 * ParentChildPair implements a basic comparable object consisting of two ints: _id and _parent
 * (with the pair's depth in the hierarchy).
 * The purpose of this class is to provide an ordering to parent-child links prior to creation
 * of the ACLs for terms.  The ordering ensures that a parent will be defined prior to its
 * child (parent lookups are enforced during ACL creation).
 */
public class ParentChildPair implements Comparable<ParentChildPair>
{
	public Integer _parent;
	public Integer _id;
	/**
	 * The number of the pair's ancestors among the pairs sorted with it (TermsDAO counts them).
	 */
	public int _depth;
	
	/**
	 * The parent is stored separately from the id so pairs can be ordered parent-before-child.
	 */
	public ParentChildPair(final Integer id, final Integer parent) 
	{
		super();		
		_id = id;
		_parent = parent;
	}
	
	public int compareTo(ParentChildPair o) 
	{
	    /* 
	     * Ordering terms (aka aclGroups - distribution group)
	     * 		If child is seen parent must be defined already
	     * 		If parent is seen then child may be defined after
	     * 		If all children are defined then order the rest        
	     */ 
        if (_depth != o._depth) {
            // A pair sorts after every pair with fewer ancestors, so each parent, however far up,
            // comes before its descendants. Pairs of one depth are ordered by parent, then by id.
            return _depth - o._depth;
        }
        else if (_id.equals(o._parent)) {
            return -1;
        }
        else if (o._id.equals(_parent)) {
            return 1;
        }
        else if (! Objects.equals(o._parent, _parent)) {
            return _parent == null ? -1 : o._parent == null ? 1 : _parent.intValue() - o._parent.intValue();
        }
        else {
            return _id.intValue() - o._id.intValue();
        }
    }
	
	public boolean equals(Object obj) 
	{
	    return (obj instanceof ParentChildPair) ?
	        _id.equals(((ParentChildPair)obj)._id) && Objects.equals(_parent, ((ParentChildPair)obj)._parent) : false;
	}
	
	/**
	 * Hashes on the id alone, which keeps it consistent with equals because equal pairs always
	 * share an id.
	 */
	public int hashCode () 
	{
	    return _id.intValue();
	}
	
	public String toString()
	{
	    return "ParentChild:" + _parent + ":" + _id;
	}
};
