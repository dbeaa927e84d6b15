package com.ralnoro.svcs.jobexecution.ws.impl;

public class ConversionException
{
}
