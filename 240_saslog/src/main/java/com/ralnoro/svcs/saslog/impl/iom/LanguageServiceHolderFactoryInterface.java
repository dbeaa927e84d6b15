package com.ralnoro.svcs.saslog.impl.iom;

public interface LanguageServiceHolderFactoryInterface
{
}
