/**
 * Marks the filter package with the "sas.platform" code set.
 */
@CodeSet("sas.platform")
package com.ralnoro.svcs.comments.manager.filter;

import com.ralnoro.codepolicy.CodeSet;
