/**
 * Annotates this package with the sas.platform code set and SAS scope.
 */
@CodeSet("sas.platform")
@SASScope
package com.ralnoro.svcs.saslog.impl.storedprocess;

import com.ralnoro.codepolicy.CodeSet;
import com.ralnoro.codepolicy.SASScope;
