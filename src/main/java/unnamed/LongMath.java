/*
 * Static long arithmetic: division under a RoundingMode, binary GCD of non-negative values, and
 * addition and multiplication that clamp to Long.MAX_VALUE or Long.MIN_VALUE instead of wrapping.
 */
package unnamed;

import java.math.RoundingMode;

public abstract class LongMath {
   public static long divideRounded(long dividend, long divisor, RoundingMode mode) {
      mode.getClass();
      // Java division truncates toward zero, so quotient is already the DOWN result; e.g. -7/2
      // gives -3 with remainder -1.
      long quotient = dividend / divisor;
      long remainder = dividend - divisor * quotient;
      if (remainder == 0L) {
         return quotient;
      }

      // 1 when the exact quotient is positive, -1 when it is negative
      int sign = (int)((dividend ^ divisor) >> 63) | 1;
      switch(mode) {
      case UNNECESSARY:
         MathChecks.checkRoundingUnnecessary(remainder == 0L);
         return quotient;
      case DOWN:
         return quotient;
      case FLOOR:
         if (sign < 0) {
            break;
         }
         return quotient;
      case UP:
         break;
      case CEILING:
         if (sign > 0) {
            break;
         }
         return quotient;
      case HALF_DOWN:
      case HALF_UP:
      case HALF_EVEN: {
         long absRemainder = Math.abs(remainder);
         // Positive above half the divisor and zero exactly at half; e.g. 7/2 gives 1-(2-1)=0, a
         // tie.
         long halfComparison = absRemainder - (Math.abs(divisor) - absRemainder);
         if (halfComparison == 0L) {
            // On a tie HALF_UP rounds away, and HALF_EVEN rounds away only from an odd quotient,
            // so 7/2 gives 4.
            if (mode != RoundingMode.HALF_UP && (mode != RoundingMode.HALF_EVEN || (1L & quotient) == 0L)) {
               return quotient;
            }
            break;
         }
         if (halfComparison > 0L) {
            break;
         }
         return quotient;
      }
      default:
         Unreachable.fail();
         return 0L;
      }

      return quotient + (long)sign;
   }

   public static long gcdLong(long a, long b) {
      MathChecks.checkNonNegative(a, "a");
      MathChecks.checkNonNegative(b, "b");
      if (a == 0L) {
         return b;
      } else if (b == 0L) {
         return a;
      } else {
         int aTwos = Long.numberOfTrailingZeros(a);
         long oddA = a >> aTwos;
         int bTwos = Long.numberOfTrailingZeros(b);

         long minDelta;
         long absDelta;
         // Each round keeps the smaller odd value in oddB and sets oddA to the absolute difference
         // with its factors of two stripped.
         for(long oddB = b >> bTwos; oddA != oddB; oddB += minDelta, oddA = absDelta >> Long.numberOfTrailingZeros(absDelta)) {
            long delta = oddA - oddB;
            minDelta = delta >> 63 & delta;
            absDelta = delta - minDelta - minDelta;
         }

         // E.g. gcd(12,18): the odd parts 3 and 9 meet at 3, then shifting by min(2,1) gives 6.
         return oddA << Math.min(aTwos, bTwos);
      }
   }

   public static long addSaturated(long a, long b) {
      long naiveSum = a + b;
      // Overflow needs both operands to share a sign and the sum to have the other sign.
      if ((b ^ a) < 0L | (a ^ naiveSum) >= 0L) {
         return naiveSum;
      }

      // Positive overflow yields 0+MAX_VALUE; negative overflow yields MAX_VALUE+1, which wraps to
      // MIN_VALUE.
      return (naiveSum >>> 63 ^ 1L) + Long.MAX_VALUE;
   }

   public static long multiplySaturated(long a, long b) {
      // With more than 65 leading sign bits in total the product fits, so plain multiplication is
      // used.
      int leadingZeros = Long.numberOfLeadingZeros(a) + Long.numberOfLeadingZeros(~a) + Long.numberOfLeadingZeros(b) + Long.numberOfLeadingZeros(~b);
      if (leadingZeros > 65) {
         return a * b;
      } else {
         long limit = ((a ^ b) >>> 63) + Long.MAX_VALUE;
         if (!(leadingZeros < 64 | b == Long.MIN_VALUE & a < 0L)) {
            long result = a * b;
            if (a == 0L || result / a == b) {
               return result;
            }
         }

         return limit;
      }
   }
}
