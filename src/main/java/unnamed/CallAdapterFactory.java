package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

public final class CallAdapterFactory extends AdapterFactory {
    public final Executor callbackExecutor;

    public CallAdapterFactory(Executor executor) {
        this.callbackExecutor = executor;
    }

    @Override
    public ReturnAdapter getCallAdapter(Type returnType, Annotation[] annotations) {
        Class<?> rawType = TypeUtils.getRawType(returnType);
        // Null means this factory does not handle the type; only RemoteCall is adapted here.
        if (rawType != RemoteCall.class) {
            return null;
        }
        if (returnType instanceof ParameterizedType) {
            // Taking the upper bound lets Call<? extends Foo> resolve to Foo as well.
            Type responseType = TypeUtils.getParameterUpperBound(0, (ParameterizedType) returnType);
            // Callbacks run without the executor when the skip annotation is present
            Executor executor = TypeUtils.isAnnotationPresent(annotations, SkipExecutor.class) ? null : this.callbackExecutor;
            return new ContextHelper((byte) 18, responseType, executor, false);
        }
        // A raw RemoteCall has no type argument, so there is no response type to adapt.
        ErrorUtils.fail("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
        return null;
    }
}
