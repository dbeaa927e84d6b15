package com.ralnoro.svcs.saslog;

public interface SASListingReaderInterface
{
}
