/*
 * Adds, on top of ordinary directive metadata, an ordered chain of member directive infos and a
 * flag saying whether the chain should stop on error.
 */
package com.ralnoro.svcs.dm.directive.persistence.spi.model;

import java.util.ArrayList;
import java.util.List;

public class PersistedChainedDirectiveInfo extends PersistedDirectiveInfo {
    private static final long       serialVersionUID = 6514566845873033563L;

    /**
     * Never null: it starts empty, and setDirectives replaces null with a new empty list, so
     * addDirective can always append.
     */
    private List<PersistedDirectiveInfo>      _directives      = new ArrayList<PersistedDirectiveInfo>();
    /**
     * Defaults to true, and the copy constructor leaves it at true.
     */
    private boolean                 _stopOnError     = true;


    public PersistedChainedDirectiveInfo() {
    }

    /**
     * Copies the metadata fields but always clears the template flag; the chain starts empty. A
     * null info throws NullPointerException.
     */
    public PersistedChainedDirectiveInfo(PersistedDirectiveInfo info) {
    	this();
    	setCategory(info.getCategory());
		setCreatedBy(info.getCreatedBy());
		setCreatedDate(info.getCreatedDate());
    	setDescription(info.getDescription());
        setFolderPath(info.getFolderPath());
        setIconClass(info.getIconClass());
        setId(info.getId());
        setIsTemplate(false);
		setModifiedBy(info.getModifiedBy());
		setModifiedDate(info.getModifiedDate());
		setName(info.getName());
        setOwner(info.getOwner());
        setStatus(info.getStatus());
        setType(info.getType());
	}

	public List<PersistedDirectiveInfo> getDirectives() {
        return _directives;
    }

    public void setDirectives(List<PersistedDirectiveInfo> directives) {
        if (directives == null) {
            _directives = new ArrayList<PersistedDirectiveInfo>();
        }
        else {
            // Keeps the caller's list itself, so later changes made through either reference are
            // shared.
            _directives = directives;
        }
    }

    public void addDirective(PersistedDirectiveInfo directive) {
        _directives.add(directive);
    }

	public boolean getStopOnError() {
		return _stopOnError;
	}

	public void setStopOnError(boolean stopOnError) {
		this._stopOnError = stopOnError;
	}
}
