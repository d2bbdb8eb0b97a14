// Stand-in for the SIP core SDK, which no registry serves.
package org.linphone.core;

public interface LinphoneAddress {
    /**
     * This stub defines only UDP; the SDK also offers TCP and TLS.
     */
    enum TransportType { LinphoneTransportUdp }
}
