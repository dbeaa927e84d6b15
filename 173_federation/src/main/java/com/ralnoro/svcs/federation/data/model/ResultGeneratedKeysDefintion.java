package com.ralnoro.svcs.federation.data.model;

/**
 * The keys a statement generated, held as table data.
 */
public class ResultGeneratedKeysDefintion extends BaseResultItemDefintion {


}
