/*
 * Turns curve choices and raw bytes into Java EC objects and runs ECDH through the platform's
 * security providers. curveSpec resolves a CurveType to standard named-curve parameters, and
 * privateKey uses them to build a key from a big-endian scalar. decodePoint checks an uncompressed
 * encoding against a curve before returning the point. sharedSecret combines a private key with a
 * public key, and every failure surfaces as GeneralSecurityException.
 */
package unnamed;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECFieldFp;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.EllipticCurve;
import java.util.Arrays;

import javax.crypto.KeyAgreement;

/**
 * Elliptic curve helpers of the key encapsulation: the curves' parameters, keys from bytes, point
 * decoding and ECDH.
 */
public final class EcUtil {
    private EcUtil() {
    }

    /**
     * Only the three NIST prime curves are accepted, and any other CurveType throws before a
     * provider is asked. The spec itself comes from the EC AlgorithmParameters provider.
     */
    public static ECParameterSpec curveSpec(CurveType curve) throws GeneralSecurityException {
        String name;
        switch (curve) {
            case NIST_P256:
                name = "secp256r1";
                break;
            case NIST_P384:
                name = "secp384r1";
                break;
            case NIST_P521:
                name = "secp521r1";
                break;
            default:
                throw new GeneralSecurityException("unknown curve " + curve);
        }
        AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
        parameters.init(new ECGenParameterSpec(name));
        return parameters.getParameterSpec(ECParameterSpec.class);
    }

    /**
     * The private key whose scalar is the big-endian bytes.
     */
    public static ECPrivateKey privateKey(CurveType curve, byte[] bytes) throws GeneralSecurityException {
        // The signum argument 1 reads the bytes as a non-negative magnitude, so a leading byte of
        // 0x80 or more does not turn the scalar negative.
        ECPrivateKeySpec spec = new ECPrivateKeySpec(new BigInteger(1, bytes), curveSpec(curve));
        return (ECPrivateKey) KeyFactory.getInstance("EC").generatePrivate(spec);
    }

    /**
     * The point written in format; it must lie on the curve.
     */
    public static ECPoint decodePoint(EllipticCurve curve, PointFormat format, byte[] encoded) throws GeneralSecurityException {
        // size is the byte length of one coordinate. For a 256-bit prime it is (256+7)/8 = 32, so
        // an accepted encoding is exactly 65 bytes: the 0x04 tag, then 32 bytes of x, then 32
        // bytes of y.
        int size = (((ECFieldFp) curve.getField()).getP().bitLength() + 7) / 8;
        if (format != PointFormat.UNCOMPRESSED || encoded.length != 2 * size + 1 || encoded[0] != 4) {
            throw new GeneralSecurityException("invalid point encoding");
        }
        BigInteger x = new BigInteger(1, Arrays.copyOfRange(encoded, 1, size + 1));
        BigInteger y = new BigInteger(1, Arrays.copyOfRange(encoded, size + 1, encoded.length));
        BigInteger p = ((ECFieldFp) curve.getField()).getP();
        // y^2 = x^3 + ax + b (mod p)
        BigInteger rhs = x.pow(3).add(curve.getA().multiply(x)).add(curve.getB()).mod(p);
        // Each coordinate must be a field element below p, and the pair must satisfy the curve
        // equation. Off-curve input is rejected here, before any key is built from it.
        if (x.signum() < 0 || x.compareTo(p) >= 0 || y.signum() < 0 || y.compareTo(p) >= 0 || !y.pow(2).mod(p).equals(rhs)) {
            throw new GeneralSecurityException("point is not on the curve");
        }
        return new ECPoint(x, y);
    }

    /**
     * The ECDH shared secret (the x coordinate) of the two keys.
     */
    public static byte[] sharedSecret(ECPrivateKey privateKey, ECPublicKey publicKey) throws GeneralSecurityException {
        // generateSecret returns the raw agreement output, the x coordinate of the shared point,
        // with no hashing or key derivation applied in this method.
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(privateKey);
        agreement.doPhase(publicKey, true);
        return agreement.generateSecret();
    }
}
