package com.ralnoro.svcs.admin.rest.audit;

import javax.xml.bind.annotation.XmlElement;

/**
 * A single named integer. Both getters are XML elements, so name and value both appear in each
 * serialized item.
 */
public class AuditStatistic {
	private int    value;
	private String name;

	public AuditStatistic(final String name, final int value) {
		this.name = name;
		this.value = value;
	}

	@XmlElement
	public int getValue() {
		return this.value;
	}

	/**
	 * @param statistic
	 *            - The value to set.
	 */
	public void setValue(final int statistic) {
		this.value = statistic;
	}

	/**
	 * @return the name
	 */
	@XmlElement
	public String getName() {
		return this.name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(final String name) {
		this.name = name;
	}
}
