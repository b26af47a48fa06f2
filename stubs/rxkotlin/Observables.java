// Stand-in for the RxKotlin object io.reactivex.rxjava3.kotlin.Observables under the first commit's renamed name
// rxkotlin.Observables: its INSTANCE (the first commit calls none of its members).
package rxkotlin;

public final class Observables {
    public static final Observables INSTANCE = new Observables();

    private Observables() {
    }
}
