package com.ralnoro.svcs.plugins.config.tabs;

import com.ralnoro.metadata.remote.PropertySet;
import com.ralnoro.workspace.WAPropertyTab;

/**
 * If a model wants to contribute a special panel to the Properties
 * dialog this is the interface it should implement. It allows external
 * methods of configuration such as a wizard to add a new tab to the
 * Property dialog without having to modify the Application 
 * configuration plugin code.
 */
public interface IConfigTabProvider
{
	// ==========================================================
	// Methods
	// ==========================================================

    
    /**
     * For the given property set initialize the provided panel to
     * display all properties of interest on it. The provider is responsible
     * for reading all necessary values from the metadata and appropriately updating
     * their values.
     * 
     * Note: If your values are not found in this set, use the property name
     * to find all objects in the AppXSC that are of interest. The set is
     * provided as a rendezvous mechanism.
     * 
     * @param deployedComponent the property set to display
     */
    void init(PropertySet deployedComponent);
 
    /**
     * Get the property tab that contains the components to modify the
     * property values with.
     * @return The panel to modify the values with
     */
    WAPropertyTab getPropertyTab();
}
