package com.ralnoro.svcs.admin.rest.templates.representations;

import com.ralnoro.svcs.template.client.NotificationTemplate;

import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Editor view of a notification template. Text and SMS bodies are stored HTML-escaped; HTML and
 * subject bodies are stored as given.
 */
public class Template {
    
    private NotificationTemplate template;
    private String htmlTemplate;
    private String textTemplate;
    private String smsTemplate;
    private String subjectTemplate;
    private boolean readonly = false;
    private Set<String> mergeVars;
    private List<String> availableVersions;
    private String activeVersion;
    private boolean activated = false;
    
    public NotificationTemplate getNotificationTemplate() {
        return template;
    }
    public void setNotificationTemplate(NotificationTemplate t) {
        this.template = t;
    }
    public String getHtmlTemplate() {
        return htmlTemplate;
    }
    public void setHtmlTemplate(String template) {
        this.htmlTemplate = template;
    }
    public String getTextTemplate() {
        return textTemplate;
    }
    public void setTextTemplate(String template) {
        // The getter returns the escaped text. For example, "a&b" is read back as "a&amp;b". Null
        // stays null.
        textTemplate = StringEscapeUtils.escapeHtml(template);
    }
    public String getSmsTemplate() {
        return smsTemplate;
    }
    public void setSmsTemplate(String template) {
        // SMS is escaped like the text body, so its getter never returns raw "<", ">" or "&".
        smsTemplate = StringEscapeUtils.escapeHtml(template);
    }
    public String getSubjectTemplate() {
        return subjectTemplate;
    }
    public void setSubjectTemplate(String template) {
        // Stored unescaped, unlike the text and SMS bodies.
        this.subjectTemplate = template;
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
     * @return the mergeVars
     */
    public Set<String> getMergeVars() {
        return mergeVars;
    }
    /**
     * @param mergeVars the mergeVars to set
     */
    public void setMergeVars(Set<String> mergeVars) {
        this.mergeVars = mergeVars;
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
     * @return the activated
     */
    public boolean isActivated() {
        return activated;
    }
    /**
     * @param activated the activated to set
     */
    public void setActivated(boolean activated) {
        this.activated = activated;
    }
    
}
