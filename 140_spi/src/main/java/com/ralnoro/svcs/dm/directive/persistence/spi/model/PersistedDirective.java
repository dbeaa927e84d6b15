package com.ralnoro.svcs.dm.directive.persistence.spi.model;

/**
 * A stored directive or directive template with its content (the directive's JSON).
 */
public class PersistedDirective extends PersistedDirectiveInfo {
    private static final long serialVersionUID = 1L;

    private String _directiveContent;

    public PersistedDirective() {
    }

    public String getDirectiveContent() { return _directiveContent; }
    public void setDirectiveContent(String directiveContent) { _directiveContent = directiveContent; }
}
