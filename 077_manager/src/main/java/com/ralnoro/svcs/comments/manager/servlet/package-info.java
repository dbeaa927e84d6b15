/**
 * Applies the CodeSet annotation, value sas.platform, to the whole servlet package.
 */
@CodeSet("sas.platform")
package com.ralnoro.svcs.comments.manager.servlet;

import com.ralnoro.codepolicy.CodeSet;
