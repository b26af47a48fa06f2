// Stand-in for javax.inject.Provider under the first commit's renamed name vf.a_2.
package vf;

import javax.inject.Provider;

public interface a_2<T> extends Provider<T> {
}
