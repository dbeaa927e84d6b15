/*
 * Pairs a Locale with its display name, as a mutable bean with no checks.
 */
package com.ralnoro.svcs.admin.rest.templates.representations;

import java.util.Locale;

/**
 * A locale of the templates, with its display name.
 */
public class LocaleSummary {
    /**
     * The name is set separately and is not derived from the locale here.
     */
    private String name;
    private Locale locale;

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public Locale getLocale() {
        return locale;
    }
    public void setLocale(Locale locale) {
        this.locale = locale;
    }
}
