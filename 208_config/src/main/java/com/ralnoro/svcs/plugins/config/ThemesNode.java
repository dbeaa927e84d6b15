/*
 * Root tree node that lists the themes served by a remote theme service and shows that service's
 * status on its property tab. The service is looked up from a Spring context built from the
 * workspace user's service registry URL. The context and service are static, so all instances
 * share them, and they are first created when the class loads. Themes load lazily: willExpand
 * populates them only while the populated flag is false, and clearing, refresh and console
 * disconnect events reset that flag. Console connect events and unauthenticated refreshes start a
 * background connection thread, interrupting any live one first.
 */
package com.ralnoro.svcs.plugins.config;

import com.ralnoro.console.ConsoleChangeEvent;
import com.ralnoro.console.plugins.AbstractNode;
import com.ralnoro.console.plugins.IntObjPair;
import com.ralnoro.console.plugins.PluginNavigationInterface;
import com.ralnoro.console.plugins.TableModelInterface;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.commons.webservice.omrclient.ServiceRegistryHelper;
import com.ralnoro.svcs.plugins.config.images.Images;
import com.ralnoro.svcs.plugins.config.svcs.ThemeTableItem;
import com.ralnoro.svcs.plugins.config.tabs.TabFactory;
import com.ralnoro.svcs.plugins.config.tabs.ThemesPropertyTab;
import com.ralnoro.svcs.security.authentication.client.AuthenticationClient;
import com.ralnoro.svcs.security.authentication.client.AuthenticationClientHolder;
import com.ralnoro.svcs.themes.client.Theme;
import com.ralnoro.svcs.themes.client.ThemeService;
import com.ralnoro.workspace.WAPropertyTab;
import com.ralnoro.workspace.Workspace;

import java.awt.Cursor;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.Icon;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeNode;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.xml.XmlBeanDefinitionReader;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.GenericApplicationContext;
import org.springframework.core.io.ClassPathResource;
import org.springframework.remoting.RemoteAccessException;

/**
 * The Top Node in the tree within the SAS Application Configuration Panel used to represent themes.
 */
