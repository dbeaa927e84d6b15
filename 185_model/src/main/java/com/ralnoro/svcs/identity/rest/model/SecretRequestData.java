/*
 * Request body for the secretRequest element, carrying a current secret, a new secret and an
 * encryption id. Equality is defined over those three values only.
 */
package com.ralnoro.svcs.identity.rest.model;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

@XmlRootElement(name = "secretRequest")
public class SecretRequestData {
    /**
     * Serialized as an attribute and defaults to 1. equals and hashCode ignore it, so requests
     * that differ only in version compare equal.
     */
    private int version = 1;
    private String currentSecret;
    private String newSecret;
    private String encryptionId;

    public SecretRequestData() {

    }

    /**
     * Sets both secrets and leaves encryptionId null.
     */
    public SecretRequestData(String currentSecret, String newSecret) {
        this.currentSecret = currentSecret;
        this.newSecret = newSecret;

    }

    @XmlAttribute
    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @XmlElement
    public String getCurrentSecret() {
        return currentSecret;
    }

    public void setCurrentSecret(String currentSecret) {
        this.currentSecret = currentSecret;
    }

    @XmlElement
    public String getNewSecret() {
        return newSecret;
    }

    public void setNewSecret(String newSecret) {
        this.newSecret = newSecret;
    }

    @XmlElement
    public String getEncryptionId() {
        return encryptionId;
    }

    public void setEncryptionId(String encryptionId) {
        this.encryptionId = encryptionId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Because the classes must match exactly, an instance of a subclass is never equal to a
        // SecretRequestData.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        SecretRequestData other = (SecretRequestData) obj;

        boolean retValue = new EqualsBuilder()
                .append(currentSecret, other.getCurrentSecret())
                .append(newSecret, other.getNewSecret())
                .append(encryptionId, other.getEncryptionId())
                .isEquals();

        return retValue;
    }

    @Override
    public int hashCode() {

        // Hashes the same three fields that equals compares, which keeps the two methods
        // consistent. HashCodeBuilder requires odd seeds, as 17 and 19 are.
        return new HashCodeBuilder(17, 19)
            .append(currentSecret)
            .append(newSecret)
            .append(encryptionId)
            .toHashCode();
    }

}
