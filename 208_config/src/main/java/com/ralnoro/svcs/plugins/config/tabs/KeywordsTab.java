/*
 * Edits a component's keywords as one list through a single ItemTableEditor. The constructor drops
 * KEYWORDS_KEY from TabFactory so that layoutWidgets can build the editor itself from a
 * description map and the inherited propertyValueMap. The editor's texts come from the tab's own
 * property bundle when the tab names one, and from the plugin bundle otherwise.
 * saveSettingsAndCleanUp empties the panel and drops viewPanels, so layout must not run again
 * afterwards.
 */
package com.ralnoro.svcs.plugins.config.tabs;

import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.svcs.plugins.config.ApplicationConfigurationPlugin;
import com.ralnoro.svcs.plugins.config.editors.ItemTableEditor;
import com.ralnoro.svcs.plugins.config.editors.PropertyEditorInterface;
import com.ralnoro.svcs.plugins.config.editors.PropertyValueHolder;
import com.ralnoro.swing.visuals.util.LayoutConstants;
import com.ralnoro.visuals.AutoSizingGridLayout;
import com.ralnoro.workspace.WAdminResource;

import java.awt.Component;
import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

/**
 * Allows the user to enter keywords as a comma separated list of keywords.
 *
 */
public class KeywordsTab extends ConfigurationTab
{
	private static final long serialVersionUID = 5784315517788429408L;
	// ==========================================================
	// Constants
	// ==========================================================
	
	private static final Logger LOGGER = Logger.getLogger(KeywordsTab.class);

	/**
	 * Serves both as the property name in the editor map and as the key removed from TabFactory.
	 */
	public static final String KEYWORDS_KEY = "com.ralnoro.svcs.plugins.config.Keywords";
	
	public static final String KEYWORDS_DELIMETER = ",";
	
	// Resources
	private static final WAdminResource bundle = ApplicationConfigurationPlugin.bundle; 

	
	// ==========================================================
	// Constructors
	// ==========================================================
    
	public KeywordsTab(Tab tab, SoftwareComponent softwareComponent, Map<String, PropertyValueHolder> propertyValueMap)
	{
		super(tab, softwareComponent, propertyValueMap);
		
		// Remove the keywords property mechanism as we do this ourselves
		TabFactory.removePropertyKey(KEYWORDS_KEY);
	}

	@Override
	protected void layoutWidgets()
	{
		// Help is set here at layout time, from plugin help properties keyed by this tab's name.
		setHelpTopic(ApplicationConfigurationPlugin.getHelpProperty("KeywordsTab.Topic"));
		setHelpProduct(ApplicationConfigurationPlugin.getHelpProperty("KeywordsTab.Product"));
		
		boolean isDebugEnabled = LOGGER.isDebugEnabled();
		
		// Add subtab name
		JPanel subtitlePanel  = new JPanel();
	    String label = bundle.getString("PropertyTabs.KeywordsSubtab.Name.txt");
		subtitlePanel.setLayout(new AutoSizingGridLayout(2, 1, 5, 5, false, false, true));
	    JLabel jLabel = new JLabel(label, JLabel.LEFT);
	    jLabel.setFont(jLabel.getFont().deriveFont(Font.BOLD));
	    subtitlePanel.add(jLabel);
		subtitlePanel.add(new JSeparator());
	    add(subtitlePanel);
		
		// Two columns, so the label and the keywords editor share one row.
		AutoSizingGridLayout widgetLayout = new AutoSizingGridLayout(0, 2, 5, 5, false, false, true);
		JPanel subPanel = new JPanel();
		subPanel.setLayout(widgetLayout);
		subPanel.setBorder(LayoutConstants.TAB_BORDER);

		JLabel lab = null;
		
		// Keywords
		if (isDebugEnabled) LOGGER.debug("....Processing Deployed Component Keywords");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("Property.Name", "Keywords.KeywordsList.txt");
		map.put("Property.Desc", "Keywords.KeywordsList.tip");
		// Not required and empty by default, so a component may have no keywords.
		map.put("Property.DefaultValue", "");
		map.put("Property.IsRequired", "0"); 
		map.put("Property.IsUpdateable", "1"); 
		map.put("Property.MinHeight", "100"); 
		map.put("Property.MinWidth", "261"); 
		map.put("Prperty.Delimiter", ","); 
		map.put("Property.PropertyName", KEYWORDS_KEY);
		map.put("PropertyType.SQLType", new Integer("12")); // VARCHAR
		map.put("PropertyType.name", "Edit the keywords");
		map.put("PropertyType.role", "EnumClass");

		PropertyEditorInterface ei = new ItemTableEditor();
		// Set up with getBundle rather than the static plugin bundle, so a tab-specific bundle can
		// supply the editor's texts; the label below still uses the plugin bundle.
		ei.setupPropertyEditor(map, propertyValueMap, getBundle());
		lab = new JLabel(bundle.formatString("Common.LabelColon.fmt", bundle.getString("Keywords.KeywordsList.txt")));
		lab.setVerticalAlignment(SwingConstants.TOP);
		subPanel.add(lab);
		// The cast needs ItemTableEditor to be a Swing Component, which the interface type alone
		// does not guarantee.
		subPanel.add((Component) ei);
		viewPanels.add(ei);
		
		add(subPanel);
	}	
	
	// ==========================================================
	// Methods
	// ==========================================================
	public void saveSettingsAndCleanUp()
	{
		// After this viewPanels is null, so a later layoutWidgets call would fail when it adds the
		// editor.
		removeAll();
		viewPanels = null;
	}
	
	@Override
	public String getToolTipText()
	{
		// The localized text given to setToolTipText in the constructor.
		return super.getToolTipText();
	}
	
	private WAdminResource getBundle()
	{
		WAdminResource extraBundle = ApplicationConfigurationPlugin.bundle;
		// A blank bundle name keeps the plugin bundle. Otherwise the name is loaded as a class,
		// and that class's bundle is used.
		if (!"".equals(tab.getPropertyBundle()))
		{
			try
			{
				Class<?> cls = Class.forName(tab.getPropertyBundle());
				extraBundle = WAdminResource.getBundle(cls);
				
			}
			catch (ClassNotFoundException e)
			{
				// An unknown class name is only logged, and the plugin bundle is returned instead.
				LOGGER.error("Class, '"+tab.getPropertyBundle()+"', was not found for property bundle for tab '"+tab.getName()+"'");
			}
		}
		
		return extraBundle;
	}
}
