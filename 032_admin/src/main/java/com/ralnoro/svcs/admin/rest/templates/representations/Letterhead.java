package com.ralnoro.svcs.admin.rest.templates.representations;

import com.ralnoro.svcs.template.client.NotificationLetterhead;

import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Editor view of a letterhead: its HTML and text bodies plus version state. The text body is
 * stored HTML-escaped and the HTML body is stored as given.
 */
public class Letterhead {
    
    private NotificationLetterhead notificationTemplate;
    private String htmlTemplate;
    private String textTemplate;
    private List<String> availableVersions;
    private String activeVersion;
    private boolean readonly = false;
    private boolean activated = false;
    
    
    public NotificationLetterhead getNotificationTemplate() {
        return notificationTemplate;
    }
    /**
     * The given object is kept by reference, not copied.
     */
    public void setNotificationTemplate(NotificationLetterhead letterhead) {
        this.notificationTemplate = letterhead;
    }
    public String getHtmlTemplate() {
        return htmlTemplate;
    }
    public void setHtmlTemplate(String htmlTemplate) {
        this.htmlTemplate = htmlTemplate;
    }
    public String getTextTemplate() {
        return textTemplate;
    }
    public void setTextTemplate(String template) {
        // The stored value is the escaped form, so the getter never returns the raw input. For
        // example, "a<b" is read back as "a&lt;b". A null input stays null.
        textTemplate = StringEscapeUtils.escapeHtml(template);
    }
    /**
     * @return the versions
     */
    public List<String> getAvailableVersions() {
        return availableVersions;
    }
    /**
     * @param versions the versions to set
     */
    public void setAvailableVersions(List<String> versions) {
        this.availableVersions = versions;
    }
    /**
     * @return the active version
     */
    public String getActiveVersion() {
        return activeVersion;
    }
    /**
     * @param version The active version to set
     */
    public void setActiveVersion(String version) {
        this.activeVersion = version;
    }
    /**
     * @return the readonly
     */
    public boolean isReadonly() {
        return readonly;
    }
    /**
     * @param readonly the readonly to set
     */
    public void setReadonly(boolean readonly) {
        this.readonly = readonly;
    }
    /**
     * @return the activated
     */
    public boolean getActivated() {
        return activated;
    }
    /**
     * @param activated the activated to set
     */
    public void setActivated(boolean activated) {
        this.activated = activated;
    }    
}
