package com.ralnoro.svcs.plugins.config.tabs;

import com.ralnoro.metadata.remote.DeployedComponent;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.PropertyType;
import com.ralnoro.metadata.remote.Prototype;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.metadata.remote.TextStore;
import com.ralnoro.svcs.plugins.config.ApplicationConfigurationPlugin;
import com.ralnoro.svcs.plugins.config.editors.PropertyEditorInterface;
import com.ralnoro.svcs.plugins.config.util.MdUtil;
import com.ralnoro.swing.visuals.util.LayoutConstants;
import com.ralnoro.visuals.AutoSizingGridLayout;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAPropertyTab;
import com.ralnoro.workspace.WAdminResource;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

/**
 * <pre>
 * Model for producing generic tabs for the physical structures in the physical configuration tree.
 * 
 * The layout is taken directly from the tab model: every sub tab gets a titled panel, and every property of
 * the sub tab's prototypes gets a label and an editor.
 * 
 * Objects of this class represent Items that are displayed on a WAdminPropertyPage in the Property Inspector. As such, this
 * class is responsible for presenting the sub panels defined in the prototype to the admin. 
 * 
 * Interaction with the store is facilitated via the PropertyEditorInterface interface. The 
 * setupPropertyEditor() method is used to initialize each editor, and 
 * updateMetadata() is invoked when the data has to be persisted to the store.
 * 
 * </pre>
 */
public class ConfigurationTab extends WAPropertyTab
{
	private static final long						serialVersionUID	= 1L;
	private static final Logger						LOGGER				= Logger.getLogger(ConfigurationTab.class);
	private static final WAdminResource				BASE_BUNDLE			= ApplicationConfigurationPlugin.bundle;
	private static final String						DISCONNECT_ERROR	= "ConfigurationTab.ServerDisconnectedError.txt";

	// The model element for this tab
	protected Tab									tab;

	// Map to hold the additional property values
	protected Map									propertyValueMap;

	// Software component passed to the editors when the metadata is updated
	protected SoftwareComponent						scComponent			= null;

	// The (auto-sizing grid) layout for this object
	protected AutoSizingGridLayout					layout				= null;

	// An array of property display panels maintained by this class
	protected List									viewPanels			= null;

	/**
	 * Set up the tab from its model.
	 */
	public ConfigurationTab(final Tab tabModel, final SoftwareComponent theSC, final Map propertyValueMap)
	{
		tab = tabModel;
		this.scComponent = theSC;
		this.propertyValueMap = propertyValueMap;

		final WAdminResource localizer = getBundle();

		// Set names to be the locale specific values
		final String tabName = localizer.getString(tab.getName());
		this.setName(tabName);

		final String desc = localizer.getString(tab.getDesc());
		// A description key with no localized text comes back as the literal "Missing resource".
		// In that case the localized tab name is used as the tooltip instead.
		this.setToolTipText("Missing resource".equals(desc) ? tabName : desc);

		layout = new AutoSizingGridLayout(0, 1, 5, 5, false, true, true);
		this.setLayout(layout);

		// Set the aspects of the tab
		this.setBorder(LayoutConstants.TAB_BORDER);
		this.setHelpTopic(tab.getHelpTopic());
		this.setHelpProduct(tab.getHelpSet());

		viewPanels = new ArrayList();
	}

	/**
	 * Handle any required cleanup.
	 */
	@Override
	public void saveSettingsAndCleanUp()
	{
		// After cleanup viewPanels is null. The tab must not be validated, applied or populated
		// again after this, because those steps iterate over or add to viewPanels.
		removeAll();
		viewPanels = null;
	}

	/**
	 * Used to set the properties in the store. Called by the property inspector whenever apply or ok is pressed.
	 */
	public void moveDataToStore() throws MdException, RemoteException
	{

		// When the connection is broken, nothing is written and no exception reaches the caller.
		// The admin only gets a message, and a log entry is written.
		if (!MdUtil.isConnected())
		{
			MessageUtil.displayMessage(BASE_BUNDLE.getString(DISCONNECT_ERROR), JOptionPane.ERROR_MESSAGE);
			LOGGER.error("Connection to the metadata server is broken.");
			return;
		}

		// Editors update in the order they were laid out. If one throws, the remaining editors are
		// skipped and the exception reaches the caller.
		final Iterator iter = viewPanels.iterator();
		while (iter.hasNext())
		{
			final PropertyEditorInterface view = (PropertyEditorInterface) iter.next();
			view.updateMetadata(scComponent);
		}
	}

