package com.dranoza.dranoza.api.repositories;

// Result returned from pausing the membership
public interface PauseMembershipResult {
    // Successful result returned from pausing the membership
    final class Success implements PauseMembershipResult {
        public static final int $stable = 0;
        /**
         * This is the only instance, since the private constructor allows no other. Identity and
         * instanceof checks therefore agree.
         */
        public static final PauseMembershipResult.Success INSTANCE = new PauseMembershipResult.Success();

        private Success() {
        }
    }


    // Failure result returned from pausing the membership
    final class Failure implements PauseMembershipResult {
        public static final int $stable = 0;
        /**
         * Distinct from NetworkFailure, so callers must handle the two failure kinds separately.
         */
        public static final PauseMembershipResult.Failure INSTANCE = new PauseMembershipResult.Failure();

        private Failure() {
        }
    }


    // Network failure returned from pausing the membership
    final class NetworkFailure implements PauseMembershipResult {
        public static final int $stable = 0;
        /**
         * Same singleton rule as Success.
         */
        public static final PauseMembershipResult.NetworkFailure INSTANCE = new PauseMembershipResult.NetworkFailure();

        private NetworkFailure() {
        }
    }
}
