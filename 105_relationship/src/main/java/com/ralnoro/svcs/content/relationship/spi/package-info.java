/**
 * Tags the spi package with the CodeSet and SASScope annotations.
 */
@CodeSet("sas.platform")
@SASScope("sas")
package com.ralnoro.svcs.content.relationship.spi;

import com.ralnoro.codepolicy.CodeSet;
import com.ralnoro.codepolicy.SASScope;