	/**
	 * Called whenever the property inspector has chosen our tab. Here, we load up the various components.
	 */
	public void populateStore() throws MdException, RemoteException
	{

		// Widgets are built only once per tab. Later selections of the tab reuse them.
		if (isStorePopulated())
		{
			return;
		}

		// Returning here leaves the store unpopulated, so the next selection of the tab tries
		// again.
		if (!MdUtil.isConnected())
		{
			MessageUtil.displayMessage(BASE_BUNDLE.getString(DISCONNECT_ERROR), JOptionPane.ERROR_MESSAGE);
			LOGGER.error("Connection to the metadata server is broken.");
			return;
		}

		// We will be making remote calls to get the descriptions of the attributes, so show the busy flag
		getTopLevelAncestor().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		this.removeAll();
		layoutWidgets();
		// Needed so the layout picks up components added after the tab was already displayed.
		revalidate();

		// We are idle again
		getTopLevelAncestor().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		// This is set even when layoutWidgets stopped early after an error, so a partly built tab
		// is not rebuilt on the next selection.
		setStorePopulated(true);
	}

	/**
	 * Construct our "actual interactive widgets". For this we ask the property types for the fully qualified name
	 * of their editor, and then construct an instance of that editor, which has to implement the
	 * PropertyEditorInterface interface.
	 */
	protected void layoutWidgets()
	{
		final boolean isDebugEnabled = LOGGER.isDebugEnabled();

		// Loop over subtabs
		Iterator dIter = tab.getSubTabs().iterator();
		while (dIter.hasNext())
		{
			final SubTab subTab = (SubTab) dIter.next();

			// Add a label/separator
			final JPanel subtitlePanel = new JPanel();
			final WAdminResource localizer = getBundle();
			final String label = localizer.getString(subTab.getName());
			subtitlePanel.setLayout(new AutoSizingGridLayout(2, 1, 5, 5, false, false, true));
			final JLabel jLabel = new JLabel(label, SwingConstants.LEFT);
			jLabel.setFont(jLabel.getFont().deriveFont(Font.BOLD));

			subtitlePanel.add(jLabel);
			subtitlePanel.add(new JSeparator());
			add(subtitlePanel);

			// Don't auto-wrap, but expand a little horizontally and do not fill vertically
			final AutoSizingGridLayout widgetLayout = new AutoSizingGridLayout(0, 2, 5, 5, false, false, true);

			final JPanel subPanel = new JPanel();
			subPanel.setLayout(widgetLayout);
			subPanel.setBorder(LayoutConstants.TAB_BORDER);

			// These are declared outside the try so the catch blocks can report editorClass. At
			// that point it holds the last class loaded, or null if none was loaded yet.
			List props = null;
			DeployedComponent dc = null;
			PropertyType propType = null;
			Class editorClass = null;

			Iterator iter = subTab.getComponents().iterator();
			while (iter.hasNext())
			{
				Prototype p = (Prototype) iter.next();
				if (isDebugEnabled)
				{
					LOGGER.debug("Prototype=" + p);
				}

				try
				{

					// Get the properties
					props = p.getProperties();

					// className is reset per prototype, not per property. A property with no type
					// or no editors reuses the editor class of the previous property in this
					// prototype.
					String className = null;
					List subProps;
					Property prop;
					Property subProp;

					// Map to hold the key properties
					final Map htmMap = new HashMap();

					final Iterator propIter = props.iterator();
					while (propIter.hasNext())
					{
						prop = (Property) propIter.next();
						if (isDebugEnabled)
						{
							LOGGER.debug("....Processing " + prop);
						}

						// Load up the map with some useful items
						htmMap.put("Property.Name", prop.getName());
						htmMap.put("Property.Desc", prop.getDesc());
						htmMap.put("Property.DefaultValue", prop.getDefaultValue());
						// Concatenating with "" stores the text form of whatever the getter
						// returns, so a null ends up as "null".
						htmMap.put("Property.IsRequired", "" + prop.getIsRequired());
						htmMap.put("Property.IsUpdateable", "" + prop.getIsUpdateable());
						htmMap.put("Property.Delimiter", "" + prop.getDelimiter());
						htmMap.put("Property.PropertyName", prop.getPropertyName());

						// If there is a PropertyType. Not all will have one
						propType = prop.getOwningType();
						if (null != propType)
						{
							htmMap.put("PropertyType.SQLType", new Integer(propType.getSQLType()));
							// This assumes the stored configuration is a TextStore. Any other type
							// throws ClassCastException, which is not caught here.
							TextStore tStore = (TextStore) propType.getStoredConfiguration();
							if (null != tStore)
							{
								htmMap.put("PropertyType.name", tStore.getName());
								htmMap.put("PropertyType.role", tStore.getTextRole());
								htmMap.put("PropertyType.type", tStore.getStoredText());
							}

							// Loop over the editors; the last one's class identifier is used, and the default
							// values of its properties are added to the map
							Iterator editIter = propType.getEditors().iterator();
							while (editIter.hasNext())
							{
								dc = (DeployedComponent) editIter.next();
								className = dc.getClassIdentifier();

								// Loop over the sub properties for the editor
								subProps = dc.getProperties();
								Iterator subPropIter = subProps.iterator();
								while (subPropIter.hasNext())
								{
									subProp = (Property) subPropIter.next();
									// Editor defaults share the "Property." prefix with the keys
									// above. An editor sub-property named "Desc" therefore
									// replaces "Property.Desc".
									htmMap.put("Property." + subProp.getName(), subProp.getDefaultValue());
								}
							}// end loop over the deployed components
						}// end if the property has a PropertyType

						if (isDebugEnabled)
						{
							LOGGER.debug("EditorClass=" + className);
						}

						if (null == className)
						{
							LOGGER.error("No editor class for property '" + prop.getName() + "' in panel: '" + label + "'.");
							continue;
						}

						// The editor class must be loadable here, and newInstance needs an
						// accessible no-argument constructor.
						editorClass = Class.forName(className);

						// Just cast so long, and trust it actually is one of our PropertyEditorInterface objects
						final PropertyEditorInterface editorPanel = (PropertyEditorInterface) editorClass.newInstance();
						editorPanel.setupPropertyEditor(htmMap, propertyValueMap, localizer);

						// Add to our collection of components
						final JLabel jlabel = new JLabel(BASE_BUNDLE.formatString("Common.LabelColon.fmt", localizer.getString(prop
								.getName())));
						jlabel.setVerticalAlignment(SwingConstants.TOP);
						subPanel.add(jlabel);
						// The label is added before the editor so each pair stays adjacent in the
						// grid.
						subPanel.add((Component) editorPanel);

						// Registering the editor here is what lets validateData and
						// moveDataToStore reach it.
						viewPanels.add(editorPanel);
					}

					// Adding the same panel again for a later prototype moves it to the end rather
					// than duplicating it, because Swing first removes a component from its
					// current parent.
					add(subPanel);
				}
				catch (final RemoteException e)
				{
					MessageUtil.displayRemoteExceptionMessage(e);
					LOGGER.error("Remote exception building panel: '" + label + "'.", e);
					// Any failure ends the whole layout, skipping the remaining prototypes and sub
					// tabs. Editors already added stay registered in viewPanels.
					return;
				}
				catch (final MdException e)
				{
					MessageUtil.displayMetadataExceptionMessage(e, "Reading");
					LOGGER.error("Metadata exception building panel: '" + label + "'.", e);
					return;
				}
				catch (final ClassNotFoundException e)
				{
					// Reflection failures are only logged; the admin sees no message.
					LOGGER.error("Missing class building panel: '" + label + "'.", e);
					LOGGER.error("Looking for class: '" + editorClass + "'.", e);
					return;
				}
				catch (final InstantiationException e)
				{
					LOGGER.error("Instantiation exception building panel: '" + label + "'.", e);
					LOGGER.error("Class in error: '" + editorClass + "'.", e);
					return;
				}
				catch (final IllegalAccessException e)
				{
					LOGGER.error("Illegal access exception building panel: '" + label + "'.", e);
					LOGGER.error("Class in error: '" + editorClass + "'.", e);
					return;
				}
			}
		}
	}

