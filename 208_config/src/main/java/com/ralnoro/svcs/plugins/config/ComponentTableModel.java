package com.ralnoro.svcs.plugins.config;

import com.ralnoro.console.plugins.AbstractNode;
import com.ralnoro.console.plugins.AbstractTableModel;
import com.ralnoro.console.plugins.ElementInterface;
import com.ralnoro.console.plugins.NodeInterface;
import com.ralnoro.workspace.WAdminResource;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JLabel;
import javax.swing.ListSelectionModel;

/**
 * ComponentTableModel implements a table model for the contents of a Navigation tree node.
 *         This component table model will be used to display the components of a Node when using the ListView panel.  
 */
public class ComponentTableModel extends AbstractTableModel {

    /**
     * Serialization UID.
     */
    private static final long serialVersionUID = 92000000000L;
    /**
     * The resource bundle for the component table model's string resources.
     */
    private static final WAdminResource baseBundle = ApplicationConfigurationPlugin.bundle;

    /**
     * Column Number for the component's name.
     */
    private static final int COLUMN_NAME = 0;

    /**
     * Column number for the component's description;
     */
    private static final int COLUMN_DESC = 1;

    /**
     * The name to be displayed as the column name.
     */
    private static final String COLUMN_NAME_DESC = baseBundle.getString("Common.DescriptionLabel.txt");

    /**
     * The name to be displayed as the column name.
     */
    private static final String COLUMN_NAME_NAME = baseBundle.getString("Common.NameLabel.txt");

    /**
     * The names to be displayed as the column names.
     */
    private static final String[] COLUMN_NAMES = new String[] { COLUMN_NAME_NAME, COLUMN_NAME_DESC };

    /**
     * The node containing this TableModel.
     */
    protected NodeInterface node;

    /**
     * The List of sub-items for the node of this TableModel.
     */
    protected List<DescribedElementInterface> itemsList;

    /**
     * Creates a new instance of the ComponentTableModel.
     * 
     * @param softwareNode
     *            the Node which owns this model.
     * @param itemList
     *            the list of items for the Node.
     */
    public ComponentTableModel(final AbstractNode softwareNode, final List<DescribedElementInterface> itemList) {
        // The list is kept by reference, not copied. Rows therefore follow later changes made to
        // the owner's item list.
        this.node = softwareNode;
        this.itemsList = itemList;
    }

    /**
     * Returns the number of columns in the table model.
     * 
     * @return the number of columns in the table model.
     * 
     * @see javax.swing.table.TableModel#getColumnCount()
     */
    public int getColumnCount() {
        // There are two columns. Index 0 is the name and index 1 is the description, matching the
        // order of COLUMN_NAMES.
        return ComponentTableModel.COLUMN_NAMES.length;
    }

    /**
     * Returns the column name for a specific column index.
     * 
     * @param idx
     *            the index position of the column whose name to return.
     * @return the column name, or empty string if the index is out of bounds.
     * 
     * @see javax.swing.table.TableModel#getColumnName(int)
     */
    @Override
    public String getColumnName(final int idx) {
        // Negative or too-large indexes get an empty header instead of an exception.
        if ((idx < ComponentTableModel.COLUMN_NAMES.length) && (idx > -1)) {
            return ComponentTableModel.COLUMN_NAMES[idx];
        } else {
            return "";
        }
    }

    /**
     * Returns the number of rows, or details, for this node.
     * 
     * @return the number of rows, or details, for this node.
     * 
     * @see javax.swing.table.TableModel#getRowCount()
     */
    public int getRowCount() {
        return this.itemsList.size();
    }

