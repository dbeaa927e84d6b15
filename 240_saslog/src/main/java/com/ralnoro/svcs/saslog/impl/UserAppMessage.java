package com.ralnoro.svcs.saslog.impl;

public class UserAppMessage
{
}
