/*
 * Stand-in host of the management console (which is not rebuilt): the console's part for 208's
 * application configuration plug-in, and no more. It signs the named user into the
 * metadata-server stand-in of this program (in-process, with the program's metadata/*.xml),
 * connects the console to the foundation repository, and opens the console window with the
 * plug-in's navigation tree; a selected node shows its property tabs (the plug-in's screens),
 * Apply writes them, and a node's context menu (right button) runs its actions. With --list it prints the tree and each node's tabs instead, and exits.
 * How to run it: README, Identity, metadata server management, console and prompts ("Console plug-in").
 */
package com.ralnoro.console;

import com.ralnoro.console.plugins.ConfirmActionInterface;
import com.ralnoro.console.plugins.NodeInterface;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserService;
import com.ralnoro.svcs.plugins.config.ApplicationConfigurationPlugin;
import com.ralnoro.workspace.WAPropertyTab;
import com.ralnoro.workspace.Workspace;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public final class ConsoleHost implements ConsoleInterface {
    private final List<ConsoleListener> listeners = new ArrayList<ConsoleListener>();
    private final CMetadata repository = new CMetadata() {
        public String getFQID() {
            return MetadataServer.get().foundationRepositoryId();
        }
    };
    private final JTabbedPane tabs = new JTabbedPane();
    private List<WAPropertyTab> shown = new ArrayList<WAPropertyTab>();

    public void addConsoleListener(ConsoleListener listener) {
        listeners.add(listener);
    }

    public boolean isConnected() {
        return true;
    }

    public CMetadata getDefaultRepository() {
        return repository;
    }

    public void setStatusLineText(String text) {
        System.out.println(text);
    }

    /** Arguments: [user (svcsuser)] [--list]. */
    public static void main(String[] args) throws Exception {
        String user = args.length > 0 && !args[0].startsWith("--") ? args[0] : "svcsuser";
        boolean list = args.length > 0 && args[args.length - 1].equals("--list");
        SwingUtilities.invokeAndWait(() -> {
            try {
                new ConsoleHost().open(user, list);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        if (list) {
            System.exit(0);
        }
    }

    private void open(String userid, boolean list) throws Exception {
        Workspace workspace = Workspace.getWorkspace();
        // the metadata server's connection (the stand-in server runs in this program, on no port)
        Workspace.getMdFactory().makeOMRConnection("localhost", "8561", userid, null);
        UserContextInterface user = new UserService().newUser(userid, null, null);
        workspace.setUserContext(user);
        workspace.setSessionContext(UserService.sessionService().newSessionContext(user));
        ApplicationConfigurationPlugin plugin = new ApplicationConfigurationPlugin(this);
        // every listener hears it, also those that register while it is delivered (the themes node)
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).consoleChange(new ConsoleChangeEvent(ConsoleChangeEvent.CONNECTED));
        }
        JTree tree = new JTree(new DefaultTreeModel(plugin.getRootNode()));
        tree.addTreeSelectionListener(e -> show((NodeInterface) e.getPath().getLastPathComponent()));
        tree.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                TreePath path = tree.getPathForLocation(e.getX(), e.getY());
                if (e.isPopupTrigger() && path != null) {
                    menu(tree, (NodeInterface) path.getLastPathComponent()).show(tree, e.getX(), e.getY());
                }
            }
        });
        JButton apply = new JButton("Apply");
        apply.addActionListener(e -> apply());
        workspace.setTitle(plugin.getName() + " - " + userid);
        workspace.getContentPane().add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree), tabs), BorderLayout.CENTER);
        workspace.getContentPane().add(apply, BorderLayout.SOUTH);
        workspace.setSize(1000, 700);
        workspace.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        if (list) {
            print(plugin.getRootNode(), "");
        } else {
            workspace.setVisible(true);
        }
    }

    /** Shows the node's property tabs, each filled from its object. */
    private void show(NodeInterface node) {
        tabs.removeAll();
        List<?> nodeTabs;
        try {
            nodeTabs = node.getPropertyTabs();
        } catch (RuntimeException e) {
            // a node whose tabs fail shows none
            e.printStackTrace();
            nodeTabs = null;
        }
        shown = new ArrayList<WAPropertyTab>();
        for (Object tab : null == nodeTabs ? new ArrayList<Object>() : nodeTabs) {
            shown.add((WAPropertyTab) tab);
            tabs.addTab(((WAPropertyTab) tab).getName(), (WAPropertyTab) tab);
            try {
                ((WAPropertyTab) tab).doDataExchange(false);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The node's context menu actions; one that asks is confirmed first, and the tree is redrawn after. */
    private static JPopupMenu menu(JTree tree, NodeInterface node) {
        JPopupMenu menu = new JPopupMenu();
        List<?> actions = node.getContextMenuActions();
        for (Object action : null == actions ? new ArrayList<Object>() : actions) {
            JMenuItem item = new JMenuItem((String) ((Action) action).getValue(Action.NAME));
            item.addActionListener(e -> {
                if (action instanceof ConfirmActionInterface && JOptionPane.showConfirmDialog(tree,
                        ((ConfirmActionInterface) action).getConfirmPrompt(), "", JOptionPane.OK_CANCEL_OPTION,
                        ((ConfirmActionInterface) action).getMessageType()) != JOptionPane.OK_OPTION) {
                    return;
                }
                ((Action) action).actionPerformed(e);
                ((DefaultTreeModel) tree.getModel()).reload();
            });
            menu.add(item);
        }
        return menu;
    }

    /** Writes the shown tabs, when each one's data is valid. */
    private void apply() {
        for (WAPropertyTab tab : shown) {
            if (!tab.validateData()) {
                return;
            }
        }
        for (WAPropertyTab tab : shown) {
            try {
                tab.doDataExchange(true);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private void print(NodeInterface node, String indent) {
        show(node);
        StringBuilder line = new StringBuilder(indent).append(node.getName());
        for (int i = 0; i < tabs.getTabCount(); i++) {
            line.append(i == 0 ? " | " : ", ").append(tabs.getTitleAt(i));
        }
        System.out.println(line);
        for (int i = 0; i < node.getChildCount(); i++) {
            print((NodeInterface) node.getChildAt(i), indent + "  ");
        }
    }
}
