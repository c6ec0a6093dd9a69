/*
 * Carries the inputs for opening the Adyen payment-method flow, packed into a Parcel so they can
 * travel in a Bundle. writeToParcel and CREATOR.createFromParcel must handle the four fields in
 * the same order: billing option, tracking attribute, home country, and action type.
 */
package com.dranoza.dranoza.ui.account.adyen

import android.os.Parcel
import android.os.Parcelable
import com.dranoza.dranoza.model.BillingOption
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.ui.account.wallet.WalletActionType
import com.dranoza.dranoza.ui.architecture.NavigationRequest

class AdyenPaymentMethodNavigationRequest(
    val billingOption: BillingOption,
    val trackingSourceAttribute: EventAttribute,
    val homeCountryIso: String,
    val actionType: WalletActionType = WalletActionType.NON_WALLET_ACTION
) : NavigationRequest(), Parcelable {

    /**
     * Both serialized fields must be Serializable at runtime, or writeSerializable throws.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(billingOption)
        dest.writeSerializable(trackingSourceAttribute)
        dest.writeString(homeCountryIso)
        // The enum goes in by name and comes back with valueOf, so renaming a WalletActionType
        // constant breaks reading any parcel written before the rename.
        dest.writeString(actionType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<AdyenPaymentMethodNavigationRequest> = object : Parcelable.Creator<AdyenPaymentMethodNavigationRequest> {
            override fun createFromParcel(parcel: Parcel): AdyenPaymentMethodNavigationRequest {
                // The reads mirror writeToParcel's order exactly, and the !! fails fast if a
                // string field was written as null.
                return AdyenPaymentMethodNavigationRequest(
                    parcel.readSerializable() as BillingOption,
                    parcel.readSerializable() as EventAttribute,
                    parcel.readString()!!,
                    WalletActionType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<AdyenPaymentMethodNavigationRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

}
