// Stands for androidx.lifecycle.Observer under its short name: a(Object) is onChanged.
package b.k;

import androidx.lifecycle.Observer;

public interface q extends Observer<Object> {

    void a(Object value);

    @Override
    default void onChanged(Object value) {
        a(value);
    }
}
