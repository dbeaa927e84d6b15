package com.ralnoro.svcs.plugins.config.tabs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Data holder for property tabs and their child tabs.
 */
public class Tab {
	/**
	 * propertyBundle starts as an empty string, so getPropertyBundle never returns null unless
	 * null is set explicitly; helpSet and helpTopic start as null.
	 */
	private String name;
	private String desc;
	private List<SubTab> subTabs;
	private String helpSet;
	private String helpTopic;
	private String propertyBundle;

	/**
	 * Creates main tab.
	 * 
	 * @param name
	 *            main tab name
	 * @param desc
	 *            tab description
	 */
	public Tab(String name, String desc) {
		this.name = name;
		this.desc = desc;
		subTabs = new ArrayList<SubTab>();
		propertyBundle = "";
	}

	/**
	 * Retrieve's a subtab given it's name, or null if not found.
	 * 
	 * @param name
	 *            - name of the subtab to search for.
	 * @return SubTab - matching subtab if found
	 */
	public SubTab getSubTab(String name) {
		SubTab st;
		Iterator<SubTab> it = subTabs.iterator();

		while (it.hasNext()) {
			st = it.next();
			// The argument is the receiver of equals, so a null name throws. When several subtabs
			// share a name, the first one in list order is returned.
			if (name.equals(st.getName())) {
				return st;
			}
		}

		return null;
	}

	/**
	 * Sets the subTabs.
	 * 
	 * @param tabs
	 *            list containing the SubTab elements for this tab.
	 */
	public void setTabs(List<SubTab> tabs) {
		// Keeps the caller's list rather than a copy, so later addSubTab calls write into that
		// same list. A null list makes getSubTab, addSubTab and toString throw.
		this.subTabs = tabs;
	}

	/**
	 * Add doc subtab.
	 * 
	 * @param st
	 *            - subtab to add.
	 */
	public void addSubTab(SubTab st) {
		subTabs.add(st);
	}

	final static Logger logger = Logger.getLogger(Tab.class);

	/**
	 * Gets the name.
	 * 
	 * @return String
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the name.
	 * 
	 * @param name
	 *            The name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Gets the desc.
	 * 
	 * @return String
	 */
	public String getDesc() {
		return desc;
	}

	/**
	 * Sets the desc.
	 * 
	 * @param desc
	 *            The desc to set
	 */
	public void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * List of sub-tabs(sections).
	 * 
	 * @return List<SubTab>
	 */
	public List<SubTab> getSubTabs() {
		// Returns the live list, so changes through it are seen by this tab.
		return subTabs;
	}

	/**
	 * Gets the helpSet.
	 * 
	 * @return String
	 */
	public String getHelpSet() {
		return helpSet;
	}

	/**
	 * Sets the helpSet.
	 * 
	 * @param helpSet
	 *            The helpSet to set
	 */
	public void setHelpSet(String helpSet) {
		this.helpSet = helpSet;
	}

	/**
	 * Gets the helpTopic.
	 * 
	 * @return String
	 */
	public String getHelpTopic() {
		return helpTopic;
	}

	/**
	 * Sets the helpTopic.
	 * 
	 * @param helpTopic
	 *            The helpTopic to set
	 */
	public void setHelpTopic(String helpTopic) {
		this.helpTopic = helpTopic;
	}

	/**
	 * Set the tab property bundle.
	 * 
	 * @param bundle
	 *            - resource bundle name.
	 */
	public void setPropertyBundle(String bundle) {
		this.propertyBundle = bundle;
	}

	/**
	 * Gets the tab property resource bundle name.
	 * 
	 * @return String - name of bundle associated with this tab, or an empty
	 *         string if none was set.
	 */
	public String getPropertyBundle() {
		return propertyBundle;
	}

	@Override
	public String toString() {
		// Output is "\nTab: " plus the name, followed by each subtab's own text with no separator.
		StringBuilder sb = new StringBuilder("\nTab: ").append(getName());
		SubTab st;
		Iterator<SubTab> it = subTabs.iterator();
		while (it.hasNext()) {
			st = it.next();
			sb.append(st.toString());
		}
		return sb.toString();
	}
}
