/*
 * Table model that shows described elements as rows, with a name column and a description column
 * whose headers come from the resource bundle. Items are copied into the model's own list at
 * construction or through addItems, and every row, selection and object lookup indexes into that
 * list. Each cell value is a freshly built JLabel carrying the text and, in the name column, the
 * element's 16-pixel icon. The toolbar, context-menu and default action methods all return null.
 */
package com.ralnoro.svcs.plugins.config;

import com.ralnoro.console.plugins.AbstractNode;
import com.ralnoro.console.plugins.AbstractTableModel;
import com.ralnoro.console.plugins.ElementInterface;
import com.ralnoro.console.plugins.NodeInterface;
import com.ralnoro.workspace.WAdminResource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JLabel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

/**
 * Table model listing described elements by name and description.
 * 
 */
public class ServiceTableModel extends AbstractTableModel {
    private static final long serialVersionUID = 93000000000L;
    private static final WAdminResource baseBundle = ApplicationConfigurationPlugin.bundle;

    private static final int COLUMN_NAME = 0;
    private static final int COLUMN_DESC = 1;

    private static final String COLUMN_NAME_DESC = baseBundle.getString("Common.DescriptionLabel.txt");
    private static final String COLUMN_NAME_NAME = baseBundle.getString("Common.NameLabel.txt");

    /**
     * Indexed by COLUMN_NAME (0) and COLUMN_DESC (1), so the name header must stay first.
     */
    private static final String[] COLUMN_NAMES = { COLUMN_NAME_NAME, COLUMN_NAME_DESC };

    protected NodeInterface node;
    /**
     * Owned by the model; addItems copies references into it, so later changes to the caller's
     * collection do not alter the rows.
     */
    protected List<DescribedElementInterface> itemsList = new ArrayList<DescribedElementInterface>();

    /**
     * @param abstractNode
     * @param items
     */
    public ServiceTableModel(AbstractNode abstractNode, Collection<? extends DescribedElementInterface> items) {
        this(abstractNode);
        addItems(items);
    }

    /**
     * @param abstractNode
     */
    public ServiceTableModel(AbstractNode abstractNode) {
        this.node = abstractNode;
    }

    /**
     * @param items
     */
    public void addItems(Collection<? extends DescribedElementInterface> items) {
        // Appends after the existing rows without removing duplicates, and this method fires no
        // change notification.
        itemsList.addAll(items);
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.table.TableModel#getColumnCount()
     */
    public int getColumnCount() {
        return COLUMN_NAMES.length;
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.table.TableModel#getColumnName(int)
     */
    public String getColumnName(int idx) {
        // Indexes outside 0 to 1 get an empty header instead of an exception.
        return idx < COLUMN_NAMES.length && idx > -1 ? COLUMN_NAMES[idx] : "";
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.table.TableModel#getRowCount()
     */
    public int getRowCount() {
        return itemsList.size();
    }

    /*
     * (non-Javadoc)
     * 
     * @see javax.swing.table.TableModel#getValueAt(int, int)
     */
    public Object getValueAt(int rIdx, int cIdx) {
        JLabel label = new JLabel();
        // A row index outside the list throws IndexOutOfBoundsException from ArrayList.get.
        DescribedElementInterface item = itemsList.get(rIdx);

        // Column indexes other than 0 and 1 match no case and return an empty label.
        switch (cIdx) {
        case COLUMN_NAME:
            label.setText(item.getName());
            label.setIcon(item.getIcon(16));
            label.setHorizontalAlignment(SwingConstants.LEFT);
            break;
        case COLUMN_DESC:
            label.setText(item.getDescription());
            label.setHorizontalAlignment(SwingConstants.LEFT);
            break;
        }

        return label;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.console.plugins.TableModelInterface#getNode()
     */
    public NodeInterface getNode() {
        return node;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.console.plugins.TableModelInterface#getSelectedObjects(javax.swing.ListSelectionModel)
     */
    public ElementInterface[] getSelectedObjects(ListSelectionModel selectionModel) {
        int numItems = itemsList.size();
        List<ElementInterface> selectedItemList = new ArrayList<ElementInterface>(numItems);
        ElementInterface element = null;

        // Checks every row index against the selection model, so the result lists selected
        // elements in row order; for example, rows 2 and 0 selected give [item0, item2].
        for (int index = 0; index < numItems; index++) {
            if (selectionModel.isSelectedIndex(index)) {
                element = itemsList.get(index);
                selectedItemList.add(element);
            }
        }

        return selectedItemList.toArray(new ElementInterface[selectedItemList.size()]);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.console.plugins.TableModelInterface#getObjectAt(int)
     */
    public Object getObjectAt(int index) {
        return itemsList.get(index);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.console.plugins.TableModelInterface#getToolBarActions(javax.swing.ListSelectionModel)
     */
    public List<?> getToolBarActions(ListSelectionModel selectionModel) {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.console.plugins.TableModelInterface#getContextMenuActions(javax.swing.ListSelectionModel)
     */
    public List<?> getContextMenuActions(ListSelectionModel selectionModel) {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.console.plugins.TableModelInterface#getDefaultContextMenuAction(javax.swing.ListSelectionModel)
     */
    public AbstractAction getDefaultContextMenuAction(ListSelectionModel selectionModel) {
        return null;
    }

}
