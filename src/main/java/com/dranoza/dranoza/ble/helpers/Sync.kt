/*
 * Parses a byte buffer of recorded events into a list of Event objects when the object is built.
 * The init block reads an event count. For each event it then reads a 0x02 start marker, the id,
 * begin, end and type, a length byte, the type-specific data and a 0x03 end marker. A marker
 * mismatch throws IllegalArgumentException, so no Sync is created for that buffer. Ride events get
 * an end type, a Hub and badges, while maintenance and hold events get only badges. getRfidField
 * turns a length-prefixed field into Badges.
 */
package com.dranoza.dranoza.ble.helpers

import java.util.LinkedList

class Sync(data: ByteArray) {
    /**
     * Only the init block adds to this list; events exposes it typed as a read-only List.
     */
    private val eventList: MutableList<Event> = LinkedList()

    val events: List<Event>
        get() = eventList

    open class Event(
            var id: Long = 0,
            var begin: Long = 0,
            var end: Long = 0,
            var type: EventType? = null
    ) {
        var badges: MutableList<Badge> = ArrayList()
        var endType: EndType? = null
        /**
         * Non-ride events keep this zero hub, which isEmpty reports as empty.
         */
        var hub: Hub = Hub()
    }

    class Hub(
            val latitude: Float = 0f,
            val longitued: Float = 0f,
            radius: Int = 0
    ) {
        var radius: Int = radius
            /**
             * The setter is internal so the parser can scale the radius after building the hub.
             */
            internal set

        /**
         * Radius is ignored here, so Hub(0f, 0f, 50) still counts as empty.
         */
        fun isEmpty(): Boolean {
            return latitude == 0f && longitued == 0f
        }

        override fun toString(): String {
            if (isEmpty()) {
                return "Empty"
            }

            return "Hub at (${latitude}, $longitued), radius: $radius"
        }

        companion object {
            var FLOATING = Hub(0f, 0f, 0)
        }
    }

    companion object {
        /**
         * Reads one length byte, then that many bytes. A zero length returns an empty list and
         * reads nothing more. Badges are parsed from a separate reader over just those bytes, so
         * the outer reader moves past the field whatever the badges contain.
         */
        private fun getRfidField(wrapper: BitReader): MutableList<Badge> {
            val list = LinkedList<Badge>()

            val length = wrapper.uInt8

            if (0 < length) {
                val bytes = wrapper.getBytes(length)
                val fieldWrapper = BitReader(bytes)

                // Break up reader to list of badges
                while (fieldWrapper.hasRemaining()) {
                    list.add(Badge.readOne(fieldWrapper, false))
                }
            }

            return list
        }
    }

    init {
        val reader = BitReader(data)

        // number of events
        var events = reader.uInt8

        while (0 < events) {
            events--

            val newEvent = Event()

            // Event Data Start Marker 0x02
            var el: Int = reader.uInt8

            if (el != 2) {
                throw IllegalArgumentException("Invalid SYNC format")
            }

            // Event metadata: ID, begin, end and type
            newEvent.id = reader.uInt32
            newEvent.begin = reader.uInt32
            newEvent.end = reader.uInt32
            newEvent.type = EventType.fromByte(reader.uInt8.toByte())

            // Length of the type-specific event data
            el = reader.uInt8

            // The ride branch reads its fields directly and ignores el, so only the end-marker
            // check catches a length that disagrees. Other types skip el bytes.
            when (newEvent.type) {
                EventType.RIDE -> {
                            newEvent.endType = EndType.fromByte(reader.uInt8.toByte())
                            newEvent.hub = Hub(reader.float, reader.float)
                            // The radius byte is in units of ten: a byte of 25 gives a radius of
                            // 250.
                            newEvent.hub.radius = reader.uInt8 * 10
                            newEvent.badges.addAll(getRfidField(reader))
                }

                EventType.MAINTENANCE,
                EventType.HOLD -> if (0 < el) {
                    newEvent.badges.addAll(getRfidField(reader))
                }

                else -> reader.getBytes(el)
            }

            // Event Data End Marker 0x03
            el = reader.uInt8.toByte().toInt()

            // A mismatch throws for the whole buffer, so events that were already parsed are lost
            // too.
            if (el != 3) {
                throw IllegalArgumentException("Invalid SYNC format")
            }

            eventList.add(newEvent)
        }
    }
}
