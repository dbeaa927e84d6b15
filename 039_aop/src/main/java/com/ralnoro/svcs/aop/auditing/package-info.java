/**
 * Applies the CodeSet annotation to the whole auditing package; this file declares no types.
 */
@CodeSet("sas.platform")
package com.ralnoro.svcs.aop.auditing;

import com.ralnoro.codepolicy.CodeSet;
