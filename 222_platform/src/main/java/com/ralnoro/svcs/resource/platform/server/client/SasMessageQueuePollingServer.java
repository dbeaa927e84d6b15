package com.ralnoro.svcs.resource.platform.server.client;

public class SasMessageQueuePollingServer {
}
