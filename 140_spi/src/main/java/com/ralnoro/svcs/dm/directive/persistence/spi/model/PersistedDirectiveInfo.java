/*
 * Metadata of a stored directive or template: its id, naming and display fields, folder, owner,
 * status, template flag and who created and last changed it, each with a getter and setter.
 * Equality and hash code both depend on the id alone. Two infos with the same id therefore collide
 * in sets and maps even when every other field differs. PersistedDirective inherits this rule.
 */
package com.ralnoro.svcs.dm.directive.persistence.spi.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A stored directive or directive template without its content: what lists of directives show.
 * Two infos are equal when their ids are.
 */
public class PersistedDirectiveInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String  _id;
    private String  _name;
    private String  _type;
    private String  _description;
    private String  _iconClass;
    private String  _category;
    private String  _folderPath;
    private String  _owner;
    private String  _status;
    /**
     * A primitive, so a new info is not a template until set otherwise.
     */
    private boolean _isTemplate;
    private String  _createdBy;
    private Date    _createdDate;
    private String  _modifiedBy;
    private Date    _modifiedDate;

    public PersistedDirectiveInfo() {
    }

    /**
     * Copies all fourteen fields through the setters. The two Date objects are shared rather than
     * cloned, so changing one in place changes both infos. Passing a PersistedDirective copies
     * only these fields and drops its content. A null argument throws NullPointerException.
     */
    public PersistedDirectiveInfo(PersistedDirectiveInfo info) {
        setCategory(info.getCategory());
        setCreatedBy(info.getCreatedBy());
        setCreatedDate(info.getCreatedDate());
        setDescription(info.getDescription());
        setFolderPath(info.getFolderPath());
        setIconClass(info.getIconClass());
        setId(info.getId());
        setIsTemplate(info.getIsTemplate());
        setModifiedBy(info.getModifiedBy());
        setModifiedDate(info.getModifiedDate());
        setName(info.getName());
        setOwner(info.getOwner());
        setStatus(info.getStatus());
        setType(info.getType());
    }

    public String getId() { return _id; }
    public void setId(String id) { _id = id; }
    public String getName() { return _name; }
    public void setName(String name) { _name = name; }
    public String getType() { return _type; }
    public void setType(String type) { _type = type; }
    public String getDescription() { return _description; }
    public void setDescription(String description) { _description = description; }
    public String getIconClass() { return _iconClass; }
    public void setIconClass(String iconClass) { _iconClass = iconClass; }
    public String getCategory() { return _category; }
    public void setCategory(String category) { _category = category; }
    public String getFolderPath() { return _folderPath; }
    public void setFolderPath(String folderPath) { _folderPath = folderPath; }
    public String getOwner() { return _owner; }
    public void setOwner(String owner) { _owner = owner; }
    public String getStatus() { return _status; }
    public void setStatus(String status) { _status = status; }
    /**
     * Named getIsTemplate rather than isTemplate, so JavaBeans introspection sees a property
     * called isTemplate. It pairs with setIsTemplate.
     */
    public boolean getIsTemplate() { return _isTemplate; }
    public void setIsTemplate(boolean isTemplate) { _isTemplate = isTemplate; }
    public String getCreatedBy() { return _createdBy; }
    public void setCreatedBy(String createdBy) { _createdBy = createdBy; }
    public Date getCreatedDate() { return _createdDate; }
    public void setCreatedDate(Date createdDate) { _createdDate = createdDate; }
    public String getModifiedBy() { return _modifiedBy; }
    public void setModifiedBy(String modifiedBy) { _modifiedBy = modifiedBy; }
    public Date getModifiedDate() { return _modifiedDate; }
    public void setModifiedDate(Date modifiedDate) { _modifiedDate = modifiedDate; }

    @Override
    public boolean equals(Object o) {
        // The same instance is equal to itself without any id comparison.
        if (this == o) {
            return true;
        }
        // instanceof lets subclass instances match: a PersistedDirective and a plain info with the
        // same id compare equal.
        if (!(o instanceof PersistedDirectiveInfo)) {
            return false;
        }
        String id = ((PersistedDirectiveInfo) o).getId();
        // Two null ids count as equal, and a null id against "x" gives false either way round.
        return _id == null ? id == null : _id.equals(id);
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null id, which matches equals treating null ids as equal. Changing the
        // id of an info held in a HashSet or HashMap leaves it under its old hash.
        return _id == null ? 0 : _id.hashCode();
    }
}
