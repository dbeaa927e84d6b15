package com.ralnoro.svcs.content.relationship.dao;

import com.ralnoro.svcs.content.relationship.client.ResourceAttribute;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The conditions on resources of a filtered query (mybatis/Relationship*.xml): a label that the
 * resource's label equals, contains or starts with (EQUALS when no match type is given), object
 * types, attributes it has (each name with its value), and a date its analysis is not older than.
 */
public class MyBatisResourceFilter {

    private String label;

    private String labelMatchType;

    private List<Long> types;

    private List<ResourceAttribute> attributes = new ArrayList<ResourceAttribute>();

    private Date since;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabelMatchType() {
        return labelMatchType;
    }

    public void setLabelMatchType(String labelMatchType) {
        this.labelMatchType = labelMatchType;
    }

    /** The label as the pattern of a LIKE condition of the match type. */
    public String getLabelPattern() {
        String escaped = label.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_");
        if ("CONTAINS".equals(labelMatchType)) {
            return "%" + escaped + "%";
        }
        if ("STARTSWITH".equals(labelMatchType)) {
            return escaped + "%";
        }
        return escaped;
    }

    public List<Long> getTypes() {
        return types;
    }

    public void setTypes(List<Long> types) {
        this.types = types;
    }

    public List<ResourceAttribute> getAttributes() {
        return attributes;
    }

    public void addAttribute(ResourceAttribute attribute) {
        attributes.add(attribute);
    }

    public Date getSince() {
        return since;
    }

    public void setSince(Date since) {
        this.since = since;
    }
}
