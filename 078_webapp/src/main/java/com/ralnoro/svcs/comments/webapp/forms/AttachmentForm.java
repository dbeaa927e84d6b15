package com.ralnoro.svcs.comments.webapp.forms;

import com.ralnoro.svcs.comments.webapp.util.AttachmentFile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;

/**
 * Keeps track of the list of attachments the user has for
 * a comment.
 */
public class AttachmentForm
    extends ActionForm 
{

    private static final long serialVersionUID = 1L;

    /**
     * The command sent from the UI.
     */
    private String command;
    
    /**
     * The 'create mode' of the comment.
     */
    private String createMode;
     
    /**
     * List of {@link FormFile}; may be empty if there are no files uploaded.
     * They are saved according to the order they are received in.
     */
    private List files = new ArrayList();
    
    /**
     * Description for each file in {@link #files}. These correspond to each
     * file by order. This means that if there is one file in {@link #files}
     * there must be one description in this list. The lists files, descriptions
     * and locations are effectively like a single list.
     */
    private List descriptions = new ArrayList();
    
    /**
     * Locations for each file in {@link #files}. These correspond to each file
     * by order, like the {@link #descriptions} list. The lists files,
     * descriptions and locations are effectively like a single
     * list.
     */
    private List locations = new ArrayList();

    /**
     * @return Get the command.
     */
    public String getCommand() {
        return command;
    }

    /**
     * @param command The command to set on this form.
     */
    public void setCommand(String command) {
        this.command = command;
    }

    /**
     * Returns the 'create mode' of the comment.
     * 
     * @return A string indicating the 'create mode' of the comment.
     */
    public String getCreateMode() {
        return createMode;
    }

    /**
     * @param createMode The createMode to set.
     */
    public void setCreateMode(String createMode) {
        this.createMode = createMode;
    }

    /**
     * Stub getter so we can send a description via the
     * form to here. 
     * @return null
     */
    public String getDescription() {
        return null;
    }
    
    /**
     * Stub getter so we can send a location via the
     * form to here. 
     * @return null
     */
    public String getLocation() {
        return null;
    }
    
    /**
     * Stub getter so we can send a file via the
     * form to here. 
     * @return null
     */
    public FormFile getFile() {
        return null;
    }
    
    /**
     * Set a description; will keep track of the file as well.
     * @param description of the file.
     */
    public void setFileDescription(String description) {
        if (descriptions.size() == files.size() && descriptions.size() != 0) {
            descriptions.set(descriptions.size() - 1, description);
        } else {
            descriptions.add(description);
        }
    }
    
    /**
     * Set a location; will keep track of the file as well.
     * @param location of the file.
     */
    public void setFileLocation(String location) {
        if (locations.size() == files.size() && locations.size() != 0) {
            locations.set(locations.size() - 1, location);
        } else {
            locations.add(location);
        }
    }
    
    /**
     * Set a {@link FormFile}, validating that it has a valid name,
     * and keeping track of the list of files uploaded.
     * @param file Uploaded.
     */
    public void setFile(FormFile file) {
        // Files with an empty name are ignored.
        if ("".equals(file.getFileName())) {
            return;
        }
        
        files.add(file);
        
        // Keep the descriptions and locations lists the same size
        // as the files list.
        if (files.size() > descriptions.size()) {
            setFileDescription("");
        }
        if (files.size() > locations.size()) {
            setFileLocation("");
        }
    }
    
    
    /**
     * @return List of {@link AttachmentFile}s, combining the {@link #files},
     *         their {@link #descriptions} and {@link #locations}.
     */
    public List getFiles() {
        List results = new ArrayList();
        for (int i = 0; i < files.size(); i++) {
            FormFile f = (FormFile) files.get(i);
            String l = (String) locations.get(i);
            String d = (String) descriptions.get(i);
            if (null != f && null != l && !"".equals(l.trim())) {
                AttachmentFile to = new AttachmentFile(f, d, l);
                results.add(to);
            }
        }
        return results;
    }
    
    /**
     * Initialize this form from a previous set of comment attachments
     * that are already available, setting the files, descriptions and 
     * locations.
     * @param list Of attachments that have been uploaded or selected.
     */
    public void init(List list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            AttachmentFile file = (AttachmentFile) it.next();
            files.add(file.getFile());
            locations.add(file.getLocation());
            descriptions.add(file.getDescription());
        }
    }
    
    /**
     * Reset the state of the form.
     */
    public void clear() {
        files.clear();
        descriptions.clear();
        locations.clear();
    }
    
    /**
     * Removes a file, description and location from the collection.
     * @param id Indicates the number of the file in the collection
     *           that is to be removed.
     */
    public void remove(int id) {
        files.remove(id);
        descriptions.remove(id);
        locations.remove(id);
    }

    /**
     * Validate that the files, descriptions and locations lists have
     * the same size when attaching.
     * 
     * @param mapping Kind of mapping.
     * @param request from the UI.
     * @return ActionErrors for displaying to the user.
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        ActionErrors errors = new ActionErrors();
        if (!"attach".equals(command))
            return errors;
        
        if (files.size() != descriptions.size() 
                || files.size() != locations.size()
                || locations.size() != descriptions.size()) 
        {
            // The form is in an inconsistent state, not a user input error.
            throw new IllegalStateException("File and description and location sizes don't match.");
        }
        
        return super.validate(mapping, request);
    }
}
