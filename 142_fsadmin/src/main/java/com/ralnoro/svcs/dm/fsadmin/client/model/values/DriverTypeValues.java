package com.ralnoro.svcs.dm.fsadmin.client.model.values;

import java.io.Serializable;

/**
 * The drivers that the admin names itself; NONE stands for no driver forced (the data service's own
 * list is used). Any other driver of a data service is a driver of its name.
 */
public enum DriverTypeValues implements DriverType {
	NONE, FEDSQL, MDS, SASHDAT;

	/**
	 * The driver of the given name (in any case): one of the values, else a driver of that name;
	 * NONE for an empty name.
	 */
	public static DriverType fromString(String name) {
		if (name == null || name.trim().isEmpty()) {
			return NONE;
		}
		for (DriverTypeValues v : values()) {
			if (v.name().equalsIgnoreCase(name.trim())) {
				return v;
			}
		}
		return new NamedDriver(name.trim().toUpperCase());
	}

	/**
	 * The driver of the given name for a data service of the given type.
	 */
	public static DriverType fromString(String name, String serviceType) {
		return fromString(name);
	}

	private static final class NamedDriver implements DriverType, Serializable {
		private static final long serialVersionUID = 1L;

		private final String name;

		NamedDriver(String name) {
			this.name = name;
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof NamedDriver && ((NamedDriver) o).name.equals(name);
		}

		@Override
		public int hashCode() {
			return name.hashCode();
		}

		@Override
		public String toString() {
			return name;
		}
	}
}
