package com.ralnoro.svcs.saslog.impl;

import com.ralnoro.codepolicy.SASScope;
import com.ralnoro.svcs.saslog.client.ApplicationMessage;

/**
 * The prefix of an application's user (non-error) message in a log.
 */
@SASScope
public class UserAppMessage extends AppMessage
{
    public UserAppMessage()
    {
        super(ApplicationMessage.SOLUTION_USER_MESSAGE, false);
    }
}
