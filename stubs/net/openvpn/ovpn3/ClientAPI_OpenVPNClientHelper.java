/* Stand-in for the OpenVPN 3 core's client helper (an engine, not rebuilt here): no crypto to test, so the self test reports nothing. */
package net.openvpn.ovpn3;

public class ClientAPI_OpenVPNClientHelper {
    public String crypto_self_test() {
        return "";
    }
}
