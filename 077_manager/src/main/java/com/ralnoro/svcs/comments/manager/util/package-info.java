/**
 * Applies the CodeSet annotation, value sas.platform, to the whole util package.
 */
@CodeSet("sas.platform")
package com.ralnoro.svcs.comments.manager.util;

import com.ralnoro.codepolicy.CodeSet;
