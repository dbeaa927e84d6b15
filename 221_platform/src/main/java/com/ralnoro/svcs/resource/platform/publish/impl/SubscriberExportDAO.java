/*
 * Export DAO for subscribers that adds nothing to BaseOMRExportDAO except the package type
 * "Subscriber" passed to its constructor.
 */
package com.ralnoro.svcs.resource.platform.publish.impl;

import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRExportDAO;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

@Repository
public class SubscriberExportDAO 
    extends BaseOMRExportDAO
{
    Logger logger = Logger.getLogger(getClass());

    public static final String SUBSCRIBER_PACKAGE_TYPE  = "Subscriber";

    public SubscriberExportDAO() 
    {
        super(SUBSCRIBER_PACKAGE_TYPE);
    }

}
