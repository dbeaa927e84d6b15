/*
 * Stand-in for the management console's workspace API (not rebuilt), which hosts 208's plug-in:
 * called members only (see README, "Stand-ins in stubs/").
 */
package com.ralnoro.workspace;

import com.ralnoro.metadata.remote.MdException;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;
import javax.swing.undo.UndoManager;

/**
 * A tab of an object's properties window. The window calls onParentOK when the user presses OK and
 * saveSettingsAndCleanUp when it closes; a tab reads its object once (isStorePopulated).
 */
public class WAPropertyTab extends JPanel {
    protected UndoManager waum = new UndoManager();
    private boolean storePopulated;
    private boolean editable = true;
    private boolean dataChanged;
    private String helpTopic;
    private String helpProduct;

    public WAPropertyTab() {
    }

    public WAPropertyTab(String name) {
        setName(name);
    }

    public boolean isStorePopulated() {
        return storePopulated;
    }

    public void setStorePopulated(boolean storePopulated) {
        this.storePopulated = storePopulated;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isDataChanged() {
        return dataChanged;
    }

    public void setDataChanged(boolean dataChanged) {
        this.dataChanged = dataChanged;
    }

    public String getHelpTopic() {
        return helpTopic;
    }

    public void setHelpTopic(String helpTopic) {
        this.helpTopic = helpTopic;
    }

    public String getHelpProduct() {
        return helpProduct;
    }

    public void setHelpProduct(String helpProduct) {
        this.helpProduct = helpProduct;
    }

    /** Checks the tab's fields before OK is accepted. */
    public boolean validateData() {
        return true;
    }

    /**
     * Moves the fields' values to the object (savingData: moveDataToStore) or the object's values
     * to the fields (populateStore); the properties window calls it when the tab is shown and on OK.
     */
    public boolean doDataExchange(boolean savingData) throws MdException, java.rmi.RemoteException {
        if (savingData) {
            moveDataToStore();
        } else {
            populateStore();
        }
        return true;
    }

    /** Fills the tab from its object. */
    public void populateStore() throws MdException, java.rmi.RemoteException {
    }

    /** Writes the tab's values to its object. */
    public void moveDataToStore() throws MdException, java.rmi.RemoteException {
    }

    /** Called when the user presses OK on the properties window. */
    public void onParentOK() {
    }

    /** Called when the properties window closes. */
    public void saveSettingsAndCleanUp() {
    }

    protected void listenForDataChangesTo(JCheckBox box) {
        box.addActionListener(e -> setDataChanged(true));
    }

    protected void listenForDataChangesTo(JComboBox box) {
        box.addActionListener(e -> setDataChanged(true));
    }

    protected void listenForDataChangesTo(JRadioButton button) {
        button.addActionListener(e -> setDataChanged(true));
    }

    protected void listenForDataChangesTo(JList list) {
        list.getModel().addListDataListener(new javax.swing.event.ListDataListener() {
            public void intervalAdded(javax.swing.event.ListDataEvent e) {
                setDataChanged(true);
            }

            public void intervalRemoved(javax.swing.event.ListDataEvent e) {
                setDataChanged(true);
            }

            public void contentsChanged(javax.swing.event.ListDataEvent e) {
                setDataChanged(true);
            }
        });
    }

    protected void listenForDataChangesTo(JTextComponent text) {
        text.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                setDataChanged(true);
            }

            public void removeUpdate(DocumentEvent e) {
                setDataChanged(true);
            }

            public void changedUpdate(DocumentEvent e) {
                setDataChanged(true);
            }
        });
    }
}
