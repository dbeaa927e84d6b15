package com.ralnoro.svcs.plugins.config.tabs.svcs.connection;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.svcs.plugins.config.ApplicationConfigurationPlugin;
import com.ralnoro.svcs.plugins.config.editors.PropertyValueHolder;
import com.ralnoro.svcs.plugins.config.tabs.Tab;
import com.ralnoro.svcs.themes.client.Theme;
import com.ralnoro.svcs.themes.client.ThemeRegistration;
import com.ralnoro.svcs.themes.client.ThemeService;
import com.ralnoro.swing.visuals.util.LayoutConstants;
import com.ralnoro.visuals.AutoSizingGridLayout;
import com.ralnoro.workspace.WAPropertyTab;
import com.ralnoro.workspace.WAdminResource;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.text.JTextComponent;

import org.apache.log4j.Logger;

/**
 * A tab for editing the internal and external connection information of a theme
 * registration.  The connection information is saved through the theme service.
 */
public class ThemeConnectionTab extends WAPropertyTab {
	/**
	 * Shared with ApplicationConfigurationPlugin; getBundle() can pick a different bundle for the
	 * tab's own labels.
	 */
	public static final WAdminResource bundle = ApplicationConfigurationPlugin.bundle;
	private static final long serialVersionUID = 94L;
	private static final Logger LOGGER = Logger.getLogger(ThemeConnectionTab.class);

	protected AutoSizingGridLayout layout;
	protected Tab tab;

	/**
	 * Flag for easy check for whether the widgets or data is editable.
	 */
	protected boolean editable = true;

	/**
	 * This is protected for convenience for inheritors.  It should not be populated or touched by subclasses.
	 * It's population is completely managed by this class.
	 */
	protected Map<String, PropertyValueHolder> propertyValueMap;

	protected final ConnectionPanel internalPanel;
	protected final ConnectionPanel externalPanel;
	protected final Theme theme;

	private boolean needsPersistence;
	protected final ThemeService themeService;

	public ThemeConnectionTab(ThemeService themeservice, Theme theme,
			boolean editable) {
		super();
		this.editable = editable;
		tab = new Tab("PropertyTabs.Connection.Name.txt", "PropertyTabs.Connection.Desc.tip");
		// Both panels write into this one map, so they share a single set of property holders.
		propertyValueMap = new HashMap<String, PropertyValueHolder>(9);
		WAdminResource bundle = getBundle();
		String tabName = bundle.getString(tab.getName());
		setName(tabName);
		String desc = bundle.getString(tab.getDesc());
		// If the description key has no resource, the tab name is used as the tooltip instead.
		setToolTipText("Missing resource".equals(desc) ? tabName : desc);
		layout = new AutoSizingGridLayout(0, 1, 5, 5, false, true, true);
		setLayout(layout);
		setBorder(LayoutConstants.TAB_BORDER);
		setHelpTopic(ApplicationConfigurationPlugin.getHelpProperty("InternalExternalConnectionTab.Topic"));
		setHelpProduct(ApplicationConfigurationPlugin.getHelpProperty("InternalExternalConnectionTab.Product"));

		// Construct internal and external panels
		this.internalPanel = new ConnectionPanel(bundle.getString("PropertyTabs.Connection.Internal.Name.txt"),
				editable, propertyValueMap, false);
		this.externalPanel = new ConnectionPanel(bundle.getString("PropertyTabs.Connection.External.Name.txt"),
				editable, propertyValueMap, true);

		// This grid replaces the AutoSizingGridLayout set above, but the layout field still refers
		// to the AutoSizingGridLayout.
		setLayout(new GridLayout(0,1));
		// Fallback is left untouched until persistData sets it from the checkbox.
		this.theme = theme;
		this.themeService = themeservice;
		ThemeRegistration reg = theme.getRegistration();

			// A non-null internal host means the registration keeps separate internal and external
			// addresses. Otherwise both panels show the single host, port, context and protocol,
			// and "use internal for external" is checked.
			if (null != reg.getInternalHost()) {
				setUseInternalForExternal(false);
				setExternalHost(reg.getHost());
				setExternalPort(reg.getPort());
				setExternalService(reg.getContext());
				setExternalProtocol(reg.getProtocol());

				setInternallHost(reg.getInternalHost());
				setInternalPort(reg.getInternalPort());
				setInternalProtocol(reg.getInternalProtocol());
				setInternalService(reg.getInternalContext());
			} else {
				setUseInternalForExternal(true);
				setExternalHost(reg.getHost());
				setExternalPort(reg.getPort());
				setExternalService(reg.getContext());
				setExternalProtocol(reg.getProtocol());

				setInternallHost(reg.getHost());
				setInternalPort(reg.getPort());
				setInternalProtocol(reg.getProtocol());
				setInternalService(reg.getContext());

 			}
			// The network interface is held only by the internal panel.
			setNetworkInterface(reg.getNetworkInterface());

	}


