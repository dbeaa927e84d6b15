/*
 * Stand-in for the management console's Swing toolkit (not rebuilt), used by 208's plug-in:
 * called members only (see README, "Stand-ins in stubs/").
 */
package com.ralnoro.swing.visuals.dualselector;

import java.awt.GridLayout;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;

/** Two lists, the available items and the chosen ones, with buttons that move items between them. */
public class DualListSelector extends JPanel {
    private ListModel model = new DefaultListModel();
    private final DefaultListModel targetModel = new DefaultListModel();
    private final JList source = new JList(model);
    private final JList target = new JList(targetModel);

    public DualListSelector() {
        super(new GridLayout(1, 3));
        JButton add = new JButton(">");
        JButton remove = new JButton("<");
        add.addActionListener(e -> transferToTargetModel(source.getSelectedValuesList().toArray()));
        remove.addActionListener(e -> {
            for (Object o : target.getSelectedValuesList()) {
                targetModel.removeElement(o);
                if (model instanceof DefaultListModel) {
                    ((DefaultListModel) model).addElement(o);
                }
            }
        });
        JPanel buttons = new JPanel();
        buttons.add(add);
        buttons.add(remove);
        add(new JScrollPane(source));
        add(buttons);
        add(new JScrollPane(target));
    }

    public ListModel getModel() {
        return model;
    }

    public void setModel(ListModel model) {
        this.model = model;
        source.setModel(model);
    }

    public ListModel getTargetModel() {
        return targetModel;
    }

    public JComponent getTargetComponent() {
        return target;
    }

    public void transferToTargetModel(Object[] items) {
        for (Object o : items) {
            if (model instanceof DefaultListModel) {
                ((DefaultListModel) model).removeElement(o);
            }
            targetModel.addElement(o);
        }
    }
}
