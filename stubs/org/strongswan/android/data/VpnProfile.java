// Stand-in for strongSwan's VpnProfile: a record of one VPN connection's settings; it keeps the ones the app reads back (uuid, name, type, credentials), the rest only have setters.
package org.strongswan.android.data;

import java.util.UUID;

public class VpnProfile {
    public enum SelectedAppsHandling {
        SELECTED_APPS_DISABLE
    }

    public UUID uuid;
    public String name, username, password;
    public VpnType vpnType;

    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public UUID getUUID() { return uuid; }
    public void setName(String name) { this.name = name; }
    public String getName() { return name; }
    public void setVpnType(VpnType type) { this.vpnType = type; }
    public VpnType getVpnType() { return vpnType; }
    public void setUsername(String username) { this.username = username; }
    public String getUsername() { return username; }
    public void setPassword(String password) { this.password = password; }
    public String getPassword() { return password; }

    // Settings of the tunnel itself, which the stand-in service does not build.
    public void setId(long id) { }
    /**
     * These keep nothing, unlike strongSwan's VpnProfile, which stores each setting for the tunnel
     * it starts.
     */
    public void setGateway(String gateway) { }
    public void setCertificateAlias(String alias) { }
    public void setUserCertificateAlias(String alias) { }
    public void setMTU(Integer mtu) { }
    public void setPort(Integer port) { }
    public void setSplitTunneling(Integer splitTunneling) { }
    public void setLocalId(String localId) { }
    public void setRemoteId(String remoteId) { }
    public void setExcludedSubnets(String excludedSubnets) { }
    public void setSelectedAppsHandling(SelectedAppsHandling handling) { }
    public void setSelectedApps(String selectedApps) { }
    public void setNATKeepAlive(Integer natKeepAlive) { }
    public void setFlags(Integer flags) { }
    public void setIkeProposal(String ikeProposal) { }
    public void setDnsServers(String dnsServers) { }
}