	@Override
	public void saveSettingsAndCleanUp() {
		super.saveSettingsAndCleanUp();

		// Data is written only if onParentOK ran first; cancelling leaves the registration as it
		// is.
		if (needsPersistence)
			persistData();
		// The widgets are dropped after saving; populateStore rebuilds them only if the store is
		// not already marked populated.
		removeAll();
	}

	@Override
	public void onParentOK() {
		// The flag is set before super.onParentOK() so that it is already in place if that call
		// leads to saveSettingsAndCleanUp().
		needsPersistence = true;
		super.onParentOK();
	}

	/**
	 * Called when the data should be saved.  Implementations override this method when they need to persist data.
	 * If save is called, the tab is assumed to have been populated with data.
	 */
	protected void persistData() {
		ThemeRegistration reg = theme.getRegistration();
		// When internal is used for external, the internal fields are cleared and the port is set
		// to -1. The internal panel's values become the single host, port, context and protocol,
		// with fallback on.
		if (useInternalForExternal()) {
			reg.setFallback(true);
			reg.setInternalContext(null);
			reg.setInternalHost(null);
			reg.setInternalPort(-1);
			reg.setInternalProtocol(null);
			reg.setNetworkInterface(getNetworkInterface());
			reg.setContext(getInternalService());
			reg.setHost(getInternalHost());
			reg.setPort(getInternalPort());
			reg.setProtocol(getInternalProtocol());
		} else {
			reg.setFallback(false);
			reg.setInternalContext(getInternalService());
			reg.setInternalHost(getInternalHost());
			reg.setInternalPort(getInternalPort());
			reg.setInternalProtocol(getInternalProtocol());
			reg.setNetworkInterface(getNetworkInterface());
			reg.setContext(getExternalService());
			reg.setHost(getExternalHost());
			reg.setPort(getExternalPort());
			reg.setProtocol(getExternalProtocol());
		}
		// The whole theme is sent in one update after the registration fields are set.
		themeService.updateTheme(theme);
	}

