/*
 * Carries three strings, prime, generator and publicKey, through plain getters and setters;
 * nothing here parses, checks or combines them, so each stays null until its setter runs.
 */
package com.talvolix.app.entity;

public class MemberGetToken {
    private String prime;
    private String generator;
    private String publicKey;

    public String getPrime() {
        return prime;
    }

    public void setPrime(String prime) {
        this.prime = prime;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getGenerator() {
        return generator;
    }

    public void setGenerator(String generator) {
        this.generator = generator;
    }
}
