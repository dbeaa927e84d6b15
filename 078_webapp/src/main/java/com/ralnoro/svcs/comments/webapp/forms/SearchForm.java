package com.ralnoro.svcs.comments.webapp.forms;

import com.ralnoro.svcs.common.i18n.RB;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Serves as the backing bean for the search UI.
 */
public class SearchForm extends ActionForm {

    /**
     * Identifier for this serializable object.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Constant for search option, 'MyComments'.
     */
    public static final String MY_SEARCH_OPTION = "mycomments";
    
    /**
     * Constant for search option, 'Author'.
     */
    public static final String AUTHOR_SEARCH_OPTION = "author";
    
    /**
     * Constant for search option, 'Date'.
     */
    public static final String DATE_SEARCH_OPTION = "date";
    
    /**
     * Constant for search option, 'Text'.
     */
    public static final String TEXT_SEARCH_OPTION = "text";
    
    /**
     * Constant for search option, 'Attachments'.
     */
    public static final String ATTACHMENT_SEARCH_OPTION = "attachments";
    
    /**
     * The subject text option, one of the values of {@link #textOption}.
     */
    public static final String SUBJECT_TEXT_OPTION = "subject";
    
    /**
     * The text text option, one of the values of {@link #textOption}.
     */
    public static final String TEXT_TEXT_OPTION = "text";
    
    /**
     * The both text option, one of the values of {@link #textOption}.
     */
    public static final String BOTH_TEXT_OPTION = "both";    
    
    /**
     * Identify which kind of search the user is requesting.
     */
    private String option = MY_SEARCH_OPTION;
    
    /**
     * The command sent from the UI that indicates what kind
     * of request it is. Only 'search' is validated.
     */
    private String command;
    
    /**
     * If #option is set to {@link #AUTHOR_SEARCH_OPTION} an author
     * name needs to be specified, which is set here.
     */
    private String author;
    
    /**
     * If user is searching by date, this is the first
     * date to search for, kept as a string.
     */
    private String fromDate;
    
    /**
     * If the user is searching by date, this is the
     * last date to search for, kept as a string.
     */
    private String toDate;
    
    /**
     * If the user is searching by text, this is
     * the text they're searching for.
     */
    private String text;
    
    /**
     * Labels for the search select box; strings because they'll be printed literally.
     */
    private String[] searchLabels = new String[5];
    
    /**
     * Values for the search select box; identify the options selectable by the user.
     */
    private static String[] searchValues = {
            MY_SEARCH_OPTION, 
            AUTHOR_SEARCH_OPTION, 
            DATE_SEARCH_OPTION, 
            TEXT_SEARCH_OPTION,
            ATTACHMENT_SEARCH_OPTION
    };
    
    
    /**
     * If searching for a text string, this indicates which part of
     * a comment we should be looking in: subject, body or both.
     */
    private String textOption = "subject";
    
    /**
     * The values of the text select box; {@link #textOption} identifies which
     * one has been selected by the user.
     */
    private static String[] textValues = {
            SUBJECT_TEXT_OPTION,
            TEXT_TEXT_OPTION,
            BOTH_TEXT_OPTION
    };
    
    /**
     * Labels for the Text Options; shown directly so they're Strings.
     */
    private String[] textLabels = new String[3];
    
    /**
     * Initialize the i18n label values.
     * @param locale The 'Locale' to use to put the labels.
     */
    public void init(Locale locale) {
        // Grab the Strings from the message resources
        // yielding translations for the labels of the
        // option select
        for(int i = 0; i < searchLabels.length; i++) {
            String label = RB.get("Comment.SearchOption." + searchValues[i] + ".txt", locale);
            searchLabels[i] = label;
        }
        
        // Same for the text search
        for(int i = 0; i < textLabels.length; i++) {
            String label = RB.get("Comment.ContainingTextOption." + textValues[i] + ".txt", locale);
            textLabels[i] = label;
        }
    }
    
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
     * @return Returns the command.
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
     * @return Returns the fromDate.
     */
    public String getFromDate() {
        return fromDate;
    }
    /**
     * @param fromDate The fromDate to set.
     */
    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }
    /**
     * @return Returns the option.
     */
    public String getOption() {
        return option;
    }
    /**
     * @param option The option to set.
     */
    public void setOption(String option) {
        this.option = option;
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
     * @return Returns the toDate.
     */
    public String getToDate() {
        return toDate;
    }
    /**
     * @param toDate The toDate to set.
     */
    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
    
    /**
     * @return Returns the textOption.
     */
    public String getTextOption() {
        return textOption;
    }
    /**
     * @param textOption The textOption to set.
     */
    public void setTextOption(String textOption) {
        this.textOption = textOption;
    }
    
    /**
     * @return Returns the labels.
     */
    public String[] getSearchLabels() {
        return searchLabels;
    }
    
    /**
     * @return Returns the values.
     */
    public String[] getSearchValues() {
        return searchValues;
    }
    
    /**
     * @return Returns the labels of the text UI element.
     */
    public String[] getTextLabels() {
        return textLabels;
    }

    /**
     * @return Returns the values of the text UI element.
     */
    public String[] getTextValues() {
        return textValues;
    }
    
    /**
     * Validate the search form entry.
     * 
     * @param mapping UNUSED.
     * @param request UNUSED.
     * @return ActionErrors for reporting the results to the user.
     */
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        ActionErrors errors = new ActionErrors();
        
        if (!"search".equals(command)) {
            return errors;
        }
        if (AUTHOR_SEARCH_OPTION.equals(option) 
                && (null == author || "".equals(author.trim()))) 
        {
            errors.add("author", new ActionMessage("comment.search.no.author.txt"));
        } else if (TEXT_SEARCH_OPTION.equals(option) 
                && (null == text || "".equals(text.trim()))) 
        {
            errors.add("text", new ActionMessage("comment.search.no.text.txt"));
        } else if (DATE_SEARCH_OPTION.equals(option) 
                && (null == fromDate || "".equals(fromDate.trim()))) 
        {
            errors.add("fromDate", new ActionMessage("comment.search.no.date.txt"));
        } else if (DATE_SEARCH_OPTION.equals(option) 
                && (null == toDate || "".equals(toDate.trim()))) 
        {
            errors.add("fromDate", new ActionMessage("comment.search.no.date.txt"));
        }
        
        return errors;
    }
    
    
}
