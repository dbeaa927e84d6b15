package com.ralnoro.styleeditor.ui;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * A chooser of a style file in one directory: the user names the file but cannot leave the
 * directory. The chosen file gets the style files' extension, .sty.
 */
class SingleDirectoryStyleChooser
{
    private final JFileChooser chooser = new JFileChooser();
    private File directory;

    void setDirectory(final File directory)
    {
        this.directory = directory;
        chooser.setCurrentDirectory(directory);
        chooser.addPropertyChangeListener(JFileChooser.DIRECTORY_CHANGED_PROPERTY, e -> {
            if (!directory.equals(chooser.getCurrentDirectory()))
            {
                chooser.setCurrentDirectory(directory);
            }
        });
    }

    void setFileFilter(FileFilter filter)
    {
        chooser.setAcceptAllFileFilterUsed(false);
        chooser.setFileFilter(filter);
    }

    int showSaveDialog(Component parent)
    {
        return chooser.showSaveDialog(parent);
    }

    File getSelectedXMLFile()
    {
        File selected = chooser.getSelectedFile();
        if (selected == null)
        {
            return null;
        }
        String name = selected.getName().endsWith(".sty") ? selected.getName() : selected.getName() + ".sty";
        return new File(directory, name);
    }
}
