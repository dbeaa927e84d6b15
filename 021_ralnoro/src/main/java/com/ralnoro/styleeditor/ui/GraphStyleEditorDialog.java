/*
 * Modal Swing dialog that lets a user pick a style from a StyleCollection, edit it in a
 * GraphStyleEditor and write it back to a style file. The toolbar combo, the editor and the title
 * stay in step. Choosing a style loads it into the editor, any editor property change adds an
 * asterisk to the title, and a successful save clears it. Save writes over the style's known
 * source file or asks for one. Save As always asks and renames the style after the chosen file,
 * and Cancel only hides the dialog. Each outcome is reported to registered ActionListeners through
 * fireActionEvent, and the event id tells them apart.
 */
package com.ralnoro.styleeditor.ui;

import com.ralnoro.graphics.styles.Style;
import com.ralnoro.graphics.styles.StyleCollection;
import com.ralnoro.graphics.styles.StyleUtils;
import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControlSeqHolder;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineTypeSeqHolder;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.WorkspaceConnector;
import com.ralnoro.iom.WorkspaceFactory;
import com.ralnoro.styles.util.FontManager;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;
import javax.swing.plaf.basic.BasicToolBarUI;

public class GraphStyleEditorDialog extends JDialog {
    private static final long serialVersionUID = 1L;

    /**
     * Collection being edited, shared by the combo and both save actions; init reads its current
     * style to seed the editor, the save button and the title.
     */
    private StyleCollection styles = null;
    /**
     * Font face name from the message bundle, applied plain at 12 points to the toolbar label and
     * the three buttons.
     */
    private String dialogFontFace = Messages.getString("DialogFont.fnt");

    private JToolBar toolbarPanel = null;

    private JPanel buttonPanel = null;

    private GraphStyleEditor styleEditor = null;
    private StyleSelectorCombo styleSelector = null;

    private JButton openButton = null;
    private JButton cancelButton = null;
    private JButton saveButton = null;
    private JButton saveAsButton = null;
    
    private Action saveAction = null;
    private Action saveAsAction = null;
    private Action cancelAction = null;
    
    private JFileChooser fileChooser = null;
    private FileFilter styleFileFilter = null;

    /**
     * Read once when the open button is first built; later changes must go through
     * setAllowOpenStyle, which also updates the existing button.
     */
    private boolean allowOpenStyle = false;
    /**
     * Selects which chooser showSaveDialog uses, and the style file filter reads it on every call
     * to decide whether directories are accepted.
     */
    private boolean allowFileSystemNavigation = false;
    
    /**
     * Start folder of the single-directory chooser and the folder that receives styletemplate.sas;
     * init sets it to the user's home and main replaces it with stylesPath.
     */
    private File homeDirectory = null;
    private SingleDirectoryStyleChooser singleDirFileChooser = null;

    /**
     * Created on the first addActionListener, so it stays null while nobody has registered;
     * fireActionEvent walks it in registration order.
     */
    private Vector actionListeners = null;
    
    /**
     * Event ids passed as the ActionEvent id by fireActionEvent; listeners tell the outcomes apart
     * with getID().
     */
    public static final int CANCEL = 0;
    public static final int SAVE = 1;
    public static final int SAVE_AS = 2;
    public static final int SELECTED_STYLE = 3;

    
    /**
     * Handed to the style combo, and it makes SaveAction look up the collection's current style
     * instead of trusting the combo index.
     */
    private boolean currentOnly = false;
    
    // when set, the save buttons read as "apply" and close the dialog after saving
    private boolean applyMode = false;

    // argument names accepted by main: the style file to edit and the directory holding it
    public static final String STYLEXML = "StyleXML";	
    public static final String STYLESPATH = "StylesPath";
    /**
     * When true, Save As also writes SAS code beside the style file and into styletemplate.sas;
     * only main switches it on, through setSASCode.
     */
    private boolean sasCode = false;

    
    
    public GraphStyleEditorDialog() {
        init(new StyleCollection(), false, false);
    }


    public GraphStyleEditorDialog(StyleCollection collection, Frame frame) {
        super(frame);
        init(collection, false, false);
    }


    public GraphStyleEditorDialog(StyleCollection collection, Frame frame, boolean currentOnly,
            boolean applyMode) {
        super(frame);
        init(collection, currentOnly, applyMode);
    }

    
    public GraphStyleEditorDialog(StyleCollection collection, Dialog frame) {
        super(frame);
        init(collection, false, false);
    }


