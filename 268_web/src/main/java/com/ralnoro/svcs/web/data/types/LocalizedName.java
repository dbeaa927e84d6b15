package com.ralnoro.svcs.web.data.types;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * The name of an object type in one locale (the locale as a string such as "en_US").
 */
public class LocalizedName {

    private String locale;
    private String name;

    public LocalizedName() {
    }

    public LocalizedName(String locale, String name) {
        this.locale = locale;
        this.name = name;
    }

    @XmlAttribute
    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    @XmlAttribute
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
