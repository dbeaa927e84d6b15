package com.ralnoro.svcs.plugins.config;

import com.ralnoro.console.plugins.PluginNavigationInterface;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.plugins.config.images.Images;
import com.ralnoro.svcs.plugins.config.tabs.TabFactory;
import com.ralnoro.svcs.themes.client.Theme;
import com.ralnoro.workspace.WAPropertyTab;

import java.util.List;

import javax.swing.Icon;

/**
 * Node representing one theme in the ThemesNode tree within the SAS Application Configuration
 * Panel.
 */
public class ThemeNode
    extends Node {

  /**
   * The theme this node displays; set once in the constructor.
   */
  protected Theme theme;

  /**
   * Constructs a ThemeNode with the supplied parameters.
   *
   * @param aTheme A Theme to represent with this ThemeNode.
   * @param plugIn The node's PluginNavigationInterface.
   * @param tabFactory An optional TabFactory for configuration tabs.
   */
  public ThemeNode(Theme aTheme, PluginNavigationInterface plugIn, TabFactory tabFactory) {
    // The node name is copied from the theme here and is not updated if the theme's name changes
    // later. aTheme must not be null.
    super(aTheme.getName(), plugIn, tabFactory);

    this.theme = aTheme;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.ralnoro.console.plugins.AbstractNode#getAllowsChildren()
   */
  public boolean getAllowsChildren() {
    // Themes are always leaves in the tree.
    return false;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.ralnoro.svcs.plugins.config.Node#getDescription()
   */
  public String getDescription() {
    return theme.getDesc();
  }

  /*
   * (non-Javadoc)
   *
   * @see com.ralnoro.svcs.plugins.config.Node#getParentId()
   */
  public ObjectIdentity getParentId() {
    // No parent identity is reported for a theme node.
    return null;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.ralnoro.console.plugins.AbstractNode#getPropertyTabs()
   */
  public List<WAPropertyTab> getPropertyTabs() {
    // Tabs come from the static TabFactory call for this theme; the factory passed to the
    // constructor is not used here.
    return TabFactory.getPropertyTabs(theme);
  }

  /*
   * (non-Javadoc)
   *
   * @see com.ralnoro.console.plugins.AbstractNode#getIcon(int)
   */
  public Icon getIcon(int aSize) {
    // Themes reuse the software component icons.
    if (aSize == 32) {
      return Images.getSoftwareComponentIcon32();
    } else {
      return Images.getSoftwareComponentIcon16();
    }
  }

  /** Gets the Theme this node represents */
  Theme getTheme() {
    return theme;
  }
}
