/*
 * Holds a full certificate as bytes; the hash uses only the first 25 bytes, while equality and the
 * binder payload use the whole array.
 */
package app.certificate;

import java.util.Arrays;

public final class ByteArrayCertificate extends CertificateStub {
    public final byte[] certificateBytes;

    public ByteArrayCertificate(byte[] certificateBytes) {
        super(Arrays.copyOfRange(certificateBytes, 0, 25));
        this.certificateBytes = certificateBytes;
    }

    @Override
    public final byte[] getCertificateBytes() {
        return this.certificateBytes;
    }
}
