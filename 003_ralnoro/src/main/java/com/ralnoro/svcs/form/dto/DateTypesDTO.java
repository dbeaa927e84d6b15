package com.ralnoro.svcs.form.dto;

/**
 * The form value of the types of the dates of a prompt, sent to Flex clients as an enumerated value.
 */
public enum DateTypesDTO {
}
