package com.ralnoro.svcs.saslog.impl;

import com.ralnoro.codepolicy.SASScope;
import com.ralnoro.svcs.saslog.client.ApplicationMessage;

/**
 * The prefix of an application's error message in a log.
 */
@SASScope
public class ErrorAppMessage extends AppMessage
{
    public ErrorAppMessage()
    {
        super(ApplicationMessage.SOLUTION_ERROR_MESSAGE, true);
    }
}
