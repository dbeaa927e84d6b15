package com.ralnoro.svcs.saslog;

import com.ralnoro.codepolicy.SASScope;

/**
 * A log reader that also reads the program's output listing.
 */
@SASScope
public interface SASListingReaderInterface extends SASLogReaderInterface
{
}
