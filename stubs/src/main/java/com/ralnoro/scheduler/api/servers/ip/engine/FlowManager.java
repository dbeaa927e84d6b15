/*
 * Stand-in for the platform's distributed flow engine's flow manager: one per execution provider,
 * with the engine server's properties and the mail service for flow notifications.
 */
package com.ralnoro.scheduler.api.servers.ip.engine;

import com.ralnoro.scheduler.api.servers.ip.engine.mq.JMSExecutionProvider;
import com.ralnoro.svcs.mail.client.MailServiceInterface;

import java.util.Properties;

public class FlowManager
{
    private final JMSExecutionProvider provider;

    private final ClientLogger logger;

    private Properties serverConfig;

    private MailServiceInterface mailService;

    private FlowManager(JMSExecutionProvider provider, ClientLogger logger)
    {
        this.provider = provider;
        this.logger = logger;
    }

    public static FlowManager createFlowManager(JMSExecutionProvider provider, ClientLogger logger)
    {
        return new FlowManager(provider, logger);
    }

    public void setServerConfig(Properties serverConfig)
    {
        this.serverConfig = serverConfig;
    }

    public void setMailService(MailServiceInterface mailService)
    {
        this.mailService = mailService;
    }
}
