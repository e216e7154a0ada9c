// Stands for androidx.fragment.app.DialogFragment under its short names: J, Y and L are
// onCreateView, onViewCreated and onDestroyView; c0 makes and caches the fragment's inflater in Q;
// f0 is requireContext and p0 dismisses. k0 (dismissed) and l0 (shown by its own code) are set by
// the code that shows it. The work is done by the real DialogFragment.
package b.i.d;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

public class c_2 extends DialogFragment {

    public LayoutInflater Q;
    public boolean k0;
    public boolean l0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return J(inflater, container, savedInstanceState);
    }

    public View J(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Y(view, savedInstanceState);
    }

    public void Y(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        L();
    }

    public void L() {
        super.onDestroyView();
    }

    public LayoutInflater c0(Bundle savedInstanceState) {
        Q = getLayoutInflater();
        return Q;
    }

    public Context f0() {
        return requireContext();
    }

    public void p0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
