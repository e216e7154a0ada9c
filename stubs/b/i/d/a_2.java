// Stands for a androidx.fragment.app.FragmentTransaction of one manager, under its short name: c adds
// (op 1, the only one called), d removes; g tells whether it was added to the back stack and q is its
// manager. The work is handed on to a real transaction.
package b.i.d;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class a_2 {

    public final r q;
    public boolean g;
    final FragmentTransaction transaction;

    public a_2(r manager) {
        this.q = manager;
        this.transaction = manager.manager.beginTransaction();
    }

    public void c(int containerId, Fragment fragment, String tag, int op) {
        transaction.add(containerId, fragment, tag);
    }

    public void d(Fragment fragment) {
        transaction.remove(fragment);
    }
}
