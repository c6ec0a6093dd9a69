/*
 * Converts a parsed invoice, a charge date plus a list of nested charges, into a model CostItem.
 * The invoice's own fields are validated first, then each ApiCharge validates and converts itself
 * in toCharge. If any charge throws, the exception leaves the loop, so no CostItem is built for a
 * partly valid invoice.
 */
package com.dranoza.dranoza.api.bridge;

import com.google.gson.annotations.SerializedName;
import com.dranoza.dranoza.model.Charge;
import com.dranoza.dranoza.model.ChargeKt;
import com.dranoza.dranoza.model.CostItem;
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException;
import com.dranoza.dranoza.shared.helpers.Validator;

import java.util.ArrayList;
import java.util.List;

public class ApiInvoice {

  @SerializedName("chargeDate")
  private String chargeDate;

  @SerializedName("charges")
  private List<ApiCharge> charges;

  public CostItem toCostItem() throws InvalidInstantiationException {
    // Runs before the loop, because the for-each would fail on a null charges list.
    new Validator(this)
            .checkForNullOrEmptyString(chargeDate, "chargeDate")
            .checkForNullOrEmptyCollection(charges,"charges");

    // Model charges keep the order of the JSON list.
    ArrayList<Charge> modelCharges = new ArrayList<>();
    for(ApiCharge c : charges) {
      modelCharges.add(c.toCharge());
    }

    return new CostItem(chargeDate, modelCharges);
  }


  public static class ApiCharge {
    @SerializedName("description")
    private String description;

    @SerializedName("currencyIso")
    private String currencyIso;

    @SerializedName("cost")
    private float cost;

    /**
     * Checks description and currencyIso, then builds the Charge through ChargeKt.createCharge.
     * Cost is not checked, so a missing value arrives as 0.
     */
    public Charge toCharge() throws InvalidInstantiationException {
      new Validator(this)
          .checkForNullOrEmptyString(description, "description")
          .checkForNullOrEmptyString(currencyIso, "currency symbol");

      return ChargeKt.createCharge(description, currencyIso, cost);
    }
  }
}