	/**
	 * Ask the editors whether the data represented therein is valid. This is called when the wrapping property
	 * inspector requests us to validate our data.
	 * 
	 * @return true if the data is indeed valid
	 */
	public boolean validateData()
	{
		// Is the connection alive?
		if (!MdUtil.isConnected())
		{
			MessageUtil.displayMessage(BASE_BUNDLE.getString(DISCONNECT_ERROR), JOptionPane.ERROR_MESSAGE);
			LOGGER.error("Connection to the metadata server is broken.");
			return false;
		}

		// Assume it will pass
		boolean isValid = true;

		// Ask every panel if it okay. If any say no, then this call has to return false
		final Iterator iter = viewPanels.iterator();
		while (iter.hasNext())
		{
			final PropertyEditorInterface view = (PropertyEditorInterface) iter.next();
			// The && short-circuits, so once one editor reports invalid data, isDataValid is not
			// called on the editors after it.
			isValid = isValid && view.isDataValid();
		}

		return isValid;
	}

	/**
	 * Obtain the tool tip text for this tab, localized from the tab model object's description.
	 * 
	 * @see javax.swing.JComponent#getToolTipText()
	 */
	@Override
	public String getToolTipText()
	{
		// This returns the localized text given to setToolTipText in the constructor. Swing asks
		// this method for the text it shows.
		return super.getToolTipText();
	}

	private WAdminResource getBundle()
	{
		WAdminResource localizer = ApplicationConfigurationPlugin.bundle;

		// Use the tab's own property bundle, if it names one
		final String name = tab.getPropertyBundle();
		// Only an empty name means the tab has no bundle of its own. If the named class is
		// unknown, the error is logged and the plugin bundle is used instead.
		if (!"".equals(name))
		{
			try
			{
				final Class cls = Class.forName(name);
				localizer = WAdminResource.getBundle(cls);
			}
			catch (final ClassNotFoundException e)
			{
				LOGGER.error("Class, '" + tab.getPropertyBundle() + "', was not found for property bundle for tab '" + tab.getName()
						+ "'");
			}
		}

		return localizer;
	}
}// end of class