    /**
     * Builds the layout, then aligns the editor, the save button and the title with the
     * collection's current style. getToolbarPanel must run before the title step, because it is
     * what creates styleSelector, which is read directly below. pack comes before
     * setLocationRelativeTo(null), so the dialog is centred on screen at its final size.
     */
    private void init(StyleCollection collection, boolean currentOnly, boolean applyMode) {
        this.currentOnly = currentOnly;
        this.applyMode = applyMode;
        this.styles = collection;
        
        this.homeDirectory = new File(System.getProperty("user.home"));
        
        setLayout(new BorderLayout());
        JPanel contents = new JPanel();
        contents.setBorder(BorderFactory.createEmptyBorder(17, 17, 17, 17));
        contents.setLayout(new BorderLayout());
        add(contents, BorderLayout.CENTER);
        contents.add(getToolbarPanel(), BorderLayout.NORTH);
        contents.add(getStyleEditor(), BorderLayout.CENTER);
        contents.add(getButtonPanel(), BorderLayout.SOUTH);
        pack();

        setLocationRelativeTo(null);
        setModal(true);
        
        getStyleEditor().setStyle(styles.getCurrentStyle());
        // Save stays disabled when there is no current style or it is read-only, while Save As
        // remains available for writing a copy.
        getSaveButton().setEnabled(styles.getCurrentStyle() != null && !styles.getCurrentStyle().isReadOnly());

        Style style = (Style) styleSelector.getSelectedItem();
        if (style != null) {
            setTitle(Messages.getString("DialogTitle.txt") + " - " + style.getDisplayName());
        }
    }


    private JToolBar getToolbarPanel() {
        if (toolbarPanel == null) {
            toolbarPanel = new JToolBar();
            toolbarPanel.setFloatable(false);
            BasicToolBarUI ui = new BasicToolBarUI();
            toolbarPanel.setUI(ui);
            
            JLabel label = new JLabel(Messages.getString("Style.txt"));
            label.putClientProperty(new StringBuffer("AATextPropertyKey"), Boolean.TRUE);
            label.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 7));
            label.setFont(FontManager.getFont(dialogFontFace, Font.PLAIN, 12));
            toolbarPanel.add(label);

            toolbarPanel.setRollover(true);
            
