/*
 * Represents a polynomial over a Galois field as coefficients ordered from the highest degree down
 * to the constant term. The constructor normalises them so the leading coefficient is non-zero,
 * except for the zero polynomial, which is stored as {0}. Addition and subtraction are the same
 * XOR of aligned terms. toString writes each coefficient as a power of a using the field's log
 * table.
 */
package unnamed;

public final class GenericGFPoly {

  public final GaloisField field;
  public final int[] coefficients;

  public GenericGFPoly(GaloisField field, int[] coefficients) {
    if (coefficients.length == 0) {
      Throwers.throwIllegalArgument();
      throw null;
    }
    this.field = field;
    int coefficientsLength = coefficients.length;
    // Strips leading zeros: {0,0,3,1} stops with firstNonZero 2 and stores {3,1}, degree 1, while
    // an all-zero array such as {0,0} collapses to {0}.
    if (coefficientsLength > 1 && coefficients[0] == 0) {

      int firstNonZero = 1;
      while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
        firstNonZero++;
      }
      if (firstNonZero == coefficientsLength) {
        this.coefficients = new int[]{0};
      } else {
        this.coefficients = new int[coefficientsLength - firstNonZero];
        System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
      }
    } else {
      // A single coefficient or a non-zero leading one keeps the caller's array itself rather than
      // a copy.
      this.coefficients = coefficients;
    }
  }

  public final GenericGFPoly addOrSubtract(GenericGFPoly other) {
    if (!field.equals(other.field)) {
      Throwers.throwIllegalArgumentWith("GenericGFPolys do not have same GenericGF field");
      return null;
    }
    // After normalisation, coefficients[0] is 0 only for the polynomial {0}, so adding zero
    // returns the other operand unchanged.
    if (coefficients[0] == 0) {
      return other;
    }
    if (other.coefficients[0] == 0) {
      return this;
    }

    int[] smallerCoefficients = this.coefficients;
    int[] largerCoefficients = other.coefficients;
    if (smallerCoefficients.length > largerCoefficients.length) {
      int[] temp = smallerCoefficients;
      smallerCoefficients = largerCoefficients;
      largerCoefficients = temp;
    }
    int[] sumDiff = new int[largerCoefficients.length];
    int lengthDiff = largerCoefficients.length - smallerCoefficients.length;

    // The larger polynomial's extra high-degree terms have no partner and are copied as they are,
    // and the remaining terms are aligned from the constant end and XORed. For example, {1,2,3} +
    // {5,6} gives {1, 2^5, 3^6} = {1,7,5}, and the constructor strips any leading zeros that
    // cancellation leaves.
    System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
    for (int i = lengthDiff; i < largerCoefficients.length; i++) {
      sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
    }
    return new GenericGFPoly(field, sumDiff);
  }

  public final int degree() {
    return coefficients.length - 1;
  }

  @Override
  public final String toString() {
    StringBuilder result = new StringBuilder(8 * degree());
    for (int degree = degree(); degree >= 0; degree--) {
      int coefficient = coefficients[coefficients.length - 1 - degree];
      if (coefficient != 0) {
        if (coefficient < 0) {
          result.append(" - ");
          coefficient = -coefficient;
        } else if (result.length() > 0) {
          result.append(" + ");
        }
        if (degree == 0 || coefficient != 1) {
          if (coefficient == 0) {
            Throwers.throwIllegalArgument();
            return null;
          }
          int alphaPower = field.logTable[coefficient];
          if (alphaPower == 0) {
            result.append('1');
          } else if (alphaPower == 1) {
            result.append('a');
          } else {
            result.append("a^");
            result.append(alphaPower);
          }
        }
        if (degree != 0) {
          if (degree == 1) {
            result.append('x');
          } else {
            result.append("x^");
            result.append(degree);
          }
        }
      }
    }
    return result.toString();
  }
}
