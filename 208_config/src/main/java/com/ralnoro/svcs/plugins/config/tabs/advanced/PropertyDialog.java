/*
 * A modal dialog that asks for a property name and value and adds them as a new row in the
 * advanced tab's table. validateData rejects a blank name. It also rejects a name already defined
 * in the component's "Application Configuration" property sets, or in those of any component it
 * implements, found by a recursive search. Finally it rejects a name already in the table's name
 * column. doDataExchange(true) inserts an editable, locked row just above the table's last row and
 * starts editing its first cell. Remote or metadata errors during the lookup are shown, logged and
 * make validation fail.
 */
package com.ralnoro.svcs.plugins.config.tabs.advanced;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.PropertySet;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAPanel;
import com.ralnoro.workspace.WAStandardDialog;
import com.ralnoro.workspace.WATextField;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.rmi.RemoteException;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class PropertyDialog extends WAStandardDialog  {

  protected static final int DEFAULT_WIDTH = 475;
  protected static final int DEFAULT_HEIGHT = 150;
  private static final long serialVersionUID = 1L;

  protected JLabel propertyLabel;
  protected WATextField propertyText;
  protected JLabel valueLabel;
  protected WATextField valueText;
  private final AdvancedTab tab;
  private final SoftwareComponent softwareComponent;

  public PropertyDialog(AdvancedTab tab, Frame frame, SoftwareComponent softwareComponent) {

    super(frame, AdvancedTab.bundle.getString("PropertyDialog.Title.txt"), true);
    super.initialize();

    // Init widgets
    this.propertyLabel = new JLabel(AdvancedTab.bundle.getString("PropertyDialog.Property.txt"));
    // Field widths come from the tab's column definitions, so the dialog's inputs match the table
    // columns they fill.
    this.propertyText = new WATextField(AdvancedTab.COLUMNS.NAME.width);
    this.valueLabel = new JLabel(AdvancedTab.bundle.getString("PropertyDialog.Value.txt"));
    this.valueText = new WATextField(AdvancedTab.COLUMNS.VALUE.width);

    // Setup dialog
    this.setHelpButtonVisible(false);
    this.setPreferredSize(new Dimension(DEFAULT_WIDTH, DEFAULT_HEIGHT));
    this.tab = tab;
    this.tab.revalidate();

    this.softwareComponent = softwareComponent;

  }

  /**
   * Only the save direction does anything; loading from the model is a no-op, and the method
   * always returns true.
   */
  public boolean doDataExchange(boolean bSaveToModel) {

    if (bSaveToModel) {

      // Add property to table
      PropertyArrayList<Object> lRowValues = new PropertyArrayList<Object>();
      lRowValues.setEditable(true);
      lRowValues.add(AdvancedTab.COLUMNS.NAME.index, propertyText.getText().trim());
      lRowValues.add(AdvancedTab.COLUMNS.VALUE.index, valueText.getText().trim());
      // New rows always start with the lock column set to true.
      lRowValues.add(AdvancedTab.COLUMNS.LOCK.index, Boolean.valueOf(true));
      // Inserting at rowCount-1 places the row before the current last row: with 5 rows it lands
      // at index 4 and the old last row moves to index 5.
      tab.getTableModel().insertRow(tab.getTableModel().getRowCount()-1, lRowValues);

      // Clear any existing selections and start editing the newly inserted row
      tab.getTable().clearSelection();
      tab.getTable().grabFocus();
      // After the insert the new row sits at rowCount-2 (6-2=4 in the example above); Math.max
      // keeps the index from going below zero.
      tab.getTable().editCellAt(Math.max(0, tab.getTableModel().getRowCount() - 2), 0);

    }

    return true;

  }

  /**
   * Depth-first search that first scans only property sets named "Application Configuration" in
   * this component. Property names are trimmed and compared exactly, so the match is
   * case-sensitive. It then recurses into each implemented SoftwareComponent and returns the first
   * match, or null if none is found.
   */
  private Property findProperty(SoftwareComponent sc, String name) throws RemoteException, MdException {
    AssociationList propertySets = sc.getPropertySets();
    if (null != propertySets) {
      for (Object obj : propertySets) {
        if (obj instanceof PropertySet && ((PropertySet)obj).getName().equals("Application Configuration")) {
          PropertySet propertySet = (PropertySet)obj;
          for (Object propObj : propertySet.getSetProperties()) {
            if (propObj instanceof Property) {
              Property curProp = (Property)propObj;
              if (curProp.getPropertyName().trim().equals(name)) {
                return curProp;
              }
            }
          }
        }
      }
    }
    for (Object implementedObject : sc.getImplementedObjects()) {
      if (implementedObject instanceof SoftwareComponent) {
        Property prop = null;
        if ((prop = findProperty((SoftwareComponent)implementedObject, name)) != null) {
          return prop;
        }
      }
    }
    return null;
  }

  public boolean validateData() {

    boolean bValid = true;

    // A name that is empty or only whitespace fails before any remote lookup is made.
    if (0 >= this.propertyText.getText().trim().length()) {
      MessageUtil.displayMessage(AdvancedTab.bundle.getString("PropertyDialog.PropertyRequired.txt"), AdvancedTab.bundle.getString("Common.Error.txt"), javax.swing.JOptionPane.ERROR_MESSAGE);
      bValid = false;
      return bValid;
    }
    // Checks the remote metadata for an existing property; any exception there counts as invalid
    // input rather than being passed on.
    try {
      if (findProperty(softwareComponent, propertyText.getText().trim()) != null) {
        MessageUtil.displayMessage(AdvancedTab.bundle.getString("PropertyDialog.PropertyExists.txt"), AdvancedTab.bundle.getString("Common.Error.txt"), javax.swing.JOptionPane.ERROR_MESSAGE);
        return false;
      }
    }
    catch (RemoteException e) {
      MessageUtil.displayRemoteExceptionMessage( e );
      AdvancedTab.LOGGER.error("Remote exception", e);
      return false;
    } catch (MdException e) {
      MessageUtil.displayMetadataExceptionMessage( e, "Reading" );
      AdvancedTab.LOGGER.error("Metadata exception", e);
      return false;
    }
    // A second duplicate check against rows already in the table, using the same trimmed name.
    int dupPropRowIndexes[] = tab.getTableModel().findRows(AdvancedTab.COLUMNS.NAME.index, this.propertyText.getText().trim());
    if (dupPropRowIndexes.length > 0) {
      MessageUtil.displayMessage(AdvancedTab.bundle.getString("PropertyDialog.PropertyExists.txt"), AdvancedTab.bundle.getString("Common.Error.txt"), javax.swing.JOptionPane.ERROR_MESSAGE);
      bValid = false;
    }

    return bValid;

  }

  @Override
  protected void layoutWidgets() {

    // Two-row grid with labels in column 0 and fields in column 1. The fields stretch horizontally
    // through weightx 1. Insets leave 12-pixel margins, and only the second row gets a bottom
    // margin.
    WAPanel panel = new WAPanel();
    GridBagLayout gridBagLayout = new GridBagLayout();
    panel.setLayout(gridBagLayout);
    int gridy = 0;
    GridBagConstraints gbc = new GridBagConstraints();

    gbc.gridx = 0;
    gbc.gridy = gridy;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(12, 12, 0, 0);
    gridBagLayout.setConstraints(this.propertyLabel, gbc);
    panel.add(this.propertyLabel);

    gbc = new GridBagConstraints();
    gbc.gridx = 1;
    gbc.gridy = gridy;
    gbc.weightx = 1.0;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.insets = new Insets(12, 12, 0, 12);
    gridBagLayout.setConstraints(this.propertyText, gbc);
    panel.add(this.propertyText);
    gridy++;

    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = gridy;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(12, 12, 12, 0);
    gridBagLayout.setConstraints(this.valueLabel, gbc);
    panel.add(this.valueLabel);

    gbc = new GridBagConstraints();
    gbc.gridx = 1;
    gbc.gridy = gridy;
    gbc.weightx = 1.0;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.insets = new Insets(12, 12, 12, 12);
    gridBagLayout.setConstraints(this.valueText, gbc);
    panel.add(this.valueText);

    this.setMainPanel(panel);

    super.layoutWidgets();

  }

  public JTextField getPropertyText() {
    return propertyText;
  }
  /**
   * Replaces the reference that validateData and doDataExchange read; a field already placed by
   * layoutWidgets stays in the panel.
   */
  public void setPropertyText(WATextField pt) {
    propertyText = pt;
  }
  public JTextField getValueText() {
    return valueText;
  }
  public void setValueText(WATextField vt) {
    valueText = vt;
  }

}
