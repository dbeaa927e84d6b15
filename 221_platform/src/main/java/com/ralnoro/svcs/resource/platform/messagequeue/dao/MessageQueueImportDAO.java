/*
 * Import DAO for message queue objects that plugs the "MessageQueueNameValidator" bean into the
 * import base class through the getNameValidator override, while its constructor passes null to
 * the base constructor.
 */
package com.ralnoro.svcs.resource.platform.messagequeue.dao;

import com.ralnoro.svcs.content.lifecycle.dao.NameValidator;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRImportDAO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
public class MessageQueueImportDAO extends BaseOMRImportDAO {

    /**
     * Filled by the autowired setter with the bean qualified as "MessageQueueNameValidator" and
     * read only through getNameValidator.
     */
    private NameValidator nameValidator;

    public MessageQueueImportDAO() {
        super(null);
    }
    
    @Autowired
    public void setNameValidator(@Qualifier("MessageQueueNameValidator") NameValidator nameValidator) {
        this.nameValidator = nameValidator;        
    }

    @Override
    protected NameValidator getNameValidator() {
        return nameValidator;
    }

}
