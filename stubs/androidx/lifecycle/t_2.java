// Stand-in for androidx.lifecycle.MutableLiveData under the first commit's renamed name androidx.lifecycle.t_2:
// j = setValue.
package androidx.lifecycle;

public class t_2<T> extends MutableLiveData<T> {
    public void j(T value) {
        setValue(value);
    }
}
