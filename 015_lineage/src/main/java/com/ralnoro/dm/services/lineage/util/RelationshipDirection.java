package com.ralnoro.dm.services.lineage.util;

/**
 * Enumeration for lineage relationship directions.
 */
public enum RelationshipDirection {
	/** Lineage relationship direction from source to target. */
	FROM(1),

	/** Lineage relationship direction from target to source. */
	TO(2),

	/** Lineage relationship direction both from source to
	 * target and from target to source. */
	BOTH(3);

	/** ID of the relationship direction */
	private int id;

	/**
	 * Constructor.
	 * @param id direction ID
	 */
	private RelationshipDirection(int id) {
		this.id = id;
	}

	/**
	 * Gets the ID of the relationship direction.
	 * @return relationship direction ID.
	 */
	public int getId() {
		return id;
	}

	/**
	 * Converts a name to direction.
	 * @param name name of the relationship
	 * @return the relationship direction with the given
	 * name, or {@link #TO} if a
	 * direction modeled on the given name cannot found
	 */
	public static RelationshipDirection fromName(String name) {
		// Falls back to TO rather than failing for a null or unknown name. Matching ignores case,
		// so "both" gives BOTH.
		RelationshipDirection rc = TO;

		if (name != null) {
			for (RelationshipDirection direction : RelationshipDirection.values()) {
				if (name.equalsIgnoreCase(direction.name())) {
					rc = direction;
					break;
				}
			}
		}

		return rc;
	}

	/**
	 * Converts an int ID to a direction.
	 * @param id ID of the relationship
	 * @return the relationship direction with the given
	 * ID, or {@link #TO} if a
	 * direction modeled on the given ID cannot found
	 */
	public static RelationshipDirection fromId(int id) {
		// Any id other than 1, 2 or 3, including 0 and negatives, falls back to TO. For example,
		// fromId(0) and fromId(7) both return TO.
		RelationshipDirection rc = TO;

		for (RelationshipDirection direction : RelationshipDirection.values()) {
			if (id == direction.getId()) {
				rc = direction;
				break;
			}
		}

		return rc;
	}
}
