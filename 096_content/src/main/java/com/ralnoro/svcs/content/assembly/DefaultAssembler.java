package com.ralnoro.svcs.content.assembly;

/**
 * <p>
 * Assembler that uses the default behaviour of {@link AbstractAssembler}
 * without adding any properties.
 * </p>
 */
class DefaultAssembler extends AbstractAssembler {

}
