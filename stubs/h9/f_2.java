// Stand-in for com.google.common.base.Predicate under the first commit's renamed name h9.f_2: its apply is test here,
// since the holder that implements it (app.dispatch.TransformDispatcher) is also an RxJava Function, whose
// apply(Object) returns an Object (the bytecode may overload on the return type, Java source may not).
package h9;

public interface f_2<T> {
    boolean test(T t);
}
