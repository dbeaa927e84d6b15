package com.ralnoro.svcs.plugins.config;

import com.ralnoro.console.plugins.NodeInterface;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.workspace.WAPropertyTab;

import java.util.List;

import javax.swing.Icon;

/**
 * Item in list/table view for a Themes Node.
 */
public class ThemesItem
    implements DescribedElementInterface, Comparable<DescribedElementInterface> {

  /**
   * Every display call delegates to this node.
   */
  private final ThemesNode _node;

  /**
   * Constructs the item with the designated Node.
   *
   * @param node Node generating this item.
   */
  public ThemesItem(ThemesNode node) {
    _node = node;
  }

  /** {@inheritDoc} */
  @Override
  public Icon getIcon(int size) {
    return _node.getIcon(size);
  }

  /** {@inheritDoc} */
  @Override
  public String getName() {
    return _node.getName();
  }

  /** {@inheritDoc} */
  @Override
  public String getDescription() {
    return _node.getDescription();
  }

  /** {@inheritDoc} */
  public NodeInterface getNode() {
    return _node;
  }

  /** {@inheritDoc} */
  public Root getMetadataObject() {
    // This item has no metadata object.
    return null;
  }

  /** {@inheritDoc} */
  public List<WAPropertyTab> getPropertyTabs() {
    return _node.getPropertyTabs();
  }

  /** {@inheritDoc} */
  public void persist() {
  }

  /** {@inheritDoc} */
  public void delete() {
  }

  /** {@inheritDoc} */
  public void setName(String name) {
  }

  /** {@inheritDoc} */
  @Override
  public int compareTo(DescribedElementInterface describedElement) {
    // A null name on either side compares as "", so unnamed items sort first. The ordering is
    // case-sensitive.
    String name = getName();

    if (null == name) {
      name = "";
    }

    String nameOther = describedElement.getName();
    if (null == nameOther) {
      nameOther = "";
    }
    return name.compareTo(nameOther);
  }
}