    /**
     * Returns an object of the sub-item identified by the row and column indexes.
     * 
     * @param rIdx
     *            the row index of the sub-item to return.
     * @param cIdx
     *            the column index for the details of a sub item to return.
     * @return an object of the sub-item identified by the row and column indexes.
     * @see javax.swing.table.TableModel#getValueAt(int, int)
     */
    public Object getValueAt(final int rIdx, final int cIdx) {
        // Each cell value is a new JLabel carrying the text, and for the name column an icon.
        // Column indexes other than 0 and 1 yield an empty label.
        final JLabel col = new JLabel();
        // The row index is not checked, so a row outside the list throws from List.get.
        final DescribedElementInterface item = this.itemsList.get(rIdx);
        switch (cIdx) {
        case COLUMN_NAME:
            col.setText(item.getName());
            // Only the name column carries an icon, always the 16-pixel one.
            col.setIcon(item.getIcon(16));
            col.setHorizontalAlignment(JLabel.LEFT);
            break;
        case COLUMN_DESC:
            col.setText(item.getDescription());
            col.setHorizontalAlignment(JLabel.LEFT);
            break;
        default:
            break;
        }
        return col;
    }

    /**
     * Returns the node that contains this table model.
     * 
     * @see com.ralnoro.console.plugins.TableModelInterface#getNode()
     */
    public NodeInterface getNode() {
        return this.node;
    }

    /**
     * Returns an array of the sub-items that are selected.
     * 
     * @param lm
     *            the list of selected rows.
     * @return an array of the sub-items that are selected.
     * @see com.ralnoro.console.plugins.TableModelInterface#getSelectedObjects(javax.swing.ListSelectionModel)
     */
    public ElementInterface[] getSelectedObjects(final ListSelectionModel lm) {
        // Only indexes 0..size-1 are tested, so selection indexes past the end of the list are
        // ignored. Results keep row order.
        final int size = this.itemsList.size();
        final List<DescribedElementInterface> list = new ArrayList<DescribedElementInterface>(size);
        DescribedElementInterface obj = null;
        for (int i = 0; i < size; i++) {
            if (lm.isSelectedIndex(i)) {
                obj = this.itemsList.get(i);
                list.add(obj);
            }
        }
        // The array is sized exactly, so toArray fills it in place. An empty selection gives a
        // zero-length array, not null.
        final ElementInterface[] rval = new ElementInterface[list.size()];
        return list.toArray(rval);
    }

    /**
     * Returns the sub-item at the specified row number.
     * 
     * @param rowNumber
     *            the row number of the sub-item to return.
     * @return an object of the sub-item identified by the row number.
     * @see com.ralnoro.console.plugins.TableModelInterface#getObjectAt(int)
     */
    public Object getObjectAt(final int rowNumber) {
        return this.itemsList.get(rowNumber);
    }

    /**
     * Returns a list of all the toolbar actions for the node of this model.
     * 
     * @param selectionModel
     *            the selection model to use when determining whether the actions should be enabled.
     * @return a list of all the toolbar actions for the node of this model.
     * @see com.ralnoro.console.plugins.TableModelInterface#getToolBarActions(javax.swing.ListSelectionModel)
     */
    public List<?> getToolBarActions(final ListSelectionModel selectionModel) {
        // Null means no toolbar actions. The context-menu methods below follow the same rule.
        return null;
    }

    /**
     * Returns a list of all the context menu actions for the node of this table model.
     * 
     * @param selectionModel
     *            the ListSelectionModel to use when determining which context menu actions are available.
     * @return a list of all the context menu actions for the node of this table model.
     * @see com.ralnoro.console.plugins.TableModelInterface#getContextMenuActions(javax.swing.ListSelectionModel)
     */
    public List<?> getContextMenuActions(final ListSelectionModel selectionModel) {
        return null;
    }

    /**
     * Returns the default context menu action; none is provided.
     * 
     * @param selectionModel
     *            the selection model to use to determine the default context menu action.
     * @return the action that is considered to be the default context menu action.
     * @see com.ralnoro.console.plugins.TableModelInterface#getDefaultContextMenuAction(javax.swing.ListSelectionModel)
     */
    public AbstractAction getDefaultContextMenuAction(final ListSelectionModel selectionModel) {
        return null;
    }
}
