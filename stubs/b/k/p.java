// Stands for androidx.lifecycle.MutableLiveData under its short name: d(owner, observer) is observe.
package b.k;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

public class p extends MutableLiveData<Object> {

    public void d(LifecycleOwner owner, q observer) {
        observe(owner, observer);
    }
}
