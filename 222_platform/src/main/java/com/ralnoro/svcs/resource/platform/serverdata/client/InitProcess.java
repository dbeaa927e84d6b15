package com.ralnoro.svcs.resource.platform.serverdata.client;

public class InitProcess {
}