	/**
	 * Called when a user navigates to the tab for the first time.
	 * @throws MdException
	 * @throws RemoteException
	 */
	public void populateStore() throws MdException, RemoteException {
		// The widgets are built once; later visits return here.
		if (isStorePopulated())return;

		Container container = getTopLevelAncestor();
		if (null != container) {//if there's a frame, set it to the wait cursor
			container.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		}
		// Clears any existing children so that the panels are not added twice.
		removeAll();
		layoutWidgets();
		revalidate();

		if (null != container) {//reset the cursor
			container.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
		setStorePopulated(true);
	}

	/**
	 * Provides the various property tabs a chance to validate data before saving to metadata.
	 * For instance, if a tab has data that conflicts in some manner with another tab or with
	 * itself.
	 * @return <code>boolean</code> indicating whether the tab can be saved to the metadata or not.
	 */
	public boolean validateData() {
		// Short-circuits: if the internal panel is invalid, the external one is not checked.
		return internalPanel.isDataValid() && externalPanel.isDataValid();
	}

	/**
	 * Generically (re-)paints the widgets on the tab.  Only sub classes that wish to vary
	 * the widget layout need to override this method.
	 */
	protected void layoutWidgets() {
		internalPanel.layoutWidgets();
		externalPanel.layoutWidgets();

		add(internalPanel);
		add(externalPanel);
	}

	@Override
	public String getToolTipText() {
		// Returns the resolved text passed to setToolTipText in the constructor.
		return super.getToolTipText();
	}

	/*
	 * Determine the correct property bundle. By default, the bundle is ApplicationConfigurationPlugin.bundle,
	 * but should a property bundle be defined on the tab, use it to derive the correct bundle.
	 */
	private WAdminResource getBundle(){
		WAdminResource extraBundle = ApplicationConfigurationPlugin.bundle;
		// An empty bundle name means the default bundle. If the named class is not found, the
		// error is logged and the default bundle is kept.
		if(! "".equals(tab.getPropertyBundle())) {
			try {
				Class<?> cls = Class.forName(tab.getPropertyBundle());
				extraBundle = WAdminResource.getBundle(cls);
			} catch (ClassNotFoundException e) {

				LOGGER.error("Class, '" + tab.getPropertyBundle() +
						"', was not found for property bundle for tab '" +
						tab.getName() + "'");
			}
		}
		return extraBundle;
	}
	/*
	 * Metadata POJO Interface
	 */
	public void setExternalProtocol(String protocol) {
		externalPanel.setProtocol(protocol);
	}

	public String getExternalProtocol() {
		return externalPanel.getProtocol();
	}
	public void setExternalHost(String host) {
		externalPanel.setHost(host);
	}

	public String getExternalHost() {
		return externalPanel.getHost();
	}
	public void setExternalPort(int port) {
		externalPanel.setPort(port);
	}

	public Integer getExternalPort() {
		return externalPanel.getPort();
	}
	public void setExternalService(String service) {
		externalPanel.setService(service);
	}
	public String getExternalService() {
		return externalPanel.getService();
	}

	public void setInternalProtocol(String protocol) {
		internalPanel.setProtocol(protocol);
	}
	public String getInternalProtocol() {
		return internalPanel.getProtocol();
	}
	public void setInternallHost(String host) {
		internalPanel.setHost(host);
	}
	public String getInternalHost() {
		return internalPanel.getHost();
	}
	public void setInternalPort(int port) {
		internalPanel.setPort(port);
	}
	public Integer getInternalPort() {
		return internalPanel.getPort();
	}
	public void setInternalService(String service) {
		internalPanel.setService(service);
	}
	public String getInternalService() {
		return internalPanel.getService();
	}

	public void setNetworkInterface(String networkInterface) {
		internalPanel.setNetworkInterface(networkInterface);
	}
	public String getNetworkInterface() {
		return internalPanel.getNetworkInterface();
	}

	/**
	 * The "use internal" choice is held by the external panel.
	 */
	public boolean useInternalForExternal() {
		return externalPanel.useInternal();
	}
	public void setUseInternalForExternal(boolean useInternal) {
		externalPanel.setUseInternal(useInternal);
	}


	@Override
	public void setEditable(boolean editable) {
		// Keeps the local flag in step with the superclass state.
		this.editable = editable;
		super.setEditable(editable);
	}

	/**
	 * Registers the component for data change notification, if its type is supported.
	 *
	 * @param component <code>JComponent</code>
	 */
	protected void listenForChangesTo(JComponent component) {
		// Only these widget types are supported; anything else is logged and ignored. A null
		// component reaches the warning and throws a NullPointerException on getClass().
		if (component instanceof JCheckBox)
			listenForDataChangesTo((JCheckBox)component);
		else if (component instanceof JComboBox)
			listenForDataChangesTo((JComboBox)component);
		else if (component instanceof JList)
			listenForDataChangesTo((JList)component);
		else if (component instanceof JRadioButton)
			listenForDataChangesTo((JRadioButton)component);
		else if (component instanceof JTextComponent)
			listenForDataChangesTo((JTextComponent)component);
		else
			LOGGER.warn("Unrecognized component class: " + component.getClass().getName() + ". Could not listen for data changes to this component");
	}
}
