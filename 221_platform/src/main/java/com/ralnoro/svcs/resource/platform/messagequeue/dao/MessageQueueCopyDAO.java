/*
 * Copy DAO for message queue objects that gives the copy base class the
 * "MessageQueueNameValidator" bean, injected through the setter below and returned unchanged by
 * the getNameValidator override.
 */
package com.ralnoro.svcs.resource.platform.messagequeue.dao;

import com.ralnoro.svcs.content.lifecycle.dao.NameValidator;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRCopyDAO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
public class MessageQueueCopyDAO extends BaseOMRCopyDAO {

    /**
     * Null until Spring calls the autowired setter; getNameValidator returns whatever is held
     * here.
     */
    private NameValidator nameValidator;
    
    @Autowired
    public void setNameValidator(@Qualifier("MessageQueueNameValidator") NameValidator nameValidator) {
        this.nameValidator = nameValidator;        
    }

    @Override
    protected NameValidator getNameValidator() {
        return nameValidator;
    }

}
