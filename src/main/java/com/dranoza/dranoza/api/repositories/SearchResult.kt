/*
 * Describes every outcome of a location search as one Parcelable type, so a result can be put in a
 * Bundle or Intent and rebuilt on the other side. Each subtype writes its own fields in
 * writeToParcel and reads them back in the same order in its CREATOR. Success carries the found
 * locations together with the criteria that produced them. UpdateRequired and Failure carry one
 * string. Each remaining outcome is a singleton object that writes only a placeholder int.
 */
package com.dranoza.dranoza.api.repositories

import android.os.Parcel
import android.os.Parcelable
import com.dranoza.dranoza.model.Location
import com.dranoza.dranoza.model.ServiceType
import com.dranoza.dranoza.ui.search.SearchCriteria

sealed class SearchResult : Parcelable {
    data class Success(
        val locations: List<Location>,
        val searchCriteria: SearchCriteria
    ) : SearchResult() {

        // Distinct service types offered across all found locations
        val serviceTypes: List<ServiceType> by lazy {
            // The set drops repeats but keeps first-seen order, so locations offering [A, B] and
            // [B, C] give [A, B, C]. The value is computed on first access, is not written to the
            // parcel, and is rebuilt after unparcelling.
            locations.flatMap { it.serviceTypes }.toMutableSet().toList().toList()
        }

        override fun describeContents() = 0
        /**
         * The layout is the list size, then each Location, then the SearchCriteria.
         * createFromParcel depends on this exact order, so changing one side means changing the
         * other.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(locations.size)
            locations.forEach { dest.writeSerializable(it) }
            dest.writeSerializable(searchCriteria)
        }

        /**
         * Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
         * framework looks up.
         */
        companion object CREATOR : Parcelable.Creator<Success> {
            override fun createFromParcel(parcel: Parcel): Success {
                val locationSize = parcel.readInt()
                val locations: MutableList<Location> = mutableListOf()
                // The size written first sets how many Location entries to read, so the read
                // position lands on the SearchCriteria next. With a size of 0 the list stays
                // empty.
                for (i in 0 until locationSize) {
                    locations.add(parcel.readSerializable() as Location)
                }
                val searchCriteria = parcel.readSerializable() as SearchCriteria
                return Success(locations, searchCriteria)
            }

            override fun newArray(size: Int): Array<Success?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class UpdateRequired(val message: String?) : SearchResult() {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * A null message is written as null, so createFromParcel gets null back.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(message)
        }

        companion object CREATOR : Parcelable.Creator<UpdateRequired> {
            override fun createFromParcel(parcel: Parcel): UpdateRequired {
                return UpdateRequired(parcel.readString())
            }

            override fun newArray(size: Int): Array<UpdateRequired?> {
                return arrayOfNulls(size)
            }
        }
    }

    object SearchLimitExceeded : SearchResult() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The value itself carries no data. It gives the parcel one entry, which
            // createFromParcel reads back and discards.
            dest.writeInt(1)
        }

        // Each subclass provides its own CREATOR.
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchLimitExceeded> {
            override fun createFromParcel(parcel: Parcel): SearchLimitExceeded {
                // Reads the placeholder int so the parcel position matches what writeToParcel
                // wrote, then returns the single shared instance rather than a new one.
                parcel.readInt()
                return SearchLimitExceeded
            }

            override fun newArray(size: Int): Array<SearchLimitExceeded?> {
                return arrayOfNulls(size)
            }
        }
    }

    object NonHotSpotFailure : SearchResult() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<NonHotSpotFailure> {
            override fun createFromParcel(parcel: Parcel): NonHotSpotFailure {
                parcel.readInt()
                return NonHotSpotFailure
            }

            override fun newArray(size: Int): Array<NonHotSpotFailure?> {
                return arrayOfNulls(size)
            }
        }
    }

    object ApplicationInReviewError : SearchResult() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ApplicationInReviewError> {
            override fun createFromParcel(parcel: Parcel): ApplicationInReviewError {
                parcel.readInt()
                return ApplicationInReviewError
            }

            override fun newArray(size: Int): Array<ApplicationInReviewError?> {
                return arrayOfNulls(size)
            }
        }
    }

    object ApplicationPendingError : SearchResult() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ApplicationPendingError> {
            override fun createFromParcel(parcel: Parcel): ApplicationPendingError {
                parcel.readInt()
                return ApplicationPendingError
            }

            override fun newArray(size: Int): Array<ApplicationPendingError?> {
                return arrayOfNulls(size)
            }
        }
    }

    object NetworkFailure : SearchResult() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<NetworkFailure> {
            override fun createFromParcel(parcel: Parcel): NetworkFailure {
                parcel.readInt()
                return NetworkFailure
            }

            override fun newArray(size: Int): Array<NetworkFailure?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Failure(val reason: String) : SearchResult() {
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(reason)
        }

        companion object CREATOR : Parcelable.Creator<Failure> {
            override fun createFromParcel(parcel: Parcel): Failure {
                // reason is non-null in this type, so a null read from the parcel throws here.
                return Failure(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Failure?> {
                return arrayOfNulls(size)
            }
        }
    }
}
