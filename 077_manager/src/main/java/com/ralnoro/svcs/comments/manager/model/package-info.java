/**
 * Applies the CodeSet annotation, value sas.platform, to the whole model package.
 */
@CodeSet("sas.platform")
package com.ralnoro.svcs.comments.manager.model;

import com.ralnoro.codepolicy.CodeSet;
