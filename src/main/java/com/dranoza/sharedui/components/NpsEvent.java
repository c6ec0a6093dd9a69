/*
 * Value object that carries an nps int and a changing flag; equals and hashCode both use the two
 * fields, so events with the same pair match in sets and maps.
 */
package com.dranoza.sharedui.components;

public final class NpsEvent {
   public final int nps;
   public final boolean changing;

   public NpsEvent(int nps, boolean changing) {
      this.nps = nps;
      this.changing = changing;
   }

   public final String toString() {
      return "NpsEvent(nps=" + this.nps + ", changing=" + this.changing + ")";
   }

   public final int hashCode() {
      // Example: nps 7 with changing true gives 7 * 31 + 1231 = 1448.
      return Integer.hashCode(this.nps) * 31 + Boolean.hashCode(this.changing);
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NpsEvent)) {
         return false;
      } else {
         NpsEvent event = (NpsEvent)other;
         if (this.nps != event.nps) {
            return false;
         } else {
            return this.changing == event.changing;
         }
      }
   }
}
