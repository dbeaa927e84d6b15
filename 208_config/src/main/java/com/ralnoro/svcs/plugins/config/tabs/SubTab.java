package com.ralnoro.svcs.plugins.config.tabs;

import java.util.List;

/**
 * A component Part can occur in tabs in one of two ways:
 * One way is on the "General" page as a part of section.
 * The second is on an individual tab that can be grabbed
 * on a page-by-page basis, mixed together in some tabs
 * and so on.
 */
public class SubTab
{
	// ==========================================================
	// Members
	// ==========================================================
	private final String name;
	private String desc;
	/**
	 * This field is package-visible and is null when the two-argument constructor is used.
	 */
	List components;

	// ==========================================================
	// Constructors
	// ==========================================================
	
	public SubTab(String subTabName, String subTabDesc, List subTabComponents)
	{
		this.name = subTabName;
		this.desc = subTabDesc;
		// The list is kept as given, so the caller and this sub-tab share it.
		this.components = subTabComponents;
	}
	
	public SubTab(String subTabName, String subTabDesc)
	{
		this(subTabName, subTabDesc, null);
	}
	
	// ==========================================================
	// Getters / Setter
	// ==========================================================
	
	public String getName()
	{
		return name;
	}
	
	public void add(SubTab subTab)
	{
		// Both lists must be non-null and this list must accept additions. The other sub-tab's
		// list is left unchanged.
		this.components.addAll(subTab.components);
	}
	
	public List getComponents()
	{
		return components;
	}
	
	public void setComponents(List components)
	{
		this.components = components;
	}
	
	public String getDesc()
	{
		return this.desc;
	}
	
	public void setDesc(String desc)
	{
		this.desc = desc;
	}
	
	// ==========================================================
	// Methods
	// ==========================================================
	
	/**
	 * toString(): <p>
	 * 
	 * Returns a String that represents the value of this object.
	 * @return a string representation of the receiver
	 */ 
	public String toString()
	{
		// Throws when components is null, for example after the two-argument constructor.
		StringBuilder s = new StringBuilder("\n  SubTab: ").append(getName()).append(components.toString());
		return s.toString();
	}
}
