/*
 * Value object linking a source id to a destination id with an integer relationship type. Two
 * instances are equal when their types match and their ids match in order. The equivalent type is
 * the exception: swapped ids also count as equal. The hash code is built to agree with that rule.
 */
package com.ralnoro.svcs.dm.relationships.client.model;

/**
 * Simple data structure for encapsulating simple relationships between two
 * entities in the DB.
 * 
 */
public class SimpleRelationship
{
	
	/*
	 * Relationship types
	 */
	public static final int	RELATIONSHIP_TYPE_DEPENDS		= 0x0001;
	public static final int	RELATIONSHIP_TYPE_INCLUDES		= 0x0002;
	public static final int	RELATIONSHIP_TYPE_PARENT		= 0x0003;
	public static final int	RELATIONSHIP_TYPE_ASSOCIATED	= 0x0004;
	public static final int	RELATIONSHIP_TYPE_EQUIVALENT	= 0x0005;
	public static final int	RELATIONSHIP_TYPE_SYNONYMOUS	= 0x0006;

	private int _sourceID;

	private int _destinationID;

	private int _relationshipType;

	public SimpleRelationship(int srcId, int dstId, int relType)
	{
		this._sourceID = srcId;
		this._destinationID = dstId;
		this._relationshipType = relType;
	}

	public int getSourceID()
	{
		return _sourceID;
	}
	
	public int getDestID()
	{
		return _destinationID;
	}

	public int getRelationshipType()
	{
		return _relationshipType;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode()
	{
		// Multiplying the ids keeps the hash the same when they are swapped: source 3, destination
		// 4, type 5 gives 17 either way. Overflow simply wraps, and the result stays consistent.
		return this._sourceID * this._destinationID + this._relationshipType;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj)
	{
		boolean retval = false;

		if( obj == null)
			return retval;

		if (obj == this)
			return true;
		
		// Comparing exact classes keeps equals symmetric even when subclasses are involved.
		if (obj.getClass() != getClass())
			return retval;
		
		SimpleRelationship rel = (SimpleRelationship)obj;
		
		
		retval = ( rel.getRelationshipType() == this._relationshipType);
		
		if (retval){
			// equivalence is symmetric, so source and destination may be swapped
			if (this._relationshipType ==  SimpleRelationship.RELATIONSHIP_TYPE_EQUIVALENT){
				
				// For example, (1, 2, equivalent) equals (2, 1, equivalent), while (1, 2, depends)
				// does not equal (2, 1, depends).
				retval =    (    (rel.getSourceID() == this._sourceID && rel.getDestID() == this._destinationID) ||  (rel.getSourceID() == this._destinationID && rel.getDestID() == this._sourceID));
				
			} else {
				
				retval = ( rel.getSourceID() == this._sourceID && rel.getDestID() == this._destinationID);
				
			}
		}
			
		return retval;
	}
}
