/*
 * Immutable InstallState that carries the install status, the download progress in bytes, the
 * error code and the package name. equals, hashCode and toString are value-based and use all five
 * fields, and the constructor rejects a null package name.
 */
package unnamed;

import com.google.android.play.core.install.InstallState;

public final class InstallStateValue extends InstallState {
    public final long bytesDownloaded;
    public final int installErrorCode;
    public final int installStatus;
    public final String packageName;
    public final long totalBytesToDownload;

    public InstallStateValue(int installStatus, long bytesDownloaded, long totalBytesToDownload, int installErrorCode, String packageName) {
        this.installStatus = installStatus;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.installErrorCode = installErrorCode;
        // The check runs after the other fields are assigned, but the exception aborts
        // construction, so no instance is ever left with a null packageName.
        if (packageName == null) {
            throw new NullPointerException("Null packageName");
        }
        this.packageName = packageName;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof InstallState) {
            InstallStateValue installStateValue = (InstallStateValue) obj;
            if (this.installStatus == installStateValue.installStatus && this.bytesDownloaded == installStateValue.bytesDownloaded && this.totalBytesToDownload == installStateValue.totalBytesToDownload && this.installErrorCode == installStateValue.installErrorCode && this.packageName.equals(installStateValue.packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Mixes the fields in declaration order, multiplying by 1000003 between each one. Each long is
     * folded to an int by XORing its high and low halves: 2^32 + 5 has high half 1 and low half 5,
     * which gives 4.
     */
    public final int hashCode() {
        int i = this.installStatus ^ 1000003;
        long downloaded = this.bytesDownloaded;
        long total = this.totalBytesToDownload;
        return (((((((i * 1000003) ^ ((int) (downloaded ^ (downloaded >>> 32)))) * 1000003) ^ ((int) (total ^ (total >>> 32)))) * 1000003) ^ this.installErrorCode) * 1000003) ^ this.packageName.hashCode();
    }

    public final String toString() {
        return "InstallState{installStatus=" + this.installStatus + ", bytesDownloaded=" + this.bytesDownloaded + ", totalBytesToDownload=" + this.totalBytesToDownload + ", installErrorCode=" + this.installErrorCode + ", packageName=" + this.packageName + "}";
    }
}
