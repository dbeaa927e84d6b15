/**
 * Gives the impl package the same "sas.platform" CodeSet marking as its sibling packages.
 */
@CodeSet("sas.platform")
package com.ralnoro.svcs.attachments.impl;

import com.ralnoro.codepolicy.CodeSet;
