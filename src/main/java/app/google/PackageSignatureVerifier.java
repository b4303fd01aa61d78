/*
 * Checks whether an installed package is signed by one of the known certificates, and also acts as
 * a provider factory. A package must carry exactly one signature. Its bytes are wrapped in a
 * SignatureCertificate and matched against the candidates through equals. A flags test on two
 * package names decides whether one certificate or every certificate is tried.
 */
package app.google;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.util.Log;

import app.providers.ContextProvider;
import app.providers.Provider;
import app.providers.ProviderConfig;
import app.providers.ProviderFactory;

public final class PackageSignatureVerifier implements ProviderFactory {
    public static PackageSignatureVerifier instance;
    public final int mode;
    public final Context context;

    public PackageSignatureVerifier(Context context) {
        // This constructor stores the application context and mode 0; the other one keeps the
        // given context as it is.
        this.mode = 0;
        this.context = context.getApplicationContext();
    }

    public PackageSignatureVerifier(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    public static final GoogleCertificate findMatchingCertificate(PackageInfo packageInfo, GoogleCertificate... certificates) {
        if (packageInfo.signatures != null) {
            // Any signature count other than one returns null.
            if (packageInfo.signatures.length != 1) {
                Log.w("GoogleSignatureVerifier", "Package has more than one signature.");
                return null;
            }
            SignatureCertificate signatureCertificate = new SignatureCertificate(packageInfo.signatures[0].toByteArray());
            for (int i = 0; i < certificates.length; i++) {
                if (certificates[i].equals(signatureCertificate)) {
                    return certificates[i];
                }
            }
        }
        return null;
    }

    public static final boolean isGoogleSigned(PackageInfo packageInfo) {
        boolean checkAll;
        if (packageInfo != null) {
            if ("com.android.vending".equals(packageInfo.packageName) || "com.google.android.gms".equals(packageInfo.packageName)) {
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                // only system builds of these packages are checked against every known certificate
                checkAll = applicationInfo != null && (applicationInfo.flags & 129) != 0;
            } else {
                checkAll = true;
            }
            // Null signatures give false. For example, a third-party package whose single
            // signature matches SECONDARY passes, while the store package without those flags
            // passes only on a PRIMARY match.
            return packageInfo.signatures != null && (checkAll ? findMatchingCertificate(packageInfo, KnownCertificates.certificates) : findMatchingCertificate(packageInfo, KnownCertificates.certificates[0])) != null;
        }
        return false;
    }

    @Override
    public final Provider createProvider(ProviderConfig clientConfig) {
        switch (this.mode) {
            // Mode 2 yields a ContextProvider with 0; every other mode yields one with 1.
            case 2:
                return new ContextProvider(context, 0);
            default:
                return new ContextProvider(context, 1);
        }
    }
}
