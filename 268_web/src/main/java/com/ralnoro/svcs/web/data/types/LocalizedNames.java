/*
 * JAXB wrapper for locale-to-name pairs, built from a list or from Properties and turned back into
 * a map by toMap; each pair marshals as a localizedName element.
 */
package com.ralnoro.svcs.web.data.types;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

@XmlRootElement
public class LocalizedNames {


    List<LocalizedName> localizedNames;


    public LocalizedNames() {
        this.localizedNames = new ArrayList<>(0);
    }

    public LocalizedNames(List<LocalizedName> localizedNames) {
        this.localizedNames = localizedNames;
    }

    public LocalizedNames(Properties props) {
        this.localizedNames = new ArrayList<>(props.size());
        // Each key is cast to String, so a non-String key throws ClassCastException; the resulting
        // order follows the Properties key set.
        for (Object p : props.keySet()) {
            this.localizedNames.add(new LocalizedName((String) p, props.getProperty((String) p)));
        }
    }

    @XmlElement(name = "localizedName")
    public List<LocalizedName> getLocalizedNames() {
        return localizedNames;
    }

    public Map<String, String> toMap() {
        HashMap<String, String> ret = new HashMap<String, String>(localizedNames.size());
        // When two pairs share a locale, the later one overwrites the earlier, so the map keeps
        // the last name for that locale.
        for (LocalizedName ln : localizedNames) {
            ret.put(ln.getLocale(), ln.getName());
        }
        return ret;
    }
}