            toolbarPanel.add(getStyleSelector());
            toolbarPanel.add(Box.createRigidArea(new Dimension(7, 7)));
            toolbarPanel.add(getOpenButton());
        }
        return toolbarPanel;
    }


    private JButton getOpenButton() {
        if (openButton == null) {
            openButton = new JButton();
            openButton.setIcon(new ImageIcon(getClass().getResource("/com/ralnoro/styleeditor/ui/FolderOpen.gif")));
            openButton.setContentAreaFilled(false);
            openButton.setRolloverEnabled(true);
            openButton.setFocusPainted(false);
            // Only the flag's value at first creation applies here; afterwards setAllowOpenStyle
            // toggles visibility directly.
            openButton.setVisible(allowOpenStyle);
        }
        return openButton;
    }


    private StyleSelectorCombo getStyleSelector() {
        if (styleSelector == null) {
            styleSelector = new StyleSelectorCombo(styles, currentOnly);
            // Ignores whether the event is a selection or a deselection and works from the combo's
            // current selection. Each run enables Save only for writable styles, loads the style
            // into the editor, resets the title without an asterisk and fires SELECTED_STYLE.
            styleSelector.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    Style style = (Style) styleSelector.getSelectedItem();
                    getSaveButton().setEnabled(!style.isReadOnly());
                    getStyleEditor().setStyle(style);
                    setTitle(Messages.getString("DialogTitle.txt") + " - " + style.getDisplayName());

                    fireActionEvent(SELECTED_STYLE, "SelectedStyle");
                }
            });
            // Fixed at 192 by 25 pixels; the maximum size keeps the toolbar layout from widening
            // the combo to fill the bar.
            styleSelector.setPreferredSize(new Dimension(192, 25));
            styleSelector.setMaximumSize(new Dimension(192, 25));
        }
        return styleSelector;
    }
    


    /**
     * Going through the combo triggers its item listener, so the editor, title, save button and
     * listeners follow exactly as if the user had picked the style.
     */
    public void setSelectedStyle(Style style) {
        getStyleSelector().setSelectedItem(style);
    }


    public Style getSelectedStyle() {
        return (Style) getStyleSelector().getSelectedItem();
    }


    public GraphStyleEditor getStyleEditor() {
        if (styleEditor == null) {
            styleEditor = new GraphStyleEditor();
            // Any property change, whatever its name, counts as an unsaved edit and adds " *" to
            // the title; the next successful save or a new selection rewrites the title without
            // it.
            styleEditor.addPropertyChangeListener(new PropertyChangeListener() {
                public void propertyChange(PropertyChangeEvent evt) {
                    Style style = (Style) styleSelector.getSelectedItem();
                    setTitle(Messages.getString("DialogTitle.txt") + " - " + style.getDisplayName() + " *");
                }
            });
        }
        return styleEditor;
    }


    private JPanel getButtonPanel() {
        if (buttonPanel == null) {
            buttonPanel = new JPanel();
            
            buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
            buttonPanel.add(getSaveButton());
            buttonPanel.add(getSaveAsButton());
            buttonPanel.add(getCancelButton());
        }
        return buttonPanel;
    }

    
    private JButton getCancelButton() {
        if (cancelButton == null) {
            cancelButton = new JButton(getCancelAction());
            cancelButton.putClientProperty(new StringBuffer("AATextPropertyKey"), Boolean.TRUE);
            cancelButton.setFont(FontManager.getFont(dialogFontFace, Font.PLAIN, 12));
            // Runs alongside the CancelAction, which has already fired CANCEL and hidden the
            // dialog.
            cancelButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    setVisible(false);
                }
            });
        }
        return cancelButton;
    }
    


    private JButton getSaveButton() {
        if (saveButton == null) {
            saveButton = new JButton(getSaveAction());
            saveButton.putClientProperty(new StringBuffer("AATextPropertyKey"), Boolean.TRUE);
            saveButton.setFont(FontManager.getFont(dialogFontFace, Font.PLAIN, 12));
            // setText after construction replaces the name taken from the action, so only the
            // button's label changes in apply mode.
            if (applyMode) {
                saveButton.setText(Messages.getString("SaveApply.txt"));
            }
        }
        return saveButton;
    }

    
    private JButton getSaveAsButton() {
        if (saveAsButton == null) {
            saveAsButton = new JButton(getSaveAsAction());
            saveAsButton.putClientProperty(new StringBuffer("AATextPropertyKey"), Boolean.TRUE);
            saveAsButton.setFont(FontManager.getFont(dialogFontFace, Font.PLAIN, 12));
            if (applyMode) {
                saveAsButton.setText(Messages.getString("SaveAsColonApply.txt"));
            }
        }
        return saveAsButton;
    }
    


    /**
     * Opens the editor. With the arguments StyleXML=&lt;file&gt; and StylesPath=&lt;directory&gt;
     * only that style file is edited, in apply mode and with SAS code output.
     * 
     * @param args
     */
    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
            
        }
        
        StyleCollection sc = null;
        
        String styleXML = null;
        String stylesPath = null;
        
        
        GraphStyleEditorDialog editor = null;		

		// Edit-one-file mode needs at least two arguments; they may come in any order, and a later
		// duplicate overwrites an earlier one.
		if (args != null && args.length >= 2) {
            for (int i = 0; i < args.length; i++) {
                if (args[i] != null && args[i].startsWith(STYLEXML + "=")) {
                    // For "StyleXML=blue.sty" the prefix becomes a space that trim then removes,
                    // leaving "blue.sty".
                    styleXML = args[i].replaceFirst(STYLEXML + "=", " ").trim();
                }
                if (args[i] != null && args[i].startsWith(STYLESPATH + "=")) {
                    stylesPath = args[i].replaceFirst(STYLESPATH + "=", " ").trim();
                }
            }
            
            if (stylesPath != null && !stylesPath.equals("") && styleXML != null) {
            	// search for the style in the path provided
				sc = new StyleCollection();
	            boolean found = false;
    			File tempDir = new File(stylesPath);
    			try {
    				File[] files = tempDir.listFiles();
    				if (files != null) {
	    				// Stops at the first match; names are compared ignoring case, so
	    				// "Blue.STY" in the folder matches an argument of "blue.sty".
	    				for (int i=0; i<files.length && !found; i++) {
	    				    if (files[i].getName().equalsIgnoreCase(styleXML)) {
	    				        sc.addStyle(Style.getStyle(new FileInputStream(files[i])));
	    				        found = true;
	    				    }
	    				}
    				}
    			} catch (IOException ioe) {
    			    ioe.printStackTrace();
    			}
    			// if the style was found, edit just that style;
    			// otherwise fall back to the default dialog
                if (found == true) {
                    // Edits only the found style in apply mode, so a successful save closes the
                    // dialog.
                    editor = new GraphStyleEditorDialog(sc, new JFrame(), true, true);
                    // Called before any save dialog opens, so the single-directory chooser starts
                    // in stylesPath, and Save As writes its SAS files there.
                    editor.setHomeDirectory(new File(stylesPath));
                    editor.setSASCode(true);
                }
            }
		}
                
        // When a search ran but found nothing, sc is already the empty collection built above, so
        // the default dialog receives that instead of StyleCollection(true).
        if (sc == null) {
            sc = new StyleCollection(true);
        }
        if (editor == null) {
        	editor = new GraphStyleEditorDialog(sc, new JFrame());
        }

        editor.setAlwaysOnTop(true);
        editor.setVisible(true);
        // setVisible blocks while the modal dialog is shown; once it is hidden, the owner frame
        // created for it is disposed.
        editor.getOwner().dispose();
    }


    /**
     * Connects to a SAS workspace server at host and port and submits the bundled program with its
     * temp-path placeholder filled in. It then echoes the log to standard out and loads every .xml
     * file found in tempDir. Connection and submit failures are only printed, so the returned
     * collection still holds any .xml files tempDir already had.
     */
    @SuppressWarnings("unused")
	private static StyleCollection getAllSASStyles(String host, String port, File tempDir) {
        StyleCollection rc = null;
        
        // connection info for the SAS workspace server
        java.util.Properties[] p = new java.util.Properties[1];
        p[0] = new java.util.Properties();
        p[0].put("host", host);
        p[0].put("port", port);

        try {
            WorkspaceFactory wFactory = new WorkspaceFactory(p, null, null);

            WorkspaceConnector connector = wFactory.getWorkspaceConnector(0L);
            IWorkspace workspace = connector.getWorkspace();

            if (tempDir.exists() == false) {
                tempDir.mkdirs();
            }
            
            // submit code to output all styles to a temp directory on the file system
            String pgmloc = "/com/ralnoro/styleeditor/ui/dumpAllStyles.txt";
            InputStream is = GraphStyleEditorDialog.class.getResourceAsStream(pgmloc);
            StringBuffer pgm = new StringBuffer();

            // Reads in chunks sized by available(), and the loop ends on the first read that
            // returns zero or -1.
            boolean eof = false;
            while (eof == false) {
                int size = is.available();
                byte[] data = new byte[size];
                int numRead = is.read(data);
                if (numRead > 0) {
                    String str = new String(data, 0, numRead);
                    pgm.append(str);
                } else {
                    eof = true;
                }
            }
            // Only the first __TEMPPATH__ occurrence is replaced.
            int index = pgm.indexOf("__TEMPPATH__");
            if (index >= 0) {
                pgm.replace(index, index + "__TEMPPATH__".length(), tempDir.getAbsolutePath());
            }
            
            workspace.LanguageService().Submit(pgm.toString());

            CarriageControlSeqHolder ccsh = new CarriageControlSeqHolder();
            LineTypeSeqHolder ltsh = new LineTypeSeqHolder();
            StringSeqHolder ssh = new StringSeqHolder();

            // Integer.MAX_VALUE asks for all pending log lines; their text comes back in the
            // StringSeqHolder.
            workspace.LanguageService().FlushLogLines(Integer.MAX_VALUE, ccsh, ltsh, ssh);
            String[] strs = ssh.value;
            for (int i = 0; i < strs.length; i++) {
                System.out.println(strs[i]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        rc = new StyleCollection();
        try {
            File[] files = tempDir.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].getAbsolutePath().endsWith(".xml")) {
                    rc.addStyle(Style.getStyle(new FileInputStream(files[i])));
                }
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        return rc;
    }
    
    


    public Action getSaveAction() {
        if (saveAction == null) {
            saveAction = new SaveAction();
        }
        return saveAction;
    }
    

    class SaveAction extends AbstractAction {
        private static final long serialVersionUID = 1L;

        public SaveAction() {
            putValue(Action.NAME, Messages.getString("Save.txt"));
        }

        /**
         * Writes to the style's known file without asking, or asks for one when the source is not
         * a File. If the chooser is cancelled or the write fails, it returns with no event and
         * leaves the collection entry unchanged.
         */
        public void actionPerformed(ActionEvent e) {
            int index = styleSelector.getSelectedIndex();

            // The entry is found by matching the collection's current style with equals; if
            // nothing matches, the combo's index is kept.
            if (currentOnly) {
                for (int i = 0; i < styles.getNumberStyles(); i++) {
                    if (styles.getCurrentStyle().equals(styles.getStyleAt(i))) {
                        index = i;
                        break;
                    }
                }
            }
            
            Object source = styles.getStyleSource(index);
            Style style = getStyleEditor().getStyle();

            File file = null;

            if (source instanceof File) {
                file = (File)source;
            }
            else {
                file = showSaveDialog();
            }
            if (file == null) {
                return;
            }

            try {
                FileOutputStream xmlfos = new FileOutputStream(file);
                style.toOutputStream(xmlfos);
            }
            catch (IOException ioe) {
                ioe.printStackTrace();
                return;
            }

            // The collection entry gets the edited values only after the file was written.
            style.copyInto(styles.getStyleAt(index));
            setTitle(Messages.getString("DialogTitle.txt") + " - " + style.getDisplayName());
            
            // SAVE is fired before apply mode hides the dialog.
            fireActionEvent(SAVE, Messages.getString("Save.txt"));
            if (applyMode) {
                GraphStyleEditorDialog.this.setVisible(false);
            }
        }
    }
    


    public Action getSaveAsAction() {
        if (saveAsAction == null) {
            saveAsAction = new SaveAsAction();
        }
        return saveAsAction;
    }
    

    class SaveAsAction extends AbstractAction {
        private static final long serialVersionUID = 1L;

        public SaveAsAction() {
            putValue(Action.NAME, Messages.getString("SaveAs.txt"));
        }

        /**
         * Always asks for a file, then renames the edited style after it, writes it and adds it to
         * the collection together with that file.
         */
        public void actionPerformed(ActionEvent e) {
            Style style = getStyleEditor().getStyle();
            File file = showSaveDialog();
            if (file == null) {
                return;
            }            

            File sasFile = null;
            File sasFile1 = null;   // generate styletemplate.sas
            
            if (sasCode) {
                // With SAS output on, "/x/blue.sty" gives "/x/blue.sas", and the same SAS code is
                // also written to styletemplate.sas in the home directory.
                String filename = file.getAbsolutePath();
                if (filename.endsWith(".sty")) {
                    filename = filename.substring(0, filename.length() - 4) + ".sas";
                }
                sasFile = new File(filename);
                sasFile1 = new File(homeDirectory, "styletemplate.sas");
            }
            
            // "blue.sty" gives "blue", while a name without a dot is used whole.
            int dot = file.getName().lastIndexOf('.');
            String name = dot >= 0 ? file.getName().substring(0, dot) : file.getName();
            // The old scheme name must be read before the next two lines replace it, so the new
            // style keeps the style it came from as its parent.
            style.setParent(style.getSchemeName());
            style.setStyleName(name);
            style.setSchemeName(name);
            
            try {
                FileOutputStream xmlfos = new FileOutputStream(file);
                style.toOutputStream(xmlfos);

                if (sasCode) {
                    FileOutputStream sasfos = new FileOutputStream(sasFile);
                    StringBuffer sb = StyleUtils.getStyleAsSASCode(style, null);
                    sasfos.write(sb.toString().getBytes());
                    sasfos.close();
                    
                    FileOutputStream sasfos1 = new FileOutputStream(sasFile1);
                    StringBuffer sb1 = StyleUtils.getStyleAsSASCode(style, null);
                    sasfos1.write(sb1.toString().getBytes());
                    sasfos1.close();
                }
                styles.addStyle(style, file);
                // Selecting fires the combo listener, so SELECTED_STYLE reaches listeners before
                // SAVE_AS, and after the files are written.
                getStyleSelector().setSelectedItem(style);
            }
            catch (IOException ioe) {
                ioe.printStackTrace();
                return;
            }
            // An IOException above skips the collection update, the reselection and this event.
            fireActionEvent(SAVE_AS, Messages.getString("SaveAs.txt"));
            if (applyMode) {
                GraphStyleEditorDialog.this.setVisible(false);
            }
        }
    }
    


    public Action getCancelAction() {
        if (cancelAction == null) {
            cancelAction = new CancelAction();
        }
        return cancelAction;
    }


    class CancelAction extends AbstractAction {
        private static final long serialVersionUID = 1L;

        public CancelAction() {
            putValue(Action.NAME, Messages.getString("Cancel.txt"));
        }


        public void actionPerformed(ActionEvent e) {
            fireActionEvent(CANCEL, Messages.getString("Cancel.txt"));
            GraphStyleEditorDialog.this.setVisible(false);
        }
    }

    
    /**
     * Case-sensitive: "Blue.STY" is rejected. Directories not ending in ".sty" are rejected too,
     * unless file system navigation is allowed.
     */
    class StyleFileFilter extends FileFilter {
        public boolean accept(File pathname) {
            if (pathname.getAbsolutePath().endsWith(".sty") || (allowFileSystemNavigation && pathname.isDirectory())) {
                return true;
            }
            return false;
        }

        public String getDescription() {
            return Messages.getString("FileFilter.Description.txt");
        }
        
    }


    public boolean isAllowFileSystemNavigation() {
        return allowFileSystemNavigation;
    }


    /**
     * Drops the cached JFileChooser so the next save dialog builds a new one; the single-directory
     * chooser is kept as it is.
     */
    public void setAllowFileSystemNavigation(boolean allowFileSystemNavigation) {
        this.allowFileSystemNavigation = allowFileSystemNavigation;
        this.fileChooser = null;    // reset
    }


    /**
     * Returns null when the user cancels. With navigation allowed it uses a standard chooser
     * offering only .sty files and directories. Otherwise it uses the single-directory chooser,
     * whose folder is the homeDirectory in effect when that chooser was first created.
     */
    public File showSaveDialog() {
        File rc = null;
        if (allowFileSystemNavigation) {
            if (fileChooser == null) {
                fileChooser = new JFileChooser();
                fileChooser.setAcceptAllFileFilterUsed(false);
                fileChooser.setFileFilter(getStyleFileFilter());
            }
            int result = fileChooser.showSaveDialog(getContentPane());
            if (result == JFileChooser.APPROVE_OPTION) {
                rc = fileChooser.getSelectedFile();
            }
        }
        else {
            if (singleDirFileChooser == null) {
                singleDirFileChooser = new SingleDirectoryStyleChooser();
                singleDirFileChooser.setDirectory(homeDirectory);
                singleDirFileChooser.setFileFilter(getStyleFileFilter());
            }
            int result = singleDirFileChooser.showSaveDialog(getContentPane());
            if (result == JFileChooser.APPROVE_OPTION) {
                rc = singleDirFileChooser.getSelectedXMLFile();
            }
        }
        return rc;
    }


    public FileFilter getStyleFileFilter() {
        if (styleFileFilter == null) {
            styleFileFilter = new StyleFileFilter();
        }
        return styleFileFilter;
    }


    public File getHomeDirectory() {
        return homeDirectory;
    }


    /**
     * Creates the folder and any missing parents; it reaches the single-directory chooser only if
     * called before the first save dialog.
     */
    public void setHomeDirectory(File homeDirectory) {
        this.homeDirectory = homeDirectory;
        if (homeDirectory != null && !homeDirectory.exists()) {
        	homeDirectory.mkdirs();
        }
    }


    public boolean isAllowOpenStyle() {
        return allowOpenStyle;
    }


    public void setAllowOpenStyle(boolean allowOpenStyle) {
        this.allowOpenStyle = allowOpenStyle;
        getOpenButton().setVisible(allowOpenStyle);
    }
    

    /**
     * Null is ignored, and a listener added twice hears each event twice.
     */
    public void addActionListener(ActionListener al) {
        if (al == null)
            return;
        if (actionListeners == null) {
            actionListeners = new Vector();
        }
        actionListeners.addElement(al);
    }
    

    /**
     * Vector.removeElement drops only the first registration, so a listener added twice stays
     * registered once.
     */
    public void removeActionListener(ActionListener al) {
        if (actionListeners == null || al == null)
            return;
        if (!actionListeners.contains(al))
            return;
        actionListeners.removeElement(al);
    }
    

    /**
     * Builds one event with this dialog as source and calls each listener synchronously, in order,
     * on the calling thread.
     */
    private void fireActionEvent(int eventId, String command) {
        if (actionListeners == null || actionListeners.isEmpty())
            return;
        ActionEvent ae = new ActionEvent(this, eventId, command);
        for (int i = 0; i < actionListeners.size(); i++) {
            ActionListener al = (ActionListener) actionListeners.elementAt(i);
            al.actionPerformed(ae);
        }
    }
    
    
    private void setSASCode(boolean value) {
        sasCode = value;
    }
}