public final class ThemesNode
    extends AbstractNode {

  private static final Logger LOGGER = Logger.getLogger(ThemesNode.class);

  /**
   * Registry URL from the last refreshAppContext call that found a user context; when null,
   * getPropertyTabs shows the plain unavailable message.
   */
  private static String _serviceRegistryURl;
  /**
   * Static and shared by every ThemesNode; replaced by refreshAppContext and otherwise built once
   * on demand.
   */
  private static ApplicationContext appContext;
  /**
   * Cached service taken from appContext and re-read each time the context is refreshed.
   */
  private static ThemeService themeService;

  static {
    // Builds the context and looks up the service when the class loads; both stay null if there is
    // no user context or registry URL yet, and later calls retry.
    getAppContext();
    getThemeService();
  }

  private static final int DEFAULT_NUM_CHILDREN = 5;

  private ComponentTableModel _tableModel;
  /**
   * Children shown in the tree; also the monitor populateThemes locks on.
   */
  private final List<ThemeNode> _themeNodeList = new ArrayList<ThemeNode>(DEFAULT_NUM_CHILDREN);
  /**
   * Table rows, one ThemeTableItem per theme node, added in the same sorted order as the node
   * list.
   */
  private final List<DescribedElementInterface> _themeTableItemList = new ArrayList<DescribedElementInterface>(
      DEFAULT_NUM_CHILDREN);
  private TabFactory _tabFactory;
  /**
   * Most recently started connect or disconnect worker; only one is tracked, and a live one is
   * interrupted before a replacement connect thread starts.
   */
  private Thread _connectionThread;
  /**
   * Gate for lazy loading: false after clearThemes, true once populateThemes has called the
   * service, even if that call failed.
   */
  private boolean _isPopulated;

  /**
   * Constructs a theme root node with the supplied parameter.
   *
   * @param plugIn The plugin that spawned this Node.
   */
  public ThemesNode(PluginNavigationInterface plugIn) {
    super(plugIn);
    setName(ApplicationConfigurationPlugin.bundle.getString("ThemesNode.name.txt"));
    // Registers for console events so consoleChange can react to connects and disconnects.
    plugIn.getConsole().addConsoleListener(this);
    // Obtain the theme service if not already available
    getThemeService();
  }

  /** Gets the node's description. */
  public String getDescription() {
    return ApplicationConfigurationPlugin.bundle.getString("ThemesNode.description.txt");
  }

  /** Allows children nodes to be enumerated. */
  @Override
  public Enumeration<ThemeNode> children() {
    return Collections.enumeration(_themeNodeList);
  }

  /*
   * (non-Javadoc)
   * @see com.ralnoro.console.ConsoleListener#consoleChange(com.ralnoro.console.ConsoleChangeEvent)
   */
  public void consoleChange(ConsoleChangeEvent event) {
    // Type 3 is handled by handleConnected and type 4 by handleDisconnected; other types are
    // ignored.
    int eventType = event.getEventType();

    switch (eventType) {
    case 3:
      handleConnected();
      break;
    case 4:
      handleDisconnected();
      break;
    default:
      break;
    }
  }

  @Override
  public boolean getAllowsChildren() {
    return true;
  }

  /** {@inheritDoc} */
  public List<WAPropertyTab> getPropertyTabs() {

    // The service counts as available only if a service object exists and its toString call does
    // not throw RemoteAccessException.
    boolean themeSvcIsAvailable = false;

    String themeSvcStatusMsg = null;
    if (null != themeService) {

      String themeSvcURL = null;

      try {
        themeSvcURL = themeService.toString();
        themeSvcIsAvailable = true;

        if (null != themeSvcURL) {
          // Extract the service URL that follows '[' in the service's string form.
          int indexStart = themeSvcURL.indexOf('[');
          if (-1 < indexStart) {
            int indexQ = themeSvcURL.indexOf('?', indexStart + 1);
            int indexEnd = (-1 < indexQ) ? indexQ : (themeSvcURL.length() - 1);
            themeSvcURL = themeSvcURL.substring(indexStart + 1, indexEnd);
          }
          themeSvcStatusMsg = ApplicationConfigurationPlugin.bundle.formatString(
              "Themes.themeService.status.available.yes.fmt.txt", themeSvcURL);
        }
      } catch (RemoteAccessException ex) {
        if (LOGGER.isInfoEnabled()) {
          LOGGER.info("Unable to access the Theme Service.", ex);
        }
      }
    }

    List<WAPropertyTab> propertyTabs = new ArrayList<WAPropertyTab>(1);

    ThemesPropertyTab sasThemesPropertyTab = new ThemesPropertyTab();

    // Uses the formatted available message when the service responded; otherwise an unavailable
    // message that names the registry URL when one is known.
    sasThemesPropertyTab
        .setThemesServiceStatus(themeSvcIsAvailable ? themeSvcStatusMsg : (null == _serviceRegistryURl ? ApplicationConfigurationPlugin.bundle.getString("Themes.themeService.status.available.no.txt") : ApplicationConfigurationPlugin.bundle.formatString(
        "Themes.themeService.status.available.no.fmt.txt", _serviceRegistryURl)));
    propertyTabs.add(sasThemesPropertyTab);

    return propertyTabs;
  }

  /** {@inheritDoc} */
  public Icon getIcon(int size) {
    return (32 == size) ? Images.getSoftwareComponentIcon32() : Images.getSoftwareComponentIcon16();
  }

  /** {@inheritDoc} */
  public List<?> getContextMenuActions() {
    return null;
  }

  /** {@inheritDoc} */
  public TableModelInterface getListViewData() {

    // Created once and reused; populateThemes notifies it with fireTableDataChanged after each
    // repopulation.
    if (null == _tableModel) {
      _tableModel = new ComponentTableModel(this, _themeTableItemList);
    }
    return _tableModel;
  }

  /** {@inheritDoc} */
  public List<?> getToolBarActions() {
    return null;
  }

  /**
   * Populates the lists of theme nodes and table items.
   */
  public void populateThemes() {
    // Keeps two concurrent populateThemes calls from interleaving their clear and insert steps.
    synchronized (_themeNodeList) {

      clearThemes();

      ThemeService themeService = getThemeService();

      // With no service nothing is loaded and the populated flag stays false, so the next
      // expansion tries again.
      if (null != themeService) {
        Workspace workspace = Workspace.getWorkspace();
        workspace.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        try {

          // The list from getAll is sorted in place, so it must be mutable.
          List<Theme> themes = themeService.getAll();

          if (!themes.isEmpty()) {
            Collections.sort(themes, new ThemeComparator());

            PluginNavigationInterface plugIn = getPlugin();
            List<IntObjPair> childList = new ArrayList<IntObjPair>(themes.size());

            int index = 0;
            // Each theme yields a tree child inserted at the tail and a matching table item;
            // childList pairs each child with its zero-based position, e.g. the third sorted theme
            // gets index 2.
            for (Theme theme : themes) {

              // Create node and insert in node tree
              ThemeNode themeNode = new ThemeNode(theme, plugIn, _tabFactory);
              _themeNodeList.add(themeNode);
              insert(themeNode, _themeNodeList.size() - 1);
              themeNode.setParent(this);

              ThemeTableItem componentItem = new ThemeTableItem(this, theme);
              _themeTableItemList.add(componentItem);

              IntObjPair pair = new IntObjPair(index++, themeNode);
              childList.add(pair);
            }

            // Notify listeners of the inserted nodes.
            m_plugin.firePluginChange(3, this, childList);
          }
        } catch (RemoteAccessException ex) {
          if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Unable to get themes from the Theme Service.", ex);
          }
        } finally {
          // Runs on success and on RemoteAccessException, so a failed fetch still marks the node
          // populated and is not retried on expansion until the themes are cleared; the wait
          // cursor is restored either way.
          _isPopulated = true;
          workspace.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
          if (null != _tableModel) {
            _tableModel.fireTableDataChanged();
          }
        }
      }
    }
  }

  @Override
  public void refresh() {
    // Need to make sure we have a valid ApplicationContext at time of refresh
    refreshAppContext();
    // Cleared before either branch, so the node shows no themes until loading finishes.
    clearThemes();

    AuthenticationClient client = AuthenticationClientHolder.get();

    // When authenticated, themes load synchronously on this thread; otherwise loading is left to a
    // fresh connection thread that replaces any live one.
    if (null != client && null != client.getTicketGrantingTicket()) {
      populateThemes();
    } else {
      if (null != _connectionThread && _connectionThread.isAlive()) {
        LOGGER.warn("Killing middle tier connection thread in order to refresh the Themes node.");
        _connectionThread.interrupt();
      }
      if (LOGGER.isDebugEnabled()) {
        LOGGER
            .debug("Starting middle tier connection thread on refresh since we are not currently authenticated.");
      }
      startConnectionThread();
    }
  }

  /**
   * Sets the TabFactory for configuration tabs.
   *
   * @param tabFactory
   */
  public void setTabFactory(TabFactory tabFactory) {
    _tabFactory = tabFactory;
  }

  private void handleConnected() {
    // A live worker is interrupted, not joined, so it may still be finishing while the new
    // connection thread starts.
    if (null != _connectionThread && _connectionThread.isAlive()) {
      LOGGER.warn("Middle tier connection thread terminating due to server reconnection.");
      _connectionThread.interrupt();
    }
    startConnectionThread();
  }

  private void handleDisconnected() {
    clearThemes();
    // If a worker is still alive it is only interrupted and no disconnect worker starts; the
    // disconnect action runs only when no tracked thread is active.
    if (null != _connectionThread && _connectionThread.isAlive()) {
      LOGGER.warn("Middle tier connection thread terminating due to server reconnection.");
      _connectionThread.interrupt();
    } else {
      _connectionThread = new Thread(new ServerDisconnectedAction(), "MiddleTierDisconnect");
      _connectionThread.start();
    }
  }

  /**
   * Resets the lazy-loading gate so the next willExpand calls populateThemes; it does not take the
   * node-list lock.
   */
  private void clearThemes() {
    _themeNodeList.clear();
    _themeTableItemList.clear();
    _isPopulated = false;
  }

  /*
   * (non-Javadoc)
   * @see javax.swing.tree.TreeNode#getChildAt(int)
   */
  @Override
  public TreeNode getChildAt(int index) {
    // Tree views read children straight from the node list; an out-of-range index throws
    // IndexOutOfBoundsException.
    return _themeNodeList.get(index);
  }

  /*
   * (non-Javadoc)
   * @see javax.swing.tree.TreeNode#getChildCount()
   */
  @Override
  public int getChildCount() {
    return _themeNodeList.size();
  }

  /*
   * (non-Javadoc)
   * @see javax.swing.tree.TreeNode#isLeaf()
   */
  @Override
  public boolean isLeaf() {
    // Reports a leaf while no themes are loaded.
    return _themeNodeList.isEmpty();
  }

  /** {@inheritDoc} */
  public void willExpand(TreeExpansionEvent event)
      throws ExpandVetoException {
    // Runs populateThemes synchronously inside the expansion callback when the node is not yet
    // populated.
    getChildLists();
  }

  private void getChildLists() {
    if (!_isPopulated) {
      populateThemes();
    }
  }

  private void startConnectionThread() {
    // Overwrites the tracked thread reference; callers interrupt any live one first.
    _connectionThread = new Thread(new ServerConnectedAction(this), "MiddleTierConnect");
    _connectionThread.start();
  }

  /**
   * Gets the Theme Service from the Spring {@link ApplicationContext application context}.
   *
   * @return ThemeService from Spring bean collaboration
   */
  public static synchronized ThemeService getThemeService() {
    // Returns the cached service when present; otherwise asks the current context, building it if
    // needed, and returns null when no context could be built.
    if (null == themeService) {
      ApplicationContext appContext = getAppContext();
      if (null != appContext) {
        ThemeService themeSvc = appContext.getBean(ThemeService.class);
        if (null != themeSvc) {
          themeService = themeSvc;
        } else if (LOGGER.isDebugEnabled()) {
          LOGGER.debug("A Theme Service could not be obtained from the application context.");
        }
      }
    }
    return themeService;
  }

  /**
   * Initializes/Retrieves the application context via the Workspace
   *
   * @return Application context from Spring
   */
  public static ApplicationContext getAppContext() {
    // Builds the context on first use only; the result stays null if no user context or registry
    // URL was found or loading failed.
    if (null == appContext) {
      refreshAppContext();
    }
    return appContext;
  }

  /**
   * Rebuilds the application context from the service registry URL of the workspace user.
   */
  public static synchronized void refreshAppContext() {
    try {
      UserContextInterface userContext = Workspace.getWorkspace().getUserContext();

      if (null == userContext) {
        LOGGER.warn("No UserContext found in workspace, cannot refresh application context.");
      } else {
        // Recorded even when null, so the status tab reflects the latest lookup.
        _serviceRegistryURl = ServiceRegistryHelper.getClientAccessURL(userContext);
        if (null != _serviceRegistryURl) {
          // Published as a system property before the bean definitions are loaded and the context
          // refreshed.
          System.setProperty("registry.url", _serviceRegistryURl);

          GenericApplicationContext ctx = new GenericApplicationContext();
          ClassLoader themesNodeCl = ThemesNode.class.getClassLoader();
          // Beans load through ThemesNode's class loader, and application-context.xml is resolved
          // relative to ThemesNode's package.
          ctx.setClassLoader(themesNodeCl);
          XmlBeanDefinitionReader beanReader = new XmlBeanDefinitionReader(ctx);
          ClassPathResource contextResource = new ClassPathResource("application-context.xml",
              ThemesNode.class);
          beanReader.loadBeanDefinitions(contextResource);
          ctx.refresh();

          // The context is published only after refresh() has succeeded; the replaced one is closed.
          ApplicationContext previousContext = appContext;
          appContext = ctx;
          if (previousContext instanceof GenericApplicationContext) {
            ((GenericApplicationContext) previousContext).close();
          }
        }

        // Runs even when no registry URL was found, re-reading the service from whatever context
        // is current.
        if (null != appContext) {
          themeService = appContext.getBean(ThemeService.class);
        }
      }
    } catch (RemoteException remoteEx) {
      // Failures are logged and leave the previous context and service in place.
      LOGGER.error("Error obtaining service registry URL.", remoteEx);
    } catch (ServiceException serviceEx) {
      LOGGER.error("Error obtaining service registry URL.", serviceEx);
    }
  }
}
