/*
 * Pairs a ResponseCode with optional payload bytes; FAIL and SUCCESS are shared instances with no
 * payload.
 */
package com.dranoza.ble21

class Response(val code: ResponseCode, val data: ByteArray?) {
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        // Equal only when the codes match and either both payloads are null or both are non-null
        // with the same bytes; a null payload against a non-null one is unequal.
        other is Response -> code == other.code && !(data?.let {
            if (other.data == null) true else !it.contentEquals(other.data)
        } ?: (other.data != null))
        else -> false
    }

    override fun hashCode(): Int = 31*code.hashCode() + (data?.contentHashCode() ?: 0)

    override fun toString(): String {
        return StringBuilder()
            .append(code.reason)
            .also {
                data?.let { data -> it.append("data:: ".plus(data.joinToString())) }
            }.toString()
    }

    companion object {
        val FAIL = Response(ResponseCode.RESPONSE_ERROR, null)
        val SUCCESS = Response(ResponseCode.RESPONSE_OK, null)
    }
}
