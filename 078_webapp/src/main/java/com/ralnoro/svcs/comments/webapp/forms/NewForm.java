package com.ralnoro.svcs.comments.webapp.forms;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Serves as the backing bean for both new comments and 
 * replies to comments.
 */
public class NewForm 
    extends ActionForm 
{

    private static final long serialVersionUID = 1L;
    
    /**
     * The person who is making the comment.
     */
    private String author;
    
    /**
     * The subject the user types into the UI.
     */
    private String subject;
    
    /**
     * The text the user types into the UI.
     */
    private String text;

    /**
     * The command sent from the UI. This is used for validating
     * the request.
     */
    private String command = "ok";

    /**
     * @return Returns the author.
     */
    public String getAuthor() {
        return author;
    }

    /**
     * @param author The author to set.
     */
    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * @return The command.
     */
    public String getCommand() {
        return command;
    }

    /**
     * @param command The command to set.
     */
    public void setCommand(String command) {
        this.command = command;
    }

    /**
     * @return Returns the subject.
     */
    public String getSubject() {
        return subject;
    }

    /**
     * @param subject The subject to set.
     */
    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * @return Returns the text.
     */
    public String getText() {
        return text;
    }

    /**
     * @param text The text to set.
     */
    public void setText(String text) {
        this.text = text;
    }
    
    /**
     * Validate the form data. Ensure that the subject is not empty.
     * 
     * @param mapping UNUSED.
     * @param request UNUSED.
     * @return ActionErrors The errors against this form bean.
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        ActionErrors errors = new ActionErrors();
        
        if (!"ok".equals(command))
            return errors;
        
        if (null == subject || "".equals(subject.trim())) {
            errors.add("subject", new ActionMessage("comment.no.subject.txt"));
        }
        return errors;
    }

    /**
     * Reset the state of the form.
     */
    public void clear() {
        setAuthor(null);
        setSubject(null);
        setText(null);
        setCommand("ok");
    }
}
