/*
 * One UnaryFunction whose behaviour is picked by the kind byte fixed at construction. Kind 0 logs
 * a throwable and returns UnitValue.INSTANCE, and kind 1 always throws. Every other kind takes a
 * List of argument functions, checks how many there are, and wraps them in a BinaryOperation,
 * UnaryOperation or ListOperation tagged with an operation byte. A wrong argument count goes to
 * ParamErrors.fail with the actual count. The two static instances cover kinds 0 and 1, and
 * builder kinds are created through the public constructor.
 */
package unnamed;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CancellationException;

public final class FunctionFactory implements UnaryFunction {
    /**
     * Shared kind-0 instance; it holds no state besides kind, so one copy can serve every caller.
     */
    public static final FunctionFactory LOG_ERROR_HANDLER = new FunctionFactory((byte) 0);
    /**
     * Shared kind-1 instance, whose invoke never returns normally.
     */
    public static final FunctionFactory UNIMPLEMENTED = new FunctionFactory((byte) 1);

    /**
     * Selects the branch in invoke; values above 28 and all negative values land in the default
     * branch.
     */
    public final byte kind;

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                Throwable th = (Throwable) obj;
                // Null throwables and cancellations are skipped, and the rest are logged only when
                // LogConfig allows priority 6, the value of Log.ERROR, for the CXCP tag.
                if (th != null && !(th instanceof CancellationException) && LogConfig.isLoggable(6, "CXCP")) {
                    Log.e("CXCP", "Surface setup error!", th);
                }
                // Returned whether or not anything was logged.
                return UnitValue.INSTANCE;
            case 1:
                ((List) obj).getClass();
                // The cast and getClass above only force an exception for a null or non-list
                // argument; the list contents are never read before this error.
                throw new UnimplementedOperationError("An operation is not implemented.");
            case 2:
                // Builder kinds cast obj to List, so any other argument raises ClassCastException
                // before the count is checked.
                List list = (List) obj;
                // Every builder branch makes this getClass call, so a null argument list fails
                // with a NullPointerException before any size check.
                list.getClass();
                // Trace: with [f, g] the result is BinaryOperation(f, g, 0), with f from index 0
                // as the first operand; with [f, g, h], fail receives the message and 3.
                if (list.size() == 2) {
                    return new BinaryOperation(
                            (UnaryFunction) list.get(0),
                            (UnaryFunction) list.get(1),
                            (byte) 0
                    );
                }
                // The format string receives the actual size, while the expected count is written
                // into the text itself.
                ParamErrors.fail("Function should have exactly 2 params, but %d were given.", list.size());
                // Reached only if fail returns; throwing null then raises a NullPointerException,
                // so no branch can fall through into the next case.
                throw null;
            case 3:
                List list2 = (List) obj;
                list2.getClass();
                // Unary builders require exactly one element, so an empty list reports 0 given.
                if (list2.size() == 1) {
                    // The element is cast to UnaryFunction here, so a wrong element type fails
                    // with ClassCastException while building, before any operation exists.
                    return new UnaryOperation(
                            (UnaryFunction) list2.get(0),
                            (byte) 0
                    );
                }
                ParamErrors.fail("Function should have exactly 1 params, but %d were given.", list2.size());
                throw null;
            case 4:
                List list3 = (List) obj;
                list3.getClass();
                // Kind 4 gives binary op 1; binary op bytes rise with kind through kinds 2, 4, 6,
                // 8, 9 and 11, giving ops 0 to 5.
                if (list3.size() == 2) {
                    return new BinaryOperation(
                            (UnaryFunction) list3.get(0),
                            (UnaryFunction) list3.get(1),
                            (byte) 1
                    );
                }
                ParamErrors.fail("Function should have exactly 2 params, but %d were given.", list3.size());
                throw null;
            case 5:
                List list4 = (List) obj;
                list4.getClass();
                // Kind 5 gives unary op 1; unary op bytes rise through kinds 3, 5, 7 and 10,
                // giving ops 0 to 3.
                if (list4.size() == 1) {
                    return new UnaryOperation(
                            (UnaryFunction) list4.get(0),
                            (byte) 1
                    );
                }
                ParamErrors.fail("Function should have exactly 1 params, but %d were given.", list4.size());
                throw null;
            case 6:
                List list5 = (List) obj;
                list5.getClass();
                // Kind 6 gives binary op 2. Kinds 2, 4, 6 and 8 follow op = kind / 2 - 1, but kind
                // 9 breaks that pattern with op 4.
                if (list5.size() == 2) {
                    return new BinaryOperation(
                            (UnaryFunction) list5.get(0),
                            (UnaryFunction) list5.get(1),
                            (byte) 2
                    );
                }
                ParamErrors.fail("Function should have exactly 2 params, but %d were given.", list5.size());
                throw null;
            case 7:
                List list6 = (List) obj;
                list6.getClass();
                // Kind 7 takes one argument and gives unary op 2, so [f] yields UnaryOperation(f,
                // 2).
                if (list6.size() == 1) {
                    return new UnaryOperation(
                            (UnaryFunction) list6.get(0),
                            (byte) 2
                    );
                }
                ParamErrors.fail("Function should have exactly 1 params, but %d were given.", list6.size());
                throw null;
            case 8:
                List list7 = (List) obj;
                list7.getClass();
                // Kind 8 yields BinaryOperation(list.get(0), list.get(1), 3); two-argument kinds
                // never reorder their operands.
                if (list7.size() == 2) {
                    return new BinaryOperation(
                            (UnaryFunction) list7.get(0),
                            (UnaryFunction) list7.get(1),
                            (byte) 3
                    );
                }
                ParamErrors.fail("Function should have exactly 2 params, but %d were given.", list7.size());
                throw null;
            case 9:
                List list8 = (List) obj;
                list8.getClass();
                // Kind 9 gives binary op 4, so kinds 8 and 9 are adjacent binary kinds.
                if (list8.size() == 2) {
                    return new BinaryOperation(
                            (UnaryFunction) list8.get(0),
                            (UnaryFunction) list8.get(1),
                            (byte) 4
                    );
                }
                ParamErrors.fail("Function should have exactly 2 params, but %d were given.", list8.size());
                throw null;
            case 10:
                List list9 = (List) obj;
                list9.getClass();
                // Kind 10 gives unary op 3, the last unary kind before the sequence resumes at
                // kind 17.
                if (list9.size() == 1) {
                    return new UnaryOperation(
                            (UnaryFunction) list9.get(0),
                            (byte) 3
                    );
                }
                ParamErrors.fail("Function should have exactly 1 params, but %d were given.", list9.size());
                throw null;
            case 11:
                List list10 = (List) obj;
                list10.getClass();
                // Kind 11 gives binary op 5; binary ops 6 to 8 continue at kinds 14 to 16.
                if (list10.size() == 2) {
                    return new BinaryOperation(
                            (UnaryFunction) list10.get(0),
                            (UnaryFunction) list10.get(1),
                            (byte) 5
                    );
                }
                ParamErrors.fail("Function should have exactly 2 params, but %d were given.", list10.size());
                throw null;
            case 12:
                List list11 = (List) obj;
                list11.getClass();
                // Kinds 12 and 13 pass the whole two-element list to ListOperation with op 0 or 1,
                // without casting the elements, so their types are not checked here.
                if (list11.size() == 2) {
                    return new ListOperation(list11, (byte) 0);
                }
                ParamErrors.fail("Function should have exactly 2 params, but %d were given.", list11.size());
                throw null;
            case 13:
                List list12 = (List) obj;
                list12.getClass();
                if (list12.size() == 2) {
                    // Same size rule as kind 12; only the op byte, 1, differs.
                    return new ListOperation(list12, (byte) 1);
                }
                ParamErrors.fail("Function should have exactly 2 params, but %d were given.", list12.size());
                throw null;
            case 14:
                List list13 = (List) obj;
                list13.getClass();
                // Kind 14 gives binary op 6, kind 15 gives op 7 and kind 16 gives op 8.
                if (list13.size() == 2) {
                    return new BinaryOperation(
                            (UnaryFunction) list13.get(0),
                            (UnaryFunction) list13.get(1),
                            (byte) 6
                    );
                }
                ParamErrors.fail("Function should have exactly 2 params, but %d were given.", list13.size());
                throw null;
            case 15:
                List list14 = (List) obj;
                list14.getClass();
                if (list14.size() == 2) {
                    return new BinaryOperation(
                            (UnaryFunction) list14.get(0),
                            (UnaryFunction) list14.get(1),
                            (byte) 7
                    );
                }
                ParamErrors.fail("Function should have exactly 2 params, but %d were given.", list14.size());
                throw null;
            case 16:
                List list15 = (List) obj;
                list15.getClass();
                if (list15.size() == 2) {
                    return new BinaryOperation(
                            (UnaryFunction) list15.get(0),
                            (UnaryFunction) list15.get(1),
                            (byte) 8
                    );
                }
                ParamErrors.fail("Function should have exactly 2 params, but %d were given.", list15.size());
                throw null;
            case 17:
                List list16 = (List) obj;
                list16.getClass();
                // Kind 17 gives unary op 4, and unary ops 5 to 9 follow at kinds 25 to 28 and in
                // the default branch.
                if (list16.size() == 1) {
                    return new UnaryOperation(
                            (UnaryFunction) list16.get(0),
                            (byte) 4
                    );
                }
                ParamErrors.fail("Function should have exactly 1 params, but %d were given.", list16.size());
                throw null;
            case 18:
                List list17 = (List) obj;
                list17.getClass();
                FunctionContext context = FunctionContexts.DEFAULT;
                // Kind 18 has no size check: any list, including an empty one, goes to the
                // single-argument ListOperation constructor.
                return new ListOperation(list17);
            case 19:
                List list18 = (List) obj;
                list18.getClass();
                // Kinds 19 to 24 give binary ops 9 to 14 in order; for example, kind 21 yields op
                // 11.
                if (list18.size() == 2) {
                    return new BinaryOperation(
                            (UnaryFunction) list18.get(0),
                            (UnaryFunction) list18.get(1),
                            (byte) 9
                    );
                }
                ParamErrors.fail("Function should have exactly 2 params, but %d were given.", list18.size());
                throw null;
            case 20:
                List list19 = (List) obj;
                list19.getClass();
                // Kind 20 takes two arguments and gives binary op 10, so passing [f] reports 1
                // given.
                if (list19.size() == 2) {
                    return new BinaryOperation(
                            (UnaryFunction) list19.get(0),
                            (UnaryFunction) list19.get(1),
                            (byte) 10
                    );
                }
                ParamErrors.fail("Function should have exactly 2 params, but %d were given.", list19.size());
                throw null;
            case 21:
                List list20 = (List) obj;
                list20.getClass();
                if (list20.size() == 2) {
                    return new BinaryOperation(
                            (UnaryFunction) list20.get(0),
                            (UnaryFunction) list20.get(1),
                            (byte) 11
                    );
                }
                ParamErrors.fail("Function should have exactly 2 params, but %d were given.", list20.size());
                throw null;
            case 22:
                List list21 = (List) obj;
                list21.getClass();
                if (list21.size() == 2) {
                    return new BinaryOperation(
                            (UnaryFunction) list21.get(0),
                            (UnaryFunction) list21.get(1),
                            (byte) 12
                    );
                }
                ParamErrors.fail("Function should have exactly 2 params, but %d were given.", list21.size());
                throw null;
            case 23:
                List list22 = (List) obj;
                list22.getClass();
                if (list22.size() == 2) {
                    return new BinaryOperation(
                            (UnaryFunction) list22.get(0),
                            (UnaryFunction) list22.get(1),
                            (byte) 13
                    );
                }
                ParamErrors.fail("Function should have exactly 2 params, but %d were given.", list22.size());
                throw null;
            case 24:
                List list23 = (List) obj;
                list23.getClass();
                // Kind 24 gives binary op 14, the highest binary op byte built here.
                if (list23.size() == 2) {
                    return new BinaryOperation(
                            (UnaryFunction) list23.get(0),
                            (UnaryFunction) list23.get(1),
                            (byte) 14
                    );
                }
                ParamErrors.fail("Function should have exactly 2 params, but %d were given.", list23.size());
                throw null;
            case 25:
                List list24 = (List) obj;
                list24.getClass();
                // Kinds 25 to 28 give unary ops 5 to 8 in order.
                if (list24.size() == 1) {
                    return new UnaryOperation(
                            (UnaryFunction) list24.get(0),
                            (byte) 5
                    );
                }
                ParamErrors.fail("Function should have exactly 1 params, but %d were given.", list24.size());
                throw null;
            case 26:
                List list25 = (List) obj;
                list25.getClass();
                if (list25.size() == 1) {
                    return new UnaryOperation(
                            (UnaryFunction) list25.get(0),
                            (byte) 6
                    );
                }
                ParamErrors.fail("Function should have exactly 1 params, but %d were given.", list25.size());
                throw null;
            case 27:
                List list26 = (List) obj;
                list26.getClass();
                if (list26.size() == 1) {
                    return new UnaryOperation(
                            (UnaryFunction) list26.get(0),
                            (byte) 7
                    );
                }
                ParamErrors.fail("Function should have exactly 1 params, but %d were given.", list26.size());
                throw null;
            case 28:
                List list27 = (List) obj;
                list27.getClass();
                // Kind 28 gives unary op 8; any kind without a case of its own gets op 9 below.
                if (list27.size() == 1) {
                    return new UnaryOperation(
                            (UnaryFunction) list27.get(0),
                            (byte) 8
                    );
                }
                ParamErrors.fail("Function should have exactly 1 params, but %d were given.", list27.size());
                throw null;
            default:
                // Catch-all for kinds 29 to 127 and all negative kinds, each of which builds a
                // one-argument UnaryOperation with op 9.
                List list28 = (List) obj;
                list28.getClass();
                if (list28.size() == 1) {
                    return new UnaryOperation(
                            (UnaryFunction) list28.get(0),
                            (byte) 9
                    );
                }
                // An unassigned kind still fails here only on argument count, never on the kind
                // itself.
                ParamErrors.fail("Function should have exactly 1 params, but %d were given.", list28.size());
                throw null;
        }
    }

    public FunctionFactory(byte b) {
        // The kind is fixed for the object's life and any byte is accepted, since unmatched values
        // fall to the default branch.
        this.kind = b;
    }
}
