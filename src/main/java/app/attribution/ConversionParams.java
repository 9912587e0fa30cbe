/*
 * Immutable value holding the media source, campaign and ad set of one attribution result, with
 * all three required to be non-null. Equality compares the three strings field by field, and
 * hashCode combines them in the same order, so equal params hash equally.
 */
package app.attribution;

import kotlin.jvm.internal.Intrinsics;

public final class ConversionParams {
    private final String mediaSource;
    private final String campaign;
    private final String adSet;

    public ConversionParams(String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(str, "mediaSource");
        Intrinsics.checkNotNullParameter(str2, "campaign");
        Intrinsics.checkNotNullParameter(str3, "adSet");
        this.mediaSource = str;
        this.campaign = str2;
        this.adSet = str3;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConversionParams)) {
            return false;
        }
        ConversionParams appsFlyerRemarketingParams = (ConversionParams) obj;
        if (!Intrinsics.areEqual(this.mediaSource, appsFlyerRemarketingParams.mediaSource)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.campaign, appsFlyerRemarketingParams.campaign)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adSet, appsFlyerRemarketingParams.adSet)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses the usual 31-multiplier fold: (mediaSource.hashCode() * 31 + campaign.hashCode()) *
        // 31 + adSet.hashCode().
        return this.adSet.hashCode() + ((this.campaign.hashCode() + (this.mediaSource.hashCode() * 31)) * 31);
    }

    public String toString() {
        return "AppsFlyerRemarketingParams(mediaSource=" + this.mediaSource +
                ", campaign=" + this.campaign + ", adSet=" + this.adSet +
                ')';
    }
}
