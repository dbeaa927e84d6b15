/*
 * Stand-in for the management console's workspace API (not rebuilt), which hosts 208's plug-in:
 * called members only (see README, "Stand-ins in stubs/").
 */
package com.ralnoro.workspace;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * A modal dialog with a main panel and OK/Cancel. OK runs validateData, then doDataExchange(true),
 * and closes with return value 0; Cancel closes with 2.
 */
public class WAStandardDialog extends JDialog {
    public static final int OK = 0;
    public static final int CANCEL = 2;

    private JPanel mainPanel;
    private int returnValue = CANCEL;

    public WAStandardDialog(Frame owner, String title, boolean modal) {
        super(owner, title, modal);
    }

    public WAStandardDialog(Dialog owner, String title, boolean modal, JPanel mainPanel) {
        super(owner, title, modal);
        this.mainPanel = mainPanel;
        initialize();
    }

    protected void initialize() {
        layoutWidgets();
    }

    protected void setMainPanel(JPanel mainPanel) {
        this.mainPanel = mainPanel;
    }

    protected void layoutWidgets() {
        JButton ok = new JButton("OK");
        JButton cancel = new JButton("Cancel");
        ok.addActionListener(e -> {
            if (validateData() && doDataExchange(true)) {
                returnValue = OK;
                setVisible(false);
            }
        });
        cancel.addActionListener(e -> {
            returnValue = CANCEL;
            setVisible(false);
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().setLayout(new BorderLayout());
        if (mainPanel != null) {
            getContentPane().add(mainPanel, BorderLayout.CENTER);
        }
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    public void setHelpButtonVisible(boolean visible) {
        // the stand-in's dialog has no help button
    }

    public boolean validateData() {
        return true;
    }

    public boolean doDataExchange(boolean saveToModel) {
        return true;
    }

    public int getReturnValue() {
        return returnValue;
    }
}
