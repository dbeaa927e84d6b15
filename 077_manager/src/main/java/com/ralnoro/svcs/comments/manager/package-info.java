/**
 * Marks the manager package with the "sas.platform" code set.
 */
@CodeSet("sas.platform")
package com.ralnoro.svcs.comments.manager;

import com.ralnoro.codepolicy.CodeSet;
