// Stands for androidx.fragment.app.FragmentManager under its short name: G is findFragmentById, H
// findFragmentByTag, and C runs one transaction now (commitNow), handed on to the real manager.
package b.i.d;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class r {

    final FragmentManager manager;

    public r(FragmentManager manager) {
        this.manager = manager;
    }

    public Fragment G(int id) {
        return manager.findFragmentById(id);
    }

    public Fragment H(String tag) {
        return manager.findFragmentByTag(tag);
    }

    public void C(a_2 transaction, boolean allowStateLoss) {
        if (allowStateLoss) {
            transaction.transaction.commitNowAllowingStateLoss();
        } else {
            transaction.transaction.commitNow();
        }
    }
}
