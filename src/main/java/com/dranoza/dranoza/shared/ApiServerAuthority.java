/*
 * Exposes the server environment, three API server strings and a production-warning flag.
 */
package com.dranoza.dranoza.shared;

public interface ApiServerAuthority {
    String getServerEnvironment();
    String getCoreApiServer();
    String getPaymentGatewayApiServer();
    String getBridgeApiServer();
    boolean needsProductionWarning();
}
