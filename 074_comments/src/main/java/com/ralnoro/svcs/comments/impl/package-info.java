/**
 * Annotates the impl package with the same CodeSet value, "sas.platform", as the persistence
 * package.
 */
@CodeSet("sas.platform")
package com.ralnoro.svcs.comments.impl;

import com.ralnoro.codepolicy.CodeSet;
