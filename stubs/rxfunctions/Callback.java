// Stand-in for io.reactivex.rxjava3.functions.Action under the first commit's renamed name rxfunctions.Callback: the
// same interface.
package rxfunctions;

public interface Callback extends io.reactivex.rxjava3.functions.Action {
}
