/*
 * Query step named where that keeps the list elements for which a predicate holds. The predicate
 * is compiled once per call and then run on each element.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class WhereFunction extends QueryFunction {
    public final Expression predicate;

    public WhereFunction(Expression predicate, Signature signature) {
        super("where", signature);
        // getClass() here only forces a NullPointerException for a null signature.
        signature.getClass();
        this.predicate = predicate;
    }

    @Override
    public final ValueList argumentsFor(MultiActionHandler2 context) {
        // The predicate is evaluated once in the given context and passed as the sole argument.
        return ListBuilders.of(new ValueNode[]{predicate.evaluate(context)});
    }

    @Override
    public final String describe() {
        // Produces the name followed by the predicate's description in parentheses, for example
        // where(p) when the predicate describes itself as p.
        return name + '(' + predicate.describe() + ')';
    }

    @Override
    public final List apply(ConfigFetcher config, List list) {
        // A null list throws NullPointerException. Elements whose result is null or not true are
        // dropped, and the kept ones stay in order in a new list.
        list.getClass();
        CompiledFunction compiled = predicate.compile(config);
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            ValueNode result = ((EvalResult) compiled.invoke((Element) obj)).value();
            if (result != null ? result.isTrue() : false) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WhereFunction) {
                WhereFunction whereFunction = (WhereFunction) obj;
                if (predicate.equals(whereFunction.predicate) && Equality.same(signature, whereFunction.signature)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal objects share a predicate, so hashing on the predicate alone stays consistent with
        // equals even though the signature is left out.
        return SignatureKinds.DEFAULT.hashCode() + predicate.hashCode() * 31;
    }
}
