/**
 * Tags the registry implementation package with a CodeSet policy annotation.
 */
@CodeSet("sas.platform")
package com.ralnoro.svcs.registry.impl;

import com.ralnoro.codepolicy.CodeSet;
