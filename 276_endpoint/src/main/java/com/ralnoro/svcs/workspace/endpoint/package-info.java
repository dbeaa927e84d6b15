/**
 * Tags this package with the sas.platform code set through the CodeSet annotation.
 */
@CodeSet("sas.platform")
package com.ralnoro.svcs.workspace.endpoint;

import com.ralnoro.codepolicy.CodeSet;
