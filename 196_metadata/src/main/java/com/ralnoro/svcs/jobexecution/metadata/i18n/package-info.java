/**
 * Tags this package with the code set given in the CodeSet annotation.
 */
@CodeSet("sas.platform")
package com.ralnoro.svcs.jobexecution.metadata.i18n;

import com.ralnoro.codepolicy.CodeSet;
