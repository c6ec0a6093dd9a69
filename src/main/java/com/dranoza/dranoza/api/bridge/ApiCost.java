/*
 * Holds a cost parsed by Gson from JSON fields and turns it into a model Cost through
 * CostKt.createCost, which may throw InvalidInstantiationException.
 */
package com.dranoza.dranoza.api.bridge;

import com.google.gson.annotations.SerializedName;
import com.dranoza.dranoza.model.Cost;
import com.dranoza.dranoza.model.CostKt;
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException;

public class ApiCost {

  @SerializedName("currencyIso")
  String currencyIso;

  @SerializedName("price")
  private float price;

  @SerializedName("priceAfterCredits")
  private float priceAfterCredits;

  /**
   * Passes the three fields unchanged; a price missing from the JSON arrives as 0.
   */
  public Cost toModel() throws InvalidInstantiationException {
    return CostKt.createCost(currencyIso, price, priceAfterCredits);
  }
}
