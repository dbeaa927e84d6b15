/*
 * Copy DAO for proxy list objects that hands the copy base class the "ProxyListNameValidator"
 * bean, stored by the autowired setter and returned as is by the getNameValidator override.
 */
package com.ralnoro.svcs.resource.platform.messagequeue.dao;

import com.ralnoro.svcs.content.lifecycle.dao.NameValidator;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRCopyDAO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
public class ProxyListCopyDAO extends BaseOMRCopyDAO {

    /**
     * Stays null until Spring calls the setter; getNameValidator returns whatever is stored here.
     */
    private NameValidator nameValidator;
    
    @Autowired
    public void setNameValidator(@Qualifier("ProxyListNameValidator") NameValidator nameValidator) {
        this.nameValidator = nameValidator;        
    }

    @Override
    protected NameValidator getNameValidator() {
        return nameValidator;
    }

}
