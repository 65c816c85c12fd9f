// Stand-in for strongSwan's VpnProfile: a plain record of one VPN connection's settings.
package org.strongswan.android.data;

import java.util.UUID;

public class VpnProfile {
    public enum SelectedAppsHandling {
        SELECTED_APPS_DISABLE
    }

    public long id;
    public UUID uuid;
    public String name, gateway, username, password, certificateAlias, userCertificateAlias;
    public String localId, remoteId, excludedSubnets, selectedApps, ikeProposal, dnsServers;
    public VpnType vpnType;
    public Integer mtu, port, splitTunneling, natKeepAlive, flags;
    public SelectedAppsHandling selectedAppsHandling;

    public void setId(long id) { this.id = id; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public UUID getUUID() { return uuid; }
    public void setName(String name) { this.name = name; }
    public String getName() { return name; }
    public void setGateway(String gateway) { this.gateway = gateway; }
    public void setVpnType(VpnType type) { this.vpnType = type; }
    public VpnType getVpnType() { return vpnType; }
    public void setUsername(String username) { this.username = username; }
    public String getUsername() { return username; }
    public void setPassword(String password) { this.password = password; }
    public String getPassword() { return password; }
    public void setCertificateAlias(String alias) { this.certificateAlias = alias; }
    public void setUserCertificateAlias(String alias) { this.userCertificateAlias = alias; }
    public void setMTU(Integer mtu) { this.mtu = mtu; }
    public void setPort(Integer port) { this.port = port; }
    public void setSplitTunneling(Integer splitTunneling) { this.splitTunneling = splitTunneling; }
    public void setLocalId(String localId) { this.localId = localId; }
    public void setRemoteId(String remoteId) { this.remoteId = remoteId; }
    public void setExcludedSubnets(String excludedSubnets) { this.excludedSubnets = excludedSubnets; }
    public void setSelectedAppsHandling(SelectedAppsHandling handling) { this.selectedAppsHandling = handling; }
    public void setSelectedApps(String selectedApps) { this.selectedApps = selectedApps; }
    public void setNATKeepAlive(Integer natKeepAlive) { this.natKeepAlive = natKeepAlive; }
    public void setFlags(Integer flags) { this.flags = flags; }
    public void setIkeProposal(String ikeProposal) { this.ikeProposal = ikeProposal; }
    public void setDnsServers(String dnsServers) { this.dnsServers = dnsServers; }
}
