package com.dranoza.sharedui.components.domain

class Region {
    lateinit var name : String
    lateinit var code : String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Region) return false
        return name == other.name && code == other.code
    }

    /**
     * Like equals and toString, this reads both lateinit fields, so it throws if either is still
     * unset.
     */
    override fun hashCode(): Int = name.hashCode() * 31 + code.hashCode()

    override fun toString(): String = "Region(name=$name, code=$code)"
}
