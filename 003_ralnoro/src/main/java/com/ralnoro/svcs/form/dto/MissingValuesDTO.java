package com.ralnoro.svcs.form.dto;

/**
 * The form value of the missing values of a prompt, sent to Flex clients as an enumerated value.
 */
public enum MissingValuesDTO {
}
