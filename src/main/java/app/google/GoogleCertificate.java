/*
 * Compares certificates by an array hash computed once from the construction bytes, and then by
 * the bytes that subclasses return. equals first rejects a mismatched hash cheaply, then compares
 * the full bytes, and any RemoteException counts as unequal.
 */
package app.google;

import android.os.RemoteException;
import android.util.Log;

import app.binder.CertificateData;
import app.binder.CertificateDataStub;
import app.dynamic.ObjectWrapper;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class GoogleCertificate extends CertificateDataStub {
    public final int hash;

    public GoogleCertificate(byte[] bytes) {
        // Only arrays of exactly 25 bytes are accepted. Any other length throws
        // IllegalArgumentException, and a null array throws when its length is read.
        boolean valid = false;
        if (bytes.length == 25) {
            valid = true;
        }
        if (!valid) {
            throw new IllegalArgumentException();
        }
        // The hash is cached, so hashCode stays constant and equal arrays give equal hashes, which
        // keeps it consistent with equals.
        this.hash = Arrays.hashCode(bytes);
    }

    public static byte[] toLatin1Bytes(String str) {
        try {
            // ISO-8859-1 maps each char below 256 to one byte. Every Java platform must support
            // this charset, so the AssertionError is not expected to happen.
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof CertificateData)) {
            return false;
        }
        try {
            // keeps the remote failure handler below valid for the compiler
            if (false) {
                throw (RemoteException) null;
            }
            CertificateData other = (CertificateData) obj;
            // A different hash proves the bytes differ, so fetching the bytes is skipped.
            if (((GoogleCertificate) other).hash != this.hash) {
                return false;
            }
            byte[] otherBytes = ((GoogleCertificate) other).getCertificateBytes();
            byte[] unwrappedBytes = (byte[]) ObjectWrapper.unwrap(new ObjectWrapper(otherBytes));
            return Arrays.equals(getCertificateBytes(), unwrappedBytes);
        } catch (RemoteException e) {
            Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
            return false;
        }
    }

    public abstract byte[] getCertificateBytes();

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
