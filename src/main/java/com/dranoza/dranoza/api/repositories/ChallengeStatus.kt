package com.dranoza.dranoza.api.repositories

// Points to the status of the authentication challenge
enum class ChallengeStatus(val value: String) {
    /**
     * Each value equals its constant's name, so name and value map one to one.
     */
    IN_PROGRESS("IN_PROGRESS"),
    EXPIRED("EXPIRED"),
    COMPLETED("COMPLETED"),
}
