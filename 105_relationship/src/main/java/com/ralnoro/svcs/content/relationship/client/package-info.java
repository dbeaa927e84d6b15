/**
 * Applies the CodeSet and SASScope annotations to the whole client package.
 */
@CodeSet("sas.platform")
@SASScope("ALL")
package com.ralnoro.svcs.content.relationship.client;

import com.ralnoro.codepolicy.CodeSet;
import com.ralnoro.codepolicy.SASScope;
