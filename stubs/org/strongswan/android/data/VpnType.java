// Stand-in for strongSwan's VpnType: the VPN types the app builds, with the features each one has.
package org.strongswan.android.data;

import java.util.EnumSet;

public enum VpnType {
    IKEV2_EAP(EnumSet.of(VpnTypeFeature.USER_PASS));

    public enum VpnTypeFeature {
        USER_PASS
    }

    private final EnumSet<VpnTypeFeature> features;

    VpnType(EnumSet<VpnTypeFeature> features) {
        this.features = features;
    }

    public boolean has(VpnTypeFeature feature) {
        return features.contains(feature);
    }
}
