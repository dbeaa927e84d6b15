/*
 * Describes the "DirPath" substitution, bound to the ApplicationServer context, and gives its type
 * name, label and prompt rows. It also resolves which connection point a substitution depends on.
 * getSubstitutionProperties reads the substitution's own values and its parent connection point to
 * build the rows shown to the user. getParentId finds the dependency by matching the
 * substitution's context value against the ApplicationServer connection points of its associated
 * objects.
 */
package com.ralnoro.svcs.resource.platform.serverdata.dao;

import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.Substitution;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionMappingUtil;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.SubstitutionDependency;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.SubstitutionType;
import com.ralnoro.svcs.content.lifecycle.dao.omr.AbstractOMRPromptedSubstitutionMapping;
import com.ralnoro.svcs.content.transport.client.mapping.PromptProperties;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.springframework.stereotype.Repository;

@Repository
@SubstitutionType(type = "DirPath")
public class DirectoryPathSubstitutionMapping extends AbstractOMRPromptedSubstitutionMapping
        implements SubstitutionDependency {

    public String getTypeName() {
        return "DirPath";
    }

    public String getTypeLabel(Locale locale) {
        return "Directory Path";
    }

    public String getContextName() {
        return "ApplicationServer";
    }

    public List<PromptProperties> getSubstitutionProperties(Substitution sub, Locale locale) {

        // The list holds one or two rows: the path row always, and the server row only when the
        // substitution has a parent.
        List<PromptProperties> props = new ArrayList<PromptProperties>(2);
        PromptProperties pathProp = new PromptProperties();
        pathProp.setLabel("Directory Path");
        pathProp.setSourceValue(sub.getSourceValue());
        pathProp.setTargetValue(sub.getTargetValue());

        props.add(pathProp);

        // The cast assumes the parent is a ConnectionPoint; any other non-null parent type ends in
        // a ClassCastException.
        ConnectionPoint pt = (ConnectionPoint) sub.getParent();
        if (pt != null) {
            PromptProperties serverProp = new PromptProperties();
            serverProp.setLabel("Server");
            serverProp.setSourceValue(pt.getName());
            if (pt.getTargetId() != null) {
            }
            props.add(serverProp);
        }

        return props;
    }

    /**
     * @see SubstitutionDependency#getParentId(Substitution)
     */
    @Override
    public String getParentId(Substitution child) {

        String serverName = child.getContextValue();
        // A null context value returns null at once, without collecting any connection points.
        if (serverName != null) {
            ConnectionMappingUtil mappingUtil = new ConnectionMappingUtil();
            Set<ConnectionPoint> cps = mappingUtil.getConnectionPoints(child.getAssociatedObjects());

            for (ConnectionPoint cp : cps) {
                // Type and name are both compared ignoring case; if several points match, the
                // first one the set's iterator yields wins.
                if ("ApplicationServer".equalsIgnoreCase(cp.getTypeName())
                        && serverName.equalsIgnoreCase(cp.getName())) {
                    // The source id is returned, not the target id, so the dependency refers to
                    // the source side of the mapping.
                    return cp.getSourceId();
                }
            }
        }

        return null;
    }
}
